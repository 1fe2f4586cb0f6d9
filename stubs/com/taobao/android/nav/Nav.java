// Stand-in for the maker's Nav router SDK (not served): opens a url as an ACTION_VIEW intent inside the app.
package com.taobao.android.nav;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Nav {
    public interface NavPreprocessor { boolean beforeNavTo(Intent intent); }

    public interface RedirectNavPreprocessor extends NavPreprocessor { boolean beforeNavTo(Nav nav, Intent intent); }

    public interface NavResolver {
        List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags);
        ResolveInfo resolveActivity(PackageManager pm, Intent intent, int flags);
    }

    private static final List<NavPreprocessor> sPreprocessors = new CopyOnWriteArrayList<>();
    private static final NavResolver DEFAULT_RESOLVER = new NavResolver() {
        public List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) { return pm.queryIntentActivities(intent, flags); }
        public ResolveInfo resolveActivity(PackageManager pm, Intent intent, int flags) { return pm.resolveActivity(intent, flags); }
    };
    private static volatile NavResolver sResolver = DEFAULT_RESOLVER;
    private static Context sAppContext;

    private final Context mContext;
    private Bundle mExtras;
    private int mFlags, mRequestCode = -1;
    private boolean mAllowEscape, mDisallowLoopback;

    private Nav(Context context) { mContext = context; }

    public static Nav from(Context context) {
        if (context != null && sAppContext == null) sAppContext = context.getApplicationContext();
        return new Nav(context != null ? context : sAppContext);
    }

    public static void registerPreprocessor(NavPreprocessor p) { if (p != null && !sPreprocessors.contains(p)) sPreprocessors.add(p); }

    public static void setNavResolver(NavResolver resolver) { sResolver = resolver != null ? resolver : DEFAULT_RESOLVER; }

    public Nav withExtras(Bundle extras) {
        if (extras != null) { if (mExtras == null) mExtras = new Bundle(); mExtras.putAll(extras); }
        return this;
    }

    public Nav withFlags(int flags) { mFlags |= flags; return this; }
    public Nav forResult(int requestCode) { mRequestCode = requestCode; return this; }
    public Nav allowEscape() { mAllowEscape = true; return this; }
    public Nav disallowLoopback() { mDisallowLoopback = true; return this; }
    public Nav allowLoopback() { mDisallowLoopback = false; return this; }

    public boolean toUri(String url) { return url != null && toUri(Uri.parse(url.trim())); }

    public boolean toUri(Uri uri) {
        Context ctx = mContext;
        if (ctx == null || uri == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (mExtras != null) intent.putExtras(mExtras);
        intent.addFlags(mFlags);
        for (NavPreprocessor p : sPreprocessors) {
            try {
                boolean go = p instanceof RedirectNavPreprocessor ? ((RedirectNavPreprocessor) p).beforeNavTo(this, intent) : p.beforeNavTo(intent);
                if (!go) return true; // consumed by the preprocessor (login, service call ...)
            } catch (Throwable t) { Log.w("Nav", "preprocessor failed", t); }
        }
        if (intent.getData() == null || intent.getData().toString().isEmpty()) return false;
        PackageManager pm = ctx.getPackageManager();
        intent.setPackage(ctx.getPackageName());
        ResolveInfo target = pick(pm, intent);
        if (target == null) {
            if (!mAllowEscape) { Log.w("Nav", "no activity for " + intent.getData()); return false; }
            intent.setPackage(null);
            target = pick(pm, intent);
            if (target == null) return false;
        }
        ComponentName cn = new ComponentName(target.activityInfo.packageName, target.activityInfo.name);
        if (mDisallowLoopback && ctx instanceof Activity && cn.equals(((Activity) ctx).getComponentName())) return false;
        intent.setComponent(cn);
        try {
            if (mRequestCode >= 0 && ctx instanceof Activity) ((Activity) ctx).startActivityForResult(intent, mRequestCode);
            else {
                if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("Nav", "start failed for " + intent.getData(), e);
            return false;
        }
    }

    private static ResolveInfo pick(PackageManager pm, Intent intent) {
        List<ResolveInfo> list = sResolver.queryIntentActivities(pm, intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list != null && !list.isEmpty()) return list.size() == 1 ? list.get(0) : orFirst(sResolver.resolveActivity(pm, intent, PackageManager.MATCH_DEFAULT_ONLY), list);
        return null;
    }

    private static ResolveInfo orFirst(ResolveInfo r, List<ResolveInfo> list) {
        return r != null && r.activityInfo != null && !"android".equals(r.activityInfo.packageName) ? r : list.get(0);
    }
}
