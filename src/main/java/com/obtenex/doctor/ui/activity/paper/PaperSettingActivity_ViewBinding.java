/*
 * Looks up the list and the send button in the given root view for a PaperSettingActivity and
 * assigns them to its fields, then sets both to null on unbind, after the parent binding has
 * unbound.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PaperSettingActivity_ViewBinding<T extends PaperSettingActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public PaperSettingActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared
    // through a reference taken before the parent's unbind.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.tvSend = null;
  }
}
