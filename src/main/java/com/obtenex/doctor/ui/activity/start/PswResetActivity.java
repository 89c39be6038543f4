/*
 * Password reset screen with three input fields, a check-code button, a change button and a
 * password visibility toggle, backed by a PswResetPresenter. Both buttons are throttled and only
 * call the presenter. The public getters and focus methods expose the fields to other code.
 * startCountdown locks the code button for sixty seconds. finishWithAccount returns an account and
 * password to the caller as the activity result. The toolbar title comes from R.string.forget_psw,
 * and the toolbar home item closes the screen.
 */
package com.obtenex.doctor.ui.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.start.PswResetPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class PswResetActivity extends SimepleToolbarActivity {
    /**
     * How long the code button stays locked, and also the first number shown, since the countdown
     * starts from it.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    @BindView(R.id.phone)
    ClearEditTextView etAccount;

    @BindView(R.id.code)
    ClearEditTextView etCheckCode;

    @BindView(R.id.password)
    ClearEditTextView etNewPsw;

    @BindView(R.id.yanzheng)
    TextView btnReqCode;

    @BindView(R.id.reset_pass)
    LinearLayout btnChange;

    @BindView(R.id.tbtn_show_psd)
    ToggleButton btnShow;

    @Override
    public Object f() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.forget_psw));
        bindListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only finishes; every item, home included, still goes on to the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int d() {
        return R.layout.activity_psw_change;
    }

    public PswResetPresenter createPresenter() {
        return new PswResetPresenter();
    }

    public void bindListeners() {
        // A tap sends a code request through the presenter at most once per second.
        RxView.clicks(btnReqCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PswResetPresenter) getP()).requestCheckCode();
                    }
                });

        RxView.clicks(btnChange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PswResetPresenter) getP()).resetPassword();
                    }
                });

        // Same rule as the login screen: checked shows the new password, unchecked masks it.
        RxCompoundButton.checkedChanges(btnShow).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isChecked) throws Exception {
                if(isChecked) {
                    etNewPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|
                            InputType.TYPE_CLASS_TEXT|
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etNewPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    public String getPhone() {
        return etAccount.getText().toString();
    }

    public String getCheckCode() {
        return etCheckCode.getText().toString();
    }

    public String getNewPassword() {
        return etNewPsw.getText().toString();
    }

    public void focusPhone() {
        etAccount.requestFocus();
    }

    public void focusCheckCode() {
        etCheckCode.requestFocus();
    }

    public void focusNewPassword() {
        etNewPsw.requestFocus();
    }

    /**
     * LoginActivity.onActivityResult reads back the keys account and psw; RESULT_OK is set before
     * finish so the caller receives it.
     */
    public void finishWithAccount(String account, String psw) {
        Bundle bundle =new Bundle();
        bundle.putString("account", account);
        bundle.putString("psw", psw);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    public void startCountdown() {
        // interval emits 0, 1, 2 and so on once a second, take keeps the first 60, and map turns
        // each into 60 minus it, so the button shows 60 first and 1 last before completing.
        Flowable.interval(1, TimeUnit.SECONDS)
        .take(COUNTDOWN_SECONDS)
        .map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return COUNTDOWN_SECONDS - aLong;
            }
        })
        .doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                // Clicks stop as soon as the subscription starts, a second before the first tick.
                btnReqCode.setClickable(false);
            }
        })
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        // Runs on the main thread because of observeOn above, since interval ticks
                        // on a background scheduler.
                        btnReqCode.setText("重新获取" + value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Both error and completion make the button clickable again and reset its
                        // label to R.string.msg_checkcode.
                        btnReqCode.setClickable(true);
                        btnReqCode.setText(R.string.msg_checkcode);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        btnReqCode.setClickable(true);
                        btnReqCode.setText(R.string.msg_checkcode);
                    }
                });
    }

    /**
     * Launches with no request code, unlike goToPswReset in LoginActivity.
     */
    public static void start(Activity activity) {
        cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(PswResetActivity.class).launch();
    }
}
