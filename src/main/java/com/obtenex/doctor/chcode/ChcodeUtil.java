/*
 * Fetches a code for a phone number: getChcode sends phone, userType and chcodeType under command
 * 10001 on the "/register" path and passes the reply's chcode field to the listener.
 */
package com.obtenex.doctor.chcode;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

public class ChcodeUtil extends Web implements IChcodeUtil {
    private static final int cmd = 10001;
    private static final String url = "/register";

    public ChcodeUtil() {

        super(url);
    }

    @Override
    public void getChcode(long phone, int userType, int chcodeType, final OnResultListener listener) {

        IWebKVParam param = new WebParam();
        // phone is a long because an 11-digit number exceeds int's maximum of 2,147,483,647.
        param.put("phone", phone);
        param.put("userType",userType);
        param.put("chcodeType",chcodeType);

        query(cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                // Success needs both state 0 and a non-null body; otherwise state and msg are
                // printed and msg goes to the listener. On success the payload is the string value
                // of the body's chcode field.
                if (state == 0 && body != null) {
                    String chcode = JSON.parseObject(body).getString("chcode");
                    if (listener != null)
                        listener.onResult(true, state, chcode);

                } else {
                    System.out.println("验证码获取失败"+state+msg);
                    if(listener != null)
                        listener.onResult(false, state, msg);
                }
            }
        });
    }
}
