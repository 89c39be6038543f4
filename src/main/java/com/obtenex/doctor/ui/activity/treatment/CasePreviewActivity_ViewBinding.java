/*
 * Binds the activity's pager field to the view with id view_pager after the base class's bindings.
 * It throws if that view is absent or not a HackyViewPager, and sets the field back to null on
 * unbind.
 */
package com.obtenex.doctor.ui.activity.treatment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.HackyViewPager;

public class CasePreviewActivity_ViewBinding<T extends CasePreviewActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public CasePreviewActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);

    }

    @Override
    public void unbind() {
        // Read before super.unbind, so the pager field can still be cleared.
        CasePreviewActivity target = (CasePreviewActivity) this.target;

        super.unbind();

        target.viewPager = null;
    }
}
