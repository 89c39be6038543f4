/*
 * Supplies the lung-nodule 5A specifics to the shared photo viewer: the program, the item type,
 * the pager adapter, and its activity's dialogs, title and result. initData must run first so the
 * base class is set up from the launching intent.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;

import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.presenter.cases.PhotoViewPresenter;
import com.obtenex.doctor.ui.activity.fiveA.CasePhotoViewActivity;

import java.lang.reflect.Type;

/**
 * 肺结节 5A 病例资料的大图
 */
public class CasePhotoViewPresenter extends PhotoViewPresenter<CasePhotoViewActivity> {

    public void initData() {
        init(getV().getIntent());
    }

    public void onPageChanged(int position) {
        // Forwards every page change, so the base class index follows the visible page.
        setCurrentIndex(position);
    }

    @Override
    protected String program() {
        return CaseApi.FIVEA;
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
        getV().showDeleteDataDialog();
    }

    @Override
    protected void setTitle(String title) {
        getV().setTitleText(title);
    }

    @Override
    protected void finish(int opeType, Parcelable item) {
        // The item must be a ModelDataItem, or the cast throws ClassCastException.
        getV().finishWithResult(opeType, (ModelDataItem) item);
    }
}
