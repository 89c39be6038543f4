/*
 * Shows a saved breath report in a web view, with every value taken from the intent extras that
 * start sets rather than from a live session. It shares its layout, title timing rule and report
 * page with MeasureBMCBreathActivity. It also adds the record id and measure type to the query,
 * and it has no presenter.
 */
package com.obtenex.doctor.ui.activity.measure.bmcbreath;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.ui.activity.BaseWebActivity;

import java.util.Calendar;

import cn.droidlover.xdroidmvp.router.Router;

public class ReportBMCBreathActivity extends BaseWebActivity {

    @BindView(R.id.layout_start)
    RelativeLayout layoutStart;

    private static final String EXTRA_TIME = "time";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_DEV_NO = "devNo";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_RECORD_ID = "recordId";
    private static final String EXTRA_MEASURE_TYPE = "measureType";

    private String patientName;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_bmc_breath;
    }

    @Override
    public String getTitleText() {
        // A missing time falls back to now, which keeps layoutStart visible. Otherwise the layout
        // is hidden once noon of the day after the record has passed, e.g. a record at 09:30 on
        // day D hides it from 12:00 on day D+1.
        long time2 = getIntent().getLongExtra(EXTRA_TIME,0L);
        if(time2 == 0L){
            time2 = System.currentTimeMillis();
        }
        // hide the start layout once noon of the following day has passed
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time2);
        c.add(Calendar.DATE,1);
        c.set(Calendar.HOUR_OF_DAY,12);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        long time3 = c.getTimeInMillis();
        long time4 = System.currentTimeMillis();
        if(time4 > time3){
            layoutStart.setVisibility(View.GONE);
        }

        // A missing name extra gives null, and string concatenation then shows the text "null" in
        // the title.
        patientName = getIntent().getStringExtra(EXTRA_NAME);
        return patientName + getString(R.string.some_ones_use_report);
    }

    @Override
    public String getUrl() {
        // Missing extras fall back to 0, or null for devNo. Example: id 7, record 15 and type 2
        // end the query with recordId=15&rType=2 after userId=7; only the time is URI-encoded.
        long patientId = getIntent().getLongExtra(EXTRA_ID,0L);
        long time = getIntent().getLongExtra(EXTRA_TIME,0L);
        String devNo = getIntent().getStringExtra(EXTRA_DEV_NO);
        int recordId = getIntent().getIntExtra(EXTRA_RECORD_ID,0);
        int type = getIntent().getIntExtra(EXTRA_MEASURE_TYPE,0);
        String demo = String.format("bmcBreathReport.html?userId=%d&time=%s&deviceNo=%s&recordId=%d&rType=%d",patientId,Uri.encode(Kits.Date.getYmdhms(time)),devNo,recordId,type);
        return Api.getBaseUrl() + "measure/" + demo;
    }

    /**
     * recordId and measureType are stored as ints, matching the getIntExtra reads in getUrl; time
     * and id are longs.
     */
    public static void start(Context context, long time, long id, String devNo, String name, int recordId, int measureType) {
        Router.newIntent((Activity) context).to(ReportBMCBreathActivity.class).putLong(EXTRA_TIME, time).putLong(EXTRA_ID, id)
                .putString(EXTRA_DEV_NO, devNo).putString(EXTRA_NAME,name).putInt(EXTRA_RECORD_ID,recordId).putInt(EXTRA_MEASURE_TYPE, measureType).launch();
    }

}
