/*
 * Sets up an activity's window: init only hides the keyboard at start and pans the content when it
 * opens, while setup also paints the status bar in the primary color and resizes the content for
 * the keyboard.
 */
package com.obtenex.doctor.util;

import android.app.Activity;
import android.view.WindowManager;

import com.obtenex.doctor.R;

/**
 * 窗口设置：带标题栏的页面把状态栏染成主色、输入法弹出时缩小内容；自己处理状态栏的页面（首页、患者主页）只设输入法
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void setup(Activity activity) {
        // setStatusBarColor takes effect only with this flag set, so the flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getColor(R.color.colorPrimary));
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
