package com.allemex.businessimpl.common.utils;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class JodaTimeUtils {
    /** Whole calendar days from start to end (0 when both fall on the same day). */
    public static int getIntervalDays(long start, long end) {
        return Days.daysBetween(new DateTime(start).withTimeAtStartOfDay(),
                new DateTime(end).withTimeAtStartOfDay()).getDays();
    }
}
