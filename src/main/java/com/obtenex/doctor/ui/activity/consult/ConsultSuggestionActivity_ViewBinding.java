/*
 * Binds the ten views of a ConsultSuggestionActivity layout into its fields after the parent
 * binding has bound its own, and clears them again in unbind(). Each lookup throws if the id is
 * absent from the source view or the view has a different type, so the layout must supply every id
 * used here.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultSuggestionActivity_ViewBinding<T extends ConsultSuggestionActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ConsultSuggestionActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The field name differs from its id: tvName is filled from tv_patient_name, and the quoted
    // field name is used only in the error message of a failed lookup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvName'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvSaveDraft = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSaveDraft'", TextView.class);
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    target.layoutImgs = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'layoutImgs'", LinearLayout.class);
    target.tvTeamNotice = Utils.findRequiredViewAsType(source, R.id.tv_team_notice, "field 'tvTeamNotice'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be reached and nulled after the
    // parent is done, which drops the activity's references to the views.
    ConsultSuggestionActivity target = (ConsultSuggestionActivity) this.target;

    super.unbind();

    target.tvName = null;
    target.tvDiagnose = null;
    target.tvPurpose = null;
    target.tvSaveDraft = null;
    target.etSuggest = null;
    target.recyclerView = null;
    target.layoutAdd = null;
    target.layoutImgs = null;
    target.tvTeamNotice = null;
    target.llContainer = null;
  }
}
