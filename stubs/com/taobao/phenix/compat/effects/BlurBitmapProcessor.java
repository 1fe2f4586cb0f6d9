// Stand-in for the maker's Phenix image SDK (not served): blurs a bitmap (scaled down, box blur).
package com.taobao.phenix.compat.effects;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.phenix.bitmap.BitmapProcessor;

public class BlurBitmapProcessor implements BitmapProcessor {
    private final int radius, sampling;

    public BlurBitmapProcessor(Context context, int radius) { this(context, radius, 1); }
    public BlurBitmapProcessor(Context context, int radius, int sampling) { this.radius = Math.max(1, radius); this.sampling = Math.max(1, sampling); }

    public String getId() { return "blur" + radius + "_" + sampling; }

    public Bitmap process(String url, Bitmap src) {
        int w = Math.max(1, src.getWidth() / sampling), h = Math.max(1, src.getHeight() / sampling);
        Bitmap b = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] p = new int[w * h], t = new int[w * h];
        b.getPixels(p, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / 2);
        for (int pass = 0; pass < 3; pass++) { blur(p, t, w, h, r, true); blur(t, p, w, h, r, false); }
        b.setPixels(p, 0, w, 0, 0, w, h);
        return b;
    }

    private static void blur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, bb = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? l * w + k : k * w + l];
                    a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; bb += c & 255; n++;
                }
                out[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (bb / n);
            }
        }
    }
}
