/*
 * Adapts UploadPresenter to uploading one data item of an OSAHS case. init reads the intent. The
 * overrides give the base class the program, the item type, the file list view and its adapter,
 * the check time view and picker listener, and the permission-then-pick request. Finishing posts a
 * CaseRefreshEvent and returns the changed item.
 */
package com.obtenex.doctor.presenter.osahs;

import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.event.osahs.CaseRefreshEvent;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.osahs.ModelDataItem;
import com.obtenex.doctor.presenter.cases.UploadPresenter;
import com.obtenex.doctor.ui.activity.osahs.CasePhotoViewActivity;
import com.obtenex.doctor.ui.activity.osahs.DataUploadActivity;
import com.obtenex.doctor.ui.adapter.upload.DataUploadAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传 OSAHS 病例的一项资料
 */
public class DataUploadPresenter extends UploadPresenter<DataUploadActivity> {

    public void init() {
        init(getV().getIntent());
    }

    @Override
    protected void openPhoto(int index) {
        // The data item passed in the intent supplies the user id for the photo viewer.
        ModelDataItem item = getV().getIntent().getParcelableExtra(DataUploadActivity.KEY_DATA);
        CasePhotoViewActivity.start(getV(), index, item.getUserId(), pid, aid, (Integer) anum, item);
    }

    public void onItemClick(int position) {
        // Clicking a file item removes that file.
        removeFile(position);
    }

    public void pickCheckTime() {
        showTimePicker();
    }

    @Override
    protected void requestPick() {
        getV().requestPermissionsAndPick();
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
    protected RecyclerView recyclerView() {
        return getV().recyclerView;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<FileBean> files) {
        // The new adapter is stored on the view and also returned, so the view and the base class
        // work with the same instance.
        getV().adapter = new DataUploadAdapter(files);
        return getV().adapter;
    }

    @Override
    protected TextView checkTimeView() {
        return getV().tvCheckTime;
    }

    @Override
    protected TimePickerView.OnTimeSelectListener timeListener() {
        return getV().timePickerListener;
    }

    @Override
    protected void finish(int opeType, Parcelable item) {
        // The event is posted before finishing, so case lists are told to refresh at the moment
        // the upload screen closes.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseRefreshEvent());
        getV().finishWithResult(opeType, (ModelDataItem) item);
    }
}
