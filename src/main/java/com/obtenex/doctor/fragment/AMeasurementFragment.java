/*
 * Shows a fixed checklist of eleven measurement types and tracks which ones the user ticks.
 * onCreateView builds the entries with display strings and ids 1 to 11 and hands them to
 * AMeasuremenAdpter. onItemClick toggles the row's checkbox and records its state in the adapter's
 * isSelected map by position. It then adds the item to, or removes it from, xlist. Both list and
 * xlist are public static fields. xlist is created once and is not cleared here, so it keeps its
 * contents across new instances of the fragment.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.AMeasuremenAdpter;
import com.obtenex.doctor.bean.MeasurementStr;

import java.util.ArrayList;
import java.util.List;

public class AMeasurementFragment extends Fragment implements
        AdapterView.OnItemClickListener {
    private ListView listview;

    private AMeasuremenAdpter mAdapter;

    /**
     * Rebuilt on every onCreateView. Positions in onItemClick index into the most recently built
     * list.
     */
    public static List<MeasurementStr> list;

    private MeasurementStr measurementStr;

    /**
     * Holds the ticked items in click order, not display order.
     */
    public static List<MeasurementStr> xlist = new ArrayList<MeasurementStr>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_measurement_fragment, null);
        listview = (ListView) view.findViewById(R.id.lstv);
        list = new ArrayList<MeasurementStr>();
        measurementStr = new MeasurementStr();
        measurementStr.setStr("血压");
        measurementStr.setdId(1);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("血糖");
        list.add(measurementStr);
        // Calling setdId after add still takes effect, because the list holds a reference to this
        // same object.
        measurementStr.setdId(2);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("腋下体温");
        list.add(measurementStr);
        measurementStr.setdId(3);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("口腔体温");
        measurementStr.setdId(4);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("肛门体温");
        measurementStr.setdId(5);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("脉搏");
        measurementStr.setdId(6);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("体脂率");
        measurementStr.setdId(7);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("吸烟量");
        measurementStr.setdId(8);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("体重");
        measurementStr.setdId(9);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("身高");
        measurementStr.setdId(10);
        list.add(measurementStr);
        measurementStr = new MeasurementStr();
        measurementStr.setStr("血氧");
        measurementStr.setdId(11);
        list.add(measurementStr);
        mAdapter = new AMeasuremenAdpter(getActivity(), list);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Relies on the adapter having stored its ViewHolder as each row view's tag.
        AMeasuremenAdpter.ViewHolder holder = (AMeasuremenAdpter.ViewHolder) view
                .getTag();
        holder.item_cb.toggle();
        // The checkbox state is stored under the row position, so the adapter can redraw rows as
        // checked or unchecked.
        AMeasuremenAdpter.getIsSelected().put(position,
                holder.item_cb.isChecked());
        if (holder.item_cb.isChecked()) {
            xlist.add(list.get(position));
        } else {
            xlist.remove(list.get(position));
        }

    }

}
