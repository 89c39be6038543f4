/*
 * Closes a dialog only when it exists and is showing; dismissDialog makes the same call under
 * another name.
 */
package com.obtenex.doctor.util;

import android.app.Dialog;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 关闭正在显示的对话框；null 或未显示时什么都不做
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
