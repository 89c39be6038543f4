/*
 * Attaches CasePhotoViewActivity's pager view to its field after the base class has bound its own
 * views, and clears the field again on unbind.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.HackyViewPager;

public class CasePhotoViewActivity_ViewBinding<T extends CasePhotoViewActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public CasePhotoViewActivity_ViewBinding(T target, View source) {
        super(target, source);
        // The lookup throws IllegalStateException if the layout has no view_pager. The field is
        // assigned directly, which is why it is not private in the activity.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        // Cleared after super.unbind(), so the activity no longer holds the pager.
        target.viewPager = null;
    }
}
