// Stand-in for MPAndroidChart's LineData: the data sets of one LineChart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    final List<LineDataSet> sets = new ArrayList<>();

    public LineData(LineDataSet... dataSets) {
        sets.addAll(Arrays.asList(dataSets));
    }

    public void addDataSet(LineDataSet set) {
        sets.add(set);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public int getDataSetCount() {
        return sets.size();
    }

    /**
     * Entries go straight into the set and no y-range bounds are kept here, unlike
     * MPAndroidChart's ChartData, which updates its min and max as entries are added.
     */
    public void addEntry(Entry e, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
        }
    }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet s : sets) {
            n += s.getEntryCount();
        }
        return n;
    }
}
