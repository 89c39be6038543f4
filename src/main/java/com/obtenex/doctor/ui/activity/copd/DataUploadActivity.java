/*
 * Edits the attachments of one data entry: a file list, a check time and a save button, with the
 * logic held in a DataUploadPresenter. Taps on files, on their child views, on save and on the
 * check-time field all go to the presenter. Picking images first asks for camera and storage
 * permission, then opens a photo picker, and onActivityResult hands the returned list to the
 * presenter. The screen opens for a result under REQUEST_CODE_UPLOAD, and finishWithResult sends
 * the item and its operation type back.
 */
package com.obtenex.doctor.ui.activity.copd;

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
import com.obtenex.doctor.presenter.copd.DataUploadPresenter;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.copd.ModelDataItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.copd.AttachmentAdapter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataUploadActivity extends SimepleToolbarActivity
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener
{
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_check_time)
    public TextView tvCheckTime;

    @BindView(R.id.tv_save)
    TextView tvSave;

    public AttachmentAdapter attachmentAdapter;
    /**
     * Created at the end of initData; requestPermissionAndPick depends on it, so it must not run
     * before initData.
     */
    private RxPermissions rxPermissions;

    /**
     * Extra keys written by start, plus EXTRA_RESULT and EXTRA_OPE_TYPE, which finishWithResult
     * writes.
     */
    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_AID = "aid";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_ANUM = "anum";
    public static final String EXTRA_COPD_TYPE = "copdType";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_OPE_TYPE = "ope_type";
    /**
     * Request code that start launches with; the caller matches its onActivityResult against 33.
     */
    public static final int REQUEST_CODE_UPLOAD = 33;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ModelDataItem model = getIntent().getParcelableExtra(EXTRA_DATA);
        String anum = getIntent().getStringExtra(EXTRA_ANUM);
        // Title rule: anum "1" uses data_1a, "4.1" or "4.2" use data_4a, and any other value, null
        // included, uses the parcelled model's name, so EXTRA_DATA must carry an item in that
        // case.
        if ("1".equals(anum)){
            setupToolbarTitle(getString(R.string.data_1a));
        }else if ("4.1".equals(anum) || "4.2".equals(anum)){
            setupToolbarTitle(getString(R.string.data_4a));
        }else {
            setupToolbarTitle(model.getAName());
        }
        ((DataUploadPresenter) getPresenter()).init();
        bindClicks();
        rxPermissions = new RxPermissions(this);
    }


    /**
     * Row taps pass the FileBean at that position along with the position itself; getData() must
     * hold only FileBean items or the cast fails.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((DataUploadPresenter) getPresenter()).onFileClick((FileBean) adapter.getData().get(position),position);
    }

    /**
     * Child-view taps pass only the position, so which child was tapped is not forwarded.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ((DataUploadPresenter) getPresenter()).onFileChildClick(position);
    }

    private void bindClicks() {
        // Save and check-time taps are each throttled to the first one per second, so a quick
        // double tap does not call save twice.
        RxView.clicks(tvSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((DataUploadPresenter) getPresenter()).save();
                    }
                });

        RxView.clicks(tvCheckTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((DataUploadPresenter) getPresenter()).selectCheckTime();
                    }
                });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    public DataUploadPresenter newPresenter(){
        return new DataUploadPresenter();
    }

    /**
     * Context must be an Activity. The item goes as a Parcelable under EXTRA_DATA, and the screen
     * opens for a result under REQUEST_CODE_UPLOAD.
     */
    public static void start(Context context,long pid,int aid,String anum,ModelDataItem modelDataItem,int copdType){
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(DataUploadActivity.class)
                .putLong(EXTRA_PID,pid)
                .putInt(EXTRA_AID, aid)
                .putString(EXTRA_ANUM, anum)
                .putInt(EXTRA_COPD_TYPE, copdType)
                .putParcelable(EXTRA_DATA, modelDataItem)
                .requestCode(REQUEST_CODE_UPLOAD)
                .launch();
    }

    /**
     * Same contract as in the photo view: a negative operateType only finishes. Otherwise the type
     * is set on the item itself; for example, 2 gives RESULT_OK with the item under EXTRA_RESULT
     * and 2 under EXTRA_OPE_TYPE.
     */
    public void finishWithResult(int operateType,ModelDataItem modelDataItem){
        Intent intent = new Intent();
        if (operateType >= 0){
            modelDataItem.setOpeType(operateType);
            intent.putExtra(DataUploadActivity.EXTRA_RESULT,modelDataItem);
            intent.putExtra(DataUploadActivity.EXTRA_OPE_TYPE,operateType);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void requestPermissionAndPick(){
        // RxPermissions emits true only when both camera and storage are granted; if either is
        // refused, the picker stays closed and a toast asks for the permission.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    openImagePicker();
                } else {
                    showToast(R.string.reqest_camera_storage_permission);
                }
            }
        });
    }

    public void openImagePicker(){
        // The picker allows up to 9 photos, offers a camera entry and lays out 4 columns. It uses
        // a white status bar and toolbar with black icons.
        new com.werb.pickphotoview.PickPhotoView.Builder(this)
        .setPickPhotoSize(9)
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
        // The superclass sees the result first. A result with request code 21793 and non-null data
        // is then read as a list under intent_img_list_select, and a missing list adds nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择返回的结果
        if (requestCode == 21793 && data != null) {
            List result = (List) data.getSerializableExtra("intent_img_list_select");
            if (result != null){
                ((DataUploadPresenter) getPresenter()).addImages(result);
            }
        }
    }

    /**
     * Passes the chosen time to the presenter as milliseconds since the epoch, taken from
     * Date.getTime().
     */
    public TimePickerView.OnTimeSelectListener timePickerListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            ((DataUploadPresenter) getPresenter()).setCheckTime(date.getTime());
        }
    };
}
