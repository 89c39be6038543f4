/*
 * Binds the tab strip and the page container of PatientConsultRecordsActivity by layout ID after
 * the base binding runs, and nulls them in unbind() after the base unbind. Both lookups throw if
 * the layout lacks the ID or holds a view of another class there.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PatientConsultRecordsActivity_ViewBinding<T extends PatientConsultRecordsActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public PatientConsultRecordsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PatientConsultRecordsActivity target = this.target;

    super.unbind();

    target.mTablayout = null;
    target.mViewPager = null;
  }
}
