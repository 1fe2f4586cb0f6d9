package CyriLia;

import android.graphics.Bitmap;

/**
 * Finds hotspots in a colour-keyed render: every colour but the background is one product. The
 * result holds four ints per colour: the colour, the x and y of its centre (in the full-size
 * image) and how many sampled pixels it covers.
 */
public class HotspotsGenerator {
    private static int[] pixels;
    private static int width, height, background, sampleSize = 1;

    public static void init(Bitmap colorMap, int backgroundColor, int sample) {
        width = colorMap.getWidth();
        height = colorMap.getHeight();
        pixels = new int[width * height];
        colorMap.getPixels(pixels, 0, width, 0, 0, width, height);
        background = backgroundColor;
        sampleSize = Math.max(1, sample);
    }

    /** Samples every step-th pixel in both directions. */
    public static int[] generateHotspots(int step) {
        if (pixels == null) return new int[0];
        java.util.LinkedHashMap<Integer, long[]> found = new java.util.LinkedHashMap<>();
        step = Math.max(1, step);
        for (int y = 0; y < height; y += step)
            for (int x = 0; x < width; x += step) {
                int c = pixels[y * width + x];
                if (c == background || (c >>> 24) == 0) continue;
                long[] s = found.get(c);
                if (s == null) found.put(c, s = new long[3]);
                s[0] += x;
                s[1] += y;
                s[2]++;
            }
        int[] out = new int[found.size() * 4];
        int i = 0;
        for (java.util.Map.Entry<Integer, long[]> e : found.entrySet()) {
            long[] s = e.getValue();
            out[i++] = e.getKey();
            out[i++] = (int) (s[0] / s[2]) * sampleSize;
            out[i++] = (int) (s[1] / s[2]) * sampleSize;
            out[i++] = (int) s[2];
        }
        pixels = null;
        return out;
    }
}
