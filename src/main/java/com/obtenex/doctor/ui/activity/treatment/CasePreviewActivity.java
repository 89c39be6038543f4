/*
 * Pages through a case's image files in a view pager and lets the user delete them, then returns
 * the files and deleted ids to the caller. initData has the presenter load first, and the
 * presenter then supplies the title, the file list and the start index. Page changes, delete and
 * back all go to the presenter, and finishWithResult ends the screen. The two launchers differ
 * only in whether they set the flag that controls the delete menu item.
 */
package com.obtenex.doctor.ui.activity.treatment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.presenter.treatment.CasePreviewPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.treatment.PhotoPagerAdapter;
import com.obtenex.doctor.ui.widget.HackyViewPager;

import java.util.ArrayList;

public class CasePreviewActivity extends SimepleToolbarActivity implements ViewPager.OnPageChangeListener {

    public static final String KEY_DATA = "data";
    public static final String KEY_RESULT = "result";
    public static final String KEY_RESULT_DEL = "result_del";
    public static final String KEY_INDEX = "index";
    public static final String KEY_PID = "pid";
    public static final String KEY_TREATMENT = "treament";
    public static final String KEY_DEL_NOW = "del_now";
    public static final String KEY_DEL_ABLE = "del_able";

    /**
     * CaseAddActivity checks for this code and RESULT_OK before reading KEY_RESULT and
     * KEY_RESULT_DEL.
     */
    public static final int REQUEST_CODE = 0x25;
    /**
     * Aliases of the Activity result codes, so callers can refer to them through this class.
     */
    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    public PhotoPagerAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public CasePreviewPresenter newPresenter() {
        return new CasePreviewPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((CasePreviewPresenter) getP()).loadData();
        // The presenter's loadData has already run at this point, before the title and the pager
        // setup read their values from it.
        setupToolbarTitle(((CasePreviewPresenter) getP()).getTitle());
        initViews();
    }

    private void initViews() {
        adapter = new PhotoPagerAdapter(this, ((CasePreviewPresenter) getP()).getFiles());
        // The adapter is set and the listener added before setCurrentItem, so a non-zero start
        // index is applied and also reported to the presenter through onPageSelected.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(((CasePreviewPresenter) getP()).getIndex());
    }

    public static void start(Context context, int position, long pid,
                             int treatment, int del_now,
                             ArrayList<FileBean> images) {
        Router.newIntent((Activity) context)
                .to(CasePreviewActivity.class)
                .putInt(KEY_INDEX, position)
                .putInt(KEY_TREATMENT, treatment)
                .putInt(KEY_DEL_NOW, del_now)
                .putLong(KEY_PID, pid)
                .putParcelableArrayList(KEY_DATA, images)
                .requestCode(CasePreviewActivity.REQUEST_CODE)
                .launch();
    }

    /**
     * Same extras as start plus KEY_DEL_ABLE; a non-zero deable hides the delete menu item, while
     * 0 gives the same menu as start.
     */
    public static void startDeletable(Context context, int position,
                                      long pid, int treatment, int del_now,
                                      ArrayList<FileBean> images,
                                      int deable) {
        Router.newIntent((Activity) context)
                .to(CasePreviewActivity.class)
                .putInt(KEY_INDEX, position)
                .putInt(KEY_TREATMENT, treatment)
                .putInt(KEY_DEL_ABLE, deable)
                .putInt(KEY_DEL_NOW, del_now)
                .putLong(KEY_PID, pid)
                .putParcelableArrayList(KEY_DATA, images)
                .requestCode(CasePreviewActivity.REQUEST_CODE)
                .launch();
    }

    public void finishWithResult(boolean result, ArrayList<Integer> delIds, ArrayList<FileBean> files) {
        Intent intent = new Intent();
        // With result false no result is set, so the caller gets RESULT_CANCELED.
        if (result) {
            intent.putExtra(KEY_RESULT, files);
            intent.putExtra(KEY_RESULT_DEL, delIds);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Delete is visible when KEY_DEL_ABLE is 0, which is also the default when start left the
        // extra out; startDeletable with deable 1, for example, hides it.
        menu.findItem(R.id.action_del).setVisible(getIntent().getIntExtra(KEY_DEL_ABLE, 0) == 0);
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ((CasePreviewPresenter) getP()).onBack();
                break;
            case R.id.action_del:
                ((CasePreviewPresenter) getP()).delete();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Every back key press goes to the presenter's onBack and is consumed by returning true;
        // other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ((CasePreviewPresenter) getP()).onBack();
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_del;
    }


    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Passes each newly selected page index to the presenter.
     */
    @Override
    public void onPageSelected(int position) {
        ((CasePreviewPresenter) getP()).onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
