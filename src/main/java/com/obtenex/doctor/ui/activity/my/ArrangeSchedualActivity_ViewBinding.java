/*
 * Binds the schedule screen's views after the parent binding has run. It looks up the work date
 * view by id, casts it to DoctorWorkDateView and stores it in dataView. It fails at once if the
 * view is missing or of another type. unbind clears that field after the parent unbinds, so the
 * activity stops holding the view.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.DoctorWorkDateView;

public class ArrangeSchedualActivity_ViewBinding<T extends ArrangeSchedualActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ArrangeSchedualActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.dataView = Utils.findRequiredViewAsType(source, R.id.work_date_view, "field 'dataView'", DoctorWorkDateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.dataView = null;
    }
}
