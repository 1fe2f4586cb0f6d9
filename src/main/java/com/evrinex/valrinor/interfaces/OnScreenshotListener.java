package com.evrinex.valrinor.interfaces;

import android.graphics.Bitmap;

/**
 * This interface is implemented by classes that need to be notified when a
 * screenshot has been captured.
 */

public interface OnScreenshotListener {

	/**
	 * index goes with each bitmap, so one listener can take several captures.
	 */
	public void onScreenshot(Bitmap screenShot, int index);

}
