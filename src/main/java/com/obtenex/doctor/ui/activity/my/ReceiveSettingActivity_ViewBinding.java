/*
 * Attaches the receive-setting screen's views to a ReceiveSettingActivity with ButterKnife: the
 * constructor stores five looked-up views in the target's fields and unbind() sets them back to
 * null, each after the parent binding has run.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.YSwitch;

public class ReceiveSettingActivity_ViewBinding<T extends ReceiveSettingActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ReceiveSettingActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A lookup throws if the id is absent from the layout or the view is of another class, and the
    // quoted field name appears in that error.
    target.tvMyArrange = Utils.findRequiredViewAsType(source, R.id.tv_my_arrange, "field 'tvMyArrange'", TextView.class);
    target.swRef = Utils.findRequiredViewAsType(source, R.id.sw_referral, "field 'swRef'", YSwitch.class);
    target.swConsult = Utils.findRequiredViewAsType(source, R.id.sw_consult, "field 'swConsult'", YSwitch.class);
    target.ibInfoRef = Utils.findRequiredViewAsType(source, R.id.ib_info_ref, "field 'ibInfoRef'", ImageButton.class);
    target.ibInfoCon = Utils.findRequiredViewAsType(source, R.id.ib_info_con, "field 'ibInfoCon'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the clearing below does not read this.target after
    // the parent's unbind.
    ReceiveSettingActivity target = (ReceiveSettingActivity) this.target;

    super.unbind();

    target.tvMyArrange = null;
    target.swRef = null;
    target.swConsult = null;
    target.ibInfoRef = null;
    target.ibInfoCon = null;
  }
}
