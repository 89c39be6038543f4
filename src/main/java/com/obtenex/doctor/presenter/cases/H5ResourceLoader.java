/*
 * Keeps each program's H5 files current. load asks the server for the resource's version and URL
 * and compares that version with the one saved under the program name in the h5 SharedPreferences.
 * Only when the server's version is newer does it download the zip and unpack it into resourceDir.
 * The saved version is written only after a successful unpack, so a failed download is retried on
 * the next load. Both requests go through the presenter, so nothing reaches the Callback once its
 * view is detached.
 */
package com.obtenex.doctor.presenter.cases;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.BasePresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 病例项目的 H5 资源：向服务器查版本，比本地新时下载压缩包（进度交给 ProgressListener）并解压到 files/h5/项目/
 */
public class H5ResourceLoader {

    public interface Callback {
        void onReady();

        void onFailed();
    }

    public static File resourceDir(Context context, String program) {
        return new File(context.getFilesDir(), "h5/" + program);
    }

    public static void load(final BasePresenter<?> presenter, final String program, final ProgressListener listener,
                            final Callback callback) {
        // The presenter's view must yield a Context at this point.
        final Context context = presenter.getContext().getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences("h5", Context.MODE_PRIVATE);
        presenter.request(CaseApi.getH5Resource(program), new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> resource) throws Exception {
                // A missing or non-numeric VERSION counts as 0, which never beats the default
                // saved value of 0. For example, server 3 with saved 2 downloads, while saved 3
                // skips.
                final int version = resource.get("VERSION") instanceof Number ? ((Number) resource.get("VERSION")).intValue() : 0;
                final String url = (String) resource.get("URL");
                if (TextUtils.isEmpty(url) || version <= prefs.getInt(program, 0)) {
                    callback.onReady();
                    return;
                }
                // A relative URL is appended to Api.getBaseUrl().
                String fullUrl = url.startsWith("http") ? url : Api.getBaseUrl() + url;
                presenter.request(download(fullUrl, resourceDir(context, program), listener), new Consumer<File>() {
                    @Override
                    public void accept(File dir) throws Exception {
                        prefs.edit().putInt(program, version).apply();
                        callback.onReady();
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        callback.onFailed();
                    }
                });
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // 服务器没有这一项目的资源时不需要更新
                if (error.getType() == NetError.BusinessError) {
                    callback.onReady();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    private static Flowable<File> download(final String url, final File dir, ProgressListener listener) {
        // The listener is registered by URL, and the client below is built through
        // ProgressManager, which reports this download's byte progress to it.
        ProgressManager.getInstance().addResponseListener(url, listener);
        return Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
                // The call runs synchronously inside subscribe, which BasePresenter.request puts
                // on the io scheduler; try-with-resources closes the response on every path.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        emitter.onError(new NetError("资源下载失败", NetError.OtherError));
                        return;
                    }
                    unzip(response.body().byteStream(), dir);
                    emitter.onNext(dir);
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any exception here, including one from unzip, is reported as NoConnectError,
                    // while a non-success HTTP status is reported as OtherError.
                    emitter.onError(new NetError("资源下载失败", NetError.NoConnectError));
                }
            }
        }, BackpressureStrategy.ERROR);
    }

    private static void unzip(InputStream in, File dir) throws Exception {
        // Existing files are overwritten entry by entry and nothing is deleted first, so files
        // absent from the new archive remain.
        dir.mkdirs();
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File file = new File(dir, entry.getName());
            // Entries whose resolved path does not start with the target directory's path are
            // skipped, so an entry name such as ../x is not written outside dir.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                continue;
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
