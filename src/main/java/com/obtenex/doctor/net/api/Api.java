/*
 * Sends every server request. post serialises the parameters into a JSON body and upload builds a
 * multipart form; both go through call, which wraps a blocking OkHttp execute in a Flowable that
 * emits one parsed value and then completes. execute joins the configurable base URL with the
 * path, requires a reply code of 0, and parses data with Gson into the caller's Type. Failures
 * reach subscribers as NetError with NoConnectError, BusinessError or ParseError.
 */
package com.obtenex.doctor.net.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.obtenex.doctor.DoctorApplication;
import com.obtenex.doctor.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络请求：把参数以 JSON POST 到服务器地址加路径，应答为 {"code":0,"msg":"...","data":...}，data 按给定类型解析。
 * 服务器地址是一项设置（SharedPreferences "server"/"url"，默认为字符串资源 server_url）。
 */
public final class Api {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Public so that callers such as CaseApi build JSON trees with the same Gson instance that
     * parses replies.
     */
    public static final Gson GSON = new Gson();

    private Api() {
    }

    private static SharedPreferences prefs() {
        return DoctorApplication.instance.getSharedPreferences("server", Context.MODE_PRIVATE);
    }

    public static String getBaseUrl() {
        // A stored url takes precedence over the string resource. The trailing slash is added so
        // that a base ending in api joined with doctor/login gives api/doctor/login rather than
        // apidoctor/login.
        String url = prefs().getString("url", DoctorApplication.instance.getString(R.string.server_url));
        return url.endsWith("/") ? url : url + "/";
    }

    public static void setBaseUrl(String url) {
        prefs().edit().putString("url", url).apply();
    }

    public static <T> Flowable<T> post(String path, Object params, Type type) {
        String body;
        if (params == null) {
            body = "{}";
        } else if (params instanceof JSONObject || params instanceof String) {
            body = params.toString();
        } else {
            body = GSON.toJson(params);
        }
        return call(path, RequestBody.create(JSON, body), type);
    }

    public static <T> Flowable<T> upload(String path, File file, Type type) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        return call(path, body, type);
    }

    private static <T> Flowable<T> call(final String path, final RequestBody body, final Type type) {
        // Nothing runs until subscription, and each subscription repeats the request. The work
        // blocks the subscribing thread, so callers subscribe on a background scheduler.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                // Only NetError is caught here; any other exception from execute leaves subscribe,
                // Flowable.create passes it to onError unchanged, and ApiErrorConsumer then wraps
                // it.
                try {
                    T result = execute(path, body, type);
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (NetError error) {
                    emitter.onError(error);
                }
            }
        }, BackpressureStrategy.ERROR);
    }

    private static <T> T execute(String path, RequestBody body, Type type) throws NetError {
        String text;
        Request request = new Request.Builder().url(getBaseUrl() + path).post(body).build();
        // try-with-resources closes the response, releasing its connection, even when reading the
        // body fails.
        try (Response response = CLIENT.newCall(request).execute()) {
            text = response.body().string();
        } catch (IOException e) {
            throw new NetError("网络连接失败，请稍后重试", NetError.NoConnectError);
        }
        try {
            JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
            // A non-zero code becomes a BusinessError carrying the server's msg, or 请求失败 when msg
            // is absent.
            if (reply.get("code").getAsInt() != 0) {
                throw new NetError(reply.has("msg") ? reply.get("msg").getAsString() : "请求失败", NetError.BusinessError);
            }
            JsonElement data = reply.get("data");
            // Missing or null data is replaced by an empty object, so a bean type such as
            // DummyBean still parses into an instance with default fields.
            if (data == null || data.isJsonNull()) {
                data = new JsonObject();
            }
            return GSON.fromJson(data, type);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            throw new NetError(new Exception("数据解析失败", e), NetError.ParseError);
        }
    }
}
