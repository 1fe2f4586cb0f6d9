/*
 * Produces the request token. The current time, floored to a quarter hour and given in seconds, is
 * joined with either the session id or the given secret and then hashed. getQuarterTime does the
 * flooring and parseDate strips milliseconds; makeToken returns the hash together with the
 * timestamp so both can be sent.
 */
package com.valrinor.common.utils;

import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.Utils;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 请求辅助函数
 */

public class IOHandler {

    /**
     * 加密处理
     */
    public static String[] makeToken(String secret) {
        StringBuilder input = new StringBuilder();

        // Stays 0 when parsing fails, so the token is then built from 0.
        long time = 0;

        try {
            time = getQuarterTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        input.append(time);

        // The secret is used only when the login session is not valid.
        if(!ApiCenter.get(IHSLoginApi.class).isSessionValid())
            input.append(secret);
        else
            input.append(GlobalProperties.getSessionID());

        String[] result = new String[2];
        // Utils.applyEncryption with SHA-256 is applied four times, each pass taking the previous
        // output.
        result[0] = Utils.applyEncryption("SHA-256", Utils.applyEncryption("SHA-256", Utils.applyEncryption("SHA-256", Utils.applyEncryption("SHA-256", input.toString()))));

        result[1] = String.valueOf(time);

        return result;
    }


    /**
     * 将当前时间向下取整到一刻钟，返回秒数
     */
    public static long getQuarterTime() throws ParseException {

        Date date = new Date();

        int minute = date.getMinutes();
        if (minute < 0) {
            return 0L;
        }

        // Example: 10:37:52 becomes 10:30:00, and parseDate then removes the milliseconds.
        if (minute < 15) {
            date.setMinutes(0);
        } else if (minute < 30) {
            date.setMinutes(15);
        } else if (minute < 45) {
            date.setMinutes(30);
        } else {
            date.setMinutes(45);
        }

        date.setSeconds(0);
        return parseDate(date).getTime() / 1000;
    }

    /**
     * 按UTC格式化后再解析，去掉毫秒部分
     */
    public static Date parseDate(Date localeDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatting and parsing with the same UTC formatter keeps the instant but drops the
        // milliseconds, which the pattern does not hold.
        return sdf.parse(sdf.format(localeDate));
    }
}
