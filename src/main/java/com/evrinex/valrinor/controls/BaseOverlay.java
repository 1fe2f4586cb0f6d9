/*
 * Draws a bitmap and a subclass's overlay onto a SurfaceView from its own thread. surfaceCreated
 * starts a thread running run, which on each pass locks the canvas, center-crops m_background into
 * it via drawBackground, lets updateOverlay paint on top, posts the frame and sleeps 100 ms.
 * surfaceDestroyed calls onPauseOverlay, which clears running so the loop ends.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.valrinor.util.UITools;

public abstract class BaseOverlay extends SurfaceView implements Runnable, SurfaceHolder.Callback {

	public Thread m_thMain;
	/**
	 * Set on the UI thread and read by the drawing thread, hence volatile; clearing it ends run
	 * after the current pass.
	 */
	public volatile boolean running = false;
	public boolean m_dirty = true;
	public SurfaceHolder m_content = null;
	public Bitmap m_background;

	public BaseOverlay(Context context) {
		super(context);
	}

	public BaseOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_content = getHolder();
		getHolder().addCallback(this);
		setFocusable(true);
	}

	abstract public void updateOverlay(Canvas canvas);

	public void onPauseOverlay() {
		running = false;
	}

	public void setBitmap(Bitmap bmp) {
		m_background = bmp;
	}

	public void run() {
		// If no bitmap is set when the thread starts, the thread exits at once, so setBitmap must
		// come before the surface is created.
		if (m_background == null)
			return;

		while (running) {
			if (m_content.getSurface().isValid()) {
				if (m_dirty) {
					try {
						if (m_background == null) {
							running = false;
						} else {
							Canvas c = m_content.lockCanvas();
							if (c != null) {
								drawBackground(c, c.getWidth(), c.getHeight());
								updateOverlay(c);
								m_content.unlockCanvasAndPost(c);
							}
						}
						Thread.sleep(100);
					} catch (Exception e) {
						// Any failure while drawing stops the loop until the surface is created
						// again and a new thread is started.
						running = false;
						UITools.handle(getContext(), e);
					}
				}
			}
		}
	}

	public final void drawBackground(Canvas cc, int width, int height) {
		try {
			if (cc == null)
				return;

			if (m_background == null)
				return;

			if (m_background.isRecycled())
				return;

			float rImg = m_background.getWidth() / (float) m_background.getHeight();
			float rCC = width / (float) height;

			int sx = 0, sy = 0;
			int w = 0;
			int h = 0;

			// Crops the bitmap to the canvas aspect ratio, keeping the crop centered. Example: a
			// 1000x500 bitmap on a 400x400 canvas gives w = 500, h = 500, sx = 250, so the middle
			// square is drawn; a 500x1000 bitmap on a 400x200 canvas gives w = 500, h = 250, sy =
			// 375.
			if (rImg >= rCC) {
				w = Math.round(width * (m_background.getHeight() / (float) height));
				h = m_background.getHeight();
				sx = (m_background.getWidth() - w) / 2;
			} else {
				w = m_background.getWidth();
				h = Math.round(height * (m_background.getWidth() / (float) width));
				sy = (m_background.getHeight() - h) / 2;
			}

			final Rect src = new Rect(sx, sy, sx + w, sy + h);
			final Rect dst = new Rect(0, 0, width, height);

			cc.drawBitmap(m_background, src, dst, UITools.getGenericBitmapPaint());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		m_thMain = new Thread(this);
		running = true;
		
		m_thMain.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		onPauseOverlay();
	}
}
