/*
 * Assigns the layout's et_content view to ProficientChangeActivity.etContent after the base
 * binding, and clears it in unbind.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ProficientChangeActivity_ViewBinding<T extends ProficientChangeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ProficientChangeActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if et_content is missing or is not an EditText.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ProficientChangeActivity target = (ProficientChangeActivity)this.target;
        super.unbind();
        // Cleared after super.unbind(), using the target read beforehand.
        target.etContent = null;
    }
}
