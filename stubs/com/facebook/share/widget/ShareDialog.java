// Stand-in for the Facebook share SDK (stand-in): shares the link through the system share sheet.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode is ignored here, while Facebook's ShareDialog uses it to choose native, web or feed
     * sharing.
     */
    public void show(ShareLinkContent content, Mode mode) {
        String text = (content.getShareHashtag() == null ? "" : content.getShareHashtag().getHashtag() + " ")
                + (content.getContentUrl() == null ? "" : content.getContentUrl());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.trim());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
