/*
 * Looks up the four row views of a records item holder by id in the inflated source view, casts
 * each one and stores it in the holder's public fields. unbind reverses this by nulling those
 * fields and dropping the target, so a second unbind call throws instead of silently doing
 * nothing.
 */
package com.obtenex.doctor.ui.adapter.earlyfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class RecordsAdapter$ItemHolder_ViewBinding<T extends RecordsAdapter.ItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RecordsAdapter$ItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or has another
        // type; the quoted field name is used only in that error message.
        target.img = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'img'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'tvDisease'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.tvName = null;
        target.tvDisease = null;
        target.tvTime = null;

        this.target = null;
    }
}
