/*
 * Static helpers for URL strings and local files: they take the last path segment, add a thumbnail
 * suffix, cut a URL down to its host or to the path after the host, build a cache file path, and
 * read a file's size.
 */
package com.obtenex.doctor.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

public class FileOperation {

	/** 判断SDcard是否存在 */
	public static boolean hasSDcard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static String getFileName(String URL) {
		if (URL == null) {
			return null;
		}
		int p = URL.lastIndexOf("/");

		// With no slash, lastIndexOf gives -1, so substring(0) returns the whole string.
		return URL.substring(p + 1);
	}

	// 得到缩略图地址 _s
	public static String getThumbUrl(String sourceUrl) {
		int index = sourceUrl.lastIndexOf(".");
		StringBuilder sb = new StringBuilder(sourceUrl);
		// The suffix goes before the last dot, so a/b.jpg becomes a/b_s.jpg.
		sb.insert(index, "_s");
		String thumbnailUrl = sb.toString();

		return thumbnailUrl;
	}

	public static String getHostUrl(String url) {
		if (url != null && url.length() >= 8) {
			int s = url.indexOf("://");
			s = s < 0 ? 7 : s + 3;
			int p = url.indexOf("/", s);
			url = p < 0 ? url : url.substring(0, p);
		} else {
			url = null;
		}
		return url;
	}

	public static String getHeadPortrait(String url) {
		if (url != null && url.length() >= 8) {
			String tempS = url.substring(7);
			int p = tempS.indexOf("/");
			url = url.substring(p + 7, url.length());
		} else {
			url = null;
		}
		return url;
	}

	/**
	 * 获取网络资源文件的文件名,保存至缓存路径.
	 * 
	 * @param dir
	 * @param url
	 * @return
	 */
	public static String getFilePath(String dir, String url) {
		String ret = FileOperation.getFileName(url);
		if (ret == null) {
			return null;
		}

		return dir + "HEALTHY_" + ret;
	}

	public static long getFileSizes(String impSDCard) throws Exception {
		long fileSize = 0;

		File file = new File(impSDCard);
		if (file.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			try {
				// The size is the stream's available() byte count.
				fileSize = fis.available();
			} finally {
				fis.close();
			}
		} else {
			// A missing file is created empty, and 0 is returned.
			file.createNewFile();
			System.out.println("文件不存在");
		}

		return fileSize;
	}
}
