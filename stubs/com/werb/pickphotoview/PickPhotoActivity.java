// Stand-in for PickPhotoView's PickPhotoActivity (werb): an invisible step that opens the system image
// picker (optionally with the camera), turns the picked images into local file paths (content is copied
// to the cache dir) and returns them as "intent_img_list_select". Needs a manifest entry.
package com.werb.pickphotoview;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike PickPhotoView, which shows its own photo grid, this opens the system picker to choose the
 * images; the span count extra is never read, and the icon color only recolors the action bar
 * title.
 */
public class PickPhotoActivity extends Activity {
    static final String EXTRA_SIZE = "pick_photo_size", EXTRA_CAMERA = "pick_show_camera",
            EXTRA_SPAN = "pick_span_count", EXTRA_LIGHT_STATUS = "pick_light_status_bar",
            EXTRA_STATUS_COLOR = "pick_status_bar_color", EXTRA_TOOLBAR_COLOR = "pick_toolbar_color",
            EXTRA_ICON_COLOR = "pick_toolbar_icon_color";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyColors(getIntent());
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker cannot cap the selection, so the size limit (9 when unset) is
            // applied only afterwards: onActivityResult drops any paths past it.
            if (getIntent().getIntExtra(EXTRA_SIZE, 9) > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            Intent chooser = Intent.createChooser(pick, null);
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, REQUEST_PICK);
        }
    }

    private void applyColors(Intent in) {
        String status = in.getStringExtra(EXTRA_STATUS_COLOR);
        if (status != null) {
            getWindow().setStatusBarColor(Color.parseColor(status));
        }
        if (in.getBooleanExtra(EXTRA_LIGHT_STATUS, false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActionBar bar = getActionBar();
        String toolbar = in.getStringExtra(EXTRA_TOOLBAR_COLOR), icon = in.getStringExtra(EXTRA_ICON_COLOR);
        if (bar != null && toolbar != null) {
            bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(toolbar)));
        }
        if (bar != null && icon != null && bar.getTitle() != null) {
            SpannableString title = new SpannableString(bar.getTitle());
            title.setSpan(new ForegroundColorSpan(Color.parseColor(icon)), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            bar.setTitle(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addPath(paths, clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addPath(paths, data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                addBitmap(paths, (Bitmap) data.getExtras().get("data"));
            }
        }
        int max = getIntent().getIntExtra(EXTRA_SIZE, 9);
        while (paths.size() > max) {
            paths.remove(paths.size() - 1);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PickPhotoView.INTENT_IMG_LIST_SELECT, paths));
        }
        finish();
    }

    private File newFile() {
        return new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
    }

    private void addPath(ArrayList<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        // Content URIs are copied into the cache dir, so the returned paths point at those copies,
        // not at the images' own files.
        File out = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            paths.add(out.getAbsolutePath());
        } catch (Exception e) {
            Log.w("PickPhotoActivity", "cannot read " + uri, e);
        }
    }

    private void addBitmap(ArrayList<String> paths, Bitmap bitmap) {
        File out = newFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            paths.add(out.getAbsolutePath());
        } catch (Exception e) {
            Log.w("PickPhotoActivity", "cannot save photo", e);
        }
    }
}
