/*
 * Counts calendar days between two epoch-millisecond times, using the default time zone and
 * locale.
 */
package com.talvario.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {


    /**
     * 时间差
     * @return (edate - bdate)
     */
    public static int differentDays(long bdate, long edate) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(bdate));
            Calendar cal2=Calendar.getInstance();
            cal2.setTime(new Date(edate));
            int dayOfYear1 = cal.get(Calendar.DAY_OF_YEAR);
            int dayOfYear2= cal2.get(Calendar.DAY_OF_YEAR);
            int year1 = cal.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            if (year1 != year2) {  //不同年
                int timeDistance = 0 ;
                for (int i = year1 ; i < year2 ; i ++)  {
                    // Gregorian leap rule: divisible by 4 but not 100, or divisible by 400.
                    if (i%4==0 && i%100!=0 || i%400==0)  {   //闰年
                        timeDistance += 366;
                    } else {
                        timeDistance += 365;
                    }
                }
                return timeDistance + (dayOfYear2 - dayOfYear1) ;
            } else {
                return dayOfYear2 - dayOfYear1;
            }
        } catch (Exception ex){
            // Any exception yields 0, the same value as two times on the same day.
            return 0;
        }
    }

}
