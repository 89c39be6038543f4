/*
 * Connects the six view fields of a LoginActivity to views found by id in source, and clears them
 * all on unbind.
 */
package com.obtenex.doctor.ui.activity.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {

    protected T target;


    @UiThread
    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // contain all six ids with these view types.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'btnLogin'", Button.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.name, "field 'etAccount'", ClearEditTextView.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPsw'", ClearEditTextView.class);
        target.pswSwitch = Utils.findRequiredViewAsType(source, R.id.xians, "field 'pswSwitch'", ToggleButton.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'btnReset'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnLogin = null;
        target.etAccount = null;
        target.etPsw = null;
        target.pswSwitch = null;
        target.btnReset = null;
        target.layout = null;

        // Cleared last so the check above fails on any later call.
        this.target = null;
    }
}
