/*
 * Builds absolute paths under external storage for the app's head, card, record, dynamic, demand,
 * picture and thumbnail files. The private getters create their folder on first use through mkdirs
 * and return the constant path. The public builders append a file name made from a prefix, the
 * user id from Web.getgUserID, the current time in milliseconds and an extension. The root
 * constants are computed once, when the class loads.
 */
package com.obtenex.doctor.util;

import android.net.Uri;
import android.os.Environment;

import com.obtenex.doctor.web.util.Web;

import java.io.File;

/**
 * 本地路径
 * 
 */
public class PathUtil {

	/**
	 * dynamicTempFile appends this counter so that two names made in the same millisecond still
	 * differ.
	 */
	private static int count = 0;
	// base路径
	public static final String BASE_SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	// 根路径
	public static final String HEALTHY_ROOT_PATH = BASE_SDCARD_PATH + "/HEALTHY";
	public static final String HEALTHY_HEAD_PATH = HEALTHY_ROOT_PATH + "/head";
	public static final String HEALTHY_CS_PATH = HEALTHY_ROOT_PATH + "/cardshow";
	public static final String HEALTHY_RC_PATH = HEALTHY_ROOT_PATH + "/record";
	public static final String HEALTHY_AUDIO_PATH = HEALTHY_ROOT_PATH + "/audio";
	public static final String HEALTHY_DYNAMIC_PATH = HEALTHY_ROOT_PATH + "/dynamic";
	public static final String HEALTHY_DEMAND_PATH = HEALTHY_ROOT_PATH + "/demand";

	/**
	 * 聊天语音文件目录 内部存储器
	 */
	public static final String FRIENDS_AUDIO_PATH_IN_SDCARD =  BASE_SDCARD_PATH
			+ "/HEALTHY/audio/";

	/**
	 * 聊天头像文件目录 内部存储器
	 */
	public static final String FRIENDS_HEADER_PATH_IN_SDCARD =  BASE_SDCARD_PATH
			+ "/HEALTHY/image/header/";
	/** 普通图片 存放在内部存储器 */
	public static final String FRIENDS_PICTURE_PATH_IN_SDCARD =  BASE_SDCARD_PATH
			+ "/HEALTHY/image/picture/";
	/** 普通图片 存放在内部存储器 */
	public static final String FRIENDS_PICTURE_PATH_IN_DOWNLOAD =  BASE_SDCARD_PATH
			+ "/WEIHEALTH/PATAINT/image/";

	/**
	 * 聊天视频文件目录 内部存储器
	 */
	public static final String FRIENDS_VIDEO_PATH_IN_SDCARD = BASE_SDCARD_PATH + "/HEALTHY/video/";

	/**
	 * The FRIENDS_* and THUMB folders end with a slash, so a bare file name is appended to them
	 * directly; the HEALTHY_* folders have none, and their builders add "/" themselves.
	 */
	public static final String THUMB_PATH_IN_SDCARD = BASE_SDCARD_PATH + "/HEALTHY/thumb/";

	/** 普通图片 */
	public static final String PRIFIX_FILE = "HEALTHY_";

	/** 普通图片 JPG */
	public static final String SUFFIX_IMAGE_FILE = ".jpg";

	/** 缩略图前缀标识 */
	public static final String PRIFIX_THUMB_FILE = "THUMB_";

	/** 语音前缀标识 */
	public static final String PRIFIX_AUDIO_FILE = "HEALTHY_AUDIO_";

	/** 语音 AMR */
	public static final String SUFFIX_AUDIO_FILE = ".amr";

	/** 视频前缀标识 */
	public static final String PRIFIX_VIDEO_FILE = "UU_VIDEO_";

	/** 视频 mp4 */
	public static final String SUFFIX_VIDEO_FILE = ".mp4";


	private static boolean mkdirs(String path) {
		if (path == null) {
			return false;
		}
		File file = new File(path);
		if (!file.exists()) {
			// Creates only missing folders, parents included; an existing path is left alone.
			file.mkdirs();
		}
		// The result of File.mkdirs is not checked, so every non-null path returns true and the
		// getters return their constant path.
		return true;
	}

