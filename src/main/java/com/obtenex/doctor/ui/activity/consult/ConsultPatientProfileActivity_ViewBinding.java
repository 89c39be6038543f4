/*
 * Butter Knife binding for the patient history form. After the parent binds the toolbar and title,
 * the constructor looks up each form view in source by id and stores it in the activity field, and
 * unbind sets all of them back to null. Each lookup throws if the id is missing or the view is not
 * of the requested type, and the quoted field name appears in the message. The fields here and the
 * view ids in the layout must change together.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultPatientProfileActivity_ViewBinding<T extends ConsultPatientProfileActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  /**
   * Marked for the UI thread, since it reads views from the inflated layout.
   */
  @UiThread
  public ConsultPatientProfileActivity_ViewBinding(T target, View source) {
    // The toolbar and title are bound first, before this constructor runs its own lookups.
    super(target, source);

    // Field names need not match ids: tvFever is read from R.id.tv_hot, so renaming either side
    // alone breaks the lookup.
    target.tvFever = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvFever'", TextView.class);
    target.tvSmokeHistory = Utils.findRequiredViewAsType(source, R.id.tv_smoke_history, "field 'tvSmokeHistory'", TextView.class);
    target.tvQuitDuration = Utils.findRequiredViewAsType(source, R.id.tv_quit_duration, "field 'tvQuitDuration'", TextView.class);
    // From here the ids come in groups: a RadioGroup, its RadioButtons, then the layouts, add
    // buttons or lists named after the same topic.
    target.rgQuitSmoke = Utils.findRequiredViewAsType(source, R.id.rg_quit, "field 'rgQuitSmoke'", RadioGroup.class);
    target.layoutQuit = Utils.findRequiredViewAsType(source, R.id.layout_quit, "field 'layoutQuit'", LinearLayout.class);
    target.rbQuit = Utils.findRequiredViewAsType(source, R.id.rb_quit, "field 'rbQuit'", RadioButton.class);
    target.layoutQuitSmoke = Utils.findRequiredViewAsType(source, R.id.layout_quit_smoke, "field 'layoutQuitSmoke'", LinearLayout.class);
    target.rbUnQuit = Utils.findRequiredViewAsType(source, R.id.rb_unquit, "field 'rbUnQuit'", RadioButton.class);
    target.rgLung = Utils.findRequiredViewAsType(source, R.id.rg_lung, "field 'rgLung'", RadioGroup.class);
    target.rbLungHave = Utils.findRequiredViewAsType(source, R.id.rb_lung_have, "field 'rbLungHave'", RadioButton.class);
    target.rbLungNo = Utils.findRequiredViewAsType(source, R.id.rb_lung_no, "field 'rbLungNo'", RadioButton.class);
    target.tvAddLung = Utils.findRequiredViewAsType(source, R.id.tv_add_lung, "field 'tvAddLung'", TextView.class);
    target.recyclerLung = Utils.findRequiredViewAsType(source, R.id.recyclerView_lung, "field 'recyclerLung'", RecyclerView.class);
    target.rgFamily = Utils.findRequiredViewAsType(source, R.id.rg_family, "field 'rgFamily'", RadioGroup.class);
    target.rbFamilyHave = Utils.findRequiredViewAsType(source, R.id.rb_family_have, "field 'rbFamilyHave'", RadioButton.class);
    target.rbFamilyNo = Utils.findRequiredViewAsType(source, R.id.rb_family_no, "field 'rbFamilyNo'", RadioButton.class);
    target.tvAddFamily = Utils.findRequiredViewAsType(source, R.id.tv_add_family, "field 'tvAddFamily'", TextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recyclerView_family, "field 'recyclerFamily'", RecyclerView.class);
    target.rgAnt = Utils.findRequiredViewAsType(source, R.id.rg_antibiotic, "field 'rgAnt'", RadioGroup.class);
    target.rbAntHave = Utils.findRequiredViewAsType(source, R.id.rb_ant_have, "field 'rbAntHave'", RadioButton.class);
    target.rbAntNo = Utils.findRequiredViewAsType(source, R.id.rb_ant_no, "field 'rbAntNo'", RadioButton.class);
    target.layoutAntibiotic = Utils.findRequiredViewAsType(source, R.id.layout_antibiotic, "field 'layoutAntibiotic'", LinearLayout.class);
    // The id reads tv_antibiotic_name, but the view must be an EditText or a subclass of it, or
    // the lookup throws.
    target.etAntibiotic = Utils.findRequiredViewAsType(source, R.id.tv_antibiotic_name, "field 'etAntibiotic'", EditText.class);
    target.layoutShrink = Utils.findRequiredViewAsType(source, R.id.layout_shrink, "field 'layoutShrink'", LinearLayout.class);
    target.rgShrink = Utils.findRequiredViewAsType(source, R.id.rg_shrink, "field 'rgShrink'", RadioGroup.class);
    target.rbShrinkYes = Utils.findRequiredViewAsType(source, R.id.rb_shrink_yes, "field 'rbShrinkYes'", RadioButton.class);
    target.rbShrinkNo = Utils.findRequiredViewAsType(source, R.id.rb_shrink_no, "field 'rbShrinkNo'", RadioButton.class);
    // The blood and lung result rows are each a TextView bound together with its own RecyclerView.
    target.tvBloodUpload = Utils.findRequiredViewAsType(source, R.id.tv_blood_upload, "field 'tvBloodUpload'", TextView.class);
    target.recyclerBlood = Utils.findRequiredViewAsType(source, R.id.recyclerView_blood, "field 'recyclerBlood'", RecyclerView.class);
    target.tvLungUpload = Utils.findRequiredViewAsType(source, R.id.tv_lung_upload, "field 'tvLungUpload'", TextView.class);
    target.recyclerLungResult = Utils.findRequiredViewAsType(source, R.id.recyclerView_lung_result, "field 'recyclerLungResult'", RecyclerView.class);
    target.layoutDicom = Utils.findRequiredViewAsType(source, R.id.layout_dicom, "field 'layoutDicom'", LinearLayout.class);
    target.recyclerCT = Utils.findRequiredViewAsType(source, R.id.recyclerView_ct_report, "field 'recyclerCT'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), which sets this.target to null; without this local the lines
    // below would have no reference to the activity.
    ConsultPatientProfileActivity target = (ConsultPatientProfileActivity) this.target;

    // On a second unbind this.target is already null, and the parent throws IllegalStateException
    // before any field below is touched.
    super.unbind();

    // From here on each bound field of the activity is null, so activity code that runs after
    // unbind finds null in these views.
    target.tvFever = null;
    target.tvSmokeHistory = null;
    target.tvQuitDuration = null;
    target.rgQuitSmoke = null;
    target.layoutQuit = null;
    target.rbQuit = null;
    target.layoutQuitSmoke = null;
    target.rbUnQuit = null;
    target.rgLung = null;
    target.rbLungHave = null;
    target.rbLungNo = null;
    target.tvAddLung = null;
    target.recyclerLung = null;
    target.rgFamily = null;
    target.rbFamilyHave = null;
    target.rbFamilyNo = null;
    target.tvAddFamily = null;
    target.recyclerFamily = null;
    target.rgAnt = null;
    target.rbAntHave = null;
    target.rbAntNo = null;
    target.layoutAntibiotic = null;
    target.etAntibiotic = null;
    target.layoutShrink = null;
    target.rgShrink = null;
    target.rbShrinkYes = null;
    target.rbShrinkNo = null;
    target.tvBloodUpload = null;
    target.recyclerBlood = null;
    target.tvLungUpload = null;
    target.recyclerLungResult = null;
    target.layoutDicom = null;
    target.recyclerCT = null;
  }
}
