/*
 * Adapts PhotoViewPresenter to the OSAHS full-size photo screen. init reads the intent. The
 * overrides give the base class the program, the item type ModelDataItem, the pager adapter, the
 * delete dialogs, the title view and the way to finish with a result.
 */
package com.obtenex.doctor.presenter.osahs;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;

import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.osahs.ModelDataItem;
import com.obtenex.doctor.presenter.cases.PhotoViewPresenter;
import com.obtenex.doctor.ui.activity.osahs.CasePhotoViewActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * OSAHS 病例资料的大图
 */
public class CasePhotoViewPresenter extends PhotoViewPresenter<CasePhotoViewActivity> {

    public void init() {
        init(getV().getIntent());
    }

    /**
     * Returns the base class's photo list for the view to page through.
     */
    public List<FileBean> getDataList() {
        return getPhotoList();
    }

    @Override
    protected String program() {
        return CaseApi.OSAHS;
    }

    @Override
    protected Type itemType() {
        return ModelDataItem.class;
    }

    @Override
    protected PagerAdapter pagerAdapter() {
        return getV().pagerAdapter;
    }

    @Override
    protected void showDeleteImage() {
        getV().showDeleteImageDialog();
    }

    @Override
    protected void showDeleteData() {
        getV().showDeletePhotoDialog();
    }

    @Override
    protected void setTitle(String title) {
        getV().setTitleText(title);
    }

    @Override
    protected void finish(int opeType, Parcelable item) {
        // The base class passes a Parcelable, which is cast here to ModelDataItem for the result.
        getV().finishWithResult(opeType, (ModelDataItem) item);
    }
}
