/*
 * Shows one sent paper's history as three PaperHistoryFragment tabs, all for the item's session id
 * but built with the second arguments 3, 1 and 0. The item arrives as a Parcelable extra and is
 * stored in PaperHistoryDetailPresenter. The presenter's copy later decides whether the stop
 * action is visible. Back, from either the toolbar or the key, starts PaperHistoryActivity.
 * Stopping goes through a confirmation dialog whose non-cancel button calls the presenter's
 * endPaper. refreshMenu re-runs the menu check so the stop item follows the item's current status.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.paper.PaperHistoryDetailPresenter;
import com.obtenex.doctor.net.bean.followup.PaperHistoryItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.paper.PaperHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class PaperHistoryDetailActivity extends SimepleToolbarActivity {

    public static final String EXTRA_DATA = "data";
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    XFragmentAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    String[] tabTitles;

    private AlertDialog2 endPaperDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // start puts the item under EXTRA_DATA; without that extra, item is null and the title
        // line fails.
        PaperHistoryItem item = getIntent().getParcelableExtra(EXTRA_DATA);
        setupToolbarTitle(item.getPAPERNAME());
        ((PaperHistoryDetailPresenter) getPresenter()).setPaperHistoryItem(item);

        tabTitles = getResources().getStringArray(R.array.paper_sets);
        fragments.clear();
        // The tab order is 3, 1, 0, and the paper_sets titles are paired with these fragments by
        // position.
        fragments.add(PaperHistoryFragment.newInstance(item.getSESSIONID(), 3));
        fragments.add(PaperHistoryFragment.newInstance(item.getSESSIONID(), 1));
        fragments.add(PaperHistoryFragment.newInstance(item.getSESSIONID(), 0));

        if (pagerAdapter == null) {
            pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);//给ViewPager设置适配器
        }

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);//同时缓存的页面数量
        mTablayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which now finds the item in the
        // presenter.
        refreshMenu();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper;
    }

    public PaperHistoryDetailPresenter newPresenter() {
        return new PaperHistoryDetailPresenter();
    }

    public static void start(Context mContext, PaperHistoryItem item) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) mContext).to(PaperHistoryDetailActivity.class).putParcelable(EXTRA_DATA, item).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
            case R.id.action_stop:
                showEndPaperDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the ACTION_DOWN of the back key is consumed here; every other key event goes to the
        // parent.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            result = true;

        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void goBack() {
        // Starts the list screen without calling finish on this one.
        PaperHistoryActivity.start(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem stopItem = menu.findItem(R.id.action_stop);
        // The stop item is hidden when STATUS equals 2 and shown for any other value.
        stopItem.setVisible(((PaperHistoryDetailPresenter) getPresenter()).getPaperHistoryItem().getSTATUS() != 2);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_paper_history;
    }

    private void showEndPaperDialog() {
        // Any dialog still showing is dismissed first, so only one end-paper dialog is on screen
        // at a time.
        if (endPaperDialog != null && endPaperDialog.isShowing()) {
            endPaperDialog.dismiss();
        }
        endPaperDialog = new AlertDialog2("\u63d0\u793a", getString(R.string.end_paper_notice),
                "\u53d6\u6d88", new String[]{"\u7ed3\u675f"},
                null, context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onDialogItemClick(Object tag, int position) {
                        // Position -1 only closes the dialog. Any other position closes it and
                        // then ends the paper through the presenter, so ending always requires a
                        // confirming tap.
                        if (position == -1) {
                            // 点击取消
                            endPaperDialog.dismiss();
                        } else {
                            endPaperDialog.dismiss();
                            // 结束该次问卷
                            ((PaperHistoryDetailPresenter) getPresenter()).endPaper();
                        }
                    }
                });
        endPaperDialog.show();
    }

    /**
     * Public so callers can re-evaluate the stop item after the item's status changes.
     */
    public void refreshMenu() {
        invalidateOptionsMenu();
    }

}
