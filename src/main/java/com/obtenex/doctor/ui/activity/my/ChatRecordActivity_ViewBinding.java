/*
 * Binds the chat record screen's list after the parent binding has run. It finds the view by id
 * and casts it to XRecyclerView. unbind calls the parent first, then nulls the field so the list
 * is no longer reachable from the activity.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ChatRecordActivity_ViewBinding<T extends ChatRecordActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ChatRecordActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recyclerView = null;
    }
}
