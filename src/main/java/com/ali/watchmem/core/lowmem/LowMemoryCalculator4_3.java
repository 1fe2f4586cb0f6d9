/*
 * Applies the same interpolation for API 18 to 20, with a higher top table, so level 0 ranges from
 * 8192 KB to 49152 KB. init is called once from the constructor, reads total memory and the
 * default display through Global's application, and fills mOomMinFree. getSystemLowMemoryValue
 * converts only level 0 to bytes.
 */
package com.ali.watchmem.core.lowmem;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.ali.watchmem.global.Global;
import com.ali.watchmem.util.WatchmemMemoryUtils;

/**
 * 主要針對 API 18 ~ 20，android 4.3以上的
 *
 * 默認在8mb~120mb之間，具體數值需要根據總內存以及屏幕像素大小進行實時計算。
 */
public class LowMemoryCalculator4_3 implements ILowMemoryCalculator {

    /**
     * Only sizes mOomMinFree; every table must hold six entries to match the fixed loop in init.
     */
    public final int[] mOomAdj = new int[]{ 0, 1, 2, 3, 9, 15 };

    public final long[] mOomMinFreeLow = new long[]{8192, 12288, 16384, 24576, 28672, 32768};

    public final long[] mOomMinFreeHigh = new long[]{49152, 61440, 73728, 86016, 98304, 122880};

    public final long[] mOomMinFree = new long[mOomAdj.length];

    public LowMemoryCalculator4_3() {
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
                    a2 = ((float)(display.getWidth()*display.getHeight()) - 384000f) / 640000f;
                }
            }
        }

        // Whichever of memory or screen scores higher decides; e.g. 1024 MB gives a1 = 674 / 350 =
        // 1.93, which is clamped to 1, so level 0 = 49152 KB.
        float extend_portion = a1 > a2 ? a1 : a2;

        if (extend_portion < 0) {
            extend_portion = 0;
        } else if (extend_portion > 1) {
            extend_portion = 1;
        }

        //計算出每個 oom 等級的 mOomMinFree 對應值
        for (int i = 0; i < 6; i ++) {
            long low = mOomMinFreeLow[i];
            long high = mOomMinFreeHigh[i];

            // Interpolates in float, then truncates: at factor 0.84, level 0 = 8192 + 40960 * 0.84
            // = 42598.4, stored as 42598.
            mOomMinFree[i] = (long) (low + (float) (high - low) * extend_portion);
        }

    }

    @Override
    public long getSystemLowMemoryValue() {
        // 0為oomadj下的系統低內存情況，1024為kb轉為為字節(byte)
        return mOomMinFree[0] * 1024;
    }
}
