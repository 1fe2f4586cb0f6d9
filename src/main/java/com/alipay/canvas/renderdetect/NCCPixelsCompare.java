/*
 * Scores how alike two RGBA buffers of the same width and height are, where 1 means identical. The
 * buffers are laid out row by row with four bytes per pixel. compare simply delegates to diffRGBA.
 */
package com.alipay.canvas.renderdetect;

public class NCCPixelsCompare {

    public static float compare(byte[] px1, byte[] px2, int w, int h) {
        return diffRGBA(px1, px2, w, h);
    }

    // Blends an alpha similarity and an alpha-premultiplied color similarity of two RGBA buffers
    public static float diffRGBA(byte[] px1, byte[] px2, int w, int h) {
        long sum2 = 0;
        // Both counts start at 1 so neither divisor can be zero; one pixel with alpha 255 against
        // 0 gives alphaSum 2 and sim1 0.5.
        long sum = 1;
        long alphaSum2 = 0;
        long alphaSum = 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int channelOffset = y * w * 4 + x * 4;
                int alphaOffset = channelOffset + 3;
                int v1 = getUnsignedByte(px1[alphaOffset]);
                int v2 = getUnsignedByte(px2[alphaOffset]);
                if (v1 != v2) {
                    alphaSum += 1;
                    alphaSum2 += (v1 - v2) * (v1 - v2);
                }

                // Pixels transparent in both buffers add nothing, since their premultiplied colors
                // would both be zero.
                if (v1 <= 0 && v2 <= 0) {
                    continue;
                }
                sum += 1;

                for (int c = 0; c < 3; c++) {
                    int index = channelOffset + c;
                    float p1 = getUnsignedByte(px1[index]) * (v1 / 255f);
                    float p2 = getUnsignedByte(px2[index]) * (v2 / 255f);
                    sum2 += (p1 - p2) * (p1 - p2);
                }
            }
        }

        float sim1 = 1 - alphaSum2 / (alphaSum * 255f * 255f);
        float sim2 = 1 - sum2 / (sum * 255f * 255f * 3f);

        float max = Math.max(sim1, sim2);
        float min = Math.min(sim1, sim2);
        // The lower score weighs most: sim1 0.5 and sim2 1.0 give about 0.6.
        return 0.8f * min + 0.19999999f * max;
    }

    public static int getUnsignedByte(byte b) {
        return b & 0xFF;
    }
}
