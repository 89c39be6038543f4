/*
 * Binds tvAdd from the inflated view after the parent binding, failing at bind time if tv_add is
 * missing or is not a TextView, and sets it back to null on unbind.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.BasePageActivity_ViewBinding;

public class PaperHistoryActivity_ViewBinding<T extends PaperHistoryActivity> extends BasePageActivity_ViewBinding<T> {

    @UiThread
    public PaperHistoryActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, which clears the binding's reference to the target.
        PaperHistoryActivity target = (PaperHistoryActivity)this.target;
        super.unbind();
        target.tvAdd = null;
    }

}
