/*
 * Checks that printing is possible, which needs Android 4.4 or later and a print service from the
 * activity; otherwise it shows a short toast and returns false.
 */
package com.obtenex.doctor.util.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

/**
 * 能否打印：需要 Android 4.4 以上的系统打印服务
 */
public class PrintPermissions {

    public static boolean check(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && activity.getSystemService(Context.PRINT_SERVICE) != null) {
            return true;
        }
        Toast.makeText(activity, "当前系统不支持打印", Toast.LENGTH_SHORT).show();
        return false;
    }
}
