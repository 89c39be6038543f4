/*
 * Shows COPD recent-case items with the 5A next-follow-up row, adding nothing beyond the
 * constructor.
 */
package com.obtenex.doctor.ui.adapter.copd;

import com.obtenex.doctor.net.bean.copd.RecentCaseItem;

import java.util.List;

public class RecentCaseAdapter extends com.obtenex.doctor.ui.adapter.fiveA.RecentCaseAdapter<RecentCaseItem> {

    public RecentCaseAdapter(List<RecentCaseItem> data) {
        super(data);
    }
}
