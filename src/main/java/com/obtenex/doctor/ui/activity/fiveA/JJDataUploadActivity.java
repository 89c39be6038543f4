/*
 * Screen for uploading attachment photos. It asks JJDataUploadPresenter to load, hides the time
 * row, and forwards list taps, child-view taps and the save button to the presenter. New photos
 * arrive through requestPermissions, which asks for camera and storage access and then calls
 * openPhotoPicker. The picker's selection comes back in onActivityResult and is handed to
 * addPhotos. finishWithResult closes the screen and, for a non-negative operation code, returns
 * the data to the caller that launched it with REQUEST_CODE.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.fiveA.JJDataUploadPresenter;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.droidlover.xdroidmvp.router.Router;

public class JJDataUploadActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {
    /**
     * start launches with this code, so the calling activity receives this screen's result under
     * request code 234.
     */
    public static final int REQUEST_CODE=234;
    public static final String EXTRA_PID="pid";
    public static final String EXTRA_DATA="data";

    /**
     * Result-intent keys written by finishWithResult. The caller reads the returned data under
     * "result" and the operation code under "ope_type".
     */
    public static final String EXTRA_RESULT="result";
    public static final String EXTRA_OPE_TYPE="ope_type";//操作类型

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. pid
     * goes in as a long extra and data as a string extra.
     */
    public static void start(Context context, long pid, String data){

        Router.newIntent((Activity)context)
                .to(JJDataUploadActivity.class)
                .putLong(EXTRA_PID,pid)
                .putString(EXTRA_DATA,data)
                .requestCode(REQUEST_CODE)
                .launch();

    }

    @Override
    public Object f() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        setupToolbarTitle(getString(R.string.data_jj));
        ((JJDataUploadPresenter) getP()).loadData();
        // bindClicks runs after loadData and needs tvSave and tvCheckTime already bound by the
        // view binding.
        bindClicks();

        layoutTime.setVisibility(View.GONE);
        // rxPermissions is created here, so requestPermissions can only work after initData has
        // run.
        rxPermissions = new RxPermissions(this);

    }

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_check_time)
    public TextView tvCheckTime;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.layout_time)
    LinearLayout layoutTime;

    public AttachmentAdapter adapter;
    private RxPermissions rxPermissions;

    public TimePickerView.OnTimeSelectListener timeSelectListener=new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }
    };

    /**
     * The cast assumes every item in the adapter's data is a FileBean. The tapped bean and its
     * position go to the presenter together.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((JJDataUploadPresenter) getP()).handleFileClick((FileBean) adapter.getData().get(position),position);
    }

    /**
     * Only the position is forwarded for taps on child views; the presenter looks the item up
     * itself.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        ((JJDataUploadPresenter) getP()).handleClick(position);
    }

    private void bindClicks(){

        // throttleFirst passes the first tap and drops any taps within one second, so a double tap
        // triggers save once.
        RxView.clicks(tvSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        //保存
                        ((JJDataUploadPresenter) getP()).save();
                    }
                });

        RxView.clicks(tvCheckTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });


    }

    @Override
    public int d() {
        return R.layout.activity_attachment_upload;
    }

    public JJDataUploadPresenter createPresenter() {
        return new JJDataUploadPresenter();
    }

    /**
     * A negative ope skips setResult, so the caller gets RESULT_CANCELED unless a result was set
     * earlier. For example, ope -1 just closes the screen, while ope 0 returns data and 0 under
     * RESULT_OK.
     */
    public void finishWithResult(int ope, String data ){
        Intent intent=new Intent();
        if(ope>=0){
            intent.putExtra(EXTRA_RESULT,data);
            intent.putExtra(EXTRA_OPE_TYPE,ope);
            setResult(RESULT_OK,intent);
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


    public void requestPermissions() {

        // With two permissions, request emits a single Boolean that is true only when both are
        // granted. Refusing either one shows the toast instead of opening the picker.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            openPhotoPicker();
                        }else {
                            showToast(R.string.reqest_camera_storage_permission);
                        }
                    }
                });
    }

    /**
     * 选择图片
     */
    public void openPhotoPicker() {

        // Lets the user pick up to 9 photos in a 4-column grid, with a camera entry, on a white
        // status bar and toolbar with black icons.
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
        // The result code is not checked: any return carrying an Intent under this request code is
        // read.
        super.onActivityResult(requestCode, resultCode, data);
        // 21793: request code of the photo picker
        if (requestCode == 21793 && data != null) {

            // The selected images come back as a serializable List under "intent_img_list_select".
            // If that extra is absent, the list is null and nothing is added.
            List selectList = (List) data.getSerializableExtra("intent_img_list_select");
            if(selectList!=null){
                ((JJDataUploadPresenter) getP()).addPhotos(selectList);
            }
        }
    }
}
