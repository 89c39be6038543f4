/*
 * Binds the shared UploadPresenter to the COPD upload screen. init reads the case from the
 * launching intent, and the hooks give the base class the program, item type, list view, adapter,
 * check-time view and picker listener. Saving ends in finish, which broadcasts a CaseUpdateEvent
 * before closing.
 */
package com.obtenex.doctor.presenter.copd;

import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.event.copd.CaseUpdateEvent;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.copd.ModelDataItem;
import com.obtenex.doctor.presenter.cases.UploadPresenter;
import com.obtenex.doctor.ui.activity.copd.CasePhotoViewActivity;
import com.obtenex.doctor.ui.activity.copd.DataUploadActivity;
import com.obtenex.doctor.ui.adapter.copd.AttachmentAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传 COPD 病例的一项资料
 */
public class DataUploadPresenter extends UploadPresenter<DataUploadActivity> {

    public void init() {
        init(getV().getIntent());
    }

    @Override
    protected void openPhoto(int index) {
        // Re-reads the item passed at launch to get the user id and the item for the photo viewer.
        ModelDataItem item = getV().getIntent().getParcelableExtra(DataUploadActivity.EXTRA_DATA);
        // anum is cast to String, so init must have stored a String there; the COPD type defaults
        // to 0 when absent.
        CasePhotoViewActivity.start(getV(), index, item.getUserId(), pid, aid, (String) anum, item,
                getV().getIntent().getIntExtra(DataUploadActivity.EXTRA_COPD_TYPE, 0));
    }

    public void onFileChildClick(int position) {
        // A child click on a file row removes that file.
        removeFile(position);
    }

    public void selectCheckTime() {
        showTimePicker();
    }

    @Override
    protected void requestPick() {
        getV().requestPermissionAndPick();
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
    protected RecyclerView recyclerView() {
        return getV().recyclerView;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<FileBean> files) {
        // Also kept on the activity, so the view can reach the adapter the base class built.
        getV().attachmentAdapter = new AttachmentAdapter(files);
        return getV().attachmentAdapter;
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
        // Posted before finishing so any subscriber to CaseUpdateEvent learns of the change.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseUpdateEvent());
        getV().finishWithResult(opeType, (ModelDataItem) item);
    }
}
