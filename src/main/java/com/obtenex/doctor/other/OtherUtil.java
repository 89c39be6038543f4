/*
 * Requests weather for a city through the inherited Web helper under "/other", sending cityId with
 * command 140001. The caller gets either a failure with customMsg or a list of Weather beans
 * parsed from the "WEATHERLIST" field.
 */
package com.obtenex.doctor.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.Weather;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class OtherUtil extends Web implements IOtherUtil {
    private static final int cmd = 140001;
    private static final String url = "/other";

    public OtherUtil() {
        super(url);
    }

    @Override
    public void ObtainWeather(long cityId, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("cityId",cityId);

        // Inside the anonymous listener the name cmd refers to the onResponse parameter, which
        // shadows the class constant of the same name.
        query(cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                // Success requires state 0 and a non-null body; nothing is printed on failure.
                if (state!=0||customData==null){
                    if (onResultListener!=null)
                        onResultListener.onResult(false,state,customMsg);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("WEATHERLIST");
                List<Weather> list = JSON.parseArray(s, Weather.class);
                if (onResultListener!=null)
                    onResultListener.onResult(true,state,list);
            }
        });
    }
}
