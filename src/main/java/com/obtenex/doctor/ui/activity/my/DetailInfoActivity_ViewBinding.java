/*
 * Binds the profile screen's views after the parent binding has run. It resolves ten views by id:
 * one ImageView, eight TextViews and the avatar LinearLayout. Each is cast to its field's type,
 * and a missing or mistyped view fails at bind time. unbind calls the parent first, then nulls
 * every one of those fields so the activity no longer keeps the views alive.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DetailInfoActivity_ViewBinding<T extends DetailInfoActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public DetailInfoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The quoted field names only label the error thrown when a lookup fails. The id and class
        // decide which view is bound.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.docId, "field 'tvId'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'tvHospital'", TextView.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.office, "field 'tvOffice'", TextView.class);
        target.tvDocTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'tvDocTitle'", TextView.class);
        target.tvTechTitle = Utils.findRequiredViewAsType(source, R.id.tech_title, "field 'tvTechTitle'", TextView.class);
        // The layout id is spelled layout_heandportrait, and this lookup must use exactly that
        // resource name.
        target.llHeadportrait = Utils.findRequiredViewAsType(source, R.id.layout_heandportrait, "field 'llHeadportrait'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // All ten fields are cleared, matching each assignment in the constructor.
        target.ivThumb = null;
        target.tvId = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.tvHospital = null;
        target.tvOffice = null;
        target.tvDocTitle = null;
        target.tvTechTitle = null;
        target.llHeadportrait = null;
    }
}
