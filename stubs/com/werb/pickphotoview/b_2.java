// Stand-in for PickPhotoView (werb) under its scrambled name b_2; nested a_2 is the scrambled Builder.
package com.werb.pickphotoview;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    public static class a_2 extends PickPhotoView.Builder {
        public a_2(Activity activity) {
            super(activity);
        }
    }
}