	/** 获得用户头象目录 */
	private static String getHeadPath() {
		return mkdirs(HEALTHY_HEAD_PATH) ? HEALTHY_HEAD_PATH : null;
	}

	/** 获得用户个人名片缓存目录 */
	private static String getCardShowPath() {
		return mkdirs(HEALTHY_CS_PATH) ? HEALTHY_CS_PATH : null;
	}

	/** 获得录音目录 */
	private static String getRecordPath() {
		return mkdirs(HEALTHY_RC_PATH) ? HEALTHY_RC_PATH : null;
	}

	/** 获得用户个人动态路径 */
	public static String dynamicImagePath() {
		String tempPath = getDynamicPath();
		// For example, user 42 at 1000 ms gives .../HEALTHY/dynamic/DYNAMIC_42_1000.jpg.
		return tempPath == null ? null : tempPath + "/DYNAMIC_" + Web.getgUserID() + "_" + System.currentTimeMillis()
				+ ".jpg";
	}

	public static String dynamicVideoPath() {
		String tempPath = getDynamicPath();
		// Uses the same naming as dynamicImagePath with .mp4, so an image and a video made in the
		// same millisecond share a base name.
		return tempPath == null ? null : tempPath + "/DYNAMIC_" + Web.getgUserID() + "_" + System.currentTimeMillis()
				+ ".mp4";
	}

	/** 获得用户个人动态目录 */
	private static String getDynamicPath() {
		return mkdirs(HEALTHY_DYNAMIC_PATH) ? HEALTHY_DYNAMIC_PATH : null;
	}

	/** 获得demand图片路径 */
	public static String demandImagePath() {
		String tempPath = getDemandPath();
		return tempPath == null ? null : tempPath + "/DEMAND_" + Web.getgUserID() + "_" + System.currentTimeMillis()
				+ ".jpg";
	}

	public static String demandVideoPath() {
		String tempPath = getDemandPath();
		return tempPath == null ? null : tempPath + "/DEMAND_" + Web.getgUserID() + "_" + System.currentTimeMillis()
				+ ".mp4";
	}

	/** 获得demand目录 */
	private static String getDemandPath() {
		return mkdirs(HEALTHY_DEMAND_PATH) ? HEALTHY_DEMAND_PATH : null;
	}

	public static String userTempFile() {

		String tempPath = getHeadPath();
		// The head directory serves only as a check here. The returned file lies in the picture
		// directory, which this method creates if needed.
		return tempPath == null || !mkdirs(FRIENDS_PICTURE_PATH_IN_SDCARD) ? null
				: FRIENDS_PICTURE_PATH_IN_SDCARD + System.currentTimeMillis() + ".jpg";
	}

	public static String dynamicTempFile() {

		String tempPath = getHeadPath();
		// count++ keeps names apart within one millisecond, for example TEMP_1000_0.jpg and then
		// TEMP_1000_1.jpg.
		return tempPath == null ? null : tempPath + "/TEMP_" + System.currentTimeMillis() + "_" + count++ + ".jpg";
	}

	public static String cardShow(long caridShowid) {

		String tempPath = getCardShowPath();
		// No extension is added; the id alone names the file.
		return tempPath == null ? null : tempPath + "/cardshow_" + caridShowid;
	}

	public static String recordFileDir() {
		String tempPath = getRecordPath();
		// Gives a file named record inside the record folder, that is .../HEALTHY/record/record.
		return tempPath == null ? null : tempPath + "/record";
	}

	public static String cardShowThumbnail(long time)
	{
		// Unlike the other builders, this one does not create its folder.
		return PathUtil.THUMB_PATH_IN_SDCARD
				+ PathUtil.PRIFIX_THUMB_FILE
				+ time + SUFFIX_IMAGE_FILE;
	}

	public static String videoMsgThumbnail(long time)
	{
		String imageFileShortName = PRIFIX_THUMB_FILE + time + SUFFIX_IMAGE_FILE;
		String imageFilePath = THUMB_PATH_IN_SDCARD + imageFileShortName;
		File imageFile = new File(imageFilePath);
		Uri imageFileUri = Uri.fromFile(imageFile);
		return imageFileUri.toString();
	}

}
