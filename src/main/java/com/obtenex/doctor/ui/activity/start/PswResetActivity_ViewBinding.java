/*
 * Extends the toolbar activity's binding with the six reset-screen views; the superclass binds its
 * views first and is unbound first.
 */
package com.obtenex.doctor.ui.activity.start;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class PswResetActivity_ViewBinding<T extends PswResetActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public PswResetActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws if its id is missing or the view has a different type.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etAccount'", ClearEditTextView.class);
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'etCheckCode'", ClearEditTextView.class);
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.password, "field 'etNewPsw'", ClearEditTextView.class);
        target.btnReqCode = Utils.findRequiredViewAsType(source, R.id.yanzheng, "field 'btnReqCode'", TextView.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.reset_pass, "field 'btnChange'", LinearLayout.class);
        target.btnShow = Utils.findRequiredViewAsType(source, R.id.tbtn_show_psd, "field 'btnShow'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the clearing below still has the activity if the
        // superclass resets this.target.
        T target = this.target;

        super.unbind();

        // All six fields are nulled so the activity keeps no reference to these views after
        // unbind.
        target.etAccount = null;
        target.etCheckCode = null;
        target.etNewPsw = null;
        target.btnReqCode = null;
        target.btnChange = null;
        target.btnShow = null;

    }
}
