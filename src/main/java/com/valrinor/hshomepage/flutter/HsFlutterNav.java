package com.valrinor.hshomepage.flutter;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.taobao.android.nav.Nav;

/**
 * Routes of the Flutter pages (valrinor://m.valrinor.com/flutter?flutter_path=...). This build has
 * no Flutter engine, so such a url is consumed here instead of failing to resolve.
 */
public class HsFlutterNav {

    public static void init(Application application) {
        Nav.registerPreprocessor(intent -> {
            Uri uri = intent.getData();
            if (uri != null && "/flutter".equals(uri.getPath())) {
                Log.w("HsFlutterNav", "no Flutter page for " + uri.getQueryParameter("flutter_path"));
                return false;
            }
            return true;
        });
    }
}
