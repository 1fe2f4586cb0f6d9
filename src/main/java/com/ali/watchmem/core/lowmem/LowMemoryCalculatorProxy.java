/*
 * Picks one threshold source once per process and caches its result. On a device with an su binary
 * it first tries the kernel minfree file; if there is none, or the read fails, it picks an
 * interpolating calculator by API level. The work happens in the private constructor, reached
 * lazily through Holder on the first instance() call, so Global's application must be set by then.
 */
package com.ali.watchmem.core.lowmem;

import android.os.Build;

import java.io.File;

/**
 * launch internal or root lowMemoryCalculator
 */
public class LowMemoryCalculatorProxy implements ILowMemoryCalculator {

    /**
     * Value in bytes, written once in the constructor.
     */
    public long mSystemLowMemoryValue = -1;

    /**
     * 根据当前环境，选择相应的 lowMemoryCalculator
     */
    private LowMemoryCalculatorProxy() {

        ILowMemoryCalculator calculator = null;
        boolean isFindMinFree = false;
        if (isRoot()) {
            calculator = new RootLowMemoryCalculator();
            // -1 means the minfree file could not be read or parsed, so the API-based choice below
            // takes over.
            if (calculator.getSystemLowMemoryValue() != -1) {
                isFindMinFree = true;
            }
        }

        if (!isFindMinFree) {
            if (Build.VERSION.SDK_INT >= 21) {
                calculator = new DefaultLowMemoryCalculator();
            } else if (Build.VERSION.SDK_INT >= 18) {
                calculator = new LowMemoryCalculator4_3();
            } else if (Build.VERSION.SDK_INT >= 14) {
                calculator = new LowMemoryCalculator4_0();
            }
        }

        // Reached only for API levels below 14, which none of the branches above cover.
        if (calculator == null) {
            calculator = new DefaultLowMemoryCalculator();
        }

        mSystemLowMemoryValue = calculator.getSystemLowMemoryValue();
    }

    public static class Holder {
        public static final LowMemoryCalculatorProxy INSTANCE = new LowMemoryCalculatorProxy();
    }

    public static LowMemoryCalculatorProxy instance() {
        return Holder.INSTANCE;
    }

    @Override
    public long getSystemLowMemoryValue() {
        return mSystemLowMemoryValue;
    }

    /**
     * 通过常见 su 路径是否存在来判断设备是否 root
     */
    public final boolean isRoot() {
        // Returns true as soon as any one of the five paths exists; an exception while checking is
        // swallowed and counts as not rooted.
        try {
            String[] paths = new String[]{"/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su"};
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
}
