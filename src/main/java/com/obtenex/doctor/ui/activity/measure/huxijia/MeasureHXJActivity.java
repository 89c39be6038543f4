/*
 * Drives a measurement screen whose title is the current session patient's name. On the first
 * entry it shows a five-page instruction banner and then a start-notice dialog; otherwise it hides
 * the tips and enables the stop button at once. After the views are set up, the
 * HxjMeasurePresenter runs initData and then startMeasure. A needle ImageView is rotated by
 * rotateIndicator around a pivot that is measured after layout. The stop button is throttled and
 * calls stopMeasure. Back and home open a confirmation that leads to exitMeasure. The cancel menu
 * item opens a confirmation that leads to cancelMeasure and finish. The banner turns its pages
 * automatically only while the screen is resumed.
 */
package com.obtenex.doctor.ui.activity.measure.huxijia;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.data.session.SessionManager;
import com.obtenex.doctor.event.measure.DestroyEvent;
import com.obtenex.doctor.presenter.measure.huxijia.HxjMeasurePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.widget.BannerImageHolder;
import com.obtenex.doctor.ui.widget.MeasureStartNoticeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import yiliao.com.uilib.convenientbanner.ConvenientBanner;
import yiliao.com.uilib.convenientbanner.holder.HolderCreator;
import yiliao.com.uilib.convenientbanner.listener.OnBannerPageChangeListener;
import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class MeasureHXJActivity extends SimepleToolbarActivity {

    /**
     * Fields without a modifier are package-private, which is enough for the generated binding in
     * this package to assign them.
     */
    @BindView(R.id.addBanner)
    ConvenientBanner mBanner;

    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;

    /**
     * The public views and methods (rotateIndicator, setTipsVisible) can be updated from outside
     * this class.
     */
    @BindView(R.id.tv_percent)
    public TextView tvPercent;

    @BindView(R.id.tv_pef_value)
    public TextView tvPefValue;

    @BindView(R.id.tv_pef_estimate)
    public TextView tvPefEs;

    @BindView(R.id.pb_pef)
    public ProgressBar pbPEF;

    @BindView(R.id.tv_pev1_value)
    public TextView tvPev1Value;

    @BindView(R.id.tv_pev1_estimate)
    public TextView tvPev1Es;

    @BindView(R.id.pb_pev1)
    public ProgressBar pbPEV1;

    @BindView(R.id.tv_pvc_value)
    public TextView tvPvcValue;

    @BindView(R.id.tv_pvc_estimate)
    public TextView tvPvcEs;

    @BindView(R.id.pb_pvc)
    public ProgressBar pbPVC;

    @BindView(R.id.layout_tips)
    ScrollView layoutTips;

    @BindView(R.id.tv_stop_measure)
    public TextView tvStop;

    /**
     * Rotation target of the last animation, in degrees; it is the start point of the next one. It
     * starts at 0 while the first target is -90.
     */
    private float currentAngle = 0f;
    /**
     * The pivot stays 0 until indicatorLayoutTask has run after layout.
     */
    private int pivotX;
    private int pivotY;


    private AlertDialog2 stopDialog;
    private AlertDialog2 backDialog;
    private MeasureStartNoticeDialog startNoticeDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires the session to hold measure info with a patient set; the patient's name is
        // joined directly to the suffix string.
        setupToolbarTitle(SessionManager.getInstance().getMeasureInfo().getPatient().getName() + getString(R.string.some_ones_measure));
        setupListeners();
        setupBanner();
        ((HxjMeasurePresenter) getPresenter()).initData();
        ((HxjMeasurePresenter) getPresenter()).startMeasure();
    }

    public void  setupBanner() {
        // The first entry shows the banner and a start notice; later entries skip straight to the
        // ready state.
        boolean firstEnter = SessionManager.getInstance().getMeasureInfo().isFirstEnter();
        if (firstEnter) {
            List<Integer> localImages = new ArrayList<Integer>();
            localImages.add(R.drawable.view_measure_step1);
            localImages.add(R.drawable.view_measure_step2);
            localImages.add(R.drawable.view_measure_step3);
            localImages.add(R.drawable.view_measure_step4);
            localImages.add(R.drawable.view_measure_step5);
            // Each page is a BannerImageHolder scaled CENTER_INSIDE. The indicator pair is the
            // unselected and selected drawables, and the page-change listener is set to null on
            // purpose.
            mBanner.setPages(new HolderCreator() {
                @Override
                public Object createHolder() {
                    return createImageHolder();
                }
                public BannerImageHolder createImageHolder() {
                    return new BannerImageHolder(ImageView.ScaleType.CENTER_INSIDE);
                }
            }, localImages)

                    .setPageIndicator(new int[]{R.drawable.icon_page_indicator, R.drawable.icon_page_indicator_select})
                    .setOnPageChangeListener((OnBannerPageChangeListener) null);
            // Posting through tvStop defers the dialog to the main-thread queue, so it opens after
            // init has returned.
            tvStop.post(new Runnable() {
                @Override
                public void run() {
                    showStartNotice();
                }
            });


        } else {
            // true hides the tips and enables the stop button without any notice dialog.
            setTipsVisible(true);

        }
    }
    @Override
    public void onResume() {
        // The matching stopTurning in onPause keeps the banner from advancing while the screen is
        // not in the foreground.
        super.onResume();
        //开始自动翻页
        mBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopTurning();
    }

    private void setupListeners() {
        // Posting defers the pivot calculation until the indicator has been laid out and its width
        // and height are non-zero.
        ivIndicator.post(indicatorLayoutTask);
        RxView.clicks(tvStop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ((HxjMeasurePresenter) getPresenter()).stopMeasure();
                    }
                });
    }

    /**
     * Places the pivot at the horizontal center and 79.2% of the height, then parks the needle.
     * For a 200x250 view the pivot is (100, 198). rotateIndicator(0) gives -90, which differs from
     * the starting 0, so the needle swings to the far left.
     */
    private Runnable indicatorLayoutTask = new Runnable() {
        @Override
        public void run() {
            pivotX = ivIndicator.getWidth() / 2;
            pivotY = (int) ( 0.792 * ivIndicator.getHeight());
            rotateIndicator(0f);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_hxj;
    }

    public HxjMeasurePresenter newPresenter() {
        return new HxjMeasurePresenter();
    }

    public static void start(Context context) {
        // The caller must pass an Activity, because the context is cast without a check.
        Router.newIntent((Activity) context)
                .to(MeasureHXJActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home does not leave directly; it asks first, like the back key.
                showBackDialog();
                break;
            case R.id.action_cancel:
                showStopDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed, so leaving always goes through the confirmation
                // dialog.
                result = true;
                showBackDialog();
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void showStopDialog() {
        // Any dialog still showing is dismissed first, so repeated taps do not stack dialogs.
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
        }
        stopDialog = new AlertDialog2(
                "提示",
                getString(R.string.stop_measure_notice),
                "返回",
                new String[]{"取消测量"},
                null,
                context,
                AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position -1 only closes the dialog; the single item entry cancels
                        // through the presenter and finishes here.
                        if (position == -1) {
                            stopDialog.dismiss();
                        } else {
                            stopDialog.dismiss();
                            ((HxjMeasurePresenter) getPresenter()).cancelMeasure();
                            finish();
                        }
                    }
                }
        );
        stopDialog.show();
    }

    private void showBackDialog() {
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        backDialog = new AlertDialog2(
                "提示",
                getString(R.string.back_measure_notice),
                "取消",
                new String[]{"确定"},
                null,
                context,
                AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any position other than -1 calls exitMeasure. This activity does not
                        // call finish itself on that path.
                        if (position == -1) {
                            backDialog.dismiss();
                        } else {
                            backDialog.dismiss();
                            ((HxjMeasurePresenter) getPresenter()).exitMeasure();
                        }
                    }
                }
        );
        backDialog.show();
    }

    private void showStartNotice() {
        // Any earlier notice is closed before a new one is created, so at most one is open.
        if (startNoticeDialog != null && startNoticeDialog.isShowing()) {
            startNoticeDialog.dismiss();
        }
        startNoticeDialog = new MeasureStartNoticeDialog(this);
        startNoticeDialog.show();
    }

    // maps a value of 0..100 onto a needle angle of -90..90 degrees
    public void rotateIndicator(float angle) {
        // Examples: 0 gives -90, 50 gives 0 and 100 gives 90. The input is not clamped, so 120
        // gives 126 degrees.
        float newAngle = 1.8f * angle - 90f;

        // currentAngle is set to the target at once, even though the animation lasts 1000 ms. A
        // call during a running animation therefore starts from the previous target, not from the
        // angle shown on screen.
        if (newAngle != currentAngle) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    ivIndicator,
                    "rotation",
                    currentAngle,
                    newAngle
            ).setDuration(1000);
            // The pivot is reapplied on every animation, so it uses the values measured in
            // indicatorLayoutTask.
            ivIndicator.setPivotX(pivotX);
            ivIndicator.setPivotY(pivotY);
            animator.start();
            currentAngle = newAngle;
        }
    }

    // true hides the tips and enables the stop button
    public void setTipsVisible(boolean visible) {
        // false does the reverse: the tips are shown and the stop button is disabled and
        // deselected.
        layoutTips.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        tvStop.setEnabled(visible);
        tvStop.setSelected(visible);
        // Whichever state is chosen, an open start-notice dialog is closed.
        if (startNoticeDialog != null && startNoticeDialog.isShowing()) {
            startNoticeDialog.dismiss();
        }
    }
    @Override
    public int getMenuId() {
        // The shared menu must contain action_cancel for the stop dialog to be reachable.
        return R.menu.menu_measure_bmc;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the base teardown, so subscribers learn this measurement screen is gone.
        RxBusImpl.get().post(new DestroyEvent());
    }
}
