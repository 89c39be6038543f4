/*
 * Makes small bitmaps from picture and video files and writes a bitmap out as a JPEG at quality
 * 90; saveToFile turns the boolean failure of saveBitmap2file into an IOException.
 */
package com.obtenex.doctor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Thumbnails of pictures and videos, and saving a bitmap as a JPEG file.
 */
public class BitmapUtil {

	private static final int THUMB_SIZE = 200;

	/**
	 * A picture scaled down so that its longer side is about 200 pixels; null when unreadable.
	 */
	public static Bitmap createImageThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode reads only the size, so no pixels are loaded.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int longer = Math.max(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		// Example: a 4000x3000 photo gives 4000 / 200 = 20, which the decoder may round to a power
		// of two, 16, giving 250x188. An unreadable file leaves a negative size, so the factor is
		// 1 and the second decode returns null.
		options.inSampleSize = Math.max(1, longer / THUMB_SIZE);
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
		// OPTIONS_RECYCLE_INPUT frees the full-size frame once the scaled copy is made; a file
		// with no frame gives null.
		return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	public static boolean saveBitmap2file(Bitmap bitmap, String path) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			// Missing parent folders are created here; if that fails, opening the stream throws
			// and false is returned.
			file.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return false;
		}
	}

	public static void saveToFile(Bitmap bitmap, String path) throws IOException {
		if (!saveBitmap2file(bitmap, path)) {
			throw new IOException("cannot write " + path);
		}
	}
}
