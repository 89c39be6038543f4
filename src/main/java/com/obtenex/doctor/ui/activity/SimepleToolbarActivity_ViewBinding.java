/*
 * Looks up the toolbar and title in the source view and stores them on the activity. On unbind it
 * clears both, so the activity no longer refers to them.
 */
package com.obtenex.doctor.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

/**
 * Binds the toolbar and its title; the bindings of the subclasses bind their own views after it.
 */
public class SimepleToolbarActivity_ViewBinding<T extends SimepleToolbarActivity> implements Unbinder {
  protected T target;

  public SimepleToolbarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    clear();
  }

  private void clear() {
    T target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
  }
}
