/*
 * Plugs COPD into the shared photo viewer. The base PhotoViewPresenter does the work, and this
 * class supplies the program, item type, pager adapter, dialogs, title and how results leave the
 * activity.
 */
package com.obtenex.doctor.presenter.copd;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;

import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.copd.ModelDataItem;
import com.obtenex.doctor.presenter.cases.PhotoViewPresenter;
import com.obtenex.doctor.ui.activity.copd.CasePhotoViewActivity;

import java.lang.reflect.Type;

/**
 * COPD 病例资料的大图
 */
public class CasePhotoViewPresenter extends PhotoViewPresenter<CasePhotoViewActivity> {

    public void init() {
        // Reads the starting state from the intent that opened the viewer.
        init(getV().getIntent());
    }

    public void back() {
        onBack();
    }

    @Override
    protected String program() {
        return CaseApi.COPD;
    }

    @Override
    protected Type itemType() {
        return ModelDataItem.class;
    }

    @Override
    protected PagerAdapter pagerAdapter() {
        return getV().adapter;
    }

    @Override
    protected void showDeleteImage() {
        getV().showDeleteImageDialog();
    }

    @Override
    protected void showDeleteData() {
        getV().showDeleteDialog();
    }

    @Override
    protected void setTitle(String title) {
        getV().setTitleText(title);
    }

    @Override
    protected void finish(int opeType, Parcelable item) {
        // The item must be a ModelDataItem; any other Parcelable fails the cast.
        getV().finishWithResult(opeType, (ModelDataItem) item);
    }
}
