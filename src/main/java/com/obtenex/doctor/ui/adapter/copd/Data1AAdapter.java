/*
 * Reuses the 5A 1A record list unchanged for COPD; the caller picks both the per-record layout and
 * the per-file layout.
 */
package com.obtenex.doctor.ui.adapter.copd;

import android.content.Context;

import com.obtenex.doctor.net.bean.fiveA.Data1A;

import java.util.List;

/**
 * COPD 的 1A 资料（与 5A 的 1A 资料同形）
 */
public class Data1AAdapter extends com.obtenex.doctor.ui.adapter.fiveA.Data1AAdapter {

    public Data1AAdapter(Context context, int fileLayout, int itemLayout, List<Data1A.DataItem1A> data) {
        super(context, fileLayout, itemLayout, data);
    }
}
