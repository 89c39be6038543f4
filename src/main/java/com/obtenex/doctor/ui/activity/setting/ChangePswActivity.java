/*
 * Provides the change-password screen, whose input goes to the ChangePswPresenter that
 * createPresenter obtains from newPresenter. Leaving the old password field asks the presenter to
 * check it, tapping confirm sends both texts for the change, and two toggles switch each field
 * between masked and plain text. The password fields and the focus and close methods are public so
 * code outside the class can reach them.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.setting.ChangePswPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

/**
 * 描述：修改密码
 */

public class ChangePswActivity extends SimepleToolbarActivity {

    @BindView(R.id.et_old)
    public EditText etOld;
    @BindView(R.id.et_new)
    public EditText etNew;
    @BindView(R.id.tb_old)
    ToggleButton tbOld;
    @BindView(R.id.tb_new)
    ToggleButton tbNew;
    @BindView(R.id.sure)
    TextView tvSure;

    @Override
    public Object createPresenter() {
        // Delegating to newPresenter means overriding newPresenter alone changes the presenter;
        // the casts on getP() in bindEvents need it to be a ChangePswPresenter.
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.chang_pse));
        bindEvents();
    }

    private void bindEvents() {
        etOld.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when focus leaves the old field, not on each keystroke.
                if (!hasFocus) {
                    ((ChangePswPresenter) getP()).checkOldPassword();
                }
            }
        });

        // Taps within one second of the last accepted tap are dropped, so the change request is
        // sent at most once per second.
        RxView.clicks(tvSure).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ((ChangePswPresenter) getP()).changePassword(etOld.getText().toString(), etNew.getText().toString());
            }
        });

        // checkedChanges emits the toggle's current state on subscription, so each field's masking
        // matches its toggle as soon as the screen is built.
        RxCompoundButton.checkedChanges(tbOld).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                setPasswordVisible(etOld, isOpen);
            }
        });

        RxCompoundButton.checkedChanges(tbNew).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                setPasswordVisible(etNew, isOpen);
            }
        });
    }

    /**
     * 是否已明文显示密码
     */
    private void setPasswordVisible(EditText et, boolean isVisible) {
        if (isVisible) {
            // Both branches keep TYPE_CLASS_TEXT, which the password variations need; only the
            // variation flag decides masking.
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    /**
     * 此处返回具体的实现
     */
    public ChangePswPresenter newPresenter() {
        return new ChangePswPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ChangePswActivity.class).launch();
    }

    public void focusOldPassword() {
        etOld.requestFocus();
    }

    public void focusNewPassword() {
        etNew.requestFocus();
    }

    public void closeActivity() {
        finish();
    }
}
