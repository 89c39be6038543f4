/*
 * Looks up the seventeen views of the patient home layout and stores them in PatientHomeActivity's
 * fields, on top of the toolbar views bound by the base binding. It nulls all of them again on
 * unbind. The fields are filled in the constructor, so activity code that reads them must run
 * after this binding has been created.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PatientHomeActivity_ViewBinding<T extends PatientHomeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public PatientHomeActivity_ViewBinding(T target, View view) {
        super(target, view);
        // headContainer is package-private in the activity, so this binding must stay in the same
        // package to assign it. Every lookup throws if its id or widget type does not match the
        // layout.
        target.headContainer = Utils.findRequiredViewAsType(view, R.id.head_container, "field 'headContainer'", LinearLayout.class);
        target.ivThumb = Utils.findRequiredViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDiagnose = Utils.findRequiredViewAsType(view, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
        target.tvDiagnoseHistory = Utils.findRequiredViewAsType(view, R.id.tv_diagnose_history, "field 'tvDiagnoseHistory'", TextView.class);
        // The list is bound as a plain RecyclerView. The activity's initView attaches its layout
        // manager and divider afterwards.
        target.recyclerViewHistory = Utils.findRequiredViewAsType(view, R.id.recycleView_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.ll5AFJJ = Utils.findRequiredViewAsType(view, R.id.ll_5a_fjj, "field 'll5AFJJ'", LinearLayout.class);
        target.ll5ACOPD = Utils.findRequiredViewAsType(view, R.id.ll_5a_copd, "field 'll5ACOPD'", LinearLayout.class);
        target.ll5AOSAHS = Utils.findRequiredViewAsType(view, R.id.ll_5a_osahs, "field 'll5AOSAHS'", LinearLayout.class);
        target.tvRecordPaper = Utils.findRequiredViewAsType(view, R.id.tv_record_paper, "field 'tvRecordPaper'", TextView.class);
        target.tvRecordMeasure = Utils.findRequiredViewAsType(view, R.id.tv_measure_record, "field 'tvRecordMeasure'", TextView.class);
        target.tvRecordReferral = Utils.findRequiredViewAsType(view, R.id.tv_record_referral, "field 'tvRecordReferral'", TextView.class);
        target.tvDicomHas = Utils.findRequiredViewAsType(view, R.id.tv_dicom_has, "field 'tvDicomHas'", TextView.class);
        target.tvAddTreament = Utils.findRequiredViewAsType(view, R.id.tv_add_treament, "field 'tvAddTreament'", TextView.class);
        target.recyclerViewTreament = Utils.findRequiredViewAsType(view, R.id.recycleView_treament, "field 'recyclerViewTreament'", RecyclerView.class);
        target.tvMyPatient = Utils.findRequiredViewAsType(view, R.id.tv_my_patient, "field 'tvMyPatient'", TextView.class);
        target.layoutStranger = Utils.findRequiredViewAsType(view, R.id.layout_stranger, "field 'layoutStranger'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the fields below can still be
        // cleared after the base teardown.
        PatientHomeActivity patientHomeActivity = (PatientHomeActivity) this.target;
        super.unbind();
        // Every field bound in the constructor is cleared here, one for one. A field added above
        // needs a matching line here.
        patientHomeActivity.headContainer = null;
        patientHomeActivity.ivThumb = null;
        patientHomeActivity.tvName = null;
        patientHomeActivity.tvDiagnose = null;
        patientHomeActivity.tvDiagnoseHistory = null;
        patientHomeActivity.recyclerViewHistory = null;
        patientHomeActivity.ll5AFJJ = null;
        patientHomeActivity.ll5ACOPD = null;
        patientHomeActivity.ll5AOSAHS = null;
        patientHomeActivity.tvRecordPaper = null;
        patientHomeActivity.tvRecordMeasure = null;
        patientHomeActivity.tvRecordReferral = null;
        patientHomeActivity.tvDicomHas = null;
        patientHomeActivity.tvAddTreament = null;
        patientHomeActivity.recyclerViewTreament = null;
        patientHomeActivity.tvMyPatient = null;
        patientHomeActivity.layoutStranger = null;
    }
}
