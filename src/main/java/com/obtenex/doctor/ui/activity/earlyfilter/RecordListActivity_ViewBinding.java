/*
 * Binds the activity's mRecyclerView field to the view with id list after the superclass binds its
 * own views, and clears that field again in unbind.
 */
package com.obtenex.doctor.ui.activity.earlyfilter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class RecordListActivity_ViewBinding<T extends RecordListActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public RecordListActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'",
                        XRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the subclass field can still be nulled afterward.
        T target = this.target;
        super.unbind();

        target.mRecyclerView = null;
    }
}
