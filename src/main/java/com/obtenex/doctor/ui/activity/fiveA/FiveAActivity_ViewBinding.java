/*
 * Binds FiveAActivity's views with Butter Knife. The superclass binds its own views first; then
 * the constructor looks up four views by id in the inflated layout and stores them in the
 * activity's fields. unbind lets the superclass unbind, then clears those four fields.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.xstatecontroller.XStateController;

public class FiveAActivity_ViewBinding<T extends FiveAActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public FiveAActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view has another type. Its message
    // names the field, for example 'segmentcontrolview'.
    target.segmentcontrolview = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentcontrolview'", SegmentControlView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvAdd'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XStateController.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, so the fields below are cleared on
    // that same activity.
    T target = this.target;
    super.unbind();

    target.segmentcontrolview = null;
    target.viewpager = null;
    target.tvAdd = null;
    target.contentLayout = null;
  }
}
