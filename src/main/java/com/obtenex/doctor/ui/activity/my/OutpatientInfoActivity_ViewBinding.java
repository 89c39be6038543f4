/*
 * Connects OutpatientInfoActivity's annotated fields and click handler to the views of an inflated
 * layout, and later disconnects them. The constructor first lets the toolbar base binding run. It
 * then looks up the six edit fields and attaches a debounced listener to each of the fourteen slot
 * views, all forwarding to clickWorkTimeItem. Finally it collects the same views into the tvAms
 * and tvPms lists. The fourteen private view fields exist so that unbind can remove those
 * listeners after the target's own fields are nulled.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class OutpatientInfoActivity_ViewBinding<T extends OutpatientInfoActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    /**
     * Separate handles to the clickable slot views. The target's tvAms and tvPms are set to null
     * in unbind before the listeners are removed, so these fields are what that step uses.
     */
    private View viewTvAm1;
    private View viewTvAm2;
    private View viewTvAm3;
    private View viewTvAm4;
    private View viewTvAm5;
    private View viewTvAm6;
    private View viewTvAm7;
    private View viewTvPm1;
    private View viewTvPm2;
    private View viewTvPm3;
    private View viewTvPm4;
    private View viewTvPm5;
    private View viewTvPm6;
    private View viewTvPm7;

    @UiThread
    public OutpatientInfoActivity_ViewBinding(final T target, View source) {
        // The base class binding runs before any of this screen's fields are assigned.
        super(target, source);

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.etRegPrice = Utils.findRequiredViewAsType(source, R.id.et_reg_price, "field 'etRegPrice'", EditText.class);
        target.etEtPrice = Utils.findRequiredViewAsType(source, R.id.et_et_price, "field 'etEtPrice'", EditText.class);
        target.etGPrice = Utils.findRequiredViewAsType(source, R.id.et_g_price, "field 'etGPrice'", EditText.class);
        target.etRegAddr = Utils.findRequiredViewAsType(source, R.id.et_reg_addr, "field 'etRegAddr'", EditText.class);
        target.etEtAddr = Utils.findRequiredViewAsType(source, R.id.et_et_addr, "field 'etEtAddr'", EditText.class);
        target.etGAddr = Utils.findRequiredViewAsType(source, R.id.et_g_addr, "field 'etGAddr'", EditText.class);
        // Looked up by id only, since a plain View is enough to attach a listener; the quoted text
        // names the handler method if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_am_1, "method 'clickWorkTimeItem'");
        viewTvAm1 = view;
        // DebouncingOnClickListener ignores clicks arriving too close to the previous one, so a
        // quick double tap reaches clickWorkTimeItem once. Every slot calls the same method, which
        // tells the slots apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_am_2, "method 'clickWorkTimeItem'");
        viewTvAm2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_am_3, "method 'clickWorkTimeItem'");
        viewTvAm3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_am_4, "method 'clickWorkTimeItem'");
        viewTvAm4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_am_5, "method 'clickWorkTimeItem'");
        viewTvAm5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_am_6, "method 'clickWorkTimeItem'");
        viewTvAm6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_am_7, "method 'clickWorkTimeItem'");
        viewTvAm7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        // Afternoon slots use the same handler; clickWorkTimeItem finds them in PM_SLOT_IDS after
        // the morning lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_pm_1, "method 'clickWorkTimeItem'");
        viewTvPm1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pm_2, "method 'clickWorkTimeItem'");
        viewTvPm2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pm_3, "method 'clickWorkTimeItem'");
        viewTvPm3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pm_4, "method 'clickWorkTimeItem'");
        viewTvPm4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pm_5, "method 'clickWorkTimeItem'");
        viewTvPm5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pm_6, "method 'clickWorkTimeItem'");
        viewTvPm6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        // This is the last of the fourteen listener blocks. A new slot needs a block here, a field
        // above and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_pm_7, "method 'clickWorkTimeItem'");
        viewTvPm7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWorkTimeItem(v);
            }
        });
        // The same slot views are fetched again as TextViews, in id order 1 to 7, which fixes the
        // list positions that showDutyTimes indexes by WEEK - 1.
        target.tvAms = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_am_1, "field 'tvAms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_am_2, "field 'tvAms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_am_3, "field 'tvAms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_am_4, "field 'tvAms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_am_5, "field 'tvAms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_am_6, "field 'tvAms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_am_7, "field 'tvAms'", TextView.class));
        target.tvPms = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_pm_1, "field 'tvPms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pm_2, "field 'tvPms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pm_3, "field 'tvPms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pm_4, "field 'tvPms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pm_5, "field 'tvPms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pm_6, "field 'tvPms'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pm_7, "field 'tvPms'", TextView.class));
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and the clearing below uses
        // that local.
        OutpatientInfoActivity target = (OutpatientInfoActivity)this.target;
        super.unbind();
        // After these assignments the activity's getters and showPrices would hit null fields, so
        // nothing may call them after unbind.
        target.etRegPrice = null;
        target.etEtPrice = null;
        target.etGPrice = null;
        target.etRegAddr = null;
        target.etEtAddr = null;
        target.etGAddr = null;
        target.tvAms = null;
        target.tvPms = null;

        // Listeners are removed because each anonymous listener holds the final target. A second
        // unbind would fail here, since viewTvAm1 is already null.
        viewTvAm1.setOnClickListener(null);
        viewTvAm1 = null;
        viewTvAm2.setOnClickListener(null);
        viewTvAm2 = null;
        viewTvAm3.setOnClickListener(null);
        viewTvAm3 = null;
        viewTvAm4.setOnClickListener(null);
        viewTvAm4 = null;
        viewTvAm5.setOnClickListener(null);
        viewTvAm5 = null;
        viewTvAm6.setOnClickListener(null);
        viewTvAm6 = null;
        viewTvAm7.setOnClickListener(null);
        viewTvAm7 = null;
        viewTvPm1.setOnClickListener(null);
        viewTvPm1 = null;
        viewTvPm2.setOnClickListener(null);
        viewTvPm2 = null;
        viewTvPm3.setOnClickListener(null);
        viewTvPm3 = null;
        viewTvPm4.setOnClickListener(null);
        viewTvPm4 = null;
        viewTvPm5.setOnClickListener(null);
        viewTvPm5 = null;
        viewTvPm6.setOnClickListener(null);
        viewTvPm6 = null;
        viewTvPm7.setOnClickListener(null);
        viewTvPm7 = null;
    }
}
