/*
 * Resolves a string resource by its entry name at run time and formats it with optional arguments,
 * falling back to the name itself when no text results. get takes the name as its first argument
 * and the format arguments after it. copyLocalResStr strips the name off. getStringId maps the
 * name to a resource id through a shared cache of up to 100 entries keyed by name.
 */
package com.allemex.businessimpl.globalization;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

import com.talvario.appinfo.AppGlobals;

public class GlobalTextUtils {

    /**
     * Also caches the id 0 that getIdentifier returns for unknown names, so repeated misses skip
     * the lookup as well.
     */
    public static LruCache<String, Integer> resCache = new LruCache<>(100);

    public static String get(Object... localResStr) {
        if (localResStr == null || localResStr.length == 0) {
            return null;
        }

        String curLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        // The first argument must be a String or null; any other type throws ClassCastException
        // here.
        String regionFormat = (String)localResStr[0];
        if (TextUtils.isEmpty(regionFormat)) {
            return "";
        }

        Object[] regionObjs = copyLocalResStr(localResStr);

        int id = getStringId(AppGlobals.getApplication(), regionFormat);
        String resultStr = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // With no extra arguments the plain string is used; otherwise the arguments fill
                // its format placeholders. For example, get("name", 3) formats the resource with
                // 3.
                resultStr = regionObjs.length == 0 ? AppGlobals.getApplication().getString(id) : AppGlobals.getApplication()
                        .getString(id, regionObjs);
            } else {
                resultStr = regionObjs.length == 0 ? AppGlobals.getApplication().getResources()
                        .getString(id) : AppGlobals.getApplication().getResources()
                        .getString(id, regionObjs);
            }
        } catch (Exception e) {

        }

        // An id of 0 makes getString throw, and that exception is swallowed. Like empty text, this
        // leaves resultStr empty, so get("unknown_key") returns "unknown_key".
        if (!TextUtils.isEmpty(resultStr)) {
            return resultStr;
        }

        return regionFormat;
    }

    public static Object[] copyLocalResStr(Object[] source) {
        // Needs at least one element; for {name, a, b} it returns {a, b}.
        Object[] result = new Object[source.length - 1];
        for (int i = 1; i < source.length; i++) {
            result[i - 1] = source[i];
        }
        return result;
    }

    public static int getStringId(Context context, String resName) {
        if (context == null || TextUtils.isEmpty(resName)) {
            return 0;
        }

        Integer id = resCache.get(resName);
        if (id == null) {
            try {
                // Searches only the string resources of the context's own package.
                id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
                resCache.put(resName, id);
            } catch (Exception e) {
                return 0;
            }
        }
        return id;
    }
}
