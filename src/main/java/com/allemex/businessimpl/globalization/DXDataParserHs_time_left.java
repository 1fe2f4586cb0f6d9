/*
 * Exposes a DinamicX expression function that parses its first argument as a Joda date-time string
 * and returns HSFormatUtils.formatInterval from the current moment to that instant, or null when
 * there is no argument or it cannot be parsed.
 */
package com.allemex.businessimpl.globalization;

import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

import org.joda.time.DateTime;

/**
 * 指定时间到当前时间的间隔
 */
public class DXDataParserHs_time_left extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args != null && args.length != 0) {
            String str = (String)args[0];
            try{
                // Joda's DateTime(Object) parses ISO-8601 text such as "2030-01-01T00:00:00Z";
                // unparsable text throws and ends in the catch below.
                long endTime = new DateTime(str).getMillis();
                // The start is the device clock at call time, so the same template shows a
                // different result each time it is evaluated.
                long startTime = System.currentTimeMillis();
                return HSFormatUtils.formatInterval(startTime, endTime);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
