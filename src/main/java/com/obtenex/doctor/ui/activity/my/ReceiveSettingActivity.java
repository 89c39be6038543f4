/*
 * Lets the user turn receiving referrals and consultations on or off and open the scheduling
 * screen. Each switch tap sends the opposite of the switch's current state to
 * ReceiveSettingPresenter. The arrangement link and the two info buttons are click streams
 * throttled to one event per second. Settings reload on every onStart, so they refresh after
 * returning from SchedulingActivity. Each show*Confirm method builds a fresh confirmation dialog,
 * and its buttons lead to updateReferral, updateConsult or SchedulingActivity.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.my.ReceiveSettingPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.widget.InfoDialog;
import com.obtenex.doctor.ui.widget.YSwitch;

import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class ReceiveSettingActivity extends SimepleToolbarActivity<ReceiveSettingPresenter> {

    @BindView(R.id.sw_referral)
    public YSwitch swRef;
    @BindView(R.id.sw_consult)
    public YSwitch swConsult;
    @BindView(R.id.tv_my_arrange)
    public TextView tvMyArrange;
    @BindView(R.id.ib_info_ref)
    ImageButton ibInfoRef;
    @BindView(R.id.ib_info_con)
    ImageButton ibInfoCon;

    /**
     * Notice dialogs are created on first use and reused. The three confirmation dialogs are
     * rebuilt on every call and kept only so the next call can dismiss the previous one.
     */
    InfoDialog refNoticeDialog;
    InfoDialog conNoticeDialog;
    AlertDialog2 refCloseDialog;
    AlertDialog2 refOpenDialog;
    AlertDialog2 consultCloseDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_setting;
    }

    @Override
    public ReceiveSettingPresenter newPresenter() {
        return new ReceiveSettingPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, not only on creation, so changes made in
        // SchedulingActivity show up on return.
        getPresenter().loadSettings();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.receive_setting));
        bindListeners();
    }

    private void bindListeners(){
        swRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the negation of what the switch reports at click time: a switch that
                // reads checked sends false.
                getPresenter().switchReferral(!swRef.isChecked());
            }
        });

        swConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consultation switch uses the same inversion.
                getPresenter().switchConsult(!swConsult.isChecked());
            }
        });

        // clicks are throttled to one per second
        RxView.clicks(tvMyArrange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Returning from SchedulingActivity triggers onStart and so a settings
                        // reload.
                        SchedulingActivity.launch(context);
                    }
                });

        RxView.clicks(ibInfoRef)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Throttling keeps a burst of taps from re-showing the notice repeatedly.
                        showRefNotice();
                    }
                });

        RxView.clicks(ibInfoCon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showConNotice();
                    }
                });

    }

    public static void start(Context context){
        Router.newIntent((Activity)context)
                .to(ReceiveSettingActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Home just finishes, with no unsaved-changes check, because each switch change
                // goes to the presenter at once.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showRefNotice() {
        // Created once with the notice text, then reused on later taps.
        if (refNoticeDialog == null){
            refNoticeDialog = new InfoDialog(this,getString(R.string.rcv_ref_notice));
        }

        // A dialog still showing is dismissed before show(), so a repeat tap leaves a single
        // visible notice.
        if (refNoticeDialog.isShowing()) {
            refNoticeDialog.dismiss();
        }
        refNoticeDialog.show();
    }

    private void showConNotice() {
        if (conNoticeDialog == null) {
            conNoticeDialog = new InfoDialog(this,getString(R.string.rcv_con_notice));
        }
        if (conNoticeDialog.isShowing()) {
            conNoticeDialog.dismiss();
        }
        conNoticeDialog.show();

    }

    public void showRefOpenConfirm() {
        // Any previous instance still showing is closed before the field is replaced, so only one
        // of these dialogs is visible.
        if (refOpenDialog != null && refOpenDialog.isShowing()) {
            refOpenDialog.dismiss();
        }

        refOpenDialog = new AlertDialog2("提示",
                getString(R.string.ref_open_notice), "取消", new String[]{"设置"},
                null, context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object tag, int positon) {
                        // BUTTON_POSITIVE dismisses and sends updateReferral(false). Any other
                        // position opens SchedulingActivity first and then dismisses.
                        if (positon == DialogInterface.BUTTON_POSITIVE) {
                            refOpenDialog.dismiss();
                            getPresenter().updateReferral(false);
                        } else {
                            SchedulingActivity.launch(context);
                            refOpenDialog.dismiss();
                        }

                    }
                });

        refOpenDialog.show();
    }

    public void showRefCloseConfirm() {
        if (refCloseDialog != null && refCloseDialog.isShowing()) {
            refCloseDialog.dismiss();
        }

        refCloseDialog = new AlertDialog2("提示", getString(R.string.ref_close_notice),
                "取消", new String[]{"关闭"}, null,
                context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object tag, int positon) {
                        // BUTTON_POSITIVE only dismisses. Any other position sends
                        // updateReferral(false) before dismissing.
                        if (positon == DialogInterface.BUTTON_POSITIVE) {
                            refCloseDialog.dismiss();
                        } else {
                            getPresenter().updateReferral(false);
                            refCloseDialog.dismiss();
                        }
                    }
                });

        refCloseDialog.show();
    }

    public void showConsultCloseConfirm() {
        if (consultCloseDialog != null && consultCloseDialog.isShowing()) {
            consultCloseDialog.dismiss();
        }

        consultCloseDialog = new AlertDialog2("提示",
                getString(R.string.conf_close_notice), "取消", new String[]{"关闭"},
                null, context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object tag, int positon) {
                        // Works like the referral close dialog: only a non-positive position calls
                        // updateConsult(false).
                        if (positon == DialogInterface.BUTTON_POSITIVE) {
                            consultCloseDialog.dismiss();
                        } else {
                            getPresenter().updateConsult(false);
                            consultCloseDialog.dismiss();
                        }
                    }
                });

        consultCloseDialog.show();
    }
}
