/*
 * Holds the realtime list of RealTimeItem entries; the getter hands back the stored list itself.
 */
package com.obtenex.doctor.net.bean.dawn;

import java.util.List;

/**
 * 功能:呼吸机实时数据监测所需to
 */
public class RealTimeDatas {
    private List<RealTimeItem> realtime;

    public List<RealTimeItem> getRealtime() {
        return realtime;
    }

    public void setRealtime(List<RealTimeItem> realtime) {
        this.realtime = realtime;
    }
}
