/*
 * Binds and releases the three text views of AboutActivity: the constructor looks up each required
 * view by id in the given root and assigns it to the matching field, and unbind clears them after
 * the parent binding has released its own.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public AboutActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.email, "field 'tvMail'", TextView.class);
        target.tvWeb = Utils.findRequiredViewAsType(source, R.id.website, "field 'tvWeb'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvVersion = null;
        target.tvMail = null;
        target.tvWeb = null;
    }
}
