/*
 * Shows the live breath measurement page in a web view for the session held by SessionManager, and
 * ends that session through BMCBreathPresenter. The title and URL both read the current session's
 * patient, device, time and record id, so a session must exist before start. Home, or back on the
 * web view's first page, calls leaveMeasure and finishes. The cancel menu item instead asks for
 * confirmation and then calls cancelMeasure and finishes. Every destroy posts a DestroyEvent on
 * the RxBus.
 */
package com.obtenex.doctor.ui.activity.measure.bmcbreath;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.presenter.measure.bmcbreath.BMCBreathPresenter;
import com.obtenex.doctor.ui.activity.BaseWebActivity;

import java.util.Calendar;

import cn.droidlover.xdroidmvp.router.Router;
import com.obtenex.doctor.event.measure.DestroyEvent;
import yiliao.com.uilib.alert.AlertDialog2;
import yiliao.com.uilib.alert.OnDialogClickListener;

public class MeasureBMCBreathActivity extends BaseWebActivity {

    @BindView(R.id.layout_start)
    RelativeLayout layoutStart;

    /**
     * Milliseconds passed by start; here it only decides whether layoutStart is hidden.
     */
    private static final String EXTRA_TIME = "time";
    private String patientName;

    /**
     * initSwipeRefresh returns the BMCBreathPresenter that the later casts in this class expect.
     */
    @Override
    public Object createPresenter() {
        return initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_bmc_breath;
    }

    @Override
    public String getTitleText() {
        // A missing extra falls back to now. Noon of the next day is then at least twelve hours
        // ahead, so the start layout stays visible.
        long time2 = getIntent().getLongExtra(EXTRA_TIME,0L);
        if(time2 == 0L){
            time2 = System.currentTimeMillis();
        }
        // hide the start layout once noon of the following day has passed
        Calendar c = Calendar.getInstance();
        // Example: a time of 09:30 on day D gives 12:00:00.000 on day D+1. Opened at 11:59 that
        // day the layout shows; at 12:01 it is gone. Calendar.add rolls over month and year ends.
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
        // The name comes from the shared session, not from the intent.
        patientName = SessionManager.getInstance().getMeasureSession().getPatient().getName();
        return patientName + getString(R.string.some_ones_measure);
    }

    @Override
    public String getUrl() {
        long patientId = SessionManager.getInstance().getMeasureSession().getPatient().getId();
        long time = SessionManager.getInstance().getMeasureSession().getMeasureTime();
        String devNo = SessionManager.getInstance().getMeasureSession().getDevice().getDeviceNo();
        // Only the time is passed through Uri.encode; patientId and devNo go into the query as
        // they are.
        String demo = String.format("bmcBreathReport.html?userId=%d&time=%s&deviceNo=%s",patientId,Uri.encode(Kits.Date.getYmdhms(time)),devNo);
        // the live page of this session, from the server setting
        return Api.getBaseUrl() + "measure/" + demo + "&recordId=" + SessionManager.getInstance().getMeasureSession().getRecordId();
    }

    public BMCBreathPresenter initSwipeRefresh() {
        return new BMCBreathPresenter();
    }

    public static void start(Context context, long time) {
        Router.newIntent((Activity) context).to(MeasureBMCBreathActivity.class).putLong(EXTRA_TIME, time).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home leaves the session before finishing. The cancel item does not finish by itself;
            // it only opens the confirmation.
            case android.R.id.home:
                ((BMCBreathPresenter)getPresenter()).leaveMeasure();
                finish();
                return super.onOptionsItemSelected(item);
            case R.id.action_cancel:
                initWebView();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_measure_bmc;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history. Only on its first page does it leave the
        // measure and finish, the same path as home. Returning true consumes the key so the
        // default back handling does not also run.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                ((BMCBreathPresenter)getPresenter()).leaveMeasure();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private AlertDialog2 stopMeasureDialog;

    /**
     * A dialog that is still showing is dismissed before a new one is built, so only one is on
     * screen. which == -1 only closes it; any other button closes it, calls cancelMeasure and
     * finishes.
     */
    private void initWebView() {
        if (stopMeasureDialog != null) {
            if (stopMeasureDialog.isShowing()) {
                stopMeasureDialog.dismiss();
            }
        }
        stopMeasureDialog = new AlertDialog2("提示", getString(R.string.stop_measure_notice),
                "返回", new String[]{"取消测量"}, null, context,
                AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object postion, int which) {
                if (which == -1) {
                    stopMeasureDialog.dismiss();
                } else {
                    stopMeasureDialog.dismiss();
                    ((BMCBreathPresenter)getPresenter()).cancelMeasure();
                    finish();
                }
            }
        });
        stopMeasureDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The event is posted on every destroy, however the activity ended.
        super.onDestroy();
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new DestroyEvent());
    }
}
