/*
 * Holds, for the whole process, the choices made in the remote measurement wizard: the selected
 * measurement items and patients, kept in one Params object reached through the singleton. clear()
 * swaps in a fresh Params instead of emptying the lists, so a Params reference taken before the
 * call keeps its old contents.
 */
package com.obtenex.doctor.data.remote;

import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.net.bean.measure.MeasureTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程测量向导的数据：所选测量项目与患者，发送完成或退出向导时清空
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private Params params = new Params();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public Params getParams() {
        return params;
    }

    public void clear() {
        params = new Params();
    }

    public static class Params {
        private List<MeasureTable.MeasureTableItem> items = new ArrayList<>();
        private List<PatientDBInfo> patients = new ArrayList<>();

        public List<MeasureTable.MeasureTableItem> getItems() {
            return items;
        }

        public void setItems(List<MeasureTable.MeasureTableItem> items) {
            // The caller's list itself is stored, not a copy, so later changes to that list show
            // up through getItems.
            this.items = items;
        }

        public List<PatientDBInfo> getPatients() {
            return patients;
        }

        public void setPatients(List<PatientDBInfo> patients) {
            this.patients = patients;
        }
    }
}
