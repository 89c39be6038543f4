// Stand-in for RxBinding 2's com.jakewharton.rxbinding2.widget.RxTextView.textChanges: the current
// text first, then the text after each change (a TextWatcher, removed when disposed).
package com.jakewharton.rxbinding2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import io.reactivex.Observable;
import io.reactivex.internal.Ops;

public final class RxTextView {
    private RxTextView() {
    }

    public static Observable<CharSequence> textChanges(final TextView view) {
        // Unlike RxBinding, no main-thread check is made, so a subscription off the main thread
        // attaches the watcher there instead of failing with an error.
        return Ops.observable(s -> {
            final Ops.Link<CharSequence> link = new Ops.Link<>(s);
            s.onSubscribe(link);
            link.onNext(view.getText());
            final TextWatcher watcher = new TextWatcher() {
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    link.onNext(text);
                }

                public void afterTextChanged(Editable text) {
                }
            };
            view.addTextChangedListener(watcher);
            link.setCancel(Ops.onMain(() -> view.removeTextChangedListener(watcher)));
        });
    }
}
