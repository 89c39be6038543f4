// Stand-in for RxBinding 2's RxView under its scrambled name com.h.a.c.o (d = clicks).
package com.h.a.c;

import android.view.View;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;

public final class o {
    private o() {
    }

    public static Observable<Object> d(View view) {
        return RxView.clicks(view);
    }
}
