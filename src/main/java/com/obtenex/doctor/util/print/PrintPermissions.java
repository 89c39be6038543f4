/*
 * Reports printing as possible from Android 4.4 (KITKAT) on, judged by the SDK level alone.
 */
package com.obtenex.doctor.util.print;

import android.os.Build;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 能否打印：系统打印服务从 Android 4.4 起才有
 */
public class PrintPermissions {

    public static boolean check(RxPermissions permissions) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
