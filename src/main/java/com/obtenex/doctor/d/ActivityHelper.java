/*
 * Sets the activity window so the layout resizes when the soft keyboard opens and the keyboard
 * starts hidden; the two flags are combined into one mode with a bitwise OR.
 */
package com.obtenex.doctor.d;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 转诊提交页的窗口设置：输入法弹出时页面整体上移，不遮住说明输入框
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
