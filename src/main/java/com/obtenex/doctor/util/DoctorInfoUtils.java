/*
 * Turns title codes into display names from string arrays, read through the application's
 * resources so no context is needed.
 */
package com.obtenex.doctor.util;

import com.obtenex.doctor.DoctorApplication;
import com.obtenex.doctor.R;

/**
 * 医生资料代码的文字
 */
public class DoctorInfoUtils {

    /**
     * 职称与教学职称：代码是名称数组的下标
     */
    public static class JobTitleUtils {

        public static String getJobTitleName(int code) {
            return nameOf(R.array.my_job_titles, code);
        }

        public static String getTechTitleName(int code) {
            return nameOf(R.array.my_tech_titles, code);
        }

        private static String nameOf(int arrayId, int code) {
            String[] names = DoctorApplication.instance.getResources().getStringArray(arrayId);
            // Codes outside the array give an empty string, e.g. code -1, or code 4 when there are
            // 4 names.
            return code >= 0 && code < names.length ? names[code] : "";
        }
    }
}
