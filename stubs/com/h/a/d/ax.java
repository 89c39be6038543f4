// Stand-in for RxBinding 2's RxTextView under its scrambled name com.h.a.d.ax (c = textChanges).
package com.h.a.d;

import android.widget.TextView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;

public final class ax {
    private ax() {
    }

    public static Observable<CharSequence> c(TextView view) {
        return RxTextView.textChanges(view);
    }
}
