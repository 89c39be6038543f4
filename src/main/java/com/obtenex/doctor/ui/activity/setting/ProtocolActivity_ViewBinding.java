/*
 * Binds ProtocolActivity's single content text view by id when constructed and clears it in unbind
 * after the parent binding's release; a layout without that id, or with a view there that is not a
 * TextView, fails at binding time.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ProtocolActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvContent = null;
    }
}
