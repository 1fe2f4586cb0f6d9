package com.valrinor.common.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valrinor.talvario.helpers.network.ImageLoader;

/**
 * Image helpers of the design image pages.
 */
public class BitmapUtils {
    /** Loads url into the view; the progress bar shows until the load is handed on. */
    public static void showImage(Activity activity, ImageView view, String url, ProgressBar progressBar) {
        if (activity == null || activity.isFinishing()) return;
        progressBar.setVisibility(View.VISIBLE);
        ImageLoader.load(view, url);
        progressBar.setVisibility(View.GONE);
    }
}
