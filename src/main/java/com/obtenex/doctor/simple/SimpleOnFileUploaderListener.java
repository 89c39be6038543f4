/*
 * Listener for the uploader whose callbacks all do nothing, so callers can subclass it and
 * override only the events they need.
 */
package com.obtenex.doctor.simple;

import com.obtenex.doctor.fileloader.IUUFileLoader;

public class SimpleOnFileUploaderListener implements IUUFileLoader.OnFileUploaderListener {

	@Override
	public void onUploadSuccess(int status, String fileUrl, String thumbUrl) {
	}

	@Override
	public void onFailure(Exception e) {
	}

	@Override
	public void onLoading(long total, long current) {
	}

	@Override
	public void onNoFileError() {
	}
}
