/*
 * Connects MyFragment's eleven view fields to the views in its inflated layout by resource id, and
 * clears them again. The constructor performs every lookup at once. unbind nulls each field and
 * then the target, so it can run only once per binding.
 */
package com.obtenex.doctor.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name goes into that error message.
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
        target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
        target.tvArrange = Utils.findRequiredViewAsType(source, R.id.tv_arrange, "field 'tvArrange'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvMyDev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tvMyDev'", TextView.class);
        target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrCode'", TextView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the fragment holds no reference to the old views, and a later
        // setName or setOffice would hit null.
        target.ivEdit = null;
        target.thumb = null;
        target.tvName = null;
        target.tvOffice = null;
        target.tvResume = null;
        target.tvArrange = null;
        target.tvStore = null;
        target.tvTeam = null;
        target.tvMyDev = null;
        target.tvQrCode = null;
        target.tvSetting = null;

        this.target = null;
    }
}
