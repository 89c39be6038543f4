/*
 * Runs a blood-oxygen measurement over Bluetooth. The connect button starts a device search, and
 * only found devices named exactly POD are offered in a dialog. The chosen device is handed to the
 * Bluetooth client on a separate thread. Client events arrive through BluetoothCallback, which
 * starts or stops KrkDeviceHelper and the waveform drawing thread. Messages with data reach
 * mHandler and are passed to the presenter, and the public updateVitals and updateState refresh
 * the readings and the button. The drawing runnable is a view whose thread onResume starts,
 * onPause pauses, and onStop and onDestroy stop.
 */
package com.obtenex.doctor.ui.activity.measure.keruikang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.model.event.DestroyEvent;
import com.obtenex.doctor.presenter.measure.keruikang.MeasurePresenter;
import com.obtenex.doctor.util.BluetoothUtils;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.measure.keruikang.helper.KrkDeviceHelper;
import com.obtenex.doctor.ui.activity.measure.keruikang.draw.DrawThreadNW;
import com.obtenex.doctor.ui.widget.BTDevListDialog;

import java.util.ArrayList;
import java.util.List;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

/**
 * Description : 科瑞康血氧检测
 */
public class MeasureKRKActivity extends SimepleToolbarActivity<MeasurePresenter> {


    /**
     * The drawing view also serves as the Runnable for mDrawThread. It receives mHandler in
     * initView and is paused, resumed and stopped through its own methods.
     */
    @BindView(R.id.drawPC300)DrawThreadNW mDrawRunble;
    @BindView(R.id.tv_spo2)
    TextView tvSpo2; //血氧
    @BindView(R.id.tv_pr)
    TextView tvpr;  //脉率
    @BindView(R.id.tv_pi)
    TextView tvPi;  //灌注指数

    @BindView(R.id.btnConn)
    Button btnCon;
    @BindView(R.id.ll_time)
    LinearLayout layoutTime;
    @BindView(R.id.time)
    public TextView tvTime;

    /**
     * Button states for updateState. Any other value leaves the views unchanged.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_MEASURING = 1;
    public static final int STATE_DONE = 2;

    private Context mContext;
    /**
     * Null means no drawing thread exists. startDrawThread creates a thread only in that case, and
     * stopDrawThread resets the field to null so the next start makes a fresh Thread.
     */
    private Thread mDrawThread = null;
    private Dialog mDialog;
    private AlertDialog2 stopDialog, abortDialog;

    private com.d.c.a.a_2 mBtClient;
    /**
     * The device picked in the list dialog. Its name is read later, when the connection callback
     * starts KrkDeviceHelper.
     */
    private com.bde.parentcyTransport.a_2.b_2 mDevice;

