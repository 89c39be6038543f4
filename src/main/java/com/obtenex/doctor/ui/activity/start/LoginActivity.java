/*
 * Login screen whose form is driven by a LoginPresenter. initData first calls a(this), then the
 * presenter's init, then bindListeners. bindListeners subscribes to the password visibility toggle
 * and to throttled clicks on the reset text, the login button and the container, and login clicks
 * go to the presenter. Public getters, setters, focus and navigation methods let other code read
 * and drive the form. A password reset is started for result, and the account and password it
 * returns are written back into the form and trigger a login click.
 */
package com.obtenex.doctor.ui.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.start.LoginPresenter;
import com.obtenex.doctor.ui.activity.BaseActivity;
import com.obtenex.doctor.ui.activity.home.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class LoginActivity extends BaseActivity {
    /**
     * Request code used by start; returnResult reports RESULT_OK to the activity that launched
     * with it.
     */
    public static final int REQUEST_CODE_LOGIN = 0xdf;
    /**
     * Extra key carrying the int 1 when a back button is wanted and 0 otherwise.
     */
    public static final String EXTRA_BACK = "BACK";
    /**
     * Links the launch in goToPswReset to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_RESET = 0x16;

    @BindView(R.id.login)
    Button btnLogin;

    @BindView(R.id.name)
    ClearEditTextView etAccount;

    @BindView(R.id.password)
    ClearEditTextView etPsw;

    @BindView(R.id.xians)
    ToggleButton pswSwitch;

    @BindView(R.id.forget_password)
    TextView btnReset;

    @BindView(R.id.layout_container)
    LinearLayout layout;

    @Override
    public Object f() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        a(this);
        initPresenter();
    }

    public void initPresenter() {
        ((LoginPresenter) getP()).init();
        bindListeners();
    }

    /**
     * Launched for result, which is why an Activity is required; needBackBtn true puts 1 under
     * EXTRA_BACK.
     */
    public static void start(Activity activity, boolean needBackBtn) {
        cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(LoginActivity.class)
                .putInt(EXTRA_BACK, needBackBtn ? 1 : 0)
                .requestCode(REQUEST_CODE_LOGIN)
                .launch();
    }

    public void bindListeners() {
        RxCompoundButton.checkedChanges(pswSwitch).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isChecked) throws Exception {
                // Checked adds the visible-password variation, whose bits include the password
                // bits, so the OR still yields a visible password; unchecked falls back to a
                // masked text password.
                if(isChecked) {
                    etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|
                            InputType.TYPE_CLASS_TEXT|
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                }
            }
        });

        RxView.clicks(btnReset)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goToPswReset();
                    }
                });

        // Clicks reach the presenter's login at most once per second, including the programmatic
        // click after a password reset.
        RxView.clicks(btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((LoginPresenter) getP()).login();
                    }
                });

        // Taps on the container are throttled to one per second like the buttons.
        RxView.clicks(layout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                cn.a.a.e.a_2.f(context);
            }
        });

    }

    @Override
    public int d() {
        return R.layout.activity_login;
    }

    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Read from the field at call time; nothing is cached.
     */
    public String getAccount() {
        return etAccount.getText().toString();
    }

    public String getPassword() {
        return etPsw.getText().toString();
    }

    public void setAccount(String account) {
        etAccount.setText(account);
    }

    public void setPassword(String psw) {
        etPsw.setText(psw);
    }

    public void focusAccount() {
        etAccount.requestFocus();
    }

    public void focusPassword() {
        etPsw.requestFocus();
    }

    /**
     * Ends the screen with RESULT_OK and no data for whoever started it for result.
     */
    public void returnResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unlike returnResult, this opens MainActivity instead of returning to a caller.
     */
    public void goToMain() {
        cn.droidlover.xdroidmvp.router.Router.newIntent(this)
                .to(MainActivity.class)
                .launch();

        finish();
    }

    public void goToPswReset() {
        cn.droidlover.xdroidmvp.router.Router.newIntent(this)
                .to(PswResetActivity.class)
                .requestCode(REQUEST_CODE_RESET)
                .launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_RESET:
                if (resultCode == RESULT_OK) {
                    // The keys account and psw must match the ones written by
                    // PswResetActivity.finishWithAccount.
                    Bundle bundle = data.getExtras();
                    etAccount.setText(bundle.getString("account"));
                    etPsw.setText(bundle.getString("psw"));

                    // Goes through the same throttled click stream as a tap, so the presenter logs
                    // in with the values just filled in.
                    btnLogin.performClick();
                }

                break;
            default:
                break;
        }
    }
}
