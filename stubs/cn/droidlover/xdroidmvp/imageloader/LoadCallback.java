// Stand-in for XDroidMvp's imageloader LoadCallback: onLoadReady(Bitmap) gets the loaded bitmap.
package cn.droidlover.xdroidmvp.imageloader;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onLoadReady(Bitmap bitmap);
}
