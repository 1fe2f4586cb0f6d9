// Stand-in for the image service's room analysis (imageservice/default.aspx), which finds a room's back wall and the
// camera's angle in a photo; no package here does that work. It answers for a photo taken level, straight at a back
// wall: the fields of view from the photo's own width and height (read from the file that the request's url names,
// which the upload stand-in stored), the back wall where the analyze screen's Default places it, and an upright camera.
package com.valrinor.localserver;

import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class ImageService {
    /** Degrees that the photo's long side spans (a phone camera; the analyze screen's own fallback horizontal FOV). */
    static final double LONG_SIDE_FOV = 61.927513;

    /** The answer to a GET of default.aspx?url=PHOTO, or {"error": ...} where the photo can't be read. */
    static byte[] analyze(String url) {
        String error;
        try {
            String photo = Uri.parse(url).getQueryParameter("url");
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(new File(URI.create(photo)).getPath(), size);
            if (size.outWidth > 0 && size.outHeight > 0) {
                double focal = Math.max(size.outWidth, size.outHeight) / 2.0 / Math.tan(Math.toRadians(LONG_SIDE_FOV / 2));
                // Camera frame: y up, looking along -z, 1 unit above the floor; the wall 2 wide, 1.7 high, 6.5 ahead
                // (the screen mirrors x, so its left corners have x = 1).
                JSONObject answer = new JSONObject()
                        .put("Horizontal-FOV", Math.toDegrees(2 * Math.atan(size.outWidth / 2.0 / focal)))
                        .put("Vertical-FOV", Math.toDegrees(2 * Math.atan(size.outHeight / 2.0 / focal)))
                        .put("Back-Wall-3D-Top-Left", corner(1, 0.7, -6.5))
                        .put("Back-Wall-3D-Top-Right", corner(-1, 0.7, -6.5))
                        .put("Back-Wall-3D-Bot-Right", corner(-1, -1, -6.5))
                        .put("Back-Wall-3D-Bot-Left", corner(1, -1, -6.5))
                        .put("Rotation-Matrix", new JSONArray(new double[]{-1, 0, 0, 0, -1, 0, 0, 0, 1}));
                return answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            error = "cannot read the image " + photo;
        } catch (Exception e) {
            error = String.valueOf(e);
        }
        return ("{\"error\":" + JSONObject.quote(error) + "}").getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject corner(double x, double y, double z) throws JSONException {
        return new JSONObject().put("x", x).put("y", y).put("z", z);
    }
}
