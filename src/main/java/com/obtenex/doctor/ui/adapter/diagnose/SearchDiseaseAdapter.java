/*
 * Reuses DiseaseAdapter unchanged for disease search, passing only a different string array
 * resource to its constructor.
 */
package com.obtenex.doctor.ui.adapter.diagnose;

import android.content.Context;
import android.widget.ExpandableListView;

import com.obtenex.doctor.R;

/**
 * 疾病搜索：第 0 组已选，第 1 组搜索结果
 */
public class SearchDiseaseAdapter extends DiseaseAdapter {

    public SearchDiseaseAdapter(Context context, ExpandableListView listView) {
        super(context, listView, R.array.patients_disease_search_groups);
    }
}
