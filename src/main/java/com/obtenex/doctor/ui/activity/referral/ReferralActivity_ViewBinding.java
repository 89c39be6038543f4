/*
 * Looks up the segment control and the pager in the given root view for a ReferralActivity and
 * assigns them to its fields. On unbind, the parent binding unbinds first, and then both fields
 * are set to null, so the activity drops its references to these views.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReferralActivity_ViewBinding<T extends ReferralActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ReferralActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.segmentcontrolview = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentcontrolview'", SegmentControlView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() runs, so clearing the two fields does not depend
    // on the inherited reference afterwards.
    T target = this.target;
    super.unbind();

    target.segmentcontrolview = null;
    target.viewpager = null;
  }
}
