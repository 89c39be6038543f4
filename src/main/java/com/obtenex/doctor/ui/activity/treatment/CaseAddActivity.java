/*
 * Edits one case entry, made of a description, a date chosen from a picker and attached images,
 * and hands loading, deleting and back handling to a CaseAddPresenter. Callers launch it for a
 * result with start, and it returns the CaseItem and an operation type through finishWithResult.
 * Images come in from a photo picker, opened once camera and storage permissions are granted, and
 * from CasePreviewActivity. Both sources arrive through onActivityResult and are passed to the
 * presenter. The toolbar home button and the hardware back key both go to the presenter's onBack
 * instead of finishing directly.
 */
package com.obtenex.doctor.ui.activity.treatment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.router.Router;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.werb.pickphotoview.PickPhotoView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.presenter.treatment.CaseAddPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.treatment.AttachmentListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CaseAddActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    public static final String KEY_ID = "id";
    public static final String KEY_DATA = "data";
    public static final String KEY_RESULT = "result";
    public static final String KEY_OPE_TYPE = "ope_type";
    /**
     * Request code used by start, so the launching activity can recognise this screen's result in
     * its own onActivityResult.
     */
    public static final int REQUEST_CODE = 0x86;

    @BindView(R.id.et_desc)
    public EditText etDesc;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.layout_time)
    public LinearLayout layoutTime;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    public AttachmentListAdapter imageAdapter;
    /**
     * Created in initViews, so requestCameraPermission must not be called before initData has run.
     */
    private RxPermissions permissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_add;
    }

    @Override
    public CaseAddPresenter newPresenter() {
        return new CaseAddPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.case_edit));
        initViews();
        ((CaseAddPresenter) getP()).loadData();
    }

    private void initViews() {
        permissions = new RxPermissions(this);
        // Only the first tap on the date row per second gets through, so a quick double tap opens
        // one picker.
        RxView.clicks(layoutTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ((CaseAddPresenter) getP()).showTimePicker();
                    }
                });

    }

    /**
     * The position argument is stored as the KEY_ID long extra and data as KEY_DATA; context must
     * be an Activity because of the cast.
     */
    public static void start(Context context, long position, CaseItem data) {
        Router.newIntent((Activity) context)
                .to(CaseAddActivity.class)
                .putLong(KEY_ID, position)
                .putParcelable(KEY_DATA, data)
                .requestCode(REQUEST_CODE)
                .launch();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((CaseAddPresenter) getP()).onItemClick(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ((CaseAddPresenter) getP()).onBack();
                break;
            case R.id.action_del:
                ((CaseAddPresenter) getP()).delete();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only a back key ACTION_DOWN is consumed and sent to onBack, returning true so the
        // default back handling does not also finish the activity; every other key or action goes
        // to the superclass.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        ((CaseAddPresenter) getP()).onBack();
                        break;
                    default:
                        result = super.onKeyDown(keyCode, event);
                        break;
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_sub_del;
    }

    public void finishWithResult(int type, CaseItem data) {
        // A negative type finishes without calling setResult, so the caller receives
        // RESULT_CANCELED and no data; type 0, for example, returns RESULT_OK with KEY_RESULT and
        // KEY_OPE_TYPE set to 0.
        if (type >= 0) {
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT, data);
            intent.putExtra(KEY_OPE_TYPE, type);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void requestCameraPermission() {
         // RxPermissions emits one Boolean that is true only if both permissions are granted; if
         // either is denied, the toast shows and the picker does not open.
         permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            openPhotoPicker();
                        } else {
                            showToast(R.string.reqest_camera_storage_permission);
                        }
                    }
                });
    }

    public void openPhotoPicker() {
        // Allows up to 9 photos in a 4-column grid with a camera entry, white status bar and
        // toolbar, and black toolbar icons.
        new PickPhotoView.Builder(this).setPickPhotoSize(9)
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
        // 21793: images picked in the photo picker
        if (requestCode == 21793
                &&  data != null) {
            // The picker returns a serialized list of strings; if that extra is missing, nothing
            // is passed on.
            List<String> result = (List<String>) data.getSerializableExtra("intent_img_list_select");
            if (result != null) {
                ((CaseAddPresenter) getP()).addImages(result);
            }
        } else if (requestCode == CasePreviewActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<FileBean> result = data.getParcelableArrayListExtra(CasePreviewActivity.KEY_RESULT);
            ArrayList<Integer> del = data.getIntegerArrayListExtra(CasePreviewActivity.KEY_RESULT_DEL);
            if (result != null) {
                ((CaseAddPresenter) getP()).onPreviewResult(del, result);
            }
        }
    }

    /**
     * Shows the picked date as year-month-day in the time label and passes the same instant in
     * milliseconds to the presenter.
     */
    public TimePickerView.OnTimeSelectListener dateListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            tvTime.setText(Kits.Date.getYmd(date.getTime()));
            ((CaseAddPresenter) getP()).setTime(date.getTime());
        }
    };
}
