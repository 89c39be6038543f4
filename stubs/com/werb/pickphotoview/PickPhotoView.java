// Stand-in for PickPhotoView (werb) as this project calls it: the Builder with its setters
// setPickPhotoSize, setShowCamera, setSpanCount, setLightStatusBar, setStatusBarColor,
// setToolbarColor, setToolbarIconColor, and start. start() opens PickPhotoActivity,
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

        public Builder setPickPhotoSize(int size) {
            intent.putExtra(PickPhotoActivity.EXTRA_SIZE, size);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            intent.putExtra(PickPhotoActivity.EXTRA_CAMERA, showCamera);
            return this;
        }

        /** Column count of a photo grid; the system picker lays out its own grid. */
        public Builder setSpanCount(int spanCount) {
            intent.putExtra(PickPhotoActivity.EXTRA_SPAN, spanCount);
            return this;
        }

        public Builder setLightStatusBar(boolean light) {
            intent.putExtra(PickPhotoActivity.EXTRA_LIGHT_STATUS, light);
            return this;
        }

        public Builder setStatusBarColor(String color) {
            intent.putExtra(PickPhotoActivity.EXTRA_STATUS_COLOR, color);
            return this;
        }

        public Builder setToolbarColor(String color) {
            intent.putExtra(PickPhotoActivity.EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            intent.putExtra(PickPhotoActivity.EXTRA_ICON_COLOR, color);
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, PICK_PHOTO_DATA);
        }
    }
}
