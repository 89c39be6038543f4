/*
 * Drives a two-group expandable list for choosing diseases. Group 0 shows the chosen list, and
 * every other group position maps to the candidates loaded by setData. Tapping any child toggles
 * it in the chosen list, so a disease can be unchosen from either group. Each toggle redraws both
 * groups with their checkmarks; subclasses only swap the array of group titles.
 */
package com.obtenex.doctor.ui.adapter.diagnose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病选择：第 0 组是已选的疾病，第 1 组是常见疾病；点疾病即选中或取消
 */
public class DiseaseAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {
    protected final Context context;
    private final String[] groupNames;
    /**
     * Chosen diseases in tap order; membership and removal use DiseaseInfo's equals.
     */
    private final List<DiseaseInfo> selected = new ArrayList<>();
    private final List<DiseaseInfo> diseases = new ArrayList<>();

    public DiseaseAdapter(Context context, ExpandableListView listView) {
        this(context, listView, R.array.patients_disease_groups);
    }

    protected DiseaseAdapter(Context context, ExpandableListView listView, int groupNamesId) {
        this.context = context;
        // The array must hold at least two entries, one title per group.
        this.groupNames = context.getResources().getStringArray(groupNamesId);
        // Registers this adapter for child clicks; the list view itself is not kept.
        listView.setOnChildClickListener(this);
    }

    public void setData(List<DiseaseInfo> list) {
        // Replaces the candidates wholesale and leaves the chosen list as is, so chosen items may
        // be missing from the new candidates; a null list is not accepted here.
        diseases.clear();
        diseases.addAll(list);
        notifyDataSetChanged();
    }

    public List<DiseaseInfo> getSelectedDiseases() {
        // Returns a copy, so changes by the caller do not alter the adapter's selection.
        return new ArrayList<>(selected);
    }

    public void setSelectedDiseases(List<DiseaseInfo> list) {
        selected.clear();
        // A null list simply clears the selection.
        if (list != null) {
            selected.addAll(list);
        }
        notifyDataSetChanged();
    }

    private List<DiseaseInfo> group(int groupPosition) {
        // Any position other than 0 maps to the candidates.
        return groupPosition == 0 ? selected : diseases;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        DiseaseInfo disease = getChild(groupPosition, childPosition);
        // remove returns false when the disease was not chosen, and then it is added. For example,
        // tapping an unchosen disease in group 1 adds it; tapping it again, or tapping it in group
        // 0, removes it.
        if (!selected.remove(disease)) {
            selected.add(disease);
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group(groupPosition).size();
    }

    @Override
    public List<DiseaseInfo> getGroup(int groupPosition) {
        return group(groupPosition);
    }

    @Override
    public DiseaseInfo getChild(int groupPosition, int childPosition) {
        return group(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the disease id; the same disease, and so the same id, can appear in
        // both groups at once, and hasStableIds stays false.
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_patients_disease_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(groupNames[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_patients_disease, parent, false);
        }
        DiseaseInfo disease = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(disease.getName());
        // The checkmark reflects membership in the chosen list, so every row in group 0 is checked
        // and in group 1 only chosen candidates are.
        convertView.findViewById(R.id.tv_check).setSelected(selected.contains(disease));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
