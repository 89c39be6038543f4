/*
 * Looks up the three notification switches of NotifySettingActivity by id in the given root,
 * requiring each to be castable to Switch, and clears the three fields in unbind after the parent
 * binding has done its own release. A layout that lacks any of these ids or uses another widget
 * type there fails when the binding is created.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class NotifySettingActivity_ViewBinding<T extends NotifySettingActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public NotifySettingActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.swAccNotice = Utils.findRequiredViewAsType(source, R.id.tgb_acc_notice, "field 'swAccNotice'", Switch.class);
        target.swSound = Utils.findRequiredViewAsType(source, R.id.tgb_sound, "field 'swSound'", Switch.class);
        target.swVibrate = Utils.findRequiredViewAsType(source, R.id.tgb_vibrate, "field 'swVibrate'", Switch.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.swAccNotice = null;
        target.swSound = null;
        target.swVibrate = null;

    }
}
