/*
 * A web page previewing a paper whose id arrives as an int extra put by start. For paperId 5, the
 * URL is the API base URL followed by paper/preview?paperId=5.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.ui.activity.BaseWebActivity;

public class PaperPreviewActivity extends BaseWebActivity {

    private final static String PAPER_ID_KEY = "paperId";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public String getUrl() {
        int paperId = getIntent().getExtras().getInt(PAPER_ID_KEY);
        // Unlike the detail page, this URL has no time parameter, so the same id always gives the
        // same address.
        return Api.getBaseUrl() + "paper/preview?paperId=" + paperId;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.paper_preview);
    }

    public static void start(Context mContext, int paperId) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) mContext).to(PaperPreviewActivity.class).putInt(PAPER_ID_KEY, paperId).launch();
    }

}
