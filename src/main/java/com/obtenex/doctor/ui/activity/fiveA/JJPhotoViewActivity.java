/*
 * Full-screen pager over photos, with an optional delete action. initData loads the presenter
 * first, then builds the title and the HackyViewPager from the presenter's title, photo list and
 * current index. Page changes are reported back to the presenter. Both the toolbar home arrow and
 * the hardware back key go to presenter.onBack instead of closing the screen directly. Delete is
 * offered only when the dId extra equals the logged-in user's id, and it runs only after the user
 * confirms in a dialog.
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
import com.obtenex.doctor.presenter.fiveA.JJPhotoViewPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.common.PhotoPagerAdapter;
import com.obtenex.doctor.ui.widget.HackyViewPager;

import cn.droidlover.xdroidmvp.router.Router;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class JJPhotoViewActivity extends SimepleToolbarActivity implements ViewPager.OnPageChangeListener {

    /**
     * start launches with this code, so the calling activity receives the result under request
     * code 134.
     */
    public static final int REQUEST_CODE=134;
    public static final String EXTRA_PID="pid";
    public static final String EXTRA_DATA="data";
    public static final String EXTRA_ANUM="anum";
    public static final String EXTRA_INDEX="index";
    public static final String EXTRA_DID="dId";

    public static final String EXTRA_RESULT="result";
    public static final String EXTRA_OPE_TYPE="ope_type";//操作类型
    /**
     * The context is cast to Activity. index, pid, did and data are stored as extras; did is later
     * compared with the user id to decide whether delete is shown.
     */
    public static void start(Context context,int index, long did ,long pid,String data){

        Router.newIntent((Activity)context)
                .to(JJPhotoViewActivity.class)
                .putInt(EXTRA_INDEX,index)
                .putLong(EXTRA_PID,pid)
                .putLong(EXTRA_DID,did)
                .putString(EXTRA_DATA,data)
                .requestCode(REQUEST_CODE)
                .launch();
    }

    /**
     * A negative ope closes without setting a result. A non-negative ope returns data and ope
     * under RESULT_OK.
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

    public PhotoPagerAdapter adapter;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    /**
     * Read from EXTRA_DID in initData and compared with the current user id whenever the options
     * menu is prepared.
     */
    private long dataId;

    @Override
    public Object f() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        ((JJPhotoViewPresenter) getP()).loadData();

        // The title comes from the presenter after loadData has run, as does the data used by
        // initViewPager.
        setupToolbarTitle(((JJPhotoViewPresenter) getP()).getTitleText());
        initViewPager();

        // Uses 0 when the extra is missing.
        dataId=this.getIntent().getLongExtra(EXTRA_DID,0);


    }

    private void initViewPager(){
        adapter = new PhotoPagerAdapter(this, ((JJPhotoViewPresenter) getP()).getPhotos());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Opens on the presenter's current index. The page listener is added just before this, so
        // the presenter may also receive onPageSelected for this initial jump.
        viewPager.setCurrentItem(((JJPhotoViewPresenter) getP()).getCurrentIndex());
    }



    @Override
    public int d() {
        return R.layout.activity_photoview;
    }

    public JJPhotoViewPresenter createPresenter() {
        return new JJPhotoViewPresenter();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                ((JJPhotoViewPresenter) getP()).onBack();
                break;
            }
            case R.id.action_del: {
                //删除
                ((JJPhotoViewPresenter) getP()).requestDelete();
                break;
            }
        }
        // Both handled cases still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Runs on every menu preparation. Any mismatch between dataId and the current user id
        // hides action_del, which comes from menu_del.
        if(dataId!= UserManager.getInstance().getUserId()){
            MenuItem menuItem=menu.findItem(R.id.action_del);
            menuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                ((JJPhotoViewPresenter) getP()).onBack();
                // Returning true consumes the key, so the system does not close the activity; the
                // presenter decides what happens.
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }




    @Override
    public int getOptionsMenuId() {
        return R.menu.menu_del;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ((JJPhotoViewPresenter) getP()).onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    private AlertDialog2 dialog;
    public void showDeleteDialog() {

        // An earlier dialog that is still showing is dismissed first, so at most one confirmation
        // dialog is open at a time.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = new AlertDialog2("提示",getString(R.string.fivea_del_img_warning),"取消",new String[]{"删除"},null,context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object tag, int position) {
                // Position -1 only closes the dialog. Any other position, which here can only be
                // the single "删除" button, deletes through the presenter and then closes.
                if(position==-1){
                    dialog.dismiss();
                }else {
                    ((JJPhotoViewPresenter) getP()).delete();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
