/*
 * Binds ExpertHomeActivity's view fields for ButterKnife. After the superclass binds its own
 * views, the constructor finds each id in the source view, checks its class and writes it into the
 * matching public field, including the consult time, price and send views this page adds. unbind
 * later sets each of those fields back to null, so the activity keeps no references to them.
 */
package com.obtenex.doctor.ui.activity.contact.expert;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ExpertHomeActivity_ViewBinding<T extends ExpertHomeActivity> extends SimepleToolbarActivity_ViewBinding<T> {

  @UiThread public ExpertHomeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // class.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDepartment'", TextView.class);
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_consult_price, "field 'tvConsultPrice'", TextView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodat_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'tvSend'", TextView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before the superclass unbind, so clearing the fields below
    // does not depend on this.target afterward.
    T target = this.target;
    super.unbind();

    target.ivThumb = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvDepartment = null;
    target.tvConsultTime = null;
    target.tvConsultPrice = null;
    target.tvGoodTitle = null;
    target.tvGoodContent = null;
    target.tvDesc = null;
    target.tvSend = null;
  }
}
