package CyriLia;

import android.graphics.Bitmap;

/**
 * Declares only native static entry points for a painting session, so all session state lives on
 * the native side.
 */
public class PaintSession
{
    public static native boolean reset();
    public static native boolean isReady();

    public static native boolean init(Bitmap initialBitmap);
    public static native boolean updateWallpaper(Bitmap initialBitmap);
    public static native boolean setImageForAutoFill(Bitmap initialBitmap);
    public static native boolean loadPredefinedMasks(Bitmap bitmap);


    /**
     * Scribbles arrive as packed ARGB_8888 int pixels. The flag marks them as foreground or
     * background strokes, and radius sets the brush size for manual and auto-fill strokes.
     */
    public static native boolean addManualScribble(int[] argb8888, boolean isForegroundScribble, int radius);
    public static native boolean addAutoFillScribble(int[] argb8888, boolean isForegroundScribble, int radius);
    public static native boolean addPredefinedMaskScribble(int[] argb8888, boolean isForegroundScribble);


    /**
     * Writes the current painted result into the caller's bitmap and returns a boolean.
     */
    public static native boolean getPaintedImage(Bitmap targetBitmap);


    public static native boolean updatePaintColor(int forgroundColor, int strength, int size);
    public static native void setBrightness(int brightness);
    public static native void setOpacity(float opacity);
    /**
     * Each query pairs with the undo or redo call that follows it and lets callers check for
     * history before stepping through it.
     */
    public static native boolean gotAnythingToUndo();
    public static native boolean undo();
    public static native boolean gotAnythingToRedo();
    public static native boolean redo();

}
