/*
 * Records 2D canvas drawing calls as a compact text command stream: each call appends one opcode
 * letter, its comma-separated arguments and a terminating ';' to a shared StringBuilder. That
 * buffer is read, replaced or cleared through getCommand, setCommand and getAndFlushCommand, while
 * flushCommand asks the GCanvasNativeProxy to flush. Calls that need an answer from the native
 * side (texture binding, text measuring, pixel reads and writes, clip and state queries) use a
 * native handle taken from the proxy at construction. After detach sets that handle to 0 they
 * return 0, null, false or "" or do nothing. A texture id that binds successfully is cached on the
 * GImage per handle.
 */
package com.taobao.gcanvas.view;

import android.text.TextUtils;

import java.util.List;

public class GCanvas2DContext {

    /**
     * Handle of the native canvas, copied from the proxy once in the constructor; 0 means
     * detached, and every native-backed method checks for it before calling into native code.
     */
    private long mNativeHandle;

    /**
     * Pending command text, for example "b;g1.0,2.0;i3.0,4.0;x;" for beginPath, moveTo(1,2),
     * lineTo(3,4), stroke. Commands queue here until the buffer is read or cleared.
     */
    private StringBuilder mCommand = new StringBuilder();
    /**
     * Escape sequences that replaceText substitutes for '!', ',' and ';' in free text, so text
     * arguments cannot be mistaken for argument or command separators.
     */
    private String bangEscape = "!!";
    private String commaEscape = "!,";
    private String semicolonEscape = "!;";
	private GCanvasNativeProxy nativeViewProxy;

    /**
     * The handle is read only here, so a handle the proxy obtains later is not seen by this
     * context.
     */
    public GCanvas2DContext(GCanvasNativeProxy nativeViewProxy) {
    	this.nativeViewProxy = nativeViewProxy;
        mNativeHandle = this.nativeViewProxy.getNativeHandle();
    }

