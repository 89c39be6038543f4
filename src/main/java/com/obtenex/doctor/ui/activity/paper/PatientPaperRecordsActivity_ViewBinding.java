/*
 * Looks up the tab strip and the pager in the given root view for a PatientPaperRecordsActivity
 * and assigns them to its fields. On unbind the parent binding unbinds first, then both fields are
 * set to null.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PatientPaperRecordsActivity_ViewBinding<T extends PatientPaperRecordsActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public PatientPaperRecordsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Keeping the target in a local means the fields below can be cleared without reading
    // this.target after super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.mTablayout = null;
    target.mViewPager = null;
  }
}
