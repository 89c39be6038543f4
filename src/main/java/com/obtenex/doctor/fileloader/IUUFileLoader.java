package com.obtenex.doctor.fileloader;

/**
 * Uploads files to the server and downloads them; results come back on the main thread.
 */
public interface IUUFileLoader {

	/** Handle of one running upload or download. */
	interface IUUFileLoderHandler {
	}

	interface OnFileUploaderListener {
		/** status 0 = stored; fileUrl is the file's address on the server, thumbUrl its thumbnail's. */
		void onUploadSuccess(int status, String fileUrl, String thumbUrl);

		void onFailure(Exception e);

		void onLoading(long total, long current);

		/** The file to upload does not exist. */
		void onNoFileError();
	}

	interface OnFileDownLoaderListener {
		/**
		 * Offered the local copy when the file is already on the device; returns true when it
		 * took the file, false to have onDownloadSuccess called with it.
		 */
		boolean onLoadSD(String path);

		void onDownloadSuccess(String path);
	}
}
