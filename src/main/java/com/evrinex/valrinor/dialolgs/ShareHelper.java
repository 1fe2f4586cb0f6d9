/*
 * Routes a share by the target app's package name. Facebook packages get a link share through the
 * Facebook SDK dialog. Twitter packages get the intent text rewritten and the intent started. Any
 * other package is tracked by its app label and started only when asked. Each path that completes
 * logs a Share analytics event with its channel.
 */
package com.evrinex.valrinor.dialolgs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.UITools;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

public class ShareHelper {
    public static void share(String packageName,Activity context,Intent i,boolean startActivity) {
        // contains, not equals, so any package name holding com.facebook takes this path; the
        // passed intent and the startActivity flag are not used here.
        if (packageName.contains("com.facebook")) {
            String shareUrlString = GlobalProperties.getInstance().shareUrl;
            V1AnalyticsUtils.trackEvent("Share", "Channel", "Facebook");
            try {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(shareUrlString))
                        .setShareHashtag(new ShareHashtag.Builder()
                                .setHashtag("#Valrinor").build()).build();
                ShareDialog dialog = new ShareDialog(context);
                dialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } catch (Resources.NotFoundException e) {
                UITools.handle(context, e);
            }
            return;
        } else if (packageName.contains("com.twitter")) {
            // handle for twitter: move the postfix after the hashtag
            String text = i.getStringExtra(Intent.EXTRA_TEXT);
            // Absent or empty text ends the share without starting an activity or logging an
            // event.
            if(text == null || "".equals(text)) return;

            // Removing the postfix and appending it again places the hashtag before it, e.g.
            // "Look" + postfix becomes "Look\r\n#Valrinor" + postfix.
            text = text.replace(GlobalProperties.getLastContext().getString(R.string.share_text_postfix),"");
            text += "\r\n#Homestyler";
            i.putExtra(Intent.EXTRA_TEXT,  text + GlobalProperties.getLastContext().getString(R.string.share_text_postfix));
            // This branch starts the intent whatever startActivity says.
            context.startActivity(i);
            V1AnalyticsUtils.trackEvent("Share", "Channel", "Twitter");
            return;
        }

        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
              // A package that is not installed leaves info null, so the analytics event is
              // skipped, but the intent can still start below.
              info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (info != null) V1AnalyticsUtils.trackEvent("Share", "Channel", pm.getApplicationLabel(info).toString());

        if (startActivity) {
            context.startActivity(i);
        }
    }
}
