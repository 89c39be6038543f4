/*
 * Wraps a horizontal RecyclerView inside a LinearLayout. Each constructor inflates the layout and
 * sets up a horizontal layout manager. Callers supply the items through setAdapter.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obtenex.doctor.R;

public class DoctorWorkDateView extends LinearLayout {

    private RecyclerView recyclerView;

    public DoctorWorkDateView(Context context) {
        super(context);
        initView();
    }

    public DoctorWorkDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DoctorWorkDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as the root attaches the layout and returns this, so findViewById searches
        // the children just added.
        recyclerView = (RecyclerView) View.inflate(getContext(), R.layout.view_doctor_work_date, this).findViewById(R.id.hlv_num_list);
        // Lays items out left to right, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Any constructor has already created the RecyclerView, so this can be called right after
     * construction.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
