/*
 * Drives an expandable list of measurement forms. Each group is a form with a checkbox, and each
 * child is one of its indicators with its normal range. Selected forms are kept in a list owned by
 * the adapter; replacing the data clears it, and getSelected hands out a copy. Tapping a group row
 * expands or collapses it through the list view passed in, while the checkbox toggles selection,
 * and child rows are display only.
 */
package com.obtenex.doctor.ui.adapter.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.measure.MeasureTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量项目（组，可勾选）与其中的测量指标（子项：名称、正常范围）
 */
public class MeasureItemSelAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Needed because group rows handle their own taps and must expand or collapse the list
     * themselves.
     */
    private final ExpandableListView listView;
    private List<MeasureTable.MeasureTableItem> data = new ArrayList<>();
    /**
     * Membership is decided by the items' equals, through contains and remove.
     */
    private final List<MeasureTable.MeasureTableItem> selected = new ArrayList<>();

    public MeasureItemSelAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public void setData(List<MeasureTable.MeasureTableItem> data) {
        this.data = data;
        // Old selections are dropped because they refer to the previous data.
        selected.clear();
        notifyDataSetChanged();
    }

    public List<MeasureTable.MeasureTableItem> getSelected() {
        // Returns a copy, so callers cannot change the adapter's selection.
        return new ArrayList<>(selected);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MeasureTable.MeasureTableItem.MeasureTableSubItem> items = data.get(groupPosition).getITEMLIST();
        // A form with no indicator list has no children, so getChild is never asked for one.
        return items == null ? 0 : items.size();
    }

    @Override
    public MeasureTable.MeasureTableItem getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public MeasureTable.MeasureTableItem.MeasureTableSubItem getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getITEMLIST().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the form and indicator ids, which is why hasStableIds reports true. This
        // lets the list match groups across data changes.
        return data.get(groupPosition).getFORMID();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getITEMID();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_measure_form_group, parent, false);
        }
        final MeasureTable.MeasureTableItem item = data.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getNAME());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(item.getDESC());
        CheckBox box = (CheckBox) convertView.findViewById(R.id.cb_select);
        // The state is set from the selection on every bind, so a recycled row shows the right
        // tick.
        box.setChecked(selected.contains(item));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the item was not selected. One call therefore unticks
                // a selected form, and otherwise adds it.
                if (!selected.remove(item)) {
                    selected.add(item);
                }
                // Redraws the groups so every box matches the selection.
                notifyDataSetChanged();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the expansion state passed in at bind time to choose between collapsing and
                // expanding.
                if (isExpanded) {
                    listView.collapseGroup(groupPosition);
                } else {
                    listView.expandGroup(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_measure_form_child, parent, false);
        }
        MeasureTable.MeasureTableItem.MeasureTableSubItem item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(item.getITEMNAME());
        ((TextView) convertView.findViewById(R.id.tv_range)).setText(context.getString(R.string.measure_normal_range,
                item.getNOR_LOW(), item.getNOR_HIGH(), item.getUNIT() == null ? "" : item.getUNIT()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are display only and cannot be selected.
        return false;
    }
}
