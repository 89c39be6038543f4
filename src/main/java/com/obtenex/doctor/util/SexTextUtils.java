/*
 * Maps sex codes 1 and 2 to text; any other code gives 未知.
 */
package com.obtenex.doctor.util;

/**
 * 性别代码的文字：1 男，2 女
 */
public class SexTextUtils {

    public static String getSexText(int sex) {
        return sex == 1 ? "男" : sex == 2 ? "女" : "未知";
    }
}
