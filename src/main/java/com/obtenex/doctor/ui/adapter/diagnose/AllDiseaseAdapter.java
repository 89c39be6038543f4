/*
 * Same two-group picker as DiseaseAdapter, only with its own group titles; group 1 shows whatever
 * list setData is given.
 */
package com.obtenex.doctor.ui.adapter.diagnose;

import android.content.Context;
import android.widget.ExpandableListView;

import com.obtenex.doctor.R;

/**
 * 全部疾病：第 0 组已选，第 1 组疾病库中的全部疾病
 */
public class AllDiseaseAdapter extends DiseaseAdapter {

    public AllDiseaseAdapter(Context context, ExpandableListView listView) {
        super(context, listView, R.array.patients_disease_all_groups);
    }
}
