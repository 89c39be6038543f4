/*
 * Binds the waveform view, the three vital-sign text views, the connect button and the time row
 * and text of MeasureKRKActivity after the base toolbar views. unbind sets all seven fields back
 * to null.
 */
package com.obtenex.doctor.ui.activity.measure.keruikang;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.activity.measure.keruikang.draw.DrawThreadNW;

public class MeasureKRKActivity_ViewBinding<T extends MeasureKRKActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public MeasureKRKActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if its id is missing or the view has another type. The layout must
        // therefore hold a DrawThreadNW at drawPC300 and the listed widgets at their ids.
        target.mDrawRunble = Utils.findRequiredViewAsType(source, R.id.drawPC300, "field 'mDrawRunble'", DrawThreadNW.class);
        target.tvSpo2 = Utils.findRequiredViewAsType(source, R.id.tv_spo2, "field 'tvSpo2'", TextView.class);
        target.tvpr = Utils.findRequiredViewAsType(source, R.id.tv_pr, "field 'tvpr'", TextView.class);
        target.tvPi = Utils.findRequiredViewAsType(source, R.id.tv_pi, "field 'tvPi'", TextView.class);
        target.btnCon = Utils.findRequiredViewAsType(source, R.id.btnConn, "field 'btnCon'", Button.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'layoutTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MeasureKRKActivity target = (MeasureKRKActivity) this.target;
        super.unbind();

        // Nulling the fields drops the activity's references to the views once unbound. The target
        // was copied to a local before super.unbind() so these lines can still reach it.
        target.mDrawRunble = null;
        target.tvSpo2 = null;
        target.tvpr = null;
        target.tvPi = null;
        target.btnCon = null;
        target.layoutTime = null;
        target.tvTime = null;
    }
}
