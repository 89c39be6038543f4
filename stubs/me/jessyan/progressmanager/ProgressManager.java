// Stand-in for ProgressManager (JessYan): listeners registered per URL get the download progress of
// responses to that URL, measured by an OkHttp interceptor that with(builder) installs.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    /**
     * Listener lists are held strongly here and never removed; ProgressManager keeps them in a
     * WeakHashMap keyed by URL.
     */
    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public void addResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> list = listeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(url, list);
        }
        list.add(listener);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // Only response bodies are wrapped; ProgressManager's interceptor also wraps request
        // bodies to report upload progress.
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                List<ProgressListener> list = listeners.get(chain.request().url().toString());
                if (list == null || list.isEmpty() || response.body() == null) {
                    return response;
                }
                return response.newBuilder().body(new Body(response.body(), list)).build();
            }
        });
    }

    private final class Body extends ResponseBody {
        private final ResponseBody body;
        private final List<ProgressListener> list;
        private final ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
        private BufferedSource source;

        Body(ResponseBody body, List<ProgressListener> list) {
            this.body = body;
            this.list = list;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int lastPercent = -1;
                    private boolean done;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n;
                        try {
                            n = super.read(sink, byteCount);
                        } catch (final IOException e) {
                            post(null, e);
                            throw e;
                        }
                        read += n < 0 ? 0 : n;
                        long length = contentLength();
                        boolean finish = n < 0 || (length > 0 && read >= length);
                        info.update(read, length, finish);
                        // Updates go out when the whole percent changes or the body ends, and none
                        // after the end; ProgressManager throttles updates by a refresh interval
                        // of time instead.
                        if (!done && (finish || info.getPercent() != lastPercent)) {
                            done = finish;
                            lastPercent = info.getPercent();
                            post(info, null);
                        }
                        return n;
                    }
                });
            }
            return source;
        }

        private void post(final ProgressInfo progress, final Exception error) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener l : list) {
                        if (error != null) {
                            l.onError(info.getId(), error);
                        } else {
                            l.onProgress(progress);
                        }
                    }
                }
            });
        }
    }
}
