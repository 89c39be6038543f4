/*
 * Sends files to the server and fetches them through one shared OkHttpClient, with a 10-second
 * connect timeout and a 60-second read timeout. Both operations are asynchronous. OkHttp runs its
 * callbacks on its own threads, and each listener call is handed to one main-looper Handler. An
 * upload reports the reply's code and URL. A download writes to a temporary file and renames it
 * onto the target before reporting the path.
 */
package com.obtenex.doctor.fileloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.net.api.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * File transfer with OkHttp: uploads go to the server's "upload" address (multipart field "file",
 * answer {"code":0,"data":{"URL":...}}), downloads are plain GETs written to the target path.
 * Listeners are called on the main thread.
 */
public class UUFileLoader implements IUUFileLoader {
	private static final String TAG = "UUFileLoader";
	/**
	 * Created lazily by getInstance. Because that method is synchronized, two threads cannot build
	 * two clients.
	 */
	private static UUFileLoader instance;
	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(10, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
	private final Handler main = new Handler(Looper.getMainLooper());

	public static synchronized UUFileLoader getInstance() {
		if (instance == null) {
			instance = new UUFileLoader();
		}
		return instance;
	}

	/**
	 * @param type 0 image, 1 audio, 2 video
	 */
	public IUUFileLoderHandler upload(int type, final File file, final OnFileUploaderListener listener) {
		RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("type", String.valueOf(type))
				.addFormDataPart("file", file.getName(),
						RequestBody.create(MediaType.parse("application/octet-stream"), file))
				.build();
		// The address is the API base URL with "upload" appended, so the base URL has to end with
		// a slash.
		Call call = client.newCall(new Request.Builder().url(Api.getBaseUrl() + "upload").post(body).build());
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onFailure(e);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String text = response.body().string();
				response.close();
				String url = null;
				// Starts at 1 so that an unreadable reply is never reported as status 0. url stays
				// null when data or its URL key is missing.
				int code = 1;
				try {
					JSONObject reply = JSON.parseObject(text);
					code = reply.getIntValue("code");
					JSONObject data = reply.getJSONObject("data");
					if (data != null) url = data.getString("URL");
				} catch (RuntimeException e) {
					Log.e(TAG, "upload reply: " + text, e);
				}
				final int status = code;
				final String fileUrl = url;
				// The file size is read before posting and passed as both total and current. The
				// listener sees one step at full progress just before success.
				final long length = file.length();
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onLoading(length, length);
						// The same URL is given as both the file address and the thumbnail
						// address.
						listener.onUploadSuccess(status, fileUrl, fileUrl);
					}
				});
			}
		});
		return new IUUFileLoderHandler() {
		};
	}

	public IUUFileLoderHandler download(String url, final String target, final OnFileDownLoaderListener listener) {
		Call call = client.newCall(new Request.Builder().url(url).get().build());
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure is only logged, and no listener method is called.
				Log.e(TAG, "download failed: " + call.request().url(), e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A non-2xx answer is logged and dropped, no file is written, and the listener is
				// not called.
				if (!response.isSuccessful()) {
					Log.e(TAG, "download failed: " + response.code() + " " + call.request().url());
					response.close();
					return;
				}
				File file = new File(target);
				// Writing to target + ".tmp" first means the target path only appears after the
				// whole body has been copied. If the copy throws, the exception leaves onResponse
				// and the listener is not called.
				File tmp = new File(target + ".tmp");
				try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					response.close();
				}
				// renameTo returns false instead of throwing. In that case the .tmp file is left
				// behind and the listener is not called.
				if (!tmp.renameTo(file)) {
					Log.e(TAG, "cannot write " + target);
					return;
				}
				// Posted only after the rename, so the path the listener receives points at the
				// complete file.
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onDownloadSuccess(target);
					}
				});
			}
		});
		return new IUUFileLoderHandler() {
		};
	}
}
