// Stand-in for XDroidMvp's imageloader ILoader (with its nested Options), loading network images with
// Universal-Image-Loader 1.9.5.
package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class ILoader {
    // ILoader.Options: drawable shown while loading and on failure or an empty url (0 = none).
    public static final class Options {
        public final int loadingResId;
        public final int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }

    ILoader() {
    }

    // loadNet(ImageView, url, options)
    public void loadNet(ImageView target, String url, Options options) {
        loader(target.getContext()).displayImage(url, target, display(options));
    }

    // loadNet(Context, url, options, callback): the callback gets the bitmap (null for an empty url).
    public void loadNet(Context context, String url, Options options, final LoadCallback callback) {
        loader(context).loadImage(url, display(options), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onLoadReady(loadedImage);
                }
            }
        });
    }

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        synchronized (ILoader.class) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
            }
        }
        return loader;
    }

    private static DisplayImageOptions display(Options options) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);
        if (options != null) {
            builder.showImageOnLoading(options.loadingResId)
                    .showImageOnFail(options.loadErrorResId)
                    .showImageForEmptyUri(options.loadErrorResId);
        }
        return builder.build();
    }
}
