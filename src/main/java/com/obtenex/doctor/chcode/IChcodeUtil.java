/*
 * Declares the single code request that ChcodeUtil implements.
 */
package com.obtenex.doctor.chcode;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IChcodeUtil {

    /**
     * 获取验证码
     */
    void getChcode(long phone, int userType, int chcodeType,
                   final OnResultListener listener);
}
