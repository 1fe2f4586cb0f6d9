/*
 * Shows one bitmap on a SurfaceView, scaled and cropped around its centre so that it fills the
 * surface without distortion. The surface callbacks set mIsAlive, and drawBackground draws only
 * while that flag is true, so the bitmap appears once the surface exists and again whenever it
 * changes size. setImageBitmap draws straight away at the view's current size. With transient
 * display on, the image fades in over a grey fill through a chain of redraws, each posted 50 ms
 * after the one before.
 */
package com.valrinor.talvario.designing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.valrinor.util.UITools;

public class HSDesignBackgroundView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set only between surfaceCreated and surfaceDestroyed; drawBackground returns early while it
     * is false, because the holder has no canvas to lock then.
     */
    public boolean mIsAlive = false;
    /**
     * When true, an empty view is filled grey and a new image fades in, instead of the surface
     * staying undrawn.
     */
    public boolean mTransientDisplay = false;

    public Paint mPaint;
    public Bitmap m_background;

    public HSDesignBackgroundView(Context context) {
        this(context, null);
    }

    public HSDesignBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setFocusable(true);
        mPaint = UITools.getGenericBitmapPaint();
    }

    public void enableTransientDisplay() {
        mTransientDisplay = true;
        // An alpha of 1 starts the fade: drawBackground doubles it plus one on each pass, drawing
        // at 3, 7, 15, 31, 63, 127 and then 255, where the fade stops.
        mPaint.setAlpha(1);
    }

    public Bitmap getImage() {
        return m_background;
    }

    public void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored, so the image shown before stays in place.
        if (bm == null) {
            return;
        }
        m_background = bm;
        drawBackground(getHolder(), getWidth(), getHeight());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsAlive = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // The image is drawn again at the new size, which also gives the first draw after the
        // surface is created.
        drawBackground(holder, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsAlive = false;
        // Full alpha is restored so that no fade runs when the surface is created again; a new
        // fade needs another call to enableTransientDisplay.
        mPaint.setAlpha(255);
    }

    public final void drawBackground(final SurfaceHolder holder, int width, int height) {
        if (mIsAlive == false) return;
        // lockCanvas can return null, for example after the surface is gone, so this frame is
        // skipped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;

        try {
            if (m_background != null) {

                // Comparing the two aspect ratios decides which side of the bitmap gets cropped.
                float targetAspectRatio = (((float) m_background.getWidth()) / m_background.getHeight());
                float outputAspectRatio = (((float) width) / height);

                int sourceWidth;
                int sourceHeight;
                int borderWidth;
                int borderHeight;

                // crop the bitmap centrally so it fills the surface keeping its aspect ratio
                if (targetAspectRatio >= outputAspectRatio) {
                    // The bitmap is wider than the surface, so its full height is kept and the
                    // width is cut to match the surface's ratio. Example: a 2000x1000 bitmap on a
                    // 1000x1000 surface gives a source width of round(1000*1000/1000) = 1000 and a
                    // border of (2000-1000)/2 = 500, so columns 500 to 1500 are shown.
                    sourceWidth = Math.round(width * (((float) m_background.getHeight()) / height));
                    sourceHeight = m_background.getHeight();
                    borderWidth = (m_background.getWidth() - sourceWidth) / 2;
                    borderHeight = 0;
                } else {
                    sourceWidth = m_background.getWidth();
                    // The bitmap is taller than the surface. Example: a 1000x2000 bitmap on a
                    // 1000x500 surface gives a source height of round(500*1000/1000) = 500 and a
                    // border of (2000-500)/2 = 750, so rows 750 to 1250 are shown.
                    sourceHeight = Math.round(height * (((float) m_background.getWidth()) / width));
                    borderWidth = 0;
                    borderHeight = (m_background.getHeight() - sourceHeight) / 2;
                }
                if (mTransientDisplay) {
                    int alpha = mPaint.getAlpha();
                    if (alpha != 255) {
                        // The grey fill sits under the partly transparent bitmap, so each step of
                        // the fade starts from the same background.
                        canvas.drawColor(Color.GRAY);

                        // fade in: redraw with a growing alpha until fully opaque
                        postDelayed(new Runnable() {
                            public void run() {
                                drawBackground(getHolder(), getWidth(), getHeight());
                            }
                        }, 50);
                        // The alpha is raised before the drawBitmap call below, so this frame
                        // already uses the new value; the redraw posted above does the next step,
                        // and once it reads 255 it draws at full strength and posts nothing more.
                        mPaint.setAlpha((alpha << 1) + 1);
                    }
                }
                // The source rectangle is the centred crop worked out above, and it is stretched
                // over the whole surface rectangle.
                canvas.drawBitmap(m_background, new Rect(borderWidth, borderHeight, sourceWidth + borderWidth, sourceHeight + borderHeight), new Rect(0, 0, width, height), mPaint);
            } else if (mTransientDisplay) {
                canvas.drawColor(Color.GRAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The canvas is posted in finally so that the surface is unlocked even when drawing
            // throws.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
