/*
 * Fills each view field of HomeFragment from the fragment's root view by resource id and clears
 * those fields again. The constructor looks up all 17 ids on source and writes the results
 * straight into the fields, so those fields must not be private. unbind nulls the same fields and
 * forgets the target, after which this binding cannot be used again.
 */
package com.obtenex.doctor.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

import yiliao.com.uilib.convenientbanner.ConvenientBanner;

/**
 * The type parameter lets these bindings serve any subclass of HomeFragment.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is caught.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.addBanner, "field 'mBanner'", ConvenientBanner.class);
    target.layout5A = Utils.findRequiredViewAsType(source, R.id.layout_5a, "field 'layout5A'", FrameLayout.class);
    target.layoutCopd = Utils.findRequiredViewAsType(source, R.id.layout_copd, "field 'layoutCopd'", FrameLayout.class);
    target.layoutOsahs = Utils.findRequiredViewAsType(source, R.id.layout_osahs, "field 'layoutOsahs'", FrameLayout.class);
    target.tsNews = Utils.findRequiredViewAsType(source, R.id.ts_news, "field 'tsNews'", TextSwitcher.class);
    target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", LinearLayout.class);
    target.btnReferral = Utils.findRequiredViewAsType(source, R.id.btn_referral, "field 'btnReferral'", LinearLayout.class);
    target.btnPaper = Utils.findRequiredViewAsType(source, R.id.btn_paper, "field 'btnPaper'", LinearLayout.class);
    target.btnMeasure = Utils.findRequiredViewAsType(source, R.id.btn_measure, "field 'btnMeasure'", LinearLayout.class);
    target.ivReferral = Utils.findRequiredViewAsType(source, R.id.iv_referral, "field 'ivReferral'", ImageView.class);
    target.ivConsult = Utils.findRequiredViewAsType(source, R.id.iv_consult, "field 'ivConsult'", ImageView.class);
    target.ibMsg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'ibMsg'", ImageButton.class);
    target.ibStats = Utils.findRequiredViewAsType(source, R.id.btn_stats, "field 'ibStats'", ImageButton.class);
    target.tvCaseCount = Utils.findRequiredViewAsType(source, R.id.tv_5a_count, "field 'tvCaseCount'", TextView.class);
    target.tvCopdCaseCount = Utils.findRequiredViewAsType(source, R.id.tv_copd_count, "field 'tvCopdCaseCount'", TextView.class);
    target.tvOsahsCaseCount = Utils.findRequiredViewAsType(source, R.id.tv_osahs_count, "field 'tvOsahsCaseCount'", TextView.class);
    // Looked up without a type check because the field is a plain View.
    target.fakeView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.layout5A = null;
    target.layoutCopd = null;
    target.layoutOsahs = null;
    target.tsNews = null;
    target.btnConsultation = null;
    target.btnReferral = null;
    target.btnPaper = null;
    target.btnMeasure = null;
    target.ivReferral = null;
    target.ivConsult = null;
    target.ibMsg = null;
    target.ibStats = null;
    target.tvCaseCount = null;
    target.tvCopdCaseCount = null;
    target.tvOsahsCaseCount = null;
    target.fakeView = null;

    // Clearing target makes any repeated unbind fail the null check above.
    this.target = null;
  }
}
