/*
 * Reads the kernel low memory killer's minfree line of comma-separated values and exposes its
 * first entry in bytes. init runs once from the constructor. A missing file, an empty file or a
 * non-numeric entry is caught and leaves mMinMem at -1, which the proxy treats as not found.
 */
package com.ali.watchmem.core.lowmem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * rooted 环境下，使用的 low memory value
 */
public class RootLowMemoryCalculator implements ILowMemoryCalculator {


    public int[] mOomMinFree;
    public long mMinMem = -1;

    public  RootLowMemoryCalculator() {
        init();
    }

    public final void init() {
        BufferedReader reader = null;
        try {

            File loweKillerMin = new File("/sys/module/lowmemorykiller/parameters/minfree");
            reader = new BufferedReader(new FileReader(loweKillerMin));

            String[] splits = reader.readLine().split(",");
            mOomMinFree = new int[splits.length];

            for (int i = 0; i < splits.length; i++) {
                mOomMinFree[i] = Integer.valueOf(splits[i]);
            }

            // Entry 0 is treated as 4 KB pages: 18432 gives 18432 * 4 * 1024 = 75497472 bytes.
            mMinMem = mOomMinFree[0] * 4 * 1024; // 乘以 4 * 1024 转为字节
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Closing runs whether or not reading succeeded; a failure on close is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public long getSystemLowMemoryValue() {
        return mMinMem;
    }
}
