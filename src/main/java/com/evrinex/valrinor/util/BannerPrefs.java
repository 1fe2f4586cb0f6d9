package com.evrinex.valrinor.util;

import android.content.Context;

/** Keeps the last home banner (image and link) in its own preferences file. */
public class BannerPrefs {
    public static final String bannerImageKey = "banner_image";
    public static final String bannerLinkKey = "banner_link";

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
