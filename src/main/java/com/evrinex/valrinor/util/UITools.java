/*
 * Static helpers for Android screens. They build paints and solid rounded-corner bitmaps, attach
 * touch listeners that darken text or background colours on press and restore them on release, and
 * show custom toasts and a no-connection message. They also strip listeners and drawables from a
 * view tree, save a bitmap under the app's external files folder, cache the action bar height, and
 * decode a bitmap from a private file. Two pieces of state are shared: saveImageToDevice records
 * its target in shareFilePath, and getActionbarHeight stores its result in
 * AppCache.actionBarHeight.
 */
package com.evrinex.valrinor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.valrinor.talvario.helpers.simple.SimpleAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UITools {

	/**
	 * Path of the most recent file targeted by saveImageToDevice; it is assigned before the stream
	 * opens, so it holds the path even when the write then fails, and stays null until the first
	 * call.
	 */
	public static String shareFilePath;

	/**
	 * Returns a new Paint on each call with bitmap filtering, anti-aliasing and dithering enabled,
	 * giving smoother edges when bitmaps are scaled.
	 */
	public static Paint getGenericBitmapPaint() {
		Paint p = new Paint();
		p.setFilterBitmap(true);
		p.setAntiAlias(true);
		p.setDither(true);
		return p;
	}

	public static void handle(final Context ctx, final Exception e) {
			e.printStackTrace();
	}

	/**
	 * Produces a width by height ARGB_8888 bitmap filled with colorCode inside a rounded
	 * rectangle, with radius used for both corner radii; the context argument is not read.
	 */
	public static Bitmap getRoundedCornerBitmapForColor(int radius, int colorCode, Context context, int width, int height) {

		Bitmap output = Bitmap.createBitmap(width,
				height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, width,
				height);
		final RectF rectF = new RectF(rect);
		final float roundPx = radius;

		paint.setAntiAlias(true);
		// Starts from fully transparent pixels so the areas cut off by the rounded corners stay
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(colorCode);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		return output;
	}

	/**
	 * A new formatter is built per call because SimpleDateFormat instances are not thread-safe to
	 * share; HH gives a 24-hour clock in the default time zone.
	 */
	public static String formatCurrentTimeToYearAndHour() {
		SimpleDateFormat formater = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return formater.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * Replaces any touch listener on the button. Press scales the brightness of both text1 and
	 * text2 by 0.8, and release, cancel or exit scales it back by 1/0.8. Returning false leaves
	 * the event unconsumed, so normal click handling still runs.
	 */
	public static void addButtonTouchEffect(final IconAndTextViewExtended buttonTextView) {
		final float darkenFactor = 0.8f;
		buttonTextView.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_HOVER_ENTER:
				case MotionEvent.ACTION_POINTER_DOWN:
				case MotionEvent.ACTION_DOWN: {
					// DARKEN color
					buttonTextView.text1.setTextColor(getDarkenedColor(buttonTextView
							.text1.getCurrentTextColor(), darkenFactor));
					buttonTextView.text2.setTextColor(getDarkenedColor(buttonTextView
							.text2.getCurrentTextColor(), darkenFactor));
					v.invalidate();
					break;
				}
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_OUTSIDE:
				case MotionEvent.ACTION_HOVER_EXIT:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP: {
					// Lighten color
					buttonTextView.text1.setTextColor(getOriginalColorFromDarkenedColor(
							buttonTextView.text1.getCurrentTextColor(), darkenFactor));
					buttonTextView.text2.setTextColor(getOriginalColorFromDarkenedColor(
							buttonTextView.text2.getCurrentTextColor(), darkenFactor));
					v.invalidate();
					break;
				}
				default:
					break;
				}
				return false;
			}
			
		});
	}
	
	/**
	 * Same press darkening and release restoring as above, but for the single colour of one
	 * TextView; origAlpha is not read.
	 */
	public static void addTouchAlphaEffect(final TextView textView, final float origAlpha) {
		final float darkenFactor = 0.8f;
		textView.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_HOVER_ENTER:
				case MotionEvent.ACTION_POINTER_DOWN:
				case MotionEvent.ACTION_DOWN: {
					// DARKEN color
					textView.setTextColor(getDarkenedColor(
							textView.getCurrentTextColor(), darkenFactor));
					v.invalidate();
					break;
				}
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_OUTSIDE:
				case MotionEvent.ACTION_HOVER_EXIT:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP: {
					// Lighten color
					textView.setTextColor(getOriginalColorFromDarkenedColor(
							textView.getCurrentTextColor(), darkenFactor));
					v.invalidate();
					break;
				}
				default:
					break;
				}
				return false;
			}
			
		});
	}

	/**
	 * Scales only the HSV value channel, keeping hue and saturation; for example, value 1.0 with
	 * factor 0.8 becomes 0.8. The result is fully opaque because the HSV array carries no alpha.
	 */
	public static int getDarkenedColor(int colorCode, float darkenFactor) {
		float[] hsv = new float[3];
		Color.colorToHSV(colorCode, hsv);
		hsv[2] *= darkenFactor;
		return Color.HSVToColor(hsv);
	}

	/**
	 * Inverse of getDarkenedColor: the value is multiplied by 1/factor, which is 1.25 for 0.8, so
	 * 0.8 returns to 1.0. It restores the colour only when paired with exactly one darkening by
	 * the same factor.
	 */
	public static int getOriginalColorFromDarkenedColor(int darkColorCode,
			float originalDarkenFactor) {
		float[] hsv = new float[3];
		Color.colorToHSV(darkColorCode, hsv);
		hsv[2] *= 1f / originalDarkenFactor;
		return Color.HSVToColor(hsv);
	}
	
	/**
	 * Darkens the background on press and restores it on release, but only when the current
	 * background is a ColorDrawable; any other background is left untouched.
	 */
	public static void addDarkenBgOnTouch(View view) {
		final float darkenFactor = 0.8f;
		view.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_HOVER_ENTER:
				case MotionEvent.ACTION_POINTER_DOWN:
				case MotionEvent.ACTION_DOWN: {
					
					if(v.getBackground() instanceof ColorDrawable) {
						ColorDrawable colorDrawable = (ColorDrawable) v.getBackground();
						// DARKEN color
						v.setBackgroundColor(getDarkenedColor(
								colorDrawable.getColor(), darkenFactor));
						v.invalidate();
					}
					
					break;
				}
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_OUTSIDE:
				case MotionEvent.ACTION_HOVER_EXIT:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP: {
					if(v.getBackground() instanceof ColorDrawable) {
						ColorDrawable colorDrawable = (ColorDrawable) v.getBackground();
						// LIGHTEN color due to touch ended
						v.setBackgroundColor(
								getOriginalColorFromDarkenedColor(colorDrawable.getColor(), darkenFactor)
								);
						v.invalidate();
					}
					break;
				}
				default:
					break;
				}
				return false;
			}
			
		});
	}
	
	/**
	 * Inflates the custom toast layout and sets its text. On failure it clears the compound
	 * drawables, so the icon shows only for success. The follow-up thread starts right after
	 * show() returns, while the toast is still on screen.
	 */
	public static void customToast(String toastString, Context context, Thread taskWhenFinishToast, boolean success) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View toastLayout = inflater.inflate(R.layout.toast_custom_layout, null);
		TextView tvToastText = (TextView) toastLayout.findViewById(R.id.toast_text);
		tvToastText.setText(toastString);
		if (!success) {
			tvToastText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		}
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastLayout);
		toast.show();
		if(taskWhenFinishToast != null) {
			taskWhenFinishToast.start();
		}
	}
	
	/**
	 * Overload that resolves a string resource and shows the toast with no follow-up thread.
	 */
	public static void customToast(int resToastId, Context context, boolean success) {
		customToast(context.getString(resToastId), context, null, success);
	}
	
	/**
	 * Calls stopWaiting on the ServerApiManager singleton before showing the noconn string through
	 * SimpleAPI.showHud.
	 */
	public static void showConnectionErrorDialog(final Context context) {
		ServerApiManager.getInstance().stopWaiting();
		SimpleAPI.showHud(context, R.string.noconn);
	}

	/**
	 * After showing the message, a background thread sleeps 3.5 seconds and then finishes the
	 * activity; if the sleep is interrupted, the exception is printed and the activity stays open.
	 */
	public static void showConnectionErrorDialogAndFinish(
			final Activity activity) {
		SimpleAPI.showHud(activity, R.string.noconn);
		new Thread() {
			public void run() {
				try {
					Thread.sleep(3500);
					activity.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Utility class that removes all references to the Bitmaps and Views in a
	 * ViewGroup hierarchy.
	 */

	public static class UnbindingHelper {

		/**
		 * Clears the root view, then its whole subtree, then requests garbage collection. A
		 * missing root id skips straight to the gc call, and any Throwable is swallowed.
		 */
		public static void unbindReferences(Activity activity, int rootViewId) {
			try {
				View root = activity.findViewById(rootViewId);
				if (root != null) {
					unbindViewReferences(root);
					if (root instanceof ViewGroup) {
						unbindViewGroupReferences((ViewGroup) root);
					}
				}
				System.gc();
			} catch (Throwable e) {
			}

		}

		/**
		 * Depth first: each child is cleared and recursed into before removeAllViews detaches it,
		 * so the loop still reads the children while they are attached.
		 */
		public static void unbindViewGroupReferences(ViewGroup viewGroup) {
			int nrOfChildren = viewGroup.getChildCount();
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				unbindViewReferences(child);
				if (child instanceof ViewGroup) {
					unbindViewGroupReferences((ViewGroup) child);
				}
			}
			try {
				viewGroup.removeAllViews();
			} catch (Throwable mayHappen) {
				// AdapterViews, ListViews and potentially other ViewGroups
				// don't support the removeAllViews operation
			}
		}

		/**
		 * Each listener reset sits in its own try, so a view that rejects one setter still has the
		 * remaining ones cleared.
		 */
		public static void unbindViewReferences(View view) {
			try {
				// set all listeners to null
				view.setOnClickListener(null);
			} catch (Throwable mayHappen) {
				// NOOP
			}
			try {
				view.setOnCreateContextMenuListener(null);
			} catch (Throwable mayHappen) {
				// NOOP
			}
			try {
				view.setOnFocusChangeListener(null);
			} catch (Throwable mayHappen) {
				// NOOP
			}
			try {
				view.setOnKeyListener(null);
			} catch (Throwable mayHappen) {
				// NOOP
			}
			try {
				view.setOnLongClickListener(null);
			} catch (Throwable mayHappen) {
				// NOOP
			}
			try {
				view.setOnClickListener(null);
			} catch (Throwable mayHappen) {
				// NOOP
			}

			// detach drawable callbacks from the view
			Drawable d = view.getBackground();
			// A drawable's callback points back at its view; clearing it breaks that link before
			// the view is dropped.
			if (d != null) {
				d.setCallback(null);
			}
			if (view instanceof ImageView) {
				ImageView imageView = ((ImageView) view);
				d = imageView.getDrawable();
				if (d != null) {
					d.setCallback(null);
				}
				imageView.setImageDrawable(null);
				imageView.setBackgroundDrawable(null);
			}

			// The WebView is destroyed here and must not be used afterwards.
			if (view instanceof WebView) {
				((WebView) view).destroyDrawingCache();
				((WebView) view).destroy();
			}
		}

	}

	/**
	 * Saves an image to the device
	 * 
	 * @param image
	 *            : The image to save
	 * @param filename
	 *            : The desired file name
	 * @param extension
	 *            : The desired output file extension
	 * @param desiredOutputFormat
	 *            : The desired output format
	 * @param quality
	 *            : The desired output quality (0-100)
	 * @param context
	 */
	public static void saveImageToDevice(Bitmap image, String filename,
			String extension, Bitmap.CompressFormat desiredOutputFormat, int quality,
			Context context) {

		// Starts as null so the finally block closes the stream and broadcasts only when it was
		// actually opened.
		FileOutputStream fileOutputStream = null;

		try {

			// Writes to <app external files>/Pictures/Valrinor/filename.extension. mkdir creates
			// one level at a time, which is why the parent folder is made first.
			String folderPath = ValriNorApplication.getContext()
					.getExternalFilesDir(null) + File.separator + "Pictures";

			File folder = new File(folderPath);
			if (!folder.exists()) {
				folder.mkdir();
			}
			String path = folderPath + File.separator + "Valrinor";
			File folder2 = new File(path);
			if (!folder2.exists()) {
				folder2.mkdir();
			}
			// For example, filename "a" with extension "png" gives .../Pictures/Valrinor/a.png; an
			// existing file at that path is truncated and overwritten.
			shareFilePath = path + File.separator + filename + "." + extension;
			fileOutputStream = new FileOutputStream(shareFilePath);

			// Writes the bitmap in the chosen format; quality is ignored for the lossless PNG
			// format.
			image.compress(desiredOutputFormat, quality, fileOutputStream);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();

					// Sent only after a successful close, announcing the saved file's URI; any
					// failure in close or in the broadcast is silently ignored.
					context.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
									+ shareFilePath)));
				} catch (Exception e) {
				}
			}
		}
	}


	
	/**
	 * A cached value of 0 means the height has not been computed yet. If the theme cannot resolve
	 * actionBarSize, the cache stays 0 and the lookup repeats on the next call.
	 */
	public static int getActionbarHeight(Activity activity) {
		if(AppCache.actionBarHeight == 0) { 
		    TypedValue tv = new TypedValue();
		    if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
		        AppCache.actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,activity.getResources().getDisplayMetrics());
		    }
	    }
	    return AppCache.actionBarHeight;
	} 

	/**
	 * Opens the file by name from the app's private files directory through openFileInput; returns
	 * null when the file is missing or cannot be decoded.
	 */
	public static Bitmap getBackgroundForPath(String path) {
		Bitmap returnBitmap = null;
		try {
			returnBitmap = BitmapFactory.decodeStream(ValriNorApplication.getContext().openFileInput(path));
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return returnBitmap;
	}
}
