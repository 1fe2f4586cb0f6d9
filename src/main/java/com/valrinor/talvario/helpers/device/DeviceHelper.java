/*
 * Answers device-class questions. A tablet flag comes from a boolean resource, and the low-spec
 * check combines total RAM, read from the first line of /proc/meminfo, with the platform API
 * level.
 */
package com.valrinor.talvario.helpers.device;

import android.content.Context;
import android.os.Build;

import com.evrinex.valrinor.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceHelper {
    /***
     * get device is tablet or not.
     *
     * @return true - tablet;
     * false - phone
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Low spec device check for 3d rendering.
     */
    public static boolean isLowSpecDevice() {
        // getTotalMemory returns megabytes, so the cut-off is 4096 MB. A failed read yields 0,
        // which counts as low spec.
        boolean isLowMemory = getTotalMemory() < 4096;
        // Any release before API 26 counts as low spec, whatever the memory.
        boolean isLowApi = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        return isLowMemory || isLowApi;
    }

    public static int getTotalMemory() {
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        String memValue;
        long totalMemory = 0;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(memInfoPath), 8);
            firstLine = reader.readLine();//meminfo
            if (firstLine != null) {
                // Takes the text between ':' and the first 'k' on the line: "MemTotal: 3891200 kB"
                // gives 3891200 kilobytes.
                memValue = firstLine.substring(firstLine.indexOf(':') + 1, firstLine.indexOf('k'))
                        .trim();
                totalMemory = Integer.parseInt(memValue);
            }

        } catch (Exception e) {
            // Any read or parse failure leaves totalMemory at 0.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // Kilobytes to megabytes: 3891200 / 1024 = 3800.
        totalMemory /= 1024;
        return (int) totalMemory;
    }
}
