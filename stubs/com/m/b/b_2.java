// Stand-in for RxPermissions 2's RxPermissions under its scrambled name com.m.b.b_2 (c = request).
package com.m.b;

import android.app.Activity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class b_2 extends RxPermissions {
    public b_2(Activity activity) {
        super(activity);
    }
}
