/*
 * Shows a news item in the web base activity and lets the user share it. start packs the id, url,
 * title and description into the intent. getTitleText unpacks them into public fields and hands
 * the id to the NewsDetailPresenter. The options item opens a ShareBoard whose choice also goes to
 * that presenter.
 */
package com.obtenex.doctor.ui.activity.news;

import android.app.Activity;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.news.NewsDetailPresenter;
import com.obtenex.doctor.ui.activity.BaseWebActivity;
import com.obtenex.doctor.ui.widget.ShareBoard;

public class NewsDetailActivity extends BaseWebActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESC = "desc";
    public static final String KEY_INFO_ID = "infoId";

    /**
     * Filled only by getTitleText, so these stay null (and infoId 0) until that method has run.
     */
    public String url;
    public String title;
    public String desc;
    public int infoId;

    private ShareBoard shareBoard;

    @Override
    public Object createPresenter() {
        return initSwipeRefresh();
    }

    /**
     * Creates the presenter returned by createPresenter; the activity later casts getPresenter()
     * back to this type.
     */
    public NewsDetailPresenter initSwipeRefresh() {
        return new NewsDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getTitleText() {
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);
        desc = getIntent().getStringExtra(KEY_DESC);
        // A missing id extra becomes -1, and that value goes to the presenter unchanged.
        infoId = getIntent().getIntExtra(KEY_INFO_ID, -1);

        ((NewsDetailPresenter) getPresenter()).setInfoId(infoId);

        return getResources().getString(R.string.news_detail);
    }

    @Override
    public String getUrl() {
        // Returns null until getTitleText has run, because only that method reads url from the
        // intent.
        return url;
    }

    /**
     * Each argument goes under its KEY_ constant, and getTitleText reads it back under the same
     * key.
     */
    public static void start(Activity activity, int infoId, String url, String title, String desc) {
        cn.droidlover.xdroidmvp.router.Router.newIntent(activity)
                .to(NewsDetailActivity.class)
                .putString(KEY_URL, url)
                .putString(KEY_TITLE, title)
                .putString(KEY_DESC, desc)
                .putInt(KEY_INFO_ID, infoId)
                .launch();
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_web;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_option:
                // The options item shows the share board; the event still goes on to the
                // superclass below.
                initWebView();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the index picked on the board to the presenter, which handles the share.
     */
    private ShareBoard.ShareSelectListener shareListener = new ShareBoard.ShareSelectListener() {
        @Override
        public void onShareSelected(int selected) {
            ((NewsDetailPresenter) getPresenter()).share(selected);
        }
    };

    private void initWebView() {
        // The board is built once and reused; one already on screen is closed first, so it is
        // shown again rather than stacked.
        if (shareBoard == null) {
            shareBoard = new ShareBoard(this, shareListener);
        } else if (shareBoard.isShowing()) {
            shareBoard.dismiss();
        }
        shareBoard.show();
    }
}