    @Override
    public MeasurePresenter buildPresenter() {
        return new MeasurePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.oxy_dev));
        getPresenter().init();
        mContext = this;
        try {
            // If construction throws, the stack trace is printed and setmHandler is also skipped,
            // because both lines share the try block.
            mBtClient = new com.d.c.a.a_2(this, new BluetoothCallback());
            mDrawRunble.setmHandler(mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateState(STATE_IDLE);

        // The click listener is attached through findViewById on the same id as btnCon. With
        // Bluetooth off, only a toast is shown and no search begins.
        findViewById(R.id.btnConn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BluetoothUtils.isBluetoothEnabled()) {
                    getPresenter().searchDevices();
                } else
                    toast(R.string.open_bt_first);
            }
        });

    }

    public void startMeasuring() {
        mBtClient.d();
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_measure_bmc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_krk;
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(MeasureKRKActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showAbortDialog();
                break;
            case R.id.action_cancel:
                showStopDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and only opens the abort dialog. The activity is not finished
                // here.
                showAbortDialog();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Creates the thread on the first resume or after stopDrawThread has cleared it. Otherwise
        // it resumes a paused runnable.
        startDrawThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseDrawThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops drawing, calls the client's g(), then posts a DestroyEvent on the Rx bus for any
        // subscribers.
        stopDrawThread();
        mBtClient.g();
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new DestroyEvent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop stops the runnable rather than pausing it, so the next onResume wraps the same
        // runnable in a new Thread.
        stopDrawThread();
    }

    private void showDeviceList(List<com.bde.parentcyTransport.a_2.b_2> btDevs) {
        List<com.bde.parentcyTransport.a_2.b_2> mDevices = new ArrayList<>();
        // A null or empty result and a result with no POD device both end in the same no-device
        // toast.
        if (btDevs == null || btDevs.size() <= 0) {
            showToast(getString(R.string.no_dev));
        } else {
            for (com.bde.parentcyTransport.a_2.b_2 dev : btDevs) {
                // Matching is exact and case-sensitive. A device with a null name is skipped,
                // because TextUtils.equals returns false for it.
                if (TextUtils.equals("POD", dev.a.getName()))
                    mDevices.add(dev);
            }
            if (mDevices.size() <= 0) {
                showToast(getString(R.string.no_dev));
            } else {
                // Any dialog still open from an earlier search is dismissed before mDialog is
                // replaced, so dialogs do not stack.
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();
                mDialog = new BTDevListDialog(this, mDevices, mDeviceSelectListener);
                mDialog.show();
            }
        }
    }

    /**
     * 搜索到的设备选择监听
     */
    private BTDevListDialog.OnDeviceSelectedListener mDeviceSelectListener
            = new BTDevListDialog.OnDeviceSelectedListener() {

        @Override
        public void onDeviceSelected(com.bde.parentcyTransport.a_2.b_2 device) {
            // The device is kept in the field because the later b(bt) callback reads mDevice
            // rather than its own argument.
            mDevice = device;
            mBtClient.e();
            // The client call that takes the device runs on a new thread, not on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    mBtClient.c(mDevice);
                }
            }.start();
        }
    };

    class BluetoothCallback implements com.d.c.a.b_2 {

        @Override
        public void a(com.bde.parentcyTransport.a_2.b_2 device) {
        }

        @Override
        public void a(boolean success) {

        }

        /**
         * Search results arrive here. The progress indicator is hidden, and the list is filtered
         * and shown.
         */
        @Override
        public void a(List<com.bde.parentcyTransport.a_2.b_2> devices) {
            hideProgress();
            showDeviceList(devices);
        }

        @Override
        public void b() {
        }

        @Override
        public void b(com.bde.parentcyTransport.a_2.b_2 bt) {
            // The helper gets mDevice's trimmed name, two wrappers around mBtClient, and mHandler,
            // so its messages reach handleMessage below. Drawing starts, or resumes, after that.
            KrkDeviceHelper.start(mContext, mDevice.a.getName().trim(),
                    new com.d.b.a_2(mBtClient),  new com.d.b.b_2(mBtClient), mHandler);
            startDrawThread();
        }

        /**
         * c(device) and a() share this teardown: the helper stops, drawing pauses, and a notice is
         * shown. The notice reads "disconnected" here and "connect failed" in a().
         */
        @Override
        public void c(com.bde.parentcyTransport.a_2.b_2 device) {
            KrkDeviceHelper.stop();
            pauseDrawThread();
            showNotice(getString(R.string.bluetooth_disconnect));
        }

        @Override
        public void a() {
            KrkDeviceHelper.stop();
            pauseDrawThread();
            showNotice(getString(R.string.bluetooth_connect_fail));
        }
    };

    // 消息接收
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Only messages whose what equals 515 are used, and their Bundle goes to the
                // presenter's handleData. All other messages are dropped.
                case 515:
                    getPresenter().handleData(msg.getData());

                    break;

                default:
                    break;

            }
        }
    };

    public void updateVitals(int spo2, int pr, float pi) {
        // For example, spo2 98, pr 72 and pi 1.5f show as 98%, 72 and 1.5%. The pulse rate is
        // shown without a unit.
        tvSpo2.setText(spo2 + "%");
        tvpr.setText("" + pr);
        tvPi.setText(pi + "%");
    }

    private void startDrawThread() {
        if (mDrawThread == null) {
            mDrawThread = new Thread(mDrawRunble, "DrawPOD_Thread");
            mDrawThread.start();
        } else {
            if (mDrawRunble.isPaused())
                mDrawRunble.resume();
        }
    }

    private void pauseDrawThread() {
        // Does nothing before the first start and never pauses twice.
        if (!(mDrawThread == null)) {
            if (!mDrawRunble.isPaused())
                mDrawRunble.pause();
        }
    }

    public void stopDrawThread() {
        // Guarded so that stop is not called on an already stopped runnable. The field is cleared
        // either way.
        if (!mDrawRunble.isStopped())
            mDrawRunble.stop();
        mDrawThread = null;
    }

    private void showStopDialog() {
        // An open copy is dismissed first, so repeated taps leave only one dialog on screen.
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
        }
        stopDialog = new AlertDialog2("提示", getString(R.string.stop_measure_notice),
                "返回", new String[]{"取消测量"}, null,
                context, AlertDialog2.Style.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object object, int buttonIndex) {
                        // Index -1 only dismisses the dialog. Any other index, from the single
                        // extra button, dismisses it and then cancels the measurement through the
                        // presenter.
                        if (buttonIndex == -1) {
                            stopDialog.dismiss();
                        } else {
                            stopDialog.dismiss();
                            getPresenter().cancelMeasure();
                        }
                    }
                });
        stopDialog.show();
    }

    private void showAbortDialog() {
        if (abortDialog != null && abortDialog.isShowing()) {
            abortDialog.dismiss();
        }
        abortDialog = new AlertDialog2("提示", getString(R.string.abort_measure),
                "放弃", new String[]{"继续测量"}, null,
                context, AlertDialog2.Style.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object object, int buttonIndex) {
                        // The branches are reversed here: -1 dismisses and aborts through the
                        // presenter, while the extra button only dismisses.
                        if (buttonIndex == -1) {
                            abortDialog.dismiss();
                            getPresenter().abortMeasure();
                        } else {
                            abortDialog.dismiss();
                        }
                    }
                });
        abortDialog.show();
    }

    public void updateState(int state) {
        if (state == STATE_IDLE) {
            btnCon.setEnabled(true);
            btnCon.setText(R.string.start);
            btnCon.setBackgroundResource(R.drawable.fill_round_red);
            layoutTime.setVisibility(View.VISIBLE);
        } else if (state == STATE_MEASURING) {
            btnCon.setEnabled(false);
            btnCon.setText(R.string.test_ing);
            btnCon.setBackgroundResource(R.drawable.fill_round_gray_deep);
        } else if (state == STATE_DONE) {
            btnCon.setEnabled(true);
            btnCon.setText(R.string.done);
            btnCon.setBackgroundResource(R.drawable.fill_round_red);
            layoutTime.setVisibility(View.GONE);
        }
    }
}
