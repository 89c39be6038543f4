// Stand-in for PickPhotoView (werb) as this project calls it: the Builder with its scrambled setters
// a(int) size, a(boolean) camera, b(int) spanCount, b(boolean) lightStatusBar, b(String) statusBarColor,
// a(String) toolbarColor, c(String) toolbarIconColor, and a() start. start() opens PickPhotoActivity,
// which lets the system picker choose images and returns their file paths as an ArrayList<String>
// under "intent_img_list_select" to onActivityResult with request code 21793.
package com.werb.pickphotoview;

import android.app.Activity;
import android.content.Intent;

public class PickPhotoView {
    static final int PICK_PHOTO_DATA = 21793;
    static final String INTENT_IMG_LIST_SELECT = "intent_img_list_select";

    private PickPhotoView() {
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, PickPhotoActivity.class);
        }

        /** setPickPhotoSize */
        public Builder a(int size) {
            intent.putExtra(PickPhotoActivity.EXTRA_SIZE, size);
            return this;
        }

        /** setShowCamera */
        public Builder a(boolean showCamera) {
            intent.putExtra(PickPhotoActivity.EXTRA_CAMERA, showCamera);
            return this;
        }

        /** setSpanCount: column count of a photo grid; the system picker lays out its own grid. */
        public Builder b(int spanCount) {
            intent.putExtra(PickPhotoActivity.EXTRA_SPAN, spanCount);
            return this;
        }

        /** setLightStatusBar */
        public Builder b(boolean light) {
            intent.putExtra(PickPhotoActivity.EXTRA_LIGHT_STATUS, light);
            return this;
        }

        /** setStatusBarColor */
        public Builder b(String color) {
            intent.putExtra(PickPhotoActivity.EXTRA_STATUS_COLOR, color);
            return this;
        }

        /** setToolbarColor */
        public Builder a(String color) {
            intent.putExtra(PickPhotoActivity.EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        /** setToolbarIconColor */
        public Builder c(String color) {
            intent.putExtra(PickPhotoActivity.EXTRA_ICON_COLOR, color);
            return this;
        }

        /** start() */
        public void a() {
            activity.startActivityForResult(intent, PICK_PHOTO_DATA);
        }
    }
}
