package com.evrinex.valrinor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valrinor.talvario.designing.ToolActivity;

/**
 * Results of the screens opened for a new design: a picked or taken photo opens the design tool on
 * it. The request code of a pending pick survives recreation through the saved state.
 */
public class ActivityResultHandler {
    public static final String KEY_REQUEST = "activityResultRequestCode";
    private static int pendingRequest = -1;

    public static void handle(Activity activity, Fragment fragment, int requestCode, int resultCode, Intent data) {
        pendingRequest = -1;
        if (resultCode != Activity.RESULT_OK || data == null) return;
        String path = data.getStringExtra("document_background");
        Uri uri = data.getData();
        if (path == null && uri != null) path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if (path == null) return;
        Intent tool = new Intent(activity, ToolActivity.class);
        tool.putExtra("document_background", path);
        if (fragment != null) fragment.startActivity(tool); else activity.startActivity(tool);
    }

    public static void restore(Bundle state, Activity activity) {
        if (state != null) pendingRequest = state.getInt(KEY_REQUEST, -1);
    }

    public static void save(Bundle state, int requestCode) {
        pendingRequest = requestCode;
        state.putInt(KEY_REQUEST, requestCode);
    }

    public static int getPendingRequest() {
        return pendingRequest;
    }
}
