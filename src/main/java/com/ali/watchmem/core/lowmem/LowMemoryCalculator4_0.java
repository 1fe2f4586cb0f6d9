/*
 * Computes the low-memory threshold for API 14 to 17 devices. A factor in [0, 1], taken from total
 * memory and screen pixels, places each level between the low and high tables, and
 * getSystemLowMemoryValue returns level 0 in bytes. init runs once from the constructor and needs
 * Global's application to be set already. The tables are long, and there is no 64-bit adjustment.
 */
package com.ali.watchmem.core.lowmem;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.ali.watchmem.global.Global;
import com.ali.watchmem.util.WatchmemMemoryUtils;

/**
 * 主要针对 API 14 ~ 17, 即 android4.0版本
 *
 * 默认在8mb~80mb之间，具体数值需要根据总内存以及屏幕像素大小进行实时计算
 */
public class LowMemoryCalculator4_0 implements ILowMemoryCalculator {

    /**
     * Static and mutable; it is read when each instance builds mOomAdj, so a change only affects
     * instances created afterwards.
     */
    public static int HIDDEN_APP_MIN_ADJ = 9;

    public final int[] mOomAdj = new int[]{ 0, 1, 2, 4, HIDDEN_APP_MIN_ADJ, 15 };

    public final long[] mOomMinFreeLow = new long[]{8192, 12288, 16384, 24576, 28672, 32768};

    public final long[] mOomMinFreeHigh = new long[]{32768, 40960, 49152, 57344, 65536, 81920};

    public final long[] mOomMinFree = new long[mOomAdj.length];

    public LowMemoryCalculator4_0() {
        init();
    }

    public final void init() {

        float a1 = (WatchmemMemoryUtils.getTotalMemoryMB() - 350f) / 350f,
                a2 = 0.0f;
        {
            WindowManager wm = (WindowManager) Global.instance().application().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if (display != null) {
                    // The factor is 0 at 384,000 pixels or fewer and reaches 1 at 1,024,000
                    // pixels.
                    a2 =((float)(display.getWidth()*display.getHeight()) - 384000f) / 640000f;
                }
            }
        }

        float extend_portion = a1 > a2 ? a1 : a2;

        if (extend_portion < 0f) {
            extend_portion = 0f;
        } else if (extend_portion > 1) {
            extend_portion = 1f;
        }

        //计算出每个 oom 等级的 mOomMinFree 对应值
        for (int i = 0; i < 6; i ++) {
            long low = mOomMinFreeLow[i];
            long high = mOomMinFreeHigh[i];

            // With factor 0 every level takes its low value, e.g. 8192 KB for level 0; with factor
            // 1 it takes its high value, 32768 KB.
            mOomMinFree[i] = (long) (low + (float) (high - low) * extend_portion);
        }

    }

    /**
     * At factor 0.5, level 0 = 8192 + 24576 * 0.5 = 20480 KB, which is returned as 20971520 bytes.
     */
    @Override
    public long getSystemLowMemoryValue() {
        // 0为oomadj下的系统低内存情况，1024为kb转为为字节(byte)
        return mOomMinFree[0] * 1024;
    }
}
