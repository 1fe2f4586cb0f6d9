/*
 * Opens fixed social pages. Each one first tries the service's own app URI and falls back to the
 * web address when that cannot be opened.
 */
package com.valrinor.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's social pages: the social app when installed, else the web page.
 */
public class SocialLinks {
    public static void openFacebookFollow(Context context) {
        open(context, "fb://page/123456789012345", "https://www.facebook.com/example.page/");
    }

    public static void openTwitterFollow(Context context) {
        open(context, "twitter://user?screen_name=examplepage", "https://twitter.com/examplepage/");
    }

    public static void openInstagramFollow(Context context) {
        open(context, "http://instagram.com/_u/example.page", "https://www.instagram.com/example.page/");
    }

    /**
     * Any exception from the first startActivity, such as no activity handling the app URI,
     * triggers the web intent. The second call is not wrapped.
     */
    private static void open(Context context, String inApp, String web) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(inApp)));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        }
    }
}
