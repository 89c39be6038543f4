// Stand-in for RxBinding 2's com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges:
// the current state first, then every change.
package com.jakewharton.rxbinding2.widget;

import android.widget.CompoundButton;
import io.reactivex.Observable;
import io.reactivex.internal.Ops;

public final class RxCompoundButton {
    private RxCompoundButton() {
    }

    public static Observable<Boolean> checkedChanges(final CompoundButton view) {
        // Unlike RxBinding, which errors when subscribed off the main thread, this makes no such
        // check.
        return Ops.observable(s -> {
            final Ops.Link<Boolean> link = new Ops.Link<>(s);
            s.onSubscribe(link);
            link.onNext(view.isChecked());
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    link.onNext(checked);
                }
            });
            link.setCancel(Ops.onMain(() -> view.setOnCheckedChangeListener(null)));
        });
    }
}
