/*
 * Base implementation for the oldest supported API level, which later versions extend and partly
 * override. It reads the primary CPU ABI, numbers view ids from a static counter and measures the
 * screen through DisplayMetrics. It shares text through its own dialog listing the apps that
 * accept plain-text sends.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.content.res.AppCompatResources;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.dialolgs.ShareHelper;
import com.evrinex.valrinor.dialolgs.ShareIntentListAdapter;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class JellyBean implements IPlatform {
    /**
     * Shared across all instances; each generateViewID call raises it by one.
     */
    public static int currentId;

    @Override
    public boolean isX86CPU() {
        return Build.CPU_ABI.equalsIgnoreCase("x86");
    }

    @Override
    public int generateViewID() {
        // Example: the first call returns 1 + 200000 = 200001, and the next returns 200002.
        return ++currentId + 200000;
    }

    public Point getScreenSize(Activity activity) {
        // With no activity or no window manager, the size falls back to 1×1 instead of null.
        WindowManager wm = activity == null ? null : (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new Point(1, 1);
        }

        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public Drawable getCompoundDrawable(Context ctx, TypedArray ta, int index) {
        // -1 marks an attribute with no resource id, which yields null.
        int rsrc = ta.getResourceId(index, -1);
        if (rsrc != -1) {
            return AppCompatResources.getDrawable(ctx, rsrc);
        } else {
            return null;
        }
    }

    public void share(final Activity ac, final Intent intent) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The app list comes from a plain-text ACTION_SEND query, not from the given intent, so it
        // lists every app that accepts text sends.
        final List<ResolveInfo> listAppInfo = ac.getPackageManager().queryIntentActivities(sendIntent, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setTitle(R.string.share_using);
        final ShareIntentListAdapter adapter = new ShareIntentListAdapter(ac, R.layout.lst_design_stream_share, listAppInfo.toArray());

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                ResolveInfo resolveInfo = (ResolveInfo) adapter.getItem(position);
                if (resolveInfo == null) {
                    return;
                }
                // The caller's intent is aimed at the chosen app's activity and then passed to
                // ShareHelper.
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                ShareHelper.share(resolveInfo.activityInfo.packageName, ac, intent, true);
            }
        });
        AlertDialog d = builder.create();
        // Touching outside the dialog dismisses the list without sharing.
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    public int getImmersiveState(Activity ac) {
        // Returns 0, meaning no immersive flags at this level.
        return 0;
    }

    @Override
    public boolean isImmersiveAlertDialogSupport() {
        return false;
    }

    @Override
    public boolean canChangeActivityOrientation() {
        return true;
    }

    @Override
    public void createDlg(Dialog dlg) {

    }
}
