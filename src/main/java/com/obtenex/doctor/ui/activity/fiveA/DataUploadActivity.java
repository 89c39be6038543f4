/*
 * Edits one data item's check time and image attachments, forwarding taps on the save button, the
 * time field and the attachments to DataUploadPresenter. The presenter is initialized in init, and
 * the class exposes the adapter, tvCheckTime, dateListener, requestPermissionsAndPick and
 * finishWithResult as public members for it to use. Images chosen in the picker return through
 * onActivityResult and go to the presenter's addImages. The caller learns of a change through the
 * RESULT_OK intent built by finishWithResult.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.fiveA.DataUploadPresenter;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataUploadActivity extends SimepleToolbarActivity implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * Of these keys, start writes pid, aid, anum and data, init reads anum and data, and
     * finishWithResult writes result and ope_type.
     */
    public static final String EXTRA_OPE_TYPE = "ope_type";
    /**
     * Given to requestCode in start so the launching activity can match this result.
     */
    public static final int REQUEST_CODE = 0x21;

    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_AID = "aid";
    public static final String EXTRA_ANUM = "anum";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_RESULT = "result";

    @BindView(R.id.recycleView) public RecyclerView recyclerView;

    @BindView(R.id.tv_check_time)
    public TextView tvCheckTime;

    @BindView(R.id.tv_save)
    TextView tvSave;

    public AttachmentAdapter adapter;

    /**
     * Created at the end of init; requestPermissionsAndPick needs it, so it must not run before
     * init.
     */
    private RxPermissions rxPermissions;

    /**
     * Picker callback that gives the chosen date to the presenter as epoch milliseconds.
     */
    public TimePickerView.OnTimeSelectListener dateListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            ((DataUploadPresenter) getPresenter()).setCheckTime(date.getTime());
        }
    };

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ModelDataItem data = (ModelDataItem) getIntent().getParcelableExtra(EXTRA_DATA);
        // anum defaults to 1 when absent, so that launch gets the 1A title; any other value, say
        // 3, takes the title from data.getAName(), so data must then be non-null.
        int anum = getIntent().getIntExtra(EXTRA_ANUM, 1);
        if (anum == 1){
            setupToolbarTitle(getString(R.string.data_1a));
        }else {
            setupToolbarTitle(data.getAName());
        }
        ((DataUploadPresenter) getPresenter()).initData();
        bindEvents();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View view, int i) {
        ((DataUploadPresenter) getPresenter()).onFileClick((FileBean) a.getData().get(i), i);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter a, View view, int i) {
        ((DataUploadPresenter) getPresenter()).onFileChildClick(i);
    }

    private void bindEvents() {
        // Both buttons accept one tap per second, so a quick double tap on save calls save only
        // once.
        RxView.clicks(tvSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        ((DataUploadPresenter) getPresenter()).save();
                    }
                });

        RxView.clicks(tvCheckTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        ((DataUploadPresenter) getPresenter()).showTimePicker();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    public DataUploadPresenter newPresenter() {
        return new DataUploadPresenter();
    }

    public static void start(Context context, long pid, int aid, int anum, ModelDataItem data) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(DataUploadActivity.class)
                .putLong(EXTRA_PID, pid)
                .putInt(EXTRA_AID, aid)
                .putInt(EXTRA_ANUM, anum)
                .putParcelable(EXTRA_DATA, data)
                .requestCode(REQUEST_CODE)
                .launch();
    }

    /**
     * A negative opeType skips setResult; an opeType of 0 or more is stamped onto data, which must
     * then be non-null, and is returned with RESULT_OK.
     */
    public void finishWithResult(int opeType, ModelDataItem data) {
        Intent intent = new Intent();
        if (opeType >= 0) {
            data.setOpeType(opeType);
            intent.putExtra(EXTRA_RESULT, data);
            intent.putExtra(EXTRA_OPE_TYPE, opeType);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void requestPermissionsAndPick(){
        // The single Boolean is true only if both permissions are granted; otherwise only a
        // message is shown and the picker never opens.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull  Boolean granted) throws Exception {
                        if (granted) {
                            openImagePicker();
                        } else {
                            showMessage(R.string.reqest_camera_storage_permission);
                        }
                    }
                });
    }

    public void openImagePicker(){
        // Allows up to 9 photos, with a camera tile and a 4-column grid; the selection comes back
        // in onActivityResult.
        new com.werb.pickphotoview.PickPhotoView.Builder(this).setPickPhotoSize(9)
                .setShowCamera(true)
                .setSpanCount(4)
                .setLightStatusBar(true)
                .setStatusBarColor("#ffffff")
                .setToolbarColor("#ffffff")
                .setToolbarIconColor("#000000")
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the image picker
        if (requestCode == 21793 && data != null){
            // Unchecked cast: the extra is taken to be a List<String> of image paths.
            List<String> imagePathList = (List<String>) data.getSerializableExtra("intent_img_list_select");
            if (imagePathList != null){
                ((DataUploadPresenter) getPresenter()).addImages(imagePathList);
            }
        }
    }
}
