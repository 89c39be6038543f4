// Stand-in for RxPermissions 2's RxPermissionsFragment: a headless framework fragment that asks for
// permissions and receives onRequestPermissionsResult for RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import java.util.function.Consumer;

public class RxPermissionsFragment extends Fragment {
    private static final String TAG = "RxPermissionsFragment";
    private final SparseArray<Consumer<Boolean>> pending = new SparseArray<>();
    private int nextCode;

    static RxPermissionsFragment of(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    void ask(String[] permissions, Consumer<Boolean> result) {
        // Each request gets its own code, cycling through 0–255; the library sends every request
        // with one fixed code and matches results by permission name instead.
        int code = nextCode++ & 0xff;
        pending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Consumer<Boolean> result = pending.get(requestCode);
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        boolean all = grantResults.length > 0;
        for (int r : grantResults) {
            all &= r == PackageManager.PERMISSION_GRANTED;
        }
        result.accept(all);
    }
}
