/*
 * Binds the settings hub's views after the parent binding has run. It resolves six views by id and
 * casts each one: two LinearLayout rows and four TextViews. Any missing or mistyped view fails at
 * bind time. unbind calls the parent first, then nulls all six fields so the activity no longer
 * references them.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class BzSettingActivity_ViewBinding<T extends BzSettingActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public BzSettingActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The field names in the quoted text only label the error message when a lookup fails. The
        // id and class arguments decide which view is found.
        target.btnNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'btnNumber'", LinearLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.btnSchedual = Utils.findRequiredViewAsType(source, R.id.tv_schedual, "field 'btnSchedual'", TextView.class);
        target.tvClinicInfo = Utils.findRequiredViewAsType(source, R.id.clinic_info, "field 'tvClinicInfo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'llPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Clearing each field after super.unbind keeps the activity from holding detached views
        // after unbinding.
        target.btnNumber = null;
        target.tvNumber = null;
        target.btnSchedual = null;
        target.tvClinicInfo = null;
        target.tvPrice = null;
        target.llPrice = null;
    }
}
