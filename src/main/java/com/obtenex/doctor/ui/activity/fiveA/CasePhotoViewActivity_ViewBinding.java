package com.obtenex.doctor.ui.activity.fiveA;

import android.support.annotation.an;
import android.view.View;

import butterknife.a.e_2;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.HackyViewPager;

public class CasePhotoViewActivity_ViewBinding<T extends CasePhotoViewActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {

    @an
    public CasePhotoViewActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // The layout must hold a HackyViewPager with id view_pager.
        target.viewPager = e_2.b(source,
                R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    }

    @Override
    public void a() {
        // target is read before the superclass call, so the field below is still cleared on this
        // target.
        T target = this.target;
        super.a();

        target.viewPager = null;
    }
}
