/*
 * Binds the four view fields of a DiscFragment from its inflated layout and clears them again on
 * unbind. Every lookup is required, so a layout without one of these ids fails at bind time, and
 * the message names the field.
 */
package com.obtenex.doctor.ui.fragment.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class DiscFragment_ViewBinding<T extends DiscFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DiscFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than passing silently, because the first unbind leaves
        // target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNews = null;
        target.tvMember = null;
        target.tvTitle = null;
        target.fakeBar = null;

        this.target = null;
    }
}
