package com.obtenex.doctor.util;

import cn.a.a.d.c_2;

import com.obtenex.doctor.R;

/**
 * 没有头像时按性别显示的默认头像
 */
public class AvatarPlaceholderUtils {

    public static c_2.a_2 getDefaultAvatar(int sex) {
        int resId = sex == 2 ? R.drawable.icon_woman : R.drawable.icon_man;
        return new c_2.a_2(resId, resId);
    }

    public static c_2.a_2 getAvatarOptions(int sex) {
        return getDefaultAvatar(sex);
    }
}