    /**
     * Only zeroes the handle; drawing calls keep appending to the buffer, but native queries fall
     * back to their defaults from then on.
     */
    public void detach() {
        mNativeHandle = 0;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    public void setFillStyle(String style) {
        mCommand.append('F').append(style).append(';');
    }

    /**
     * Integer coordinates are appended without a decimal part, so fillRect(0,0,10,20) adds
     * "n0,0,10,20;", whereas float-based commands such as moveTo add "g1.0,2.0;".
     */
    public void fillRect(int l, int t, int r, int b) {
        mCommand.append('n').append(l).append(',').append(t).append(',').append(r).append(',').append(b).append(';');
    }

    public void clear() {
        // The cleared area is the proxy's current canvas size at the moment of the call, not a
        // size stored in this class.
        clearRect(0, 0, nativeViewProxy.getCanvasWidth(), nativeViewProxy.getCanvasHeight());
    }

    public void clearRect(int l, int t, int r, int b) {
        mCommand.append('c').append(l).append(',').append(t).append(',').append(r).append(',').append(b).append(';');
    }

    public void rect(int l, int t, int r, int b) {
        mCommand.append('w').append(l).append(',').append(t).append(',').append(r).append(',').append(b).append(';');
    }

    public void setStrokeStyle(String value) {
        mCommand.append('S').append(value).append(';');
    }

    public void strokeRect(int l, int t, int r, int b) {
        mCommand.append('s').append(l).append(',').append(t).append(',').append(r).append(',').append(b).append(';');
    }

    public void fill() {
        mCommand.append('L').append(';');
    }

    public void stroke() {
        mCommand.append('x').append(';');
    }

    public void beginPath() {
        mCommand.append('b').append(';');
    }

    public void moveTo(float x, float y) {
        mCommand.append('g').append(x).append(',').append(y).append(';');
    }

    public void closePath() {
        mCommand.append('o').append(';');
    }

    public void lineTo(float x, float y) {
        mCommand.append('i').append(x).append(',').append(y).append(';');
    }

    public void clip() {
        mCommand.append('p').append(';');
    }

    public void quadraticCurveTo(float cx, float cy, float x, float y) {
        mCommand.append('u').append(cx).append(',').append(cy)
                .append(',').append(x).append(',').append(y).append(';');
    }

    public void bezierCurveTo(float cx1, float cy1, float cx2, float cy2, float x, float y) {
        mCommand.append('z').append(cx1).append(',').append(cy1)
                .append(',').append(cx2).append(',').append(cy2)
                .append(',').append(x).append(',').append(y).append(';');
    }

    public void arc(float x, float y, float radius, float starAngle, float endAngle, boolean anticlockwise) {
        mCommand.append('y').append(x).append(',').append(y)
                .append(',').append(radius)
                .append(',').append(starAngle)
                .append(',').append(endAngle)
                .append(',').append(anticlockwise ? 1 : 0).append(';');
    }

    public void arcTo(float x1, float y1, float x2, float y2, float radius) {
        mCommand.append('h').append(x1).append(',').append(y1)
                .append(',').append(x2).append(',').append(y2)
                .append(',').append(radius).append(';');
    }

    public void scale(float x, float y) {
        mCommand.append('k').append(x).append(',').append(y).append(';');
    }

    public void rotate(float angle) {
        mCommand.append('r').append(angle).append(';');
    }

    public void translate(float x, float y) {
        mCommand.append('l').append(x).append(',').append(y).append(';');
    }

    public void transform(float scaleX, float skewX, float skewY, float scaleY, float transX, float transY) {
        mCommand.append('f').append(scaleX).append(',').append(skewX)
                .append(',').append(skewY).append(',').append(scaleY)
                .append(',').append(transX).append(',').append(transY).append(';');
    }

    public void setTransform(float scaleX, float skewX, float skewY, float scaleY, float transX, float transY) {
        mCommand.append('t').append(scaleX).append(',').append(skewX)
                .append(',').append(skewY).append(',').append(scaleY)
                .append(',').append(transX).append(',').append(transY).append(';');
    }

    public void setFillStyle(GLinearGradient gradient) {
        setShaderLineGradient(gradient, false);
    }

    public void setStrokeStyle(GLinearGradient gradient) {
        setShaderLineGradient(gradient, true);
    }

    /**
     * Writes the two end points, then the number of stops, then every position, then every color.
     * Only the position count is written, so the number of colors is not encoded separately.
     * Stroke use adds a trailing ",1"; fill adds nothing at all rather than ",0". With two
     * positions and two colors for stroke, the tail reads ",2,p0,p1,c0,c1,1;".
     */
    private void setShaderLineGradient(GLinearGradient gradient, boolean useStroke) {
        mCommand.append('D')
                .append(gradient.mX0).append(',').append(gradient.mY0)
                .append(',').append(gradient.mX1).append(',').append(gradient.mY1);

        List<Float> positions = gradient.mPositions;
        int count = positions.size();
        mCommand.append(',').append(count);
        for (Float pos : positions) {
            mCommand.append(',').append(pos);
        }
        for (String color : gradient.mColors) {
            mCommand.append(',').append(color);
        }
        if (useStroke) {
            mCommand.append(',').append(1);
        }
        mCommand.append(';');
    }

    public void setFillStyle(GPattern pattern) {
        setShaderPattern(pattern, false);
    }

    public void setStrokeStyle(GPattern pattern) {
        setShaderPattern(pattern, true);
    }

    private void setShaderPattern(GPattern gPattern, boolean useStroke) {
        // A positive logicTextureId is used as is; otherwise the image is bound here, which may
        // flush pending commands first and may yield 0 when detached or when binding fails.
        int textureId = gPattern.logicTextureId;

        if (textureId <= 0 && gPattern.mImage != null) {
            textureId = bindImage(gPattern.mImage);
        }

        // When mImage is null, width and height are written as 0. When textureId is not positive,
        // no image is bound and textureId is written as it is.
        mCommand.append('G').append(textureId)
                .append(',').append(gPattern.mImage != null ? gPattern.mImage.mBitmap.getWidth() : 0)
                .append(',').append(gPattern.mImage != null ? gPattern.mImage.mBitmap.getHeight() : 0)
                .append(',').append(gPattern.mMode);

        // Same stroke marker convention as the gradients: ",1" only for stroke.
        if (useStroke) {
            mCommand.append(',').append(1);
        }
        mCommand.append(';');
    }

    /**
     * Destination size defaults to the bitmap size. For a 100x50 bitmap, drawImage(img, 5, 5) ends
     * up appending "d<id>,100.0,50.0,0.0,0.0,100.0,50.0,5.0,5.0,100.0,50.0;".
     */
    public void drawImage(GImage gImage, float dx, float dy) {
        drawImage(gImage, dx, dy, gImage.mBitmap.getWidth(), gImage.mBitmap.getHeight());
    }

    /**
     * Source rectangle defaults to the whole bitmap, starting at 0,0.
     */
    public void drawImage(GImage gImage, float dx, float dy, float dw, float dh) {
        drawImage(gImage, 0, 0, gImage.mBitmap.getWidth(), gImage.mBitmap.getHeight(),
                dx, dy, dw, dh);
    }

    /**
     * Binding happens here, before anything is appended, so a first-time bind can trigger
     * flushCommand while this command is not yet in the buffer.
     */
    public void drawImage(GImage gImage, float sx, float sy, float sw, float sh, float dx, float dy, float dw, float dh) {
        drawImage(bindImage(gImage), gImage.mBitmap.getWidth(), gImage.mBitmap.getHeight(),
                sx, sy, sw, sh, dx, dy, dw, dh);
    }


    public void drawImage(int textureId, float bitmapWidth, float bitmapHeight, float sx, float sy, float sw, float sh, float dx, float dy, float dw, float dh) {
        drawImage(String.valueOf(textureId), bitmapWidth, bitmapHeight, sx, sy, sw, sh, dx, dy, dw, dh);
    }

    /**
     * Bitmap width and height go in as floats, so integer bitmap sizes appear with ".0". The
     * texture id is written verbatim and is not escaped.
     */
    public void drawImage(String textureId, float bitmapWidth, float bitmapHeight, float sx, float sy, float sw, float sh, float dx, float dy, float dw, float dh) {
        mCommand.append('d').append(textureId)
                .append(',').append(bitmapWidth)
                .append(',').append(bitmapHeight)
                .append(',').append(sx).append(',').append(sy)
                .append(',').append(sw).append(',').append(sh)
                .append(',').append(dx).append(',').append(dy)
                .append(',').append(dw).append(',').append(dh)
                .append(';');
    }

    /**
     * Lookup only: returns the cached id for this handle or 0, and never binds or flushes, unlike
     * bindImage.
     */
    public int getImageTextureId(GImage gImage) {
        if (mNativeHandle == 0) {
            return 0;
        }

        if (gImage != null && gImage.mTextureIdMap.containsKey(mNativeHandle)) {
            return gImage.mTextureIdMap.get(mNativeHandle);
        }

        return 0;
    }

    /**
     * Returns the id cached for this handle if there is one. Otherwise it flushes, asks the proxy
     * to bind the bitmap and parses the returned string. A null gImage throws before the try
     * block.
     */
    public int bindImage(GImage gImage) {
        if (mNativeHandle == 0) {
            return 0;
        }

        if (gImage.mTextureIdMap.containsKey(mNativeHandle)) {
            return gImage.mTextureIdMap.get(mNativeHandle);
        }

        // Runs before the proxy bind call.
        flushCommand();

        int textureResult = 0;
        try {
            String textureId = nativeViewProxy.bindImage(gImage.mBitmap);
            // Only a non-empty, parseable id is cached. An empty result, or a parse or proxy
            // exception caught below, leaves the map unchanged and returns 0, so the next call
            // retries the bind.
            if (!TextUtils.isEmpty(textureId)) {
                textureResult = Integer.valueOf(textureId);
                gImage.mTextureIdMap.put(mNativeHandle, textureResult);
            }
        } catch (Exception e) {

        }
        return textureResult;
    }

    public void setFillStyle(GRadialGradient gradient) {
        setShaderRadialStyle(gradient, false);
    }

    public void setStrokeStyle(GRadialGradient gradient) {
        setShaderRadialStyle(gradient, true);
    }

    /**
     * Same layout as the linear gradient except for six leading values: start center and radius,
     * then end center and radius.
     */
    private void setShaderRadialStyle(GRadialGradient gradient, boolean useStroke) {
        mCommand.append('H')
                .append(gradient.mX0).append(',').append(gradient.mY0).append(',').append(gradient.mR0)
                .append(',').append(gradient.mX1).append(',').append(gradient.mY1).append(',').append(gradient.mR1);

        List<Float> positions = gradient.mPositions;
        int count = positions.size();
        mCommand.append(',').append(count);
        for (Float pos : positions) {
            mCommand.append(',').append(pos);
        }
        for (String color : gradient.mColors) {
            mCommand.append(',').append(color);
        }
        if (useStroke) {
            mCommand.append(',').append(1);
        }
        mCommand.append(';');
    }

    public void setLineCap(String lineCap) {
        mCommand.append('C').append(lineCap).append(';');
    }

    public void setLineJoin(String lineJoin) {
        mCommand.append('J').append(lineJoin).append(';');
    }

    public void setLineWidth(float lineWidth) {
        mCommand.append('W').append(lineWidth).append(';');
    }

    /**
     * The segment count leads the values, so an empty array gives "I0;"; a null array throws
     * NullPointerException.
     */
    public void setLineDash(float[] segments) {
        mCommand.append('I').append(segments.length);
        for (float segment : segments) {
            mCommand.append(',').append(segment);
        }
        mCommand.append(';');
    }

    public void setLineDashOffset(float offset) {
        mCommand.append('N').append(offset).append(';');
    }

    public void setMiterLimit(float miterLimit) {
        mCommand.append('M').append(miterLimit).append(';');
    }

    /**
     * The font string is escaped, while style, line cap, join and composite strings elsewhere are
     * appended raw.
     */
    public void setFont(String textFont) {
        textFont  = replaceText(textFont);
        mCommand.append('j').append(textFont).append(';');
    }

    public void setTextAlign(String textAlign) {
        // Unrecognised names leave type at 0, the same code as "start"; a null string throws
        // NullPointerException from the String switch.
        int type = 0;
        switch (textAlign) {
            case "start":
                type = 0;
                break;
            case "end":
                type = 1;
                break;
            case "left":
                type = 2;
                break;
            case "center":
                type = 3;
                break;
            case "right":
                type = 4;
                break;
        }
        mCommand.append('A').append(type).append(';');
    }


    public void setTextBaseline(String textBaseline) {
        // Unrecognised names map to 0, the same code as "alphabetic"; null throws as in
        // setTextAlign.
        int type = 0;
        switch (textBaseline) {
            case "alphabetic":
                type = 0;
                break;
            case "middle":
                type = 1;
                break;
            case "top":
                type = 2;
                break;
            case "hanging":
                type = 3;
                break;
            case "bottom":
                type = 4;
                break;
            case "ideographic":
                type = 5;
                break;
        }
        mCommand.append('E').append(type).append(';');
    }

    public void fillText(String text, float x, float y, float maxWidth) {
        text = replaceText(text);
        mCommand.append('T').append(text).append(',').append(x).append(',').append(y).append(',').append(maxWidth).append(';');
    }

    public void fillText(String text, float x, float y) {
        text  = replaceText(text);
        // Without a maxWidth the argument slot is filled with Float.MAX_VALUE, which appends as
        // "3.4028235E38".
        mCommand.append('T').append(text).append(',').append(x).append(',').append(y).append(',').append(Float.MAX_VALUE).append(';');
    }


    // Escapes the command separators so text can be embedded in a command.
    private String replaceText(String text) {
        // '!' must be replaced first. For "a,b!" this gives "a!,b!!". If ',' were replaced first,
        // its "!," would then become "!!,".
        return text.replace("!", bangEscape).replace(",", commaEscape).replace(";", semicolonEscape);
    }

    public void strokeText(String text, float x, float y, float maxWidth) {
        text  = replaceText(text);
        mCommand.append('U').append(text).append(',').append(x).append(',').append(y).append(',').append(maxWidth).append(';');
    }

    public void strokeText(String text, float x, float y) {
        text  = replaceText(text);
        mCommand.append('U').append(text).append(',').append(x).append(',').append(y).append(',').append(Float.MAX_VALUE).append(';');
    }

    public float measureText(String text) {
        // The flush happens before the handle check, so the proxy is asked to flush even when
        // detached and the result is 0.
        flushCommand();
        if (mNativeHandle == 0) {
            return 0;
        }
        return measureText(mNativeHandle, text);
    }

    public GImageData getImageData(int x, int y, int w, int h) {
        flushCommand();
        if (mNativeHandle == 0) {
            return null;
        }
        // Width and height come from the arguments, not from the length of the returned pixel
        // array.
        GImageData imageData = new GImageData();

        imageData.width = w;
        imageData.height = h;
        imageData.pixels = getImageData(mNativeHandle, x, y, w, h);
        return imageData;
    }

    public void putImageData(GImageData imageData, int x, int y) {
        flushCommand();
        if (mNativeHandle == 0) {
            return;
        }
        // The dirty rectangle covers the whole image, from 0,0 to the image's own width and
        // height.
        putImageData(mNativeHandle, imageData.pixels, imageData.width, imageData.height,
                x, y, 0, 0, imageData.width, imageData.height);
    }

    /**
     * The dirty rectangle is passed straight to native code without clamping here.
     */
    public void putImageData(GImageData imageData, int x, int y, int dirtyX, int dirtyY,
                             int dirtyWidth, int dirtyHeight) {
        flushCommand();
        if (mNativeHandle == 0) {
            return;
        }
        putImageData(mNativeHandle, imageData.pixels, imageData.width, imageData.height,
                x, y, dirtyX, dirtyY, dirtyWidth, dirtyHeight);

    }

    public void setGlobalAlpha(float a) {
        mCommand.append('a').append(a).append(';');
    }

    public void setGlobalCompositeOperation(String globalComposite) {
        mCommand.append('V').append(globalComposite).append(';');
    }

    public void save() {
        mCommand.append('v').append(';');
    }

    public void restore() {
        mCommand.append('e').append(';');
    }

    public void setShadowColor(String shadowColor) {
        mCommand.append('K').append(shadowColor).append(';');
    }

    public void setShadowBlur(int shadowBlur) {
        mCommand.append('Z').append(shadowBlur).append(';');
    }

    public void setShadowOffsetX(float shadowOffsetX) {
        mCommand.append('X').append(shadowOffsetX).append(';');
    }

    public void setShadowOffsetY(float shadowOffsetY) {
        mCommand.append('Y').append(shadowOffsetY).append(';');
    }

    /**
     * Every float parameter is appended in order with no count, so with no parameters the command
     * is just "R<id>;". The canvas id is not escaped.
     */
    public void drawCanvas(String canvasId, float ... params) {
        mCommand.append('R').append(canvasId);
        for (float param : params) {
            mCommand.append(',').append(param);
        }
        mCommand.append(';');
    }


    /**
     * Discards whatever was pending before installing the given text.
     */
    public void setCommand(String commands) {
        mCommand.setLength(0);
        mCommand.append(commands);
    }

    /**
     * Leaves the buffer intact, so calling it repeatedly returns the same commands.
     */
    public String getCommand() {
        return mCommand.toString();
    }

    /**
     * Returns the pending commands and empties the buffer, so each command is returned once.
     */
    public String getAndFlushCommand() {
        String ret = mCommand.toString();
        mCommand.setLength(0);
        return ret;
    }

    /**
     * Delegates entirely to the proxy and does not touch mCommand itself.
     */
    public void flushCommand() {
        nativeViewProxy.flushCommands();
    }

    public boolean hasClip() {
        if (mNativeHandle == 0) {
            return false;
        }
        return nHasClip(mNativeHandle);
    }

    /**
     * Returns an empty string when detached.
     */
    public String getCanvasStateString() {
        if (mNativeHandle == 0) {
            return "";
        }
        return nGetCanvasStateString(mNativeHandle);
    }

    /**
     * Each native method takes the handle explicitly, since the methods are static and have no
     * instance state.
     */
    private static native int bindImage(long nativeHandle, int[] data, int width, int height);
    private static native float measureText(long nativeHandle, String text);
    private static native byte[] getImageData(long nativeHandle, int x, int y, int w, int h);
    private static native String nGetCanvasStateString(long nativeHandle);
    private static native boolean nHasClip(long nativeHandle);
    private static native void putImageData(long nativeHandle, byte[] pixels, int width, int height, int x, int y, int dirtyX, int dirtyY
            , int dirtyWidth, int dirtyHeight);

}
