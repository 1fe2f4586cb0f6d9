/*
 * Resolves display text from a key and optional format arguments. get first asks the service
 * adapter for dynamic text in the system language. If that is empty, it falls back to an Android
 * string resource of the same name, and finally returns the key itself. Resource ids are looked up
 * by name through getStringId and kept in a shared cache.
 */
package com.talvario.designerdxc.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

import com.talvario.appinfo.AppGlobals;
import com.talvario.designerdxc.core.TalvarioDxc;

public class GlobalTextUtils {

    /**
     * Holds up to 100 name-to-id entries. A name with no resource is stored as 0, so it is not
     * looked up again while it stays cached.
     */
    public static LruCache<String, Integer> resCache = new LruCache<>(100);

    public static String get(Object... strs) {
        if (strs == null || strs.length == 0) {
            return null;
        }
        // Uses the device's system locale, not the app's configuration.
        String curLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        // The first argument must be a String key; anything else throws ClassCastException.
        String stringKey = (String) strs[0];
        if (TextUtils.isEmpty(stringKey)) {
            return "";
        }
        // The remaining arguments become format arguments. For example, get("total", 3) with
        // dynamic text "Total %d" returns "Total 3".
        Object[] objects = copyLocalResStr(strs);
        String curValue = TalvarioDxc.getInstance().getServiceAdapter().getDynamicText(curLang, stringKey);
        if (TextUtils.isEmpty(curValue)) {
            int stringId = getStringId(AppGlobals.getApplication(), stringKey);
            // If the key has no resource, the id is 0 and getString throws. The exception is
            // swallowed, curValue stays empty, and the key is returned.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    curValue = objects.length == 0 ? AppGlobals.getApplication().getString(stringId) : AppGlobals.getApplication().getString(stringId, objects);
                } else {
                    curValue = objects.length == 0 ? AppGlobals.getApplication().getResources().getString(stringId) : AppGlobals.getApplication().getResources().getString(stringId, objects);
                }
            } catch (Exception ignored) {
            }
        } else {
            if (objects.length != 0) {
                curValue = String.format(curValue, objects);
            }
        }
        return !TextUtils.isEmpty(curValue) ? curValue : stringKey;
    }

    public static Object[] copyLocalResStr(Object[] objects) {
        // Assumes at least one element; get calls this only after checking that.
        Object[] target = new Object[objects.length - 1];
        for (int index = 1; index < objects.length; index++) {
            target[index - 1] = objects[index];
        }
        return target;
    }

    public static int getStringId(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        Integer id = resCache.get(name);
        if (id == null) {
            try {
                id = context.getResources().getIdentifier(name, "string", context.getPackageName());
                resCache.put(name, id);
            } catch (Exception e) {
                return 0;
            }
        }
        return id;
    }
}
