/*
 * Picks a default avatar drawable by sex code.
 */
package com.obtenex.doctor.util;

import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.obtenex.doctor.R;

/**
 * 没有头像时按性别显示的默认头像
 */
public class AvatarPlaceholderUtils {

    public static ILoader.Options getDefaultAvatar(int sex) {
        // Code 2 gives the woman icon; 1, 0 and any other code give the man icon, and the same
        // drawable is passed for both options.
        int resId = sex == 2 ? R.drawable.icon_woman : R.drawable.icon_man;
        return new ILoader.Options(resId, resId);
    }

    public static ILoader.Options getAvatarOptions(int sex) {
        return getDefaultAvatar(sex);
    }
}
