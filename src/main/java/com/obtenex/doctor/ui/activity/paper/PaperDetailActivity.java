/*
 * A web page showing one paper record, whose id arrives as an int extra put by start. getUrl
 * builds the address from the API base URL each time it is called.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.ui.activity.BaseWebActivity;

public class PaperDetailActivity extends BaseWebActivity {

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
        // start is the only place shown that supplies this extra; getInt yields 0 if the key is
        // absent from the extras.
        int paperId = getIntent().getExtras().getInt(PAPER_ID_KEY);
        // The time parameter is the current millis, so the URL differs on every call. For paperId
        // 7 the query is prId=7&time=<now in millis>.
        return Api.getBaseUrl() + "paperrecord/process?prId=" + paperId + "&time="
                + System.currentTimeMillis();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.paper_detail);
    }

    public static void start(Context mContext, int paperId) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) mContext).to(PaperDetailActivity.class).putInt(PAPER_ID_KEY, paperId).launch();
    }

}
