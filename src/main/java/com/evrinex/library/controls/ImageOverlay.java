/*
 * A SurfaceView that paints one background bitmap over the screen size reported by UserSession. It
 * crops the bitmap to the screen's aspect ratio about its centre, or fills the area with black
 * when the 3D-room flag is set. Painting happens when a bitmap is set and whenever the surface
 * changes. Each paint locks the holder's canvas and posts it back.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.UserSession;

public class ImageOverlay extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * The same holder that getHolder() returns, kept for format setup.
     */
    protected SurfaceHolder m_content;
    protected Bitmap m_background;
    protected boolean m_dirty = true;

    volatile boolean running = false;
    private boolean is3dRoom = false;

    public ImageOverlay(Context context) {
        super(context);
        m_content = getHolder();
        // Asks for a 32-bit surface with an alpha channel.
        m_content.setFormat(PixelFormat.RGBA_8888);

        getHolder().addCallback(this);
        setFocusable(true);
    }

    public ImageOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_content = getHolder();
        m_content.setFormat(PixelFormat.RGBA_8888);

        getHolder().addCallback(this);
        setFocusable(true);

    }

    public void setRoom3D(boolean bool)
    {
        // Read only at paint time, so a change shows on the next setImageBitmap or surface change.
        this.is3dRoom = bool;
    }

    public void onResumeOverlay() {
        running = true;
    }


    public void setImageBitmap(Bitmap bmp) {
        m_background = bmp;
        // Paints at once. If the surface does not exist yet, lockCanvas yields null and nothing is
        // drawn. The stored bitmap is then painted on the next surfaceChanged.
        drawBackground(getHolder(),UserSession.getScreenWidth(), UserSession.getScreenHeight());
    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The callback's width and height are ignored. The crop and destination use UserSession's
        // screen size instead.
        drawBackground(surfaceHolder, UserSession.getScreenWidth(), UserSession.getScreenHeight());
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        setWillNotDraw(false); 
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    private void drawBackground(SurfaceHolder surfaceHolder, int screenWidth, int screenHeight) {

        try{
            Canvas c = surfaceHolder.lockCanvas();
            if(c != null && m_background != null)
            {
                // A recycled bitmap cannot be drawn, so the field is replaced by UserSession's
                // default background and later paints use that.
                if(m_background.isRecycled()){
                    m_background = UserSession.getDefaultBackground();
                }

                int w = m_background.getWidth();
                int h = m_background.getHeight();
                int cw = screenWidth;
                int ch = screenHeight;
                Rect src, dst;

                // clipping only
                int x = 0, y = 0;
                // Compares aspect ratios to choose which side to crop. Example: a 2000x1000 bitmap
                // on a 1000x1000 screen gives 2.0 >= 1.0, so w = round(1000 * 1000/1000) = 1000
                // and x = (2000 - 1000) / 2 = 500, and src is (500, 0, 1500, 1000).
                if ((float)w/h >= (float)cw/ch) {
                    w = Math.round( cw * ((float)m_background.getHeight() / ch) );
                    h = m_background.getHeight();
                    x = (m_background.getWidth() - w) / 2;
                } else {
                    // The bitmap is taller than the screen, so full width is kept and height is
                    // cropped. Example: 1000x2000 on 1000x1000 gives h = 1000 and y = 500.
                    w = m_background.getWidth();
                    h = Math.round( ch * ((float)m_background.getWidth() / cw) );
                    y = (m_background.getHeight() - h) / 2;
                }

                // set final rectangles
                src = new Rect(x, y, x + w, y + h);
                // Always spans the screen size from the origin, whatever size the surface itself
                // has.
                dst = new Rect(0, 0, cw, ch);
                Paint paint = ErrorHandler.createPaint();

                // In 3D-room mode the crop is still computed, but the area is filled with black
                // instead of showing the bitmap.
                if(!is3dRoom) {
                    c.drawBitmap(m_background, src, dst, paint);
                }else{
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.BLACK);
                    c.drawRect(dst,paint);
                }
                
                // Each successful lock has to be paired with this post, or later lockCanvas calls
                // cannot obtain the canvas.
                surfaceHolder.unlockCanvasAndPost(c);
            } else if (c != null) {
                // release the locked canvas so later draws can lock it again
                surfaceHolder.unlockCanvasAndPost(c);
            }
        }
        catch(Exception e) {
            // Exceptions are printed, not rethrown.
            e.printStackTrace();
        }

    }
}
