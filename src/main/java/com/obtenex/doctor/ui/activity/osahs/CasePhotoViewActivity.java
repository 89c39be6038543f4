/*
 * Pages through a case's photos full screen and lets the case creator delete a photo or the whole
 * data item. The CasePhotoViewPresenter supplies the title, the photo list and the start index.
 * The activity binds these to a HackyViewPager through PhotoPagerAdapter and reports each page
 * change back. Back, Up and delete taps are forwarded to the presenter. The two confirm dialogs
 * and finishWithResult are public so the result can be driven from outside, and the result returns
 * to the launcher under REQUEST_CODE with an operation type and a ModelDataItem.
 */
package com.obtenex.doctor.ui.activity.osahs;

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
import com.obtenex.doctor.net.bean.osahs.ModelDataItem;
import com.obtenex.doctor.presenter.osahs.CasePhotoViewPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.photo.PhotoPagerAdapter;
import com.obtenex.doctor.ui.widget.HackyViewPager;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class CasePhotoViewActivity extends SimepleToolbarActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    /**
     * At most one of each dialog is kept: showing it again closes the old one before building a
     * new one.
     */
    private AlertDialog2 deletePhotoDialog, deleteImageDialog;

    public static final String KEY_INDEX = "index";
    public static final String KEY_PID = "pid";
    public static final String KEY_DID = "dId";
    public static final String KEY_AID = "aid";
    public static final String KEY_ANUM = "anum";
    public static final String KEY_DATA = "data";
    public static final String KEY_OPE_TYPE = "ope_type";
    public static final String KEY_RESULT = "result";

    public PhotoPagerAdapter pagerAdapter;

    /**
     * Request code passed by start, so a result set in finishWithResult comes back to the
     * launching activity under it.
     */
    public static final int REQUEST_CODE = 0x25;

    /**
     * Id of the case creator from KEY_DID; onPrepareOptionsMenu compares it with the logged-in
     * user to decide whether delete is offered.
     */
    private long creatorId;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle saveInstance) {
        ((CasePhotoViewPresenter) getPresenter()).init();
        // init() is called before the title, list and index are read from the presenter, and
        // initViewPager relies on that order.
        setupToolbarTitle(((CasePhotoViewPresenter) getPresenter()).getTitle());

        initViewPager();

        // A missing extra gives 0L; the value is read only when the options menu is prepared.
        creatorId = getIntent().getLongExtra(KEY_DID, 0L);
    }

    private void initViewPager() {
        pagerAdapter = new PhotoPagerAdapter(this, ((CasePhotoViewPresenter) getPresenter()).getDataList());
        viewPager.setAdapter(pagerAdapter);
        // The listener is attached before the jump to the start index, so that jump can also reach
        // setCurrentIndex.
        viewPager.addOnPageChangeListener(this);

        viewPager.setCurrentItem(((CasePhotoViewPresenter) getPresenter()).getCurrentIndex());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_del;
    }

    public CasePhotoViewPresenter newPresenter() {
        return new CasePhotoViewPresenter();
    }

    /**
     * index picks the first photo shown. creatorId is stored under KEY_DID and later checked
     * against the current user. The ModelDataItem travels as a Parcelable, and the screen starts
     * for a result with REQUEST_CODE.
     */
    public static void start(Context context, int index, long creatorId, long pid, int aid, int anum, ModelDataItem modelDataItem) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(CasePhotoViewActivity.class)
                .putInt(KEY_INDEX, index)
                .putLong(KEY_PID, pid)
                .putLong(KEY_DID, creatorId)
                .putInt(KEY_AID, aid)
                .putInt(KEY_ANUM, anum)
                .putParcelable(KEY_DATA, modelDataItem).requestCode(REQUEST_CODE).launch();
    }

    public void finishWithResult(int opeType, ModelDataItem data) {
        Intent intent = new Intent();

        // A negative opeType finishes without setResult, so the caller gets Android's default
        // RESULT_CANCELED. Zero or more returns RESULT_OK with the item and type; for example,
        // opeType 0 sends back data under KEY_RESULT and 0 under KEY_OPE_TYPE.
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

            // Up goes to the presenter's onBack, the same as the back key, so both exits share one
            // path.
            case android.R.id.home:
                ((CasePhotoViewPresenter) getPresenter()).onBack();
                break;

            // The delete tap is only forwarded; what gets deleted is left to the presenter.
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
        // only the creator may delete
        if (creatorId != UserManager.getInstance().getUserId()) {
            // With no KEY_DID extra, creatorId stays 0 and is compared as it is.
            menu.findItem(R.id.action_del).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handed to the presenter, so the system does not
        // finish the activity on back by itself; other keys keep default handling.
        boolean result = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ((CasePhotoViewPresenter) getPresenter()).onBack();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the presenter's current index equal to the page on screen.
     */
    @Override
    public void onPageSelected(int position) {
        ((CasePhotoViewPresenter) getPresenter()).setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void showDeletePhotoDialog() {
        // Closing a dialog that is still up keeps two from stacking when this runs again.
        if (deletePhotoDialog != null && deletePhotoDialog.isShowing()) {
            deletePhotoDialog.dismiss();
        }

        deletePhotoDialog = new AlertDialog2("提示", getString(R.string.fivea_del_data_warning), "取消", new String[]{"确定"}, null, context,
                AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Object obj, int which) {
                        // A which of -1 only closes the dialog; any other value calls deleteData
                        // first and then closes it.
                        if (which == -1) {
                            deletePhotoDialog.dismiss();
                        } else {
                            ((CasePhotoViewPresenter) getPresenter()).deleteData();
                            deletePhotoDialog.dismiss();
                        }
                    }
                });

        deletePhotoDialog.show();
    }

    public void showDeleteImageDialog() {
        if (deleteImageDialog != null && deleteImageDialog.isShowing()) {
            deleteImageDialog.dismiss();
        }

        // Same flow as showDeletePhotoDialog, but confirming calls deleteImage and the button
        // reads 删除.
        deleteImageDialog = new AlertDialog2("提示", getString(R.string.fivea_del_img_warning), "取消", new String[]{"删除"}, null, context,
                AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Object obj, int which) {
                        if (which == -1) {
                            deleteImageDialog.dismiss();
                        } else {
                            ((CasePhotoViewPresenter) getPresenter()).deleteImage();
                            deleteImageDialog.dismiss();
                        }
                    }
                });

        deleteImageDialog.show();
    }
}
