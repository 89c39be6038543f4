/*
 * Wires the QR card page's four views: avatar image, office text, name text and code image. The
 * constructor runs the base binding, then finds each id in the source view with a typed lookup
 * that throws if an id is missing. unbind runs the base unbind and then nulls all four fields on
 * the target captured before it.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public MyQRCodeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'thumb'", ImageView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.thumb = null;
    target.tvOffice = null;
    target.tvName = null;
    target.ivQRCode = null;
  }
}
