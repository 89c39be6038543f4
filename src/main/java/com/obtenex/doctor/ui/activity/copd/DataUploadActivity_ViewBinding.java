package com.obtenex.doctor.ui.activity.copd;

import android.support.annotation.an;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.a.e_2;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DataUploadActivity_ViewBinding<T extends DataUploadActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @an
    public DataUploadActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView = e_2.b(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.tvCheckTime = e_2.b(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvSave = e_2.b(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void a() {
        T target = this.target;

        super.a();

        target.recyclerView = null;
        target.tvCheckTime = null;
        target.tvSave = null;
    }
}
