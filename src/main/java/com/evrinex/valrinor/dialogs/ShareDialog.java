/*
 * open asks the package manager which activities handle the stored share intent and lists their
 * labels in an AlertDialog. A pick logs a share event with the item type and file name. It then
 * copies the intent aimed at that exact activity and hands it to ShareHelper.share with the
 * package name.
 */
package com.evrinex.valrinor.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.evrinex.valrinor.dialolgs.ShareHelper;
import com.evrinex.valrinor.util.Analytics;

import java.util.List;

/** Lists the apps that take the share intent; the one picked gets it through ShareHelper. */
public class ShareDialog {
    private final Activity activity;
    private final Intent shareIntent;
    private final String fileName;
    private final String itemType;

    public ShareDialog(Activity activity, Intent shareIntent, String fileName, String itemType) {
        this.activity = activity;
        this.shareIntent = shareIntent;
        this.fileName = fileName;
        this.itemType = itemType;
    }

    public void open() {
        PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> apps = pm.queryIntentActivities(shareIntent, 0);
        CharSequence[] names = new CharSequence[apps.size()];
        // names and apps share indices, so which in the click handler selects the matching
        // ResolveInfo. With no matching apps, the dialog shows no rows.
        for (int i = 0; i < apps.size(); i++) names[i] = apps.get(i).loadLabel(pm);
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
            ResolveInfo app = apps.get(which);
            Analytics.track("share", "type", itemType, "file", fileName);
            // Copying keeps the stored intent untargeted, so open can be called again and still
            // list every app.
            Intent i = new Intent(shareIntent).setClassName(app.activityInfo.packageName, app.activityInfo.name);
            ShareHelper.share(app.activityInfo.packageName, activity, i, true);
        }).show();
    }
}
