/*
 * Binds ConsultMainActivity's segment control, pager and banner layout from the root view on top
 * of the toolbar base binding, and nulls them in unbind. A missing or mistyped view throws at bind
 * time, naming the field.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultMainActivity_ViewBinding<T extends ConsultMainActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ConsultMainActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.segmentcontrolview = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentcontrolview'", SegmentControlView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is kept in a local so the three fields can still be nulled after super.unbind()
        // runs.
        T target = this.target;
        super.unbind();

        target.segmentcontrolview = null;
        target.viewpager = null;
        target.layoutBanner = null;
    }
}
