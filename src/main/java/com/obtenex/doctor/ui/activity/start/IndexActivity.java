/*
 * Start-up screen that defers its decisions to an IndexPresenter. initData subscribes to
 * UpdateChoiceEvent on the RxBus, and each event is forwarded on the main thread to the
 * presenter's handleUpdateChoice. The presenter's start runs from onStart, so it runs again
 * whenever the activity comes back to the foreground. The public methods let other code navigate
 * away, with each goTo method launching one screen and finishing this one, or show an update or
 * error dialog.
 */
package com.obtenex.doctor.ui.activity.start;

import android.os.Bundle;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.update.UpdateChoiceEvent;
import com.obtenex.doctor.presenter.start.IndexPresenter;
import com.obtenex.doctor.ui.activity.BaseActivity;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.widget.UpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class IndexActivity extends BaseActivity {
    /**
     * Created on first use and reused by every later showUpdateDialog call.
     */
    private UpdateDialog updateDialog;
    /**
     * Replaced by a new dialog on each showErrorDialog call; the click listener reads this field
     * at the moment it runs.
     */
    private AlertDialog2 alertDialog;

    @Override
    public Object f() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        subscribeData();
        a(this);
    }

    @Override
    protected void onStart() {
        // The presenter's start follows super.onStart() on every start, not only the first.
        super.onStart();
        ((IndexPresenter) getP()).start();
    }

    private void subscribeData() {
        // Events are moved to the main thread before touching the presenter, and the stream is
        // composed with bindToLifecycle so it follows this activity's lifecycle.
        RxBusImpl.get().toFlowable(UpdateChoiceEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UpdateChoiceEvent>() {
                    @Override
                    public void accept(UpdateChoiceEvent event) throws Exception {
                        ((IndexPresenter) getP()).handleUpdateChoice(event.getChoice());
                    }
                });
    }

    public void goToGuide() {
        cn.droidlover.xdroidmvp.router.Router.newIntent(this)
                .to(GuideActivity.class)
                .launch();

        finish();
    }

    public void goToLogin() {
        cn.droidlover.xdroidmvp.router.Router.newIntent(this)
                .to(LoginActivity.class)
                .launch();

        finish();
    }

    public void goToMain() {
        cn.droidlover.xdroidmvp.router.Router.newIntent(this)
                .to(MainActivity.class)
                .launch();

        finish();
    }

    @Override
    public int d() {
        return R.layout.activity_index;
    }

    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    /**
     * If the dialog is already showing it is dismissed and shown again; the content is set after
     * show on every call, using the latest version and upgrades flag.
     */
    public void showUpdateDialog(String version, boolean upgrades) {
        if(updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }
        if(updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog.show();
        updateDialog.setContent(version, upgrades);
    }

    public void showErrorDialog(String msg) {
        // Null or empty messages fall back to R.string.req_network_fail.
        if(TextUtils.isEmpty(msg)) {
            msg = getString(R.string.req_network_fail);
        }
        alertDialog = new AlertDialog2("提示", msg, "取消",
                new String[]{"重试" },
                null, this.context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Object param, int which) {
                        // A which value of -1 only dismisses; any other value dismisses and then
                        // calls the presenter's retry.
                        if(which == -1) {
                            alertDialog.dismiss();
                        } else {
                            alertDialog.dismiss();
                            ((IndexPresenter) getP()).retry();
                        }
                    }
                });
        alertDialog.show();
    }
}
