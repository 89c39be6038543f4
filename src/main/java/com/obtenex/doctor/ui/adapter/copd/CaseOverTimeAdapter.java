/*
 * Shows COPD recent-case items with the 5A overdue-days row, so RecentCaseItem must extend the 5A
 * FiveACaseItem.
 */
package com.obtenex.doctor.ui.adapter.copd;

import com.obtenex.doctor.net.bean.copd.RecentCaseItem;

import java.util.List;

public class CaseOverTimeAdapter extends com.obtenex.doctor.ui.adapter.fiveA.CaseOverTimeAdapter<RecentCaseItem> {

    public CaseOverTimeAdapter(List<RecentCaseItem> data) {
        super(data);
    }
}
