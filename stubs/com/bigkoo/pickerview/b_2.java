// Stand-in for Android-PickerView's OptionsPickerView under its scrambled name b_2; only its nested
// listener b_3 (OnOptionsSelectListener, a = onOptionsSelect) is used.
package com.bigkoo.pickerview;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public interface b_3 extends OptionsPickerView.OnOptionsSelectListener {
        void a(int options1, int options2, int options3, View v);

        @Override
        default void onOptionsSelect(int options1, int options2, int options3, View v) {
            a(options1, options2, options3, v);
        }
    }
}
