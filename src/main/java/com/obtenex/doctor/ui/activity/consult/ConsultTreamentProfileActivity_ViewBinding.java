/*
 * Binds the views of the consultation treatment profile screen into the fields of a
 * ConsultTreamentProfileActivity and clears them again. The constructor looks up each field's view
 * by layout ID in the given root view after the base binding's constructor has run. unbind() nulls
 * the same fields after the base unbind. The two lists must stay in step: a field bound here but
 * not cleared in unbind() keeps its view reachable from the activity after the screen is torn
 * down.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultTreamentProfileActivity_ViewBinding<T extends ConsultTreamentProfileActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ConsultTreamentProfileActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so its own fields are set before any of this class's lookups
    // can fail.
    super(target, source);

    // Each lookup uses ButterKnife's findRequiredViewAsType, which throws an IllegalStateException
    // naming the quoted field when the ID is missing from the layout or the view is not of the
    // requested class. Binding stops at the first such failure, so the fields after it stay unset.
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvConsultNo = Utils.findRequiredViewAsType(source, R.id.tv_consult_no, "field 'tvConsultNo'", TextView.class);
    target.tvSmokeHistory = Utils.findRequiredViewAsType(source, R.id.tv_smoke_history, "field 'tvSmokeHistory'", TextView.class);
    // The layout* fields are typed LinearLayout, so changing those containers to another view
    // class in the layout makes binding fail.
    target.layoutQuitSmoke = Utils.findRequiredViewAsType(source, R.id.layout_quit_smoke, "field 'layoutQuitSmoke'", LinearLayout.class);
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    target.layoutQuitSmokeDuration = Utils.findRequiredViewAsType(source, R.id.layout_quit_smoke_duration, "field 'layoutQuitSmokeDuration'", LinearLayout.class);
    target.tvQuitDuration = Utils.findRequiredViewAsType(source, R.id.tv_quit_duration, "field 'tvQuitDuration'", TextView.class);
    // Several IDs do not mirror their field names: tvLungTumor reads tv_lung_tumor_have, tvFever
    // reads tv_hot and tvInput reads tv_add. Renaming either side means editing this line and the
    // layout together.
    target.tvLungTumor = Utils.findRequiredViewAsType(source, R.id.tv_lung_tumor_have, "field 'tvLungTumor'", TextView.class);
    target.recyclerLung = Utils.findRequiredViewAsType(source, R.id.recyclerView_lung, "field 'recyclerLung'", RecyclerView.class);
    target.tvFamilyTumor = Utils.findRequiredViewAsType(source, R.id.tv_family_tumor_have, "field 'tvFamilyTumor'", TextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recyclerView_family, "field 'recyclerFamily'", RecyclerView.class);
    target.tvFever = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvFever'", TextView.class);
    target.tvAntibiotic = Utils.findRequiredViewAsType(source, R.id.tv_antibiotic_have, "field 'tvAntibiotic'", TextView.class);
    target.layoutAntibiotic = Utils.findRequiredViewAsType(source, R.id.layout_antibiotic, "field 'layoutAntibiotic'", LinearLayout.class);
    target.tvAntibioticName = Utils.findRequiredViewAsType(source, R.id.tv_antibiotic_name, "field 'tvAntibioticName'", TextView.class);
    target.layoutShrink = Utils.findRequiredViewAsType(source, R.id.layout_shrink, "field 'layoutShrink'", LinearLayout.class);
    target.tvShrink = Utils.findRequiredViewAsType(source, R.id.tv_shrink_have, "field 'tvShrink'", TextView.class);
    target.recyclerBlood = Utils.findRequiredViewAsType(source, R.id.recyclerView_blood, "field 'recyclerBlood'", RecyclerView.class);
    target.recyclerLungResult = Utils.findRequiredViewAsType(source, R.id.recyclerView_lung_result, "field 'recyclerLungResult'", RecyclerView.class);
    target.recyclerCT = Utils.findRequiredViewAsType(source, R.id.recyclerView_ct_report, "field 'recyclerCT'", RecyclerView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvInput'", TextView.class);
    target.tvNoBlood = Utils.findRequiredViewAsType(source, R.id.tv_no_blood, "field 'tvNoBlood'", TextView.class);
    target.tvNoLungResult = Utils.findRequiredViewAsType(source, R.id.tv_no_lung_result, "field 'tvNoLungResult'", TextView.class);
    target.tvNoCt = Utils.findRequiredViewAsType(source, R.id.tv_no_ct, "field 'tvNoCt'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.layoutPInfo = Utils.findRequiredViewAsType(source, R.id.layout_pinfo, "field 'layoutPInfo'", LinearLayout.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layoutNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() so the fields can still be cleared
    // after the base unbind has run, whatever it does with the shared reference.
    ConsultTreamentProfileActivity target = this.target;

    super.unbind();

    // Nulling each bound field drops the activity's references to its views; code that touches
    // these fields after unbind() gets null.
    target.tvPatientName = null;
    target.tvConsultNo = null;
    target.tvSmokeHistory = null;
    target.layoutQuitSmoke = null;
    target.tvQuit = null;
    target.layoutQuitSmokeDuration = null;
    target.tvQuitDuration = null;
    target.tvLungTumor = null;
    target.recyclerLung = null;
    target.tvFamilyTumor = null;
    target.recyclerFamily = null;
    target.tvFever = null;
    target.tvAntibiotic = null;
    target.layoutAntibiotic = null;
    target.tvAntibioticName = null;
    target.layoutShrink = null;
    target.tvShrink = null;
    target.recyclerBlood = null;
    target.recyclerLungResult = null;
    target.recyclerCT = null;
    target.tvInput = null;
    target.tvNoBlood = null;
    target.tvNoLungResult = null;
    target.tvNoCt = null;
    target.tvSubTitle = null;
    target.layoutPInfo = null;
    target.layoutNo = null;
  }
}
