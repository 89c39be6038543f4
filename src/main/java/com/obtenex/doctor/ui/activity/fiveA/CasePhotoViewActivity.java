/*
 * Pages through a case's photos in a HackyViewPager and lets the viewer delete one photo or the
 * whole data item, returning the change to the caller as an activity result. init asks
 * CasePhotoViewPresenter to initData first and then reads its title, photo list and current index,
 * so the presenter must be ready before initPager runs. Page changes, back presses and the delete
 * menu item are all forwarded to the presenter. showDeleteDataDialog, showDeleteImageDialog and
 * finishWithResult are public entry points that this class does not call itself. The delete item
 * stays visible only when the intent's doctor id equals the signed-in doctor's id.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.fiveA.CasePhotoViewPresenter;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.photo.PhotoPagerAdapter;
import com.obtenex.doctor.ui.widget.HackyViewPager;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class CasePhotoViewActivity extends SimepleToolbarActivity implements ViewPager.OnPageChangeListener {
    /**
     * Of these keys, start writes index, pid, dId, aid, anum and data, init reads only dId, and
     * finishWithResult writes result and ope_type.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_OPE_TYPE = "ope_type";
    /**
     * Given to requestCode in start so the caller's onActivityResult can match this activity's
     * result.
     */
    public static final int REQUEST_CODE = 0x25;
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_DID = "dId";
    public static final String EXTRA_AID = "aid";
    public static final String EXTRA_ANUM = "anum";
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;

    /**
     * Doctor id from the launching intent, 0 when absent; onPrepareOptionsMenu compares it with
     * the signed-in doctor.
     */
    private long mDId;

    private AlertDialog2 deleteDataDialog;
    private AlertDialog2 deleteImageDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((CasePhotoViewPresenter) getPresenter()).initData();
        setupToolbarTitle(((CasePhotoViewPresenter) getPresenter()).getTitle());

        initPager();

        // onPrepareOptionsMenu depends on this value, so it must be set before the menu is
        // prepared.
        mDId = getIntent().getLongExtra(EXTRA_DID, 0l);
    }

    private void initPager() {
        pagerAdapter = new PhotoPagerAdapter(this, ((CasePhotoViewPresenter) getPresenter()).getPhotoList());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Set after the listener is attached, so a starting index other than 0, say 3, triggers
        // onPageSelected and reaches the presenter, while index 0 does not.
        viewPager.setCurrentItem(((CasePhotoViewPresenter) getPresenter()).getCurrentIndex());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    public CasePhotoViewPresenter newPresenter() {
        return new CasePhotoViewPresenter();
    }

    public static void start(Context context, int index, long did, long pid, int aid, int anum, ModelDataItem data) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(CasePhotoViewActivity.class)
                .putInt(EXTRA_INDEX, index)
                .putLong(EXTRA_PID, pid)
                .putLong(EXTRA_DID, did)
                .putInt(EXTRA_AID, aid)
                .putInt(EXTRA_ANUM, anum)
                .putParcelable(EXTRA_DATA, data)
                .requestCode(REQUEST_CODE)
                .launch();
    }

    /**
     * A negative opeType skips setResult, so the caller gets the default canceled result. An
     * opeType of 0 or more is stamped onto data, and both data and the type are returned with
     * RESULT_OK, so data must be non-null in that case.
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
    public int getMenuId() {
        return R.menu.menu_del;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ((CasePhotoViewPresenter) getPresenter()).onBack();
                break;
            case R.id.action_del:
                ((CasePhotoViewPresenter) getPresenter()).onDeleteClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides delete whenever the ids differ, including the default 0 when no doctor id was
        // passed, unless the signed-in id is also 0.
        if (mDId != UserManager.getInstance().getDoctorId()){
            menu.findItem(R.id.action_del).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ((CasePhotoViewPresenter) getPresenter()).onBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    // callback on change image page
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ((CasePhotoViewPresenter) getPresenter()).onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void showDeleteDataDialog() {
        // Any dialog still showing is dismissed before the field is replaced, so two delete
        // dialogs never stack.
        if (deleteDataDialog != null && deleteDataDialog.isShowing()){
            deleteDataDialog.dismiss();
        }
        deleteDataDialog = new AlertDialog2("提示", getString(R.string.fivea_del_data_warning),
                "取消", new String[]{"确定"}, null, context,
                AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object dialog, int which) {
                // which == -1 only closes the dialog; any other value first deletes the data
                // through the presenter.
                if (which == -1){
                    deleteDataDialog.dismiss();
                }else {
                    ((CasePhotoViewPresenter) getPresenter()).deleteData();
                    deleteDataDialog.dismiss();
                }
            }
        });

        deleteDataDialog.show();
    }

    public void showDeleteImageDialog() {
        if (deleteImageDialog != null && deleteImageDialog.isShowing()){
            deleteImageDialog.dismiss();
        }

        deleteImageDialog = new AlertDialog2("提示", getString(R.string.fivea_del_img_warning),
                "取消", new String[]{"删除"}, null, context,
                AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object dialog, int which) {
                // Same pattern as the data dialog, but any value other than -1 calls the
                // presenter's deleteImage.
                if (which == -1){
                    deleteImageDialog.dismiss();
                }else {
                    ((CasePhotoViewPresenter) getPresenter()).deleteImage();
                    deleteImageDialog.dismiss();
                }
            }
        });

        deleteImageDialog.show();
    }
}
