/*
 * Looks up the required HackyViewPager with id view_pager and assigns it to the activity's
 * viewPager after the superclass binding, then nulls that field in unbind so the activity no
 * longer holds the view.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.HackyViewPager;

public class CasePhotoViewActivity_ViewBinding<T extends CasePhotoViewActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public CasePhotoViewActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the subclass field can still be cleared afterward.
        T target = this.target;
        super.unbind();

        target.viewPager = null;
    }
}
