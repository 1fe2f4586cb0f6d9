/*
 * Renders a poster, saves it to the photo album, and opens the system share chooser for the saved
 * image's uri from whichever activity is current at that moment.
 */
package com.allemex.businessimpl.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvario.appinfo.AppConfig;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.utils.ImageUtils;

public class HSShareUtils {

    public static void share(Context context, String pic, String useravatar, String fullname) {
        long stTs = System.currentTimeMillis();
        HSSharePoster poster = new HSSharePoster(context, pic, useravatar, fullname);
        poster.getBitmap(bitmap -> {
            ImageUtils.saveImageToAlbum(bitmap, uri -> {
                // The logged time runs from the start of share through rendering and saving.
                if (AppConfig.isPrintLog()) Log.d("HSShare", "share: generate poster waste " + (System.currentTimeMillis() - stTs));
                // If saving gives no uri, nothing is shown.
                if (uri != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    Intent chooserIntent = Intent.createChooser(shareIntent, null);

                    Activity activity = ActivityHelper.getCurrentActivity();
                    // With no current activity, the chooser is not started.
                    if (activity != null) activity.startActivity(chooserIntent);
                }
            });
        });
    }
}
