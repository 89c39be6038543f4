/*
 * Fills ContactFragment's two view fields from the inflated layout and nulls them again in unbind.
 * findRequiredView and findRequiredViewAsType throw if an id is absent, naming the field in the
 * message.
 */
package com.obtenex.doctor.ui.fragment.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContactFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAddUser = Utils.findRequiredViewAsType(source, R.id.btn_add_user, "field 'tvAddUser'", ImageButton.class);
    target.fakeView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddUser = null;
    target.fakeView = null;

    this.target = null;
  }
}
