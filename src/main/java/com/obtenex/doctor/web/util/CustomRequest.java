package com.obtenex.doctor.web.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call of the old protocol: posts {"cmd": cmd, "params": {...}} to the address and reads
 * {"cmd", "state", "msg", "body"} (a refusal of the server comes as {"code", "msg"}).
 */
public class CustomRequest implements Runnable {

	private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

	/**
	 * Gets the reply on the main thread; state 0 is success, body is the reply's body as JSON text.
	 */
	public interface OnRespListener {
		void onResponse(int cmd, int state, String msg, String body);
	}

	private final String url;
	private final int cmd;
	private final JSONObject params;
	private final OnRespListener listener;

	CustomRequest(String url, int cmd, JSONObject params, OnRespListener listener) {
		this.url = url;
		this.cmd = cmd;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void run() {
		JSONObject request = new JSONObject(true);
		request.put("cmd", cmd);
		request.put("params", params);
		int state;
		String msg;
		String body = null;
		try {
			Request httpRequest = new Request.Builder().url(url)
					.post(RequestBody.create(JSON_TYPE, request.toJSONString())).build();
			try (Response response = CLIENT.newCall(httpRequest).execute()) {
				if (!response.isSuccessful() || response.body() == null) {
					throw new IOException("HTTP " + response.code());
				}
				JSONObject reply = JSON.parseObject(response.body().string());
				state = reply.containsKey("state") ? reply.getIntValue("state") : reply.getIntValue("code");
				msg = reply.getString("msg");
				Object data = reply.get("body");
				if (data != null) {
					body = data instanceof String ? (String) data : JSON.toJSONString(data);
				}
			}
		} catch (Exception e) {
			state = -1;
			msg = "网络连接失败，请检查网络";
		}
		if (listener == null) {
			return;
		}
		final int s = state;
		final String m = msg;
		final String b = body;
		Web.MAIN.post(new Runnable() {
			@Override
			public void run() {
				listener.onResponse(cmd, s, m, b);
			}
		});
	}
}
