// Stand-in for XDroidMvp's imageloader ILoader (scrambled name taken as cn.a.a.d.c_2, nested Options as
// c_2.a_2), loading network images with Universal-Image-Loader 1.9.5.
package cn.a.a.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class c_2 {
    // ILoader.Options: drawable shown while loading and on failure or an empty url (0 = none).
    public static final class a_2 {
        public final int loadingResId;
        public final int loadErrorResId;

        public a_2(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }

    c_2() {
    }

    // loadNet(ImageView, url, options)
    public void a(ImageView target, String url, a_2 options) {
        loader(target.getContext()).displayImage(url, target, display(options));
    }

    // loadNet(Context, url, options, callback): the callback gets the bitmap (null for an empty url).
    public void a(Context context, String url, a_2 options, final d_2 callback) {
        loader(context).loadImage(url, display(options), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.a(loadedImage);
                }
            }
        });
    }

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        synchronized (c_2.class) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
            }
        }
        return loader;
    }

    private static DisplayImageOptions display(a_2 options) {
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
