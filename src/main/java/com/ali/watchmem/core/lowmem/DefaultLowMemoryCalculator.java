/*
 * Estimates the system's low-memory threshold by blending a low and a high minfree table with a
 * factor in [0, 1] taken from total memory and screen pixel count, raising the top of the last two
 * levels on 64-bit devices. The constructor runs init once to fill mOomMinFree, and
 * getSystemLowMemoryValue reads only entry 0 and converts it from KB to bytes. Global's
 * application must be set before construction, because init asks it for the window service.
 */
package com.ali.watchmem.core.lowmem;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.ali.watchmem.global.Global;
import com.ali.watchmem.util.WatchmemMemoryUtils;

import java.lang.reflect.Method;

/**
 * 在 mOomMinFreeLow 与 mOomMinFreeHigh 之间插值得到每个 oom 等级的 minfree，
 * 具体数值需要根据总内存以及屏幕像素大小进行实时计算
 *
 * 64 位环境下，最后两个等级的上限会被放大
 */
public class DefaultLowMemoryCalculator implements ILowMemoryCalculator {

    /**
     * Only its length is used here, to size mOomMinFree; the loop in init is fixed at six entries,
     * so all the tables must keep six.
     */
    public final int[] mOomAdj = new int[]{ 0, 1, 2, 3, 9, 15 };

    public final int[] mOomMinFreeLow = new int[]{12288, 18432, 24576, 36864, 43008, 49152};

    public final int[] mOomMinFreeHigh = new int[]{73728, 92160, 110592, 129024, 147456, 184320};

    public final int[] mOomMinFree = new int[mOomAdj.length];

    public DefaultLowMemoryCalculator() {
        init();
    }

    public final void init() {

        // a1 reaches 1 at 700 MB of total memory; a2 reaches 1 at 1,024,000 pixels, e.g. 720x1280
        // = 921600 gives (921600 - 384000) / 640000 = 0.84.
        float a1 = (WatchmemMemoryUtils.getTotalMemoryMB() - 350) / (float) (350),
                a2 = 0.0f;
        {
            WindowManager wm = (WindowManager) Global.instance().application().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if (display != null) {
                    a2 = (display.getWidth()*display.getHeight() - 384000) / (float) (640000);
                }
            }
        }

        // The larger factor wins and is clamped to [0, 1]; e.g. 525 MB (a1 = 0.5) against a2 =
        // 0.84 gives 0.84, so level 0 becomes 12288 + 61440 * 0.84 = 63897.
        float extend_portion = a1 > a2 ? a1 : a2;

        if (extend_portion < 0) {
            extend_portion = 0;
        } else if (extend_portion > 1) {
            extend_portion = 1;
        }

        boolean is64Bit = false;
        // From API 21 the 64-bit ABI list decides; before that VMRuntime.is64Bit is called by
        // reflection, and any failure leaves is64Bit false.
        if (Build.VERSION.SDK_INT >= 21) {
            is64Bit = Build.SUPPORTED_64_BIT_ABIS.length > 0;
        } else {
            try {
                Class clazzVmRuntime = Class.forName("dalvik.system.VMRuntime");
                Method setTargetSdkVersion = clazzVmRuntime.getDeclaredMethod("is64Bit");
                setTargetSdkVersion.setAccessible(true);
                setTargetSdkVersion.invoke(null);
                is64Bit = (Boolean) setTargetSdkVersion.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //计算出每个 oom 等级的 mOomMinFree 对应值
        for (int i = 0; i < 6; i ++) {
            int low = mOomMinFreeLow[i];
            int high = mOomMinFreeHigh[i];

            if (is64Bit) {
                if (i == 4) {
                    // On 64-bit devices the high value for level 4 becomes 147456 * 3 / 2 =
                    // 221184, and for level 5 it becomes 184320 * 7 / 4 = 322560.
                    high = high * 3 / 2;
                } else if (i == 5) {
                    high = high * 7 / 4;
                }
            }

            mOomMinFree[i] = (int) (low + (high - low) * extend_portion);
        }

    }

    @Override
    public long getSystemLowMemoryValue() {
        // 0为oomadj下的系统低内存情况，1024为kb转为为字节(byte)
        return mOomMinFree[0] * 1024;
    }
}
