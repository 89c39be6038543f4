/*
 * Shows a short toast of a string resource through the application context, so no activity context
 * is needed.
 */
package com.obtenex.doctor.util;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obtenex.doctor.DoctorApplication;

/**
 * 列表为空等场合的短提示
 */
public class ToastUtils {

    public static void show(RecyclerView.Adapter adapter, int resId) {
        Toast.makeText(DoctorApplication.instance, resId, Toast.LENGTH_SHORT).show();
    }
}
