/*
 * Connects SettingActivity's seven bound fields to views in the inflated layout by id: five
 * TextViews, the exit Button and the cache-clearing LinearLayout. Each lookup requires the view to
 * exist and be castable to its field's class, so changing a widget's type in the layout without
 * changing the field fails when the binding is created. unbind clears all seven fields after the
 * parent binding's unbind and leaves the dialog field, which is not bound, untouched.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public SettingActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.btnChangePsw = Utils.findRequiredViewAsType(source, R.id.tv_changepsw, "field 'btnChangePsw'", TextView.class);
        target.btnNewNotice = Utils.findRequiredViewAsType(source, R.id.tv_new_notice, "field 'btnNewNotice'", TextView.class);
        target.btnProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'btnProtocol'", TextView.class);
        target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'btnAboutUs'", TextView.class);
        target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", Button.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'tvCacheSize'", TextView.class);
        target.btnClean = Utils.findRequiredViewAsType(source, R.id.layout_clean_cache, "field 'btnClean'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.btnChangePsw = null;
        target.btnNewNotice = null;
        target.btnProtocol = null;
        target.btnAboutUs = null;
        target.exit = null;
        target.tvCacheSize = null;
        target.btnClean = null;
    }
}
