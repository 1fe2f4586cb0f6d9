package com.evrinex.valrinor.interfaces;

import com.evrinex.valrinor.util.ImageDownloaderAsyncTask;

/**
 * This interface catches the event on the caller, when image has been downloaded
 * 
 */

public interface OnImageDownloadCompleteListener {
	/**
	 * Receives the finished task itself plus an id naming the downloaded image.
	 */
	public void onImageDownloadComplete(ImageDownloaderAsyncTask result, String id);
}
