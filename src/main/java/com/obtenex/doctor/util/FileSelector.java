/*
 * Launches the gallery, camera and video pickers with fixed request codes and, as an
 * activity-result listener, turns a picked gallery image or recorded video into a local file path.
 * progress downsamples the image according to file size, rotates it by its EXIF orientation, saves
 * it to a new temp file and stores that path in filePath. If decoding or saving fails, filePath
 * keeps the source path. The camera's output path is held in the static path field.
 */
package com.obtenex.doctor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.chat.ChatActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileSelector implements PreferenceManager.OnActivityResultListener {

	/**
	 * Static and shared by every caller; each startPhotoCapture call overwrites it.
	 */
	private static String path = null;// 相机path

	// 视频录像 参数
	public static final int VIDEO_DURATION = 15;// 单位为秒

	public static final int REQUEST_CODE_TAKEPHOTO = 1; // 拍照
	public static final int REQUEST_CODE_GALLERY = 2; // 相册
	public static final int REQUEST_CODE_MAKEVIDEO = 3; // 录像
	public static final int REQUEST_CODE_SELECTVIDEO = 4; // 选择视频
	public static final int REQUEST_SENDCARD = 5; // 选择名片

	public static final int REQUEST_GROUP = 6;

	/* 取得相册文件 */
	public static void selectPhoto(ChatActivity activity) {
		//去相册
		Intent photo_intent = new Intent(Intent.ACTION_PICK, null);
		photo_intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(photo_intent, REQUEST_CODE_GALLERY);
	}
	/* 拍照 */
	public static String startPhotoCapture(Activity activity) {
		// When the temp path cannot be built, the method returns null and the camera is not
		// launched.
		path = PathUtil.userTempFile();
		if (path == null)
			return null;
		Intent intent = null;
			intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));

			intent.putExtra("crop", "true");

			intent.putExtra("outputFormat",
					Bitmap.CompressFormat.JPEG.toString());// 图像格式

		activity.startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);

		// The caller gets the same path that EXTRA_OUTPUT points to, so it can find the photo once
		// the result comes back.
		return path;
	}

	/** 选择视频文件 */
	public static void selectVideo(ChatActivity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		final String VIDEO_UNSPECIFIED = "video/*";
		// 视频
		intent.setType(VIDEO_UNSPECIFIED);

		Intent wrapperIntent = Intent.createChooser(intent, null);
		activity.startActivityForResult(wrapperIntent, REQUEST_CODE_SELECTVIDEO);
	}

	/** 拍摄视频文件 */
	public static void startVideoCapture(ChatActivity activity) {
		long size = getRomAvailableSize();
		int nQulity = 1;
		// getRomAvailableSize reports available RAM in MB; below 300 MB the quality extra drops
		// from high (1) to low (0).
		if(size < 300)
		{
			nQulity = 0;
		}
		// 直接拍摄
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());

		// The file is named by the yyyyMMdd_HHmmss timestamp, so two captures in the same second
		// get the same name.
		String imageFilePath = Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM"
				+ "/mytest"
				+ File.separator
				+ timeStamp
				+ ".mp4";
		File imageFile = new File(imageFilePath);
		Uri imageFileUri = Uri.fromFile(imageFile);

		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, nQulity);
		// Recording is capped at VIDEO_DURATION, 15 seconds.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_DURATION);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
		intent.putExtra("scale", true);

		activity.startActivityForResult(intent, REQUEST_CODE_MAKEVIDEO);
	}

	/**
	 * Result of the last processed pick: the saved, rotated copy or, on failure, the source path.
	 */
	String filePath = null;

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results and camera results are not handled here; the photo path was already
		// returned by startPhotoCapture.
		if (resultCode == Activity.RESULT_OK
				&& requestCode != REQUEST_CODE_TAKEPHOTO) {
			if (requestCode == REQUEST_CODE_GALLERY) {// 图库选择图片返回
				if (data != null) {// 返回
					Uri uri = data.getData();
					if (uri != null) {
						ContentResolver cr = YLApplication.getContext().getContentResolver();
						Cursor cursor = cr.query(uri,
								new String[] { MediaStore.Images.Media.DATA }, null, null, null);
						if (cursor != null && cursor.moveToFirst()) {
							filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
							progress(filePath);
						}
						if (cursor != null) {
							cursor.close();
						}
					}
				}
			} else if (requestCode == REQUEST_CODE_MAKEVIDEO && data != null && data.getData() != null) {// 视频
				Uri uri = data.getData();
				Cursor cursor = YLApplication.getContext().getContentResolver()
						.query(uri, null, null, null, null);
				// Uses the first row's DATA column as the path. progress then tries to decode it
				// as a bitmap; when the file is a video that decode yields null, so filePath
				// becomes the video path itself.
				if (cursor != null && cursor.moveToNext()) {
					String filePath_ = cursor.getString(cursor
							.getColumnIndex(MediaStore.Video.Media.DATA));
					progress(filePath_);
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		// Returns false for every request, so the result is never reported as consumed.
		return false;
	}

	private void progress(String tempBitmapStr) {

		// 压缩图像，读取文件路径中的图像到bitmap中，计算采样大小，目的是避免outOfMemory
		int degree = readPictureDegree(tempBitmapStr);// 获得相信的角度

		long filesize = new File(tempBitmapStr).length();
		Log.w(getClass().getSimpleName(), "filesize:" + filesize);

		int scale = 1;

		if (filesize > 300 * 1024) {
			// The scale is the integer ratio to 300 KB: a 1,000,000-byte file gives 1000000 /
			// 307200 = 3, and files up to 300 KB keep 1. The decoder rounds inSampleSize down to a
			// power of two, so 3 acts as 2.
			scale = (int) (filesize / (300 * 1024));
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		Bitmap cbitmap = null;
		try {
			cbitmap = BitmapFactory.decodeFile(tempBitmapStr, options);
		} catch (OutOfMemoryError e) {
			Log.e(getClass().getSimpleName(), "" + e.getMessage());
		}
		Bitmap newbitmap = null;
		if (cbitmap != null)
			try {
				// With no rotation, createBitmap can return cbitmap itself; the isRecycled check
				// below then stops a second recycle.
				newbitmap = rotaingImageView(degree, cbitmap);
			} catch (OutOfMemoryError e) {
				Log.e(getClass().getSimpleName(), "" + e.getMessage());
			}
		if(newbitmap != null){
			try {
				// Writes to a fresh timestamped file in the picture folder; an IOException falls
				// back to the source path.
				filePath = PathUtil.userTempFile();
				BitmapUtil.saveToFile(newbitmap,filePath);
			} catch (IOException e) {
				e.printStackTrace();
				filePath = tempBitmapStr;
			}
		}
		else
		{
			filePath = tempBitmapStr;
		}
		// Both bitmaps are freed once the file is written, since only the saved path is kept.
		if ((cbitmap != null) && !cbitmap.isRecycled()) {
			cbitmap.recycle();
		}
		if ((newbitmap != null) && !newbitmap.isRecycled()) {
			newbitmap.recycle();
		}
	}

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			// A missing tag counts as normal; every orientation other than the three rotations,
			// including mirrored ones, yields 0.
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 旋转图片
	 * 
	 * @param angle
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * 获得当前可用内存大小
	 * 
	 * @return 可用内存(MB)
	 */
	private static long getRomAvailableSize() {
		ActivityManager am = (ActivityManager) YLApplication.getContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// availMem is in bytes; two divisions by 1024 give whole MB, so 524,288,000 bytes becomes
		// 500.
		long memSize = mi.availMem / 1024;
		
		return memSize / 1024;
	}
}
