// Stand-in for the maker's UTDID SDK (not served): a stable random device id kept in prefs.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    private static String cached;

    public static synchronized String getUtdid(Context context) {
        if (cached != null) return cached;
        if (context == null) return "";
        SharedPreferences sp = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = sp.getString("utdid", null);
        if (id == null) { id = UUID.randomUUID().toString().replace("-", ""); sp.edit().putString("utdid", id).apply(); }
        return cached = id;
    }
}
