/*
 * Builds the extra form fields sent with a design upload, from a positional string array and a
 * time-based token.
 */
package com.valrinor.common.network;

import android.text.TextUtils;

import com.evrinex.valrinor.util.GlobalProperties;
import com.valrinor.common.data.AppAPI;
import com.valrinor.common.utils.IOHandler;

import java.util.Hashtable;

/**
 * 上传过程中的额外参数的处理
 */

public class RequestParameter {

    /**
     * 额外参数处理方法
     * @return 额外参数
     */
    public static Hashtable<String, String> getParams(String[] info){
            // Element 0 is the hash token and element 1 its quarter-hour timestamp in seconds.
            String token[] = IOHandler.makeToken("secret");
            Hashtable<String, String> request = new Hashtable<>();

            request.put("s", GlobalProperties.getSessionID());
            request.put("t", token[0]);
            request.put("ts", token[1]);
            // Only indexes 1 to 5, 7, 8 and 10 are read, so info needs at least 11 entries. Every
            // entry read except index 4 must be non-null, because Hashtable rejects null values
            // and index 3 is dereferenced.
            request.put("n", info[1]);
            request.put("json", info[2]);
            if (!info[3].isEmpty()) {
                request.put("sid", info[3]);
            }
            // An empty or null description is sent as a single space.
            request.put("d", TextUtils.isEmpty(info[4]) ? " " : info[4]);
            request.put("rt", info[5]);
            request.put("status", info[7]);
            request.put("v", String.valueOf(1.3));// last_save_version
            request.put("o", info[8]);
            request.put("appt", String.valueOf(2));
            request.put("pSpots", info[10]);
            request.put("appv", String.valueOf(AppAPI.versionCode()));
        return request;
    }
}
