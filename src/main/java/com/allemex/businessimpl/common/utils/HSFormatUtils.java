/*
 * Turns counts, timestamps, time spans and byte sizes into display text, reading strings and
 * plurals from the application's resources.
 */
package com.allemex.businessimpl.common.utils;

import android.content.res.Resources;

import com.allemex.businessimpl.R;
import com.talvario.appinfo.AppGlobals;

import java.util.Calendar;
import java.util.Locale;

/** Number, time and size texts shown across the app. */
public class HSFormatUtils {
    public static final long MILLISECONDS_SECOND = 1000L;
    public static final long MILLISECONDS_MINUTE = 60 * MILLISECONDS_SECOND;
    public static final long MILLISECONDS_HOUR = 60 * MILLISECONDS_MINUTE;
    public static final long MILLISECONDS_DAY = 24 * MILLISECONDS_HOUR;
    /**
     * Indexed by Calendar.MONTH, which counts from 0 for January.
     */
    private static final int[] MONTHS = {R.string.common_global_january, R.string.common_global_february,
            R.string.common_global_march, R.string.common_global_april, R.string.common_global_may,
            R.string.common_global_june, R.string.common_global_july, R.string.common_global_august,
            R.string.common_global_september, R.string.common_global_october,
            R.string.common_global_november, R.string.common_global_december};

    private static Resources res() {
        return AppGlobals.getApplication().getResources();
    }

    /** 1234 -> 1.2K, 1234567 -> 1.2M. */
    public static String formatAmount(long amount) {
        if (amount < 1000) {
            // Negative amounts show as "0".
            return String.valueOf(Math.max(amount, 0));
        }
        if (amount < 1000_000) {
            return trim(amount / 1000d) + "K";
        }
        return trim(amount / 1000_000d) + "M";
    }

    public static String formatAmount(int amount) {
        return formatAmount((long) amount);
    }

    private static String trim(double v) {
        // Rounds down to one decimal and drops a trailing ".0": 1999 gives 1.9K, 1000 gives 1K,
        // and 999999 gives 999.9K, not 1000K.
        String s = String.format(Locale.US, "%.1f", Math.floor(v * 10) / 10);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /** Just now / n minutes ago / n hours ago / yesterday / date. */
    public static String formatDisplayTime(long time) {
        // A time in the future gives a negative gap and shows as just now.
        long gap = System.currentTimeMillis() - time;
        if (gap < MILLISECONDS_MINUTE) {
            return res().getString(R.string.common_global_just_now);
        }
        if (gap < MILLISECONDS_HOUR) {
            // For example, a gap of 150000 ms gives 2 minutes.
            return res().getString(R.string.common_global_minutes_ago, (int) (gap / MILLISECONDS_MINUTE));
        }
        if (gap < MILLISECONDS_DAY) {
            int hours = (int) (gap / MILLISECONDS_HOUR);
            return res().getQuantityString(R.plurals.common_global_hours_ago, hours, hours);
        }
        if (gap < 2 * MILLISECONDS_DAY) {
            return res().getString(R.string.common_global_yesterday);
        }
        return formatTime(time);
    }

    /** Date as "Jan 5" this year, "Jan 5, 2023" otherwise. */
    public static String formatTime(long time) {
        Calendar c = Calendar.getInstance();
        // The current year is read before the calendar is moved to time, for the comparison below.
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        String day = res().getString(MONTHS[c.get(Calendar.MONTH)]) + " " + c.get(Calendar.DAY_OF_MONTH);
        return c.get(Calendar.YEAR) == year ? day : day + ", " + c.get(Calendar.YEAR);
    }

    /** Time left from start to end: "n days left", or hh:mm:ss under a day. */
    public static String formatInterval(long start, long end) {
        // A span where end comes before start counts as 0 and shows 00:00:00.
        long gap = Math.max(end - start, 0);
        long days = gap / MILLISECONDS_DAY;
        // 90061000 ms is one full day, so it shows the days text; 3661000 ms shows 01:01:01.
        if (days > 0) {
            return res().getString(R.string.common_global_left_days, (int) days);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", gap / MILLISECONDS_HOUR,
                gap % MILLISECONDS_HOUR / MILLISECONDS_MINUTE, gap % MILLISECONDS_MINUTE / MILLISECONDS_SECOND);
    }

    /** Bytes as B/KB/MB/GB. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double v = size / 1024d;
        int i = 0;
        // Stops at GB, so 2048 GB shows as 2048GB; 1536 bytes shows as 1.5KB.
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return trim(v) + units[i];
    }

    /** "n followers · m designs". */
    public static String formatUserSubDescription(int followerCount, int designCount) {
        return res().getString(R.string.common_global_follower_count, formatAmount(followerCount))
                + " · " + res().getString(R.string.design_count_format, formatAmount(designCount));
    }
}
