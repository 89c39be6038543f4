/*
 * Edits one upload record: a list of files or images, a check time and a save action.
 * DataUploadPresenter holds the data, while the activity handles views, permissions and pickers.
 * start passes the patient id, aid, anum and the ModelDataItem and waits for a result. initView
 * titles the screen from anum and calls init() on the presenter. Save and time taps, list taps and
 * picked images are forwarded to the presenter, and finishWithResult sends the outcome back to the
 * launcher.
 */
package com.obtenex.doctor.ui.activity.osahs;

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
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.osahs.ModelDataItem;
import com.obtenex.doctor.presenter.osahs.DataUploadPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.upload.DataUploadAdapter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataUploadActivity  extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_check_time)
    public TextView tvCheckTime;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Created in initView and used by requestPermissionsAndPick, so that method needs initView to
     * have run.
     */
    private RxPermissions rxPermissions;

    public static final String KEY_AID = "aid";
    public static final String KEY_ANUM = "anum";
    public static final String KEY_PID = "pid";
    public static final String KEY_DATA = "data";
    public static final String KEY_OPE_TYPE = "ope_type";
    public static final String KEY_RESULT = "result";
    /**
     * Request code passed by start; the intent built in finishWithResult returns to the launcher
     * under it.
     */
    public static final int REQUEST_CODE = 0x21;

    public DataUploadAdapter adapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle saveInstance) {
        ModelDataItem modelDataItem = (ModelDataItem) getIntent().getParcelableExtra(KEY_DATA);

        // A missing anum defaults to 1 and gives the data_1a title. 3 and 4 have their own
        // strings; any other value uses the item's name, so the data extra must then be present.
        int anum = getIntent().getIntExtra(KEY_ANUM, 1);
        if (anum == 1) {
            setupToolbarTitle(getString(R.string.data_1a));
        } else if (anum == 3) {
            setupToolbarTitle(getString(R.string.data_3a));
        } else if (anum == 4) {
            setupToolbarTitle(getString(R.string.data_4a));
        } else {
            setupToolbarTitle(modelDataItem.getAName());
        }

        ((DataUploadPresenter) getPresenter()).init();

        bindClickEvents();
        // Built once from this activity and kept for later permission requests.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    public DataUploadPresenter newPresenter() {
        return new DataUploadPresenter();
    }

    public static void start(Context context, long pid, int aid, int anum, ModelDataItem modelDataItem) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(DataUploadActivity.class)
                .putLong(KEY_PID, pid)
                .putInt(KEY_AID, aid)
                .putInt(KEY_ANUM, anum)
                .putParcelable(KEY_DATA, modelDataItem).requestCode(REQUEST_CODE).launch();
    }

    public void finishWithResult(int opeType, ModelDataItem data) {
        Intent intent = new Intent();

        // A negative opeType finishes with no result set; otherwise RESULT_OK carries the item and
        // the type.
        if (opeType >= 0) {
            intent.putExtra(KEY_RESULT, data);
            intent.putExtra(KEY_OPE_TYPE, opeType);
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

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the chosen date to the presenter as epoch milliseconds from Date.getTime().
     */
    public TimePickerView.OnTimeSelectListener timePickerListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            ((DataUploadPresenter) getPresenter()).setCheckTime(date.getTime());
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Row taps look up the FileBean at the position and pass both; child-view taps below pass
        // only the position, to the presenter's onItemClick.
        FileBean fileBean = (FileBean) baseAdapter.getData().get(position);
        ((DataUploadPresenter) getPresenter()).onFileClick(fileBean, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        ((DataUploadPresenter) getPresenter()).onItemClick(position);
    }

    private void bindClickEvents() {
        // throttleFirst keeps the first click and drops the rest for one second, so taps at 0 s
        // and 0.4 s save once.
        RxView.clicks(tvSave)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ((DataUploadPresenter) getPresenter()).save();
                    }
                });

        // The same one-second throttle applies to opening the check-time picker.
        RxView.clicks(tvCheckTime)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ((DataUploadPresenter) getPresenter()).pickCheckTime();
                    }
                });
    }

    public void requestPermissionsAndPick() {
        // RxPermissions request emits one Boolean for the pair, true only when both camera and
        // storage are granted.
        rxPermissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            openImagePicker();
                        } else {
                            // If either is refused, only a toast is shown and no picker opens.
                            showToast(R.string.reqest_camera_storage_permission);
                        }
                    }
                });
    }

    public void openImagePicker() {
        // Opens the photo picker for up to 9 images, with a camera tile, four columns, white bars
        // and black icons.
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
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 21793 and a non-null intent are read; the chosen images
        // come as a raw List under intent_img_list_select.
        if (requestCode == 21793 && data != null) {
            List imgList = (List) data.getSerializableExtra("intent_img_list_select");
            // A missing list is ignored, so nothing reaches the presenter.
            if (imgList != null) {
                ((DataUploadPresenter) getPresenter()).addImages(imgList);
            }
        }
    }
}
