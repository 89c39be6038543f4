package com.obtenex.doctor.web.util;

import com.alibaba.fastjson.JSONObject;

/**
 * Params kept in put order; sent as the "params" object of the request.
 */
public class WebParam implements IWebKVParam {

	final JSONObject params = new JSONObject(true);

	@Override
	public void put(String key, Object value) {
		params.put(key, value);
	}
}
