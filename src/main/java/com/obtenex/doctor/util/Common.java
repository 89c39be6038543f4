/*
 * Shared mutable static state for the app: a sound flag, message read-state constants, two
 * user-type codes, and the currently selected province, city and area ids and names.
 */
package com.obtenex.doctor.util;

public class Common {

    public static boolean isSound = true;

    /**
     * 消息阅读
     */
    public static final int ISREAD = 0;
    public static final int ISREAD_OK = 1;

    public static int HUANGZHE = 2;//患者
    public static int YISHENG =1;//医生

    public static int provinceId;
    public static  int cityId;
    public static int areaId;

    public static String provinceName;
    public static String cityName;
    public static String areaName;
}
