// Stand-in for RxPermissions 2's com.tbruyelle.rxpermissions2.RxPermissions (request):
// emits true at once when every permission is granted, otherwise asks the framework through a
// headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import io.reactivex.Observable;
import io.reactivex.internal.Ops;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Ops.observable(s -> {
            final Ops.Link<Boolean> link = new Ops.Link<>(s);
            s.onSubscribe(link);
            if (allGranted(permissions)) {
                link.onNext(true);
                link.onComplete();
                return;
            }
            RxPermissionsFragment.of(activity).ask(permissions, granted -> {
                link.onNext(granted);
                link.onComplete();
            });
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
