// Stand-in for XDroidMvp's imageloader LoadCallback (scrambled cn.a.a.d.d_2): a(Bitmap) = onLoadReady.
package cn.a.a.d;

import android.graphics.Bitmap;

public interface d_2 {
    void a(Bitmap bitmap);
}
