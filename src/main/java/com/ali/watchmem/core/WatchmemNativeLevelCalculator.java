/*
 * Estimates available native memory by reading /proc/zoneinfo on each call, and maps the figure to
 * a WatchmemLevel against a base value taken once from LowMemoryCalculatorProxy. getCurrentHeap2
 * sums page counts across all zones and converts them to bytes. It returns the larger of a
 * free-pages estimate and a file-cache estimate. calculateLevel keeps the previous call time, so
 * two calls under 20 ms apart in the DANGEROUS band escalate to CRITICAL.
 */
package com.ali.watchmem.core;

import android.text.TextUtils;

import com.ali.watchmem.core.lowmem.LowMemoryCalculatorProxy;
import com.ali.watchmem.logger.WatchmemLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Estimates the available native memory from /proc/zoneinfo.
 */
public class WatchmemNativeLevelCalculator implements IWatchmemLevelCalculator {

    /**
     * Set to -1 before the first call, so the first interval is about the current epoch time and
     * never triggers the fast-repeat rule.
     */
    public long mLastCalculateTime = -1;

    public final long mMinMem;

    public WatchmemNativeLevelCalculator() {
        mMinMem = LowMemoryCalculatorProxy.instance().getSystemLowMemoryValue();
    }

    @Override
    public WatchmemLevel calculateLevel() {
        long leftMemory;
        long now = System.currentTimeMillis();
        long lastCalculateTime = mLastCalculateTime;
        mLastCalculateTime = now;
        try {
            leftMemory = left();
            long interval = now - lastCalculateTime;
            WatchmemLogger.i("WatchmemNativeLevelCalculator", "Native Memory: interval:" + interval + " left:" +leftMemory + " " + leftMemory /1024 /1024);

            if (leftMemory <= 0) {
                return WatchmemLevel.NORMAL;
            }

            // Bands with base M = mMinMem: left <= 0 or <= M/2 gives NORMAL, below M + 10 MiB
            // gives CRITICAL, below M + 20 MiB gives DANGEROUS (CRITICAL if under 20 ms since the
            // last call), and below M + 50 MiB gives HIGH. E.g. with M = 100 MiB, 105 MiB is
            // CRITICAL, 140 MiB is HIGH and 40 MiB is NORMAL.
            if (leftMemory <= mMinMem / 2) {
                return WatchmemLevel.NORMAL;
            }

            if (leftMemory < mMinMem + 10 * 1024 * 1024) {
                return WatchmemLevel.CRITICAL;
            }

            if (leftMemory < mMinMem + 20 * 1024 * 1024 && interval < 20) {
                return WatchmemLevel.CRITICAL;
            }

            if (leftMemory < mMinMem + 20 * 1024 * 1024) {
                return WatchmemLevel.DANGEROUS;
            }

            if (leftMemory < mMinMem + 50 * 1024 * 1024) {
                return WatchmemLevel.HIGH;
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while reading zoneinfo is itself taken as CRITICAL.
            return WatchmemLevel.CRITICAL;
        }

        return WatchmemLevel.NORMAL;
    }

    public final long getCurrentHeap2() {
        long nr_free_pages = 0;        //pages
        long nr_file_pages = 0;        //pages
        long high = 0;                 //pages
        long protection = 0;           //pages
        long nr_shmem = 0;             //pages
        long nr_unevictable = 0;       //pages

        BufferedReader zoneinfo = null;
        try {
            File zoneinfoFile = new File("/proc/zoneinfo");
            String line;
            zoneinfo = new BufferedReader(new FileReader(zoneinfoFile));
            while ((line = zoneinfo.readLine()) != null) {
                String[] split = line.split(" ");
                String[] kb = getStrings(split);
                if (kb.length < 2) continue;
                String name = kb[0];
                String singlenum = kb[1];
                if ("nr_free_pages".equals(name)) {
                    // Values add up over every zone block in the file, giving system-wide page
                    // totals.
                    nr_free_pages += Long.valueOf(singlenum.trim());
                } else if ("nr_file_pages".equals(name)) {
                    nr_file_pages += Long.valueOf(singlenum.trim());
                } else if ("high".equals(name)) {
                    high += Long.valueOf(singlenum.trim());
                } else if ("nr_shmem".equals(name)) {
                    nr_shmem += Long.valueOf(singlenum.trim());
                } else if ("protection:".equals(name)) {
                    // The protection line is split on ':' to reach its list in brackets; for
                    // "protection: (0, 0, 485, 485)" this zone adds 485.
                    String[] s = line.split(":");
                    long protectionlow = 0;
                    if (s.length >= 2) {
                        protectionlow = zoneinfoParseProtection(s[1]);
                    }
                    protection += protectionlow;
                } else if ("nr_unevictable".equals(name)) {
                    nr_unevictable += Long.valueOf(singlenum.trim());
                }

            }
            // Pages are converted at 4 KiB each; e.g. free 100000, high 2000 and protection 485
            // give (100000 - 2485) * 4096 = 399421440 bytes.
            long result1 = (nr_free_pages - (high + protection)) * 4 * 1024;
            long result2 = (nr_file_pages - nr_shmem - nr_unevictable) * 4 * 1024;

            return Math.max(result1, result2);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zoneinfo != null) {
                try {
                    zoneinfo.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Any read or parse exception ends here with 0, which calculateLevel reports as NORMAL.
        return 0;
    }


    public final long left() {
        //Zoneinfo will change every time, so we have to analyze zoneinfo every time.
        return getCurrentHeap2();
    }


    /**
     * Moves non-empty tokens to the front in order, overwriting the input array, and returns that
     * same array at its original length.
     */
    public final String[] getStrings(String[] split) {
        int index = 0;
        for (String string : split) {
            if (!TextUtils.isEmpty(string)) {
                split[index++] = string;
            }
        }
        return split;
    }

    public final long zoneinfoParseProtection(String s) {
        for (int i = 0; i < s.length(); i++) {  //s == " 0\n        0\n        0\n        0\n        687\n        687\n        0\n        0\n      all_unreclaimable? no"
            if (s.charAt(i) == '(') {                     //s == " ( 0,   0, 485, 485)\n        pagesets"
                String substring = s.substring(i + 1, s.length() - 1);  //substring == " 0,   0, 485, 485"
                s = substring;
                break;
            }
        }

        // Keeps the zone's largest protection value, e.g. "0, 0, 485, 485" yields 485; a
        // non-numeric token throws NumberFormatException.
        String[] protections = s.split(", ");
        long max = 0;
        for (String p : protections) {
            long l = Long.valueOf(p.trim());
            max = l > max ? l : max;
        }

        return max;
    }
}
