/*
 * Serves navigation's PackageManager lookups. It queries the matching activities, then reorders
 * them so entries from this app's package come first and all others follow in their original
 * order. resolveActivity takes the head of that list.
 */
package com.talvario.nav;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.talvario.appinfo.AppGlobals;
import com.taobao.android.nav.Nav;

import java.util.ArrayList;
import java.util.List;

/** Resolves like the PackageManager, but puts this app's own screens before any other app's. */
public class NavResolverImpl implements Nav.NavResolver {

    @Override
    public List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        List<ResolveInfo> found = pm.queryIntentActivities(intent, flags);
        Context app = AppGlobals.getApplication();
        // With no results or no application context, the platform list is returned unchanged.
        if (found == null || app == null) {
            return found;
        }
        List<ResolveInfo> ordered = new ArrayList<>(found.size());
        for (ResolveInfo info : found) {
            // An entry without activityInfo never counts as one of this app's own.
            if (info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                ordered.add(info);
            }
        }
        for (ResolveInfo info : found) {
            if (!ordered.contains(info)) {
                ordered.add(info);
            }
        }
        return ordered;
    }

    @Override
    public ResolveInfo resolveActivity(PackageManager pm, Intent intent, int flags) {
        List<ResolveInfo> found = queryIntentActivities(pm, intent, flags);
        // Falls back to the platform's own choice only when no activity matched.
        return found == null || found.isEmpty() ? pm.resolveActivity(intent, flags) : found.get(0);
    }
}
