package com.evrinex.valrinor.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.DialogUtils;

public class ImageOverlay extends SurfaceView implements SurfaceHolder.Callback {

	protected Bitmap m_background;
	/**
	 * Set by onResumeOverlay and volatile so other threads see the change; drawing here never
	 * checks it.
	 */
	volatile boolean running = false;
	protected boolean m_dirty = true;
	protected SurfaceHolder m_content = getHolder();

	/**
	 * Constructor for the UI element.
	 * 
	 * @param context
	 *            The context of the activity using the element.
	 */
	public ImageOverlay(final Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	public ImageOverlay(final Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	/**
	 * Marks the overlay as running.
	 */
	public void onResumeOverlay() {
		running = true;

	}

	/**
	 * Sets a new background image and draws it.
	 * 
	 * @param newBackground
	 *            The new backgroud image to set
	 */
	public void setImageBitmap(final Bitmap newBackground) {
		// Draws at once if the surface is ready; otherwise lockCanvas returns null and
		// surfaceChanged draws later.
		m_background = newBackground;
		drawBackground(getHolder(), AppConfig.getScreenWidth(), AppConfig.getScreenHeight());
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Draws to the app-wide screen size rather than the w and h passed in, so the crop follows
		// the screen, not this surface.
		drawBackground(holder, AppConfig.getScreenWidth(), AppConfig.getScreenHeight());
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Draws the background bitmap, cropped around its center to the target
	 * aspect ratio, over the whole target area.
	 * 
	 * @param screenWidth
	 *            Width of the target area.
	 * @param screenHeight
	 *            Height of the target area.
	 */
	private void drawBackground(SurfaceHolder holder, int screenWidth,
			int screenHeight) {
		try {
			/* Nothing to draw; don't lock a canvas that would never be posted */
			if (m_background == null) {
				return;
			}
			/* Get the canvas to draw on */
			Canvas canvas = holder.lockCanvas();
			// lockCanvas returns null while the surface is not yet created or is already
			// destroyed, and then nothing is drawn.
			if (canvas != null && m_background != null) {
				if (m_background.isRecycled()) {
					// A recycled bitmap would throw when drawn, so it is replaced with the shared
					// background bitmap.
					m_background = AppConfig.getBackgroundBitmap();
				}

				// Calculate the background dimenstions and it's origin
				int bgwidth, bgheight;
				int x_off = 0;
				int y_off = 0;

				/* Crop the image to the screen's aspect ratio, keeping it centered */
				float screenRatio = (float) screenWidth / screenHeight;
				float imgRatio = (float) m_background.getWidth()
						/ m_background.getHeight();

				// Example: a 2000x1000 image on a 1000x1000 screen gives bgwidth 1000 and x_off
				// 500, taking the middle square.
				if (imgRatio >= screenRatio) {
					// Image is wider: use the full height, crop the width
					bgwidth = Math.round(screenWidth
							* ((float) m_background.getHeight() / screenHeight));
					bgheight = m_background.getHeight();
					x_off = (m_background.getWidth() - bgwidth) / 2;

				} else {
					// Image is taller: use the full width, crop the height
					bgwidth = m_background.getWidth();
					bgheight = Math
							.round(screenHeight
									* ((float) m_background.getWidth() / screenWidth));
					// Example: a 1000x2000 image on a 1000x1000 screen gives bgheight 1000 and
					// y_off 500.
					y_off = (m_background.getHeight() - bgheight) / 2;
				}

				/* Draw the bitmap over the canvas*/
				canvas.drawBitmap(m_background, new Rect(x_off, y_off, x_off
						+ bgwidth, y_off + bgheight), new Rect(0, 0,
						screenWidth, screenHeight), DialogUtils.getPaint());

				/* Write the image to the surface view */
				holder.unlockCanvasAndPost(canvas);
			}
		} catch (Exception e) {
			// Any drawing failure is only logged; if it happens after lockCanvas the canvas is
			// never posted.
			e.printStackTrace();
		}
	}

}
