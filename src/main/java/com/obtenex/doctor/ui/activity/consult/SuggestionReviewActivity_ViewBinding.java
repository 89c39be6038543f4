/*
 * Binds the five text views and the attachment grid of SuggestionReviewActivity by layout ID after
 * the base binding runs, and clears them again in unbind() after the base unbind. Each lookup
 * throws an IllegalStateException naming the field if the ID is absent or the view has another
 * class, so the layout must keep all six. tvOperatDate reads R.id.tv_complete_time and
 * recyclerView reads R.id.recycleView, so renaming an ID or a field means editing both sides.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class SuggestionReviewActivity_ViewBinding<T extends SuggestionReviewActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public SuggestionReviewActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvOperatDate = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvOperatDate'", TextView.class);
    target.tvSuggesion = Utils.findRequiredViewAsType(source, R.id.tv_suggesion, "field 'tvSuggesion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestionReviewActivity target = this.target;

    super.unbind();

    target.tvPatientName = null;
    target.tvDiagnose = null;
    target.tvPurpose = null;
    target.tvOperatDate = null;
    target.tvSuggesion = null;
    target.recyclerView = null;
  }
}
