/*
 * Pages through a case's photos full screen and lets the user delete the whole record or a single
 * image. A CasePhotoViewPresenter supplies the title, photo list and start page, and it is told of
 * every page change, back press, home tap and delete tap. The activity in turn shows the two
 * confirm dialogs and, through finishWithResult, returns the edited ModelDataItem to the screen
 * that started it under REQUEST_CODE_DELETE. The delete menu entry stays visible only when the dId
 * extra equals the logged-in user's id.
 */
package com.obtenex.doctor.ui.activity.copd;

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
import com.obtenex.doctor.presenter.copd.CasePhotoViewPresenter;
import com.obtenex.doctor.net.bean.copd.ModelDataItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.photo.PhotoPagerAdapter;
import com.obtenex.doctor.ui.widget.HackyViewPager;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

/**
 * 查看单个病历大图
 */

public class CasePhotoViewActivity extends SimepleToolbarActivity
        implements ViewPager.OnPageChangeListener
{
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    /**
     * Built in initViewPager over the presenter's photo list.
     */
    public PhotoPagerAdapter adapter;

    /**
     * Intent extra keys written by start; EXTRA_RESULT and EXTRA_OPE_TYPE are instead written by
     * finishWithResult for the caller to read.
     */
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_DID = "dId";
    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_AID = "aid";
    public static final String EXTRA_ANUM = "anum";
    public static final String EXTRA_COPD_TYPE = "copdType";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_OPE_TYPE = "ope_type";

    /**
     * Request code that start launches with, so the caller's onActivityResult receives this
     * screen's result under 37.
     */
    public static final int REQUEST_CODE_DELETE = 37;

    /**
     * Read from EXTRA_DID, 0 when absent, and compared with the current user id to decide whether
     * deleting is offered.
     */
    private long dId;
    /**
     * Each field holds the latest dialog of its kind, so a still-open one can be dismissed before
     * a new one replaces it.
     */
    private AlertDialog2 deleteDialog,deleteImageDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter's init is called before it is asked for the title, the photo list and the
     * start index.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((CasePhotoViewPresenter) getPresenter()).init();
        setupToolbarTitle(((CasePhotoViewPresenter) getPresenter()).getTitle());
        initViewPager();
        // dId is only needed later, when the options menu is prepared, so reading it after the
        // pager is set up is enough.
        dId = getIntent().getLongExtra(EXTRA_DID, 0);
    }

    private void initViewPager()
    {
        adapter = new PhotoPagerAdapter(this, ((CasePhotoViewPresenter) getPresenter()).getPhotoList());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // The start page is applied after the adapter is attached, because ViewPager ignores
        // setCurrentItem without an adapter; the listener added just before keeps the presenter's
        // index in step.
        viewPager.setCurrentItem(((CasePhotoViewPresenter) getPresenter()).getCurrentIndex());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    public CasePhotoViewPresenter newPresenter(){
        return new CasePhotoViewPresenter();
    }

    /**
     * Context must be an Activity, since it is cast. index picks the first page shown, the item
     * travels as a Parcelable under EXTRA_DATA, and the screen opens for a result under
     * REQUEST_CODE_DELETE.
     */
    public static void start(Context context, int index, long dId, long pid, int aId, String anum, ModelDataItem modelDataItem, int copdType) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(CasePhotoViewActivity.class)
                .putInt(EXTRA_INDEX, index)
                .putLong(EXTRA_PID, pid)
                .putLong(EXTRA_DID, dId)
                .putInt(EXTRA_AID, aId)
                .putString(EXTRA_ANUM, anum)
                .putInt(EXTRA_COPD_TYPE, copdType)
                .putParcelable(EXTRA_DATA, modelDataItem)
                .requestCode(REQUEST_CODE_DELETE)
                .launch();
    }

    /**
     * A negative operateType only finishes, so the caller gets the default cancelled result. Any
     * other value is stamped on the passed item itself; for example, 1 returns RESULT_OK with the
     * item under EXTRA_RESULT and 1 under EXTRA_OPE_TYPE.
     */
    public void finishWithResult(int operateType,ModelDataItem modelDataItem){
        Intent intent = new Intent();
        if (operateType >= 0){
            modelDataItem.setOpeType(operateType);
            intent.putExtra(CasePhotoViewActivity.EXTRA_RESULT, modelDataItem);
            intent.putExtra(CasePhotoViewActivity.EXTRA_OPE_TYPE, operateType);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Home goes through the presenter's back() rather than finishing directly, the same
            // path the hardware back key takes.
            case android.R.id.home:
                ((CasePhotoViewPresenter) getPresenter()).back();
                break;
            // Delete taps are passed to the presenter instead of being handled here.
            case R.id.action_del:
                ((CasePhotoViewPresenter) getPresenter()).onDeleteClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The delete entry is hidden unless dId matches the logged-in user id; a missing EXTRA_DID
        // gives 0, which hides it for every user whose id is not 0.
        if (dId != UserManager.getInstance().getUserId()){
            menu.findItem(R.id.action_del).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                ((CasePhotoViewPresenter) getPresenter()).back();
                ret = true;
                break;
        }
        // Back is consumed by returning true, so the superclass's back handling does not run and
        // the presenter decides what happens; all other keys fall through to the superclass.
        return ret?ret:super.onKeyDown(keyCode, event);
    }

    @Override
    public int getMenuId() {
        // Supplies the menu whose action_del item onPrepareOptionsMenu hides or keeps.
        return R.menu.menu_del;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each newly selected page is recorded in the presenter, so its current index follows the page
     * on screen.
     */
    @Override
    public void onPageSelected(int position) {
        ((CasePhotoViewPresenter) getPresenter()).setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void showDeleteDialog(){
        // At most one record-delete dialog is kept: an earlier one that is still showing is
        // dismissed before it is replaced.
        if (deleteDialog != null && deleteDialog.isShowing()){
            deleteDialog.dismiss();
        }
        // There is a single confirm button. Any which other than -1 calls deleteData and then
        // dismisses, and the listener reads deleteDialog at click time, which is this new dialog.
        deleteDialog = new AlertDialog2("提示",getString(R.string.fivea_del_data_warning),
                "取消",new String[]{"确定"},null, context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onClick(Object data, int which) {
                // -1 为取消按钮
                if (which == -1){
                    deleteDialog.dismiss();
                }else {
                    ((CasePhotoViewPresenter) getPresenter()).deleteData();
                    deleteDialog.dismiss();
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Works like showDeleteDialog but keeps its own field, so the record dialog and the image
     * dialog never dismiss each other.
     */
    public void showDeleteImageDialog(){
        if (deleteImageDialog != null && deleteImageDialog.isShowing()){
            deleteImageDialog.dismiss();
        }
        // Confirming calls deleteImage and then dismisses the dialog.
        deleteImageDialog = new AlertDialog2("提示",getString(R.string.fivea_del_img_warning),
                "取消",new String[]{"删除"},null, context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onClick(Object data, int which) {
                // -1 为取消按钮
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
