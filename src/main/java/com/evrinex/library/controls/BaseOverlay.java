/*
 * Abstract SurfaceView that draws a center-cropped background bitmap plus an overlay drawn by a
 * subclass, using a thread of its own. When the surface is created, a new thread runs run(), which
 * loops while running is true. On each pass the loop locks the canvas, draws the background scaled
 * to the session's screen size, calls updateOverlay and posts the canvas. Surface destruction or
 * onPauseOverlay clears the flag and ends the loop; an exception while drawing also ends it and is
 * passed to ErrorHandler. A bitmap must be set before the surface is created, or the thread exits
 * at once.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.UserSession;

abstract class BaseOverlay extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * volatile, so writes from the UI thread are seen by the drawing thread.
     */
    volatile boolean running = false;

    protected Thread m_thMain;
    protected SurfaceHolder m_content;
    protected Bitmap m_background;
    /**
     * The loop draws only while this is true, and nothing in this class sets it false.
     */
    protected boolean m_dirty = true;

    /**
     * Unlike the two-argument constructor, this one neither stores the holder nor registers the
     * surface callbacks.
     */
    public BaseOverlay(Context context) {
        super(context);
    }

    public BaseOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_content = getHolder();
        // Registering the callbacks is what lets surfaceCreated start the drawing thread.
        getHolder().addCallback(this);
        setFocusable(true);
    }

    abstract void init();

    /**
     * Only sets the flag; it starts no thread, so a loop that has already ended does not resume
     * drawing.
     */
    public void onResumeOverlay() {
        running = true;
    }

    public void onPauseOverlay() {
        running = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A new thread is made on each surface creation; the previous one ends once
        // surfaceDestroyed clears the flag.
        m_thMain = new Thread(this);
        running = true;
        m_thMain.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        onPauseOverlay();
    }

    @Override
    public void run() {
        // Checked once before the loop starts; with no bitmap set, the thread ends at once.
        if (m_background == null) {
            return;
        }
        while (running) {
            {
                // While the surface is not valid, the pass draws nothing but the loop keeps
                // running.
                if (m_content.getSurface().isValid()) {
                    try {
                        if (m_dirty) {
                            if (m_background == null) {
                                running = false;
                            } else {
                                Canvas m_canvas = m_content.lockCanvas();
                                // lockCanvas can return null, and then this pass is skipped.
                                if (m_canvas != null) {
                                    drawBackground(m_canvas, UserSession.getScreenWidth(), UserSession.getScreenHeight());
                                    updateOverlay(m_canvas);
                                    m_content.unlockCanvasAndPost(m_canvas);
                                }
                            }
                        }
                    } catch (Exception e) {
                        running = false;
                        ErrorHandler.handleException(getContext(), e);
                    }
                }
            }
        }
    }

    /**
     * The drawing thread picks up the new bitmap on its next pass.
     */
    public void setBitmap(Bitmap b) {
        m_background = b;
    }

    /**
     * Draws the background bitmap, center-cropped to the given size.
     */
    private void drawBackground(Canvas canvas, int width, int height) {
        // To be called every frame.
        try {
            if (canvas != null && m_background != null) {
                if(m_background.isRecycled()) {
                    // A recycled bitmap is swapped for the session's background bitmap before its
                    // size is read.
                    m_background = UserSession.getBackgroundBitmap();
                }
                int xoffset = 0;
                int yoffset = 0;
                int destWidth = width;
                int destHeight = height;

                // Example: a 1080x1920 screen (ratio 0.5625) with a 2000x2000 bitmap (ratio 1.0)
                // takes the first branch; sampleRatio is 2000/1920, destWidth is round(1080 *
                // 2000/1920) = 1125, and xoffset is (2000 - 1125)/2 = 437, so the source rect is
                // (437, 0, 1562, 2000).
                float requiredRatio = (float) width / height;
                float existingRatio = (float) m_background.getWidth()
                        / m_background.getHeight();

                if (existingRatio >= requiredRatio) {
                    float sampleRatio = (float) m_background.getHeight()
                            / height;
                    destWidth = Math.round(width * sampleRatio);

                    destHeight = m_background.getHeight();
                    xoffset = (m_background.getWidth() - destWidth) / 2;
                } else {
                    // Example: a 1000x3000 bitmap on a 1080x1920 screen gives destHeight
                    // round(1920 * 1000/1080) = 1778 and yoffset (3000 - 1778)/2 = 611.
                    float sampleRatio = (float) m_background.getWidth() / width;
                    destWidth = m_background.getWidth();
                    destHeight = Math.round(height * sampleRatio);

                    yoffset = (m_background.getHeight() - destHeight) / 2;
                }
                // The source rect keeps the screen's aspect ratio, so stretching it over the whole
                // canvas does not distort the image.
                Rect destRect = new Rect(0, 0, width, height);


                // Draws the centered part of the bitmap over the whole canvas
                canvas.drawBitmap(
                        m_background,
                        new Rect(xoffset, yoffset, destWidth + xoffset, destHeight
                                + yoffset), destRect,
                        ErrorHandler.getPaint());
            }
        } catch (Exception e) {
            // A failed background draw is only printed; the overlay is still drawn and the canvas
            // posted.
            e.printStackTrace();
        }
    }

    /**
     * Called on the drawing thread after the background on each pass, with the locked canvas.
     */
    abstract void updateOverlay(Canvas canvas);
}
