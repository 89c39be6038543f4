/*
 * Tells whether a diagnosis list differs from the saved one, matching the chosen rows in order.
 */
package com.obtenex.doctor.util;

import com.obtenex.doctor.db.entity.DiseaseInfo;

import java.util.List;

/**
 * 诊断列表的比较
 */
public class DiagnoseUtils {

    /** 两个诊断列表的疾病（按顺序）不同即为有改动；未选疾病的空行不计 */
    public static boolean isChanged(List<DiseaseInfo> origin, List<DiseaseInfo> current) {
        int i = 0;
        for (DiseaseInfo info : current) {
            // Null rows and rows with id 0 are skipped and do not advance i.
            if (info == null || info.getId() == 0) {
                continue;
            }
            if (i >= origin.size() || !origin.get(i).equals(info)) {
                return true;
            }
            i++;
        }
        // Example: origin [A, B] and current [A, empty, B] match up to i = 2, giving false;
        // current [A] stops at i = 1, giving true.
        return i != origin.size();
    }
}
