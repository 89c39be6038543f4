/*
 * Wires ChangePswActivity's two password fields, two visibility toggles and confirm view from the
 * inflated layout by id, and nulls those fields in unbind after the parent binding has released
 * its own views. Each lookup requires the view to exist and be castable to the field's class, so a
 * layout missing one of these ids fails at binding time rather than later.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ChangePswActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
        target.tbOld = Utils.findRequiredViewAsType(source, R.id.tb_old, "field 'tbOld'", ToggleButton.class);
        target.tbNew = Utils.findRequiredViewAsType(source, R.id.tb_new, "field 'tbNew'", ToggleButton.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.etOld = null;
        target.etNew = null;
        target.tbOld = null;
        target.tbNew = null;
        target.tvSure = null;
    }
}
