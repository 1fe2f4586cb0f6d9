package com.talvario.android.gallery.camera;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

public class CameraUtil {
    /** Sensor orientation of the camera opened last. */
    public static int sCameraOrientation = 90;

    /** Rotation that shows the sensor image upright on a portrait screen. */
    public static int getCameraDisplayOrientation() {
        return sCameraOrientation % 360;
    }

    /**
     * The supported size within [minPixels, maxPixels] whose shape is closest to desired (either
     * way round), the larger on a tie; the current size when none fits.
     */
    public static Point findBestSettingPointSizeValue(List<Camera.Size> sizes, Camera.Size current, Point desired, int minPixels, int maxPixels) {
        float want = (float) Math.max(desired.x, desired.y) / Math.max(1, Math.min(desired.x, desired.y));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                int pixels = s.width * s.height;
                if (pixels < minPixels || pixels > maxPixels) {
                    continue;
                }
                float diff = Math.abs((float) Math.max(s.width, s.height) / Math.min(s.width, s.height) - want);
                if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && pixels > best.width * best.height)) {
                    best = s;
                    bestDiff = diff;
                }
            }
        }
        if (best == null) {
            best = current;
        }
        return new Point(best.width, best.height);
    }

    public static String findSupportedValue(List<String> supported, String... desired) {
        if (supported != null) {
            for (String d : desired) {
                if (supported.contains(d)) {
                    return d;
                }
            }
        }
        return null;
    }
}
