package com.talvario.nav;

import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.Nav;

/**
 * Web urls (http/https) are marked as hybrid pages, so they open in the app's browser screen
 * (the activity whose filter has this category) instead of an outside browser.
 */
public class NavHybridPreProcessor implements Nav.NavPreprocessor {
    public static final String CATEGORY_HYBRID_UI = "com.taobao.intent.category.HYBRID_UI";

    @Override
    public boolean beforeNavTo(Intent intent) {
        Uri uri = intent.getData();
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            intent.addCategory(CATEGORY_HYBRID_UI);
        }
        return true;
    }
}
