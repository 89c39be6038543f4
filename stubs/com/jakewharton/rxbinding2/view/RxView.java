// Stand-in for RxBinding 2's com.jakewharton.rxbinding2.view.RxView (clicks, focusChanges): each
// subscription sets the view's listener and clears it when disposed.
package com.jakewharton.rxbinding2.view;

import android.view.View;
import io.reactivex.Observable;
import io.reactivex.internal.Ops;

public final class RxView {
    private static final Object CLICK = new Object();

    private RxView() {
    }

    public static Observable<Object> clicks(final View view) {
        // No main-thread check is made, so subscribing off the main thread sets the listener
        // there; RxBinding instead ends such a subscription with an error.
        return Ops.observable(s -> {
            final Ops.Link<Object> link = new Ops.Link<>(s);
            s.onSubscribe(link);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    link.onNext(CLICK);
                }
            });
            link.setCancel(Ops.onMain(() -> view.setOnClickListener(null)));
        });
    }

    /** Emits the current focus state first, then every change. */
    public static Observable<Boolean> focusChanges(final View view) {
        return Ops.observable(s -> {
            final Ops.Link<Boolean> link = new Ops.Link<>(s);
            s.onSubscribe(link);
            link.onNext(view.hasFocus());
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    link.onNext(hasFocus);
                }
            });
            link.setCancel(Ops.onMain(() -> view.setOnFocusChangeListener(null)));
        });
    }
}
