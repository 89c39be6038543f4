/*
 * Fills the hooks of the shared upload screen for one lung-nodule 5A data item. These cover where
 * files are listed, how the picker is opened, the check-time view and picker listener, and how the
 * result leaves. initData must run first to set up the base class from the launching intent.
 * onFileChildClick removes the tapped attachment.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.presenter.cases.UploadPresenter;
import com.obtenex.doctor.ui.activity.fiveA.DataUploadActivity;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传肺结节 5A 病例的一项资料
 */
public class DataUploadPresenter extends UploadPresenter<DataUploadActivity> {

    public void initData() {
        init(getV().getIntent());
    }

    public void onFileChildClick(int position) {
        removeFile(position);
    }

    @Override
    protected void requestPick() {
        getV().requestPermissionsAndPick();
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
    protected RecyclerView recyclerView() {
        return getV().recyclerView;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<FileBean> files) {
        // The adapter is stored on the activity as well as returned, so the activity and the base
        // class hold the same instance over the given file list.
        getV().adapter = new AttachmentAdapter(files);
        return getV().adapter;
    }

    @Override
    protected TextView checkTimeView() {
        return getV().tvCheckTime;
    }

    @Override
    protected TimePickerView.OnTimeSelectListener timeListener() {
        return getV().dateListener;
    }

    @Override
    protected void finish(int opeType, Parcelable item) {
        // The item must be a ModelDataItem, or the cast throws.
        getV().finishWithResult(opeType, (ModelDataItem) item);
    }
}
