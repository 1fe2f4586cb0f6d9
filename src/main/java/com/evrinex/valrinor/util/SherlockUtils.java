/*
 * Routes activity results and turns a picked image into an analysis session.
 * handleOnActivityResult sends successful results for request codes 66, 55, 67 and 68 to
 * handlePhotoSelect. handlePhotoSelect decodes a local file or resolver stream at a size fitted to
 * the screen, or downloads remote images asynchronously. Both routes end in
 * finishHandlingSelectedImage, which uses AppCache and AnalyzeActivity. onSaveInstanceState and
 * restoreSavedInstanceState write and read the same two DesignStreamUtils counters under matching
 * Bundle keys.
 */
package com.evrinex.valrinor.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.interfaces.OnImageDownloadCompleteListener;
import com.valrinor.common.utils.ScreenTools;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.talvario.designing.ToolActivity;

import java.io.InputStream;

public class SherlockUtils {

	public static void handleOnActivityResult(Activity act, ActionBar actionBar, int requestCode, int resultCode,
			Intent data) {

		// Only RESULT_OK looks at the request code; the other result codes act on the activity
		// alone, whatever request produced them.
		switch (resultCode) {
		case Activity.RESULT_OK:

			switch (requestCode) {
			case 66:
			case 55:
			case 67:
			case 68:
				handlePhotoSelect(act, requestCode, data);
				break;
			}

			break;
		case 22:

			// If the current activity is already a ToolActivity it is closed first, so the new
			// ToolActivity replaces it.
			if (act instanceof ToolActivity) {
				act.finish();
			}

			Intent i = new Intent(act, ToolActivity.class);
			AppCache.currentScene = null;
			i.putExtra("source", "camera");
			act.startActivityForResult(i, 0);

			break;

		case 55:
			act.finish();
			break;
		case 88:
			UITools.customToast(R.string.error_loading_page, act, false);
			break;
		}
	}

	/**
	 * Handle a photo chosen by the user
	 */
	public static void handlePhotoSelect(final Activity act, final int requestCode, final Intent data) {

		InputStream iStream = null;

		try {
			AppCache.reinitialize();
			// Throws if data is null; the outer catch only prints the stack trace, so nothing is
			// shown to the user.
			Uri data1 = data.getData();
			int width = ScreenTools.getWidth(act);
			int height = ScreenTools.getHeight(act);
			String m_selectedImagePath = Utils.getPath(data1, act);

			// no local path: read the content through the resolver
			if (m_selectedImagePath == null || m_selectedImagePath.equals("")) {
				try {
					iStream = act.getContentResolver().openInputStream(data1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// h takes the shorter screen side and w the longer, so the target size does not depend
			// on orientation; a 1080x1920 screen gives w=1920, h=1080.
			int h = Math.min(width, height);
			int w = Math.max(width, height);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			byte[] imageBytes = null;

			// If the file is on the disk
			if (iStream != null
					|| (m_selectedImagePath != null && !m_selectedImagePath.equals("") && !m_selectedImagePath
							.startsWith("http"))) {
				if (iStream != null) {
					// A stream can be read only once, so it is copied to bytes that are decoded
					// twice: once for bounds and once for the bitmap.
					imageBytes = Utils.inputStreamToByteArray(iStream);
					BitmapUtils.getBitmapFromByteArray(imageBytes, options);
				} else {
					BitmapUtils.getBitmapFromFile(m_selectedImagePath, options);
					// A null imageBytes later selects decoding from the file path.
					imageBytes = null;
				}
			} else {
				// Reached when there is no stream and the path is empty or starts with "http".
				ServerApiManager.getInstance().startWaiting(act);

				final ImageView iv = new ImageView(act);

				ImageDownloaderAsyncTask imgTask = new ImageDownloaderAsyncTask(act);
				imgTask.setImageMethod = 1;
				final String fpath = m_selectedImagePath;
				imgTask.onImageDownloadCompleteListener = new OnImageDownloadCompleteListener() {

					@Override
					public void onImageDownloadComplete(ImageDownloaderAsyncTask imageDownloader, String url) {

						ServerApiManager.getInstance().stopWaiting();
						try {
							// The downloaded image is read back from the off-screen ImageView; a
							// missing or non-bitmap drawable throws and shows the error toast.
							Bitmap bmp = ((BitmapDrawable) iv.getDrawable()).getBitmap();
							finishHandlingSelectedImage(act, bmp, requestCode, fpath);
						} catch (Exception e) {
							e.printStackTrace();
							UITools.customToast(R.string.error_loading_selected_image, act, false);
						}
					}
				};

				// The Uri string, not the resolved path, is what gets downloaded.
				imgTask.setParamsAndExecute(data1.toString(), iv, 0, 0, false);

				// iStream is always null on this route, so the finally block has nothing to close.
				return;
			}

			options.inSampleSize = BitmapUtils.calculateInSampleSize(options, w, h);
			// The global scale is reset to 1 and the previous scale is set to match before the new
			// image is used.
			AppCache.setGlobalScale(1.0F);
			AppCache.m_prevGlobalScale = AppCache.globalScale();

			options.inJustDecodeBounds = false;
			Bitmap bitmap = null;
			if (imageBytes == null) {
				bitmap = BitmapUtils.getBitmapFromFile(m_selectedImagePath, options);
			} else {
				// A decoding failure is swallowed and leaves bitmap null, which
				// finishHandlingSelectedImage reports with a toast.
				try {
					bitmap = BitmapUtils.getBitmapFromByteArray(imageBytes, options);
				} catch (Exception e) {
				}
			}

			finishHandlingSelectedImage(act, bitmap, requestCode, m_selectedImagePath);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (iStream != null)
					iStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void finishHandlingSelectedImage(Activity act, Bitmap bitmap, int requestCode, String path) {

		if (bitmap == null) {
			UITools.customToast(R.string.error_loading_selected_image, act, false);
		} else {
			// A decoded bitmap leads to action only for request code 55; codes 66, 67 and 68 are
			// handled without further effect here.
			if (requestCode == 55) {
				// this is just the analyzer
				AppCache.setState(new State(bitmap));

				if (act instanceof ToolActivity) {
					act.finish();
				}

				AnalyzeActivity.startActivity(
						act,
						DiskCache.cacheToPrivateJpeg(act, bitmap, "documentBackground.jpg"),
						"gallery");

				AppCache.currentScene = null;
			}
		}
	}

	public static void onSaveInstanceState(Bundle savedInstanceState, Activity activity) {

		savedInstanceState.putInt("itemsCounter", DesignStreamUtils.getInstance().itemsCounter);
		savedInstanceState.putInt("totalNumberOfItems", DesignStreamUtils.getInstance().totalNumberOfItems);
	}

	public static void restoreSavedInstanceState(Bundle savedInstanceState, Activity activity) {
		// restore savedInstanceState
		if (savedInstanceState != null) {

			// The items holder is initialized before the counters are restored, in case the
			// process was recreated.
			if (GlobalProperties.itemsHashHolder == null)
				GlobalProperties.getInstance().initialItemsHolder(activity);

			// getInt returns 0 if a key is missing.
			DesignStreamUtils.getInstance().itemsCounter = savedInstanceState.getInt("itemsCounter");
			DesignStreamUtils.getInstance().totalNumberOfItems = savedInstanceState.getInt("totalNumberOfItems");
		}
	}
}
