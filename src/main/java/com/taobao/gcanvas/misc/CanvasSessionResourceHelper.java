/*
 * Static bridge to native per-session canvas and image state, keyed by a session id plus a canvas
 * or image id. Canvas queries pass CanvasQuery fields straight to native lookups. Image methods
 * first reject null or empty ids, then read, store or remove entries in the native store. getImage
 * reads the native width and height first, then returns either a size-only resource or a bitmap
 * filled by native code, depending on the operation code.
 */
package com.taobao.gcanvas.misc;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.List;

public class CanvasSessionResourceHelper {
    /**
     * Operation codes for getImage: GET_IMAGE_SIZE returns only dimensions, and GET_IMAGE_BITMAP
     * also returns native pixels.
     */
    public final static int GET_IMAGE_SIZE = 0;
    public final static int GET_IMAGE_BITMAP = 1;

    // frame token
    public static String getCanvasViewFrameToken(CanvasQuery query) {
        return nQueryCanvasFrameToken(query.sessionId, query.canvasId);
    }

    // image data
    public static byte[] getCanvasImageData(CanvasQuery query) {
        // An inactive canvas returns null without asking native code for pixel data.
        if (!nQueryCanvasActive(query.sessionId, query.canvasId)) {
            return null;
        }

        return nQueryCanvasGetImageData(query.sessionId, query.canvasId);
    }

    // size
    public static int getCanvasWidth(CanvasQuery query) {
        return nQueryCanvasWidth(query.sessionId, query.canvasId);
    }

    public static int getCanvasHeight(CanvasQuery query) {
        return nQueryCanvasHeight(query.sessionId, query.canvasId);
    }

    // status
    public static boolean isCanvasValid(CanvasQuery query) {
        return nQueryCanvasActive(query.sessionId, query.canvasId);
    }

    public static boolean hasImage(String sessionId, String imageId) {
        // A null or empty id returns false without a native call.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(imageId)) {
            return false;
        }
        return nHasImage(sessionId, imageId);
    }

    public static CanvasImageResource getImage(String sessionId, String imageId,
                                               int operation) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(imageId)) {
            return null;
        }

        CanvasImageResource resource = null;
        int width = nGetImageWidth(sessionId, imageId);
        int height = nGetImageHeight(sessionId, imageId);
        // A negative dimension from native code is treated as a missing image; a zero dimension
        // passes this check.
        if (width < 0 || height < 0) {
            return null;
        }

        // Any other operation code, or a bitmap request with a zero dimension, leaves resource
        // null. For example, width 0 and height 10 give null with GET_IMAGE_BITMAP but a 0x10
        // resource with GET_IMAGE_SIZE.
        if (operation == GET_IMAGE_SIZE) {
            resource = new CanvasImageResource(imageId, width, height);
        } else if (operation == GET_IMAGE_BITMAP && width > 0 && height > 0) {
            // The bitmap is allocated at the native size in ARGB_8888 so native code can copy
            // pixels into it directly.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
            nGetImageBitmap(sessionId, imageId, bitmap);
            resource = new CanvasImageResource(imageId, bitmap);
        }
        return resource;
    }

    public static boolean putImage(String sessionId, CanvasImageResource resource) {
        // Only the session id and image id are checked; the url, bitmap and sizes go to native
        // code as given.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(resource.getId())) {
            return false;
        }

        return nPutImage(sessionId, resource.getId(), resource.getUrl(), resource.getBitmap(),
            resource.getWidth(), resource.getHeight());
    }

    /**
     * Each putImage result is dropped, so an image that fails to store does not stop the loop.
     */
    public static void putImages(String sessionId, List<CanvasImageResource> resourceList) {
        for (CanvasImageResource resource : resourceList) {
            putImage(sessionId, resource);
        }
    }

    public static boolean removeImage(String sessionId, String imageId) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(imageId)) {
            return false;
        }
        return nRemoveImage(sessionId, imageId);
    }

    public static void removeImages(String sessionId, List<String> imageIds) {
        for (String imageId : imageIds) {
            removeImage(sessionId, imageId);
        }
    }

    // frame token
    private static native String nQueryCanvasFrameToken(String sessionId, String canvasId);

    // image data
    private static native byte[] nQueryCanvasGetImageData(String sessionId, String canvasId);

    // size
    private static native int nQueryCanvasWidth(String sessionId, String canvasId);

    private static native int nQueryCanvasHeight(String sessionId, String canvasId);

    // status
    private static native boolean nQueryCanvasActive(String sessionId, String canvasId);

    // image
    private static native boolean nHasImage(String sessionId, String imageId);

    private static native boolean nPutImage(String sessionId, String imageId, String url, Bitmap bitmap, int width, int height);

    private static native boolean nRemoveImage(String sessionId, String imageId);

    private static native boolean nGetImageBitmap(String sessionId, String imageId, Bitmap bitmap);

    private static native int nGetImageWidth(String sessionId, String imageId);

    private static native int nGetImageHeight(String sessionId, String imageId);
}
