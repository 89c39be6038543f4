/*
 * Reuses the generic case list adapter from the fiveA package, fixed to FiveACaseItem rows.
 */
package com.obtenex.doctor.ui.adapter.osahs;

import com.obtenex.doctor.net.bean.osahs.FiveACaseItem;

import java.util.List;

public class CaseAdapter extends com.obtenex.doctor.ui.adapter.fiveA.CaseAdapter<FiveACaseItem> {

    public CaseAdapter(List<FiveACaseItem> data) {
        super(data);
    }
}
