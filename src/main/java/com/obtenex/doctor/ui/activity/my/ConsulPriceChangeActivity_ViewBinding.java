/*
 * Binds the price screen's edit box after the parent binding has run. It finds the view by id and
 * casts it to ClearEditTextView. unbind calls the parent first, then nulls etContent so the
 * activity releases the view.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class ConsulPriceChangeActivity_ViewBinding<T extends ConsulPriceChangeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ConsulPriceChangeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.etContent = null;
    }
}
