/*
 * Connects MeasureHXJActivity's fourteen annotated fields to the views of the inflated layout: the
 * needle indicator, the tips area, the stop button, a percent text, three
 * value/estimate/progress-bar groups and the banner. The constructor first lets the toolbar base
 * binding run, then looks up each id in source and casts it to the declared type; a missing id or
 * wrong type makes the lookup fail. unbind calls the base first, then sets every field back to
 * null so the activity no longer references its views.
 */
package com.obtenex.doctor.ui.activity.measure.huxijia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.convenientbanner.ConvenientBanner;

public class MeasureHXJActivity_ViewBinding<T extends MeasureHXJActivity> extends
    SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public MeasureHXJActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The lookup order does not follow the field order in the activity; each assignment stands
        // alone.
        target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
        target.layoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'layoutTips'", ScrollView.class);
        target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop_measure, "field 'tvStop'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvPefValue = Utils.findRequiredViewAsType(source, R.id.tv_pef_value, "field 'tvPefValue'", TextView.class);
        target.tvPefEs = Utils.findRequiredViewAsType(source, R.id.tv_pef_estimate, "field 'tvPefEs'", TextView.class);
        target.pbPEF = Utils.findRequiredViewAsType(source, R.id.pb_pef, "field 'pbPEF'", ProgressBar.class);
        target.tvPev1Value = Utils.findRequiredViewAsType(source, R.id.tv_pev1_value, "field 'tvPev1Value'", TextView.class);
        target.tvPev1Es = Utils.findRequiredViewAsType(source, R.id.tv_pev1_estimate, "field 'tvPev1Es'", TextView.class);
        target.pbPEV1 = Utils.findRequiredViewAsType(source, R.id.pb_pev1, "field 'pbPEV1'", ProgressBar.class);
        target.tvPvcValue = Utils.findRequiredViewAsType(source, R.id.tv_pvc_value, "field 'tvPvcValue'", TextView.class);
        target.tvPvcEs = Utils.findRequiredViewAsType(source, R.id.tv_pvc_estimate, "field 'tvPvcEs'", TextView.class);
        target.pbPVC = Utils.findRequiredViewAsType(source, R.id.pb_pvc, "field 'pbPVC'", ProgressBar.class);
        // The banner field is package-private in the activity, which works because this binding is
        // in the same package.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.addBanner, "field 'mBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind, so the fields can still be cleared after the
        // base binding has released its own reference.
        T target = this.target;
        super.unbind();

        // Every field assigned in the constructor is cleared here; a field added to one list must
        // also be added to the other.
        target.ivIndicator = null;
        target.layoutTips = null;
        target.tvStop = null;
        target.tvPercent = null;
        target.tvPefValue = null;
        target.tvPefEs = null;
        target.pbPEF = null;
        target.tvPev1Value = null;
        target.tvPev1Es = null;
        target.pbPEV1 = null;
        target.tvPvcValue = null;
        target.tvPvcEs = null;
        target.pbPVC = null;
        target.mBanner = null;
    }
}
