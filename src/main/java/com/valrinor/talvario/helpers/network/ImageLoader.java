package com.valrinor.talvario.helpers.network;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.taobao.phenix.intf.Phenix;

/** Loads urls into image views through the app's image loader; placeholders show until the image arrives or when it fails. */
public class ImageLoader {
    public static void load(ImageView iv, String url) {
        load(iv, url, 0);
    }

    public static void load(String url, ImageView iv) {
        load(iv, url, 0);
    }

    public static void loadInto(String url, ImageView iv) {
        load(iv, url, 0);
    }

    public static void load(ImageView iv, String url, int placeholder) {
        if (placeholder != 0) iv.setImageResource(placeholder);
        if (TextUtils.isEmpty(url)) return;
        Phenix.instance().with(iv.getContext()).load(url).into(iv);
    }

    public static void loadImage(ImageView iv, String url, int placeholder) {
        load(iv, url, placeholder);
    }

    public static void loadWithPlaceholder(ImageView iv, String url, int placeholder) {
        load(iv, url, placeholder);
    }

    /** A round avatar; the placeholder stays when there is no url or it fails. */
    public static void loadAvatar(ImageView iv, String url, int placeholder) {
        if (placeholder != 0) iv.setImageResource(placeholder);
        if (TextUtils.isEmpty(url)) return;
        Phenix.instance().with(iv.getContext()).load(url).succListener(e -> {
            Drawable d = e.getDrawable();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
                RoundedBitmapDrawable r = RoundedBitmapDrawableFactory.create(iv.getResources(), ((BitmapDrawable) d).getBitmap());
                r.setCircular(true);
                iv.setImageDrawable(r);
                return true;
            }
            return false;
        }).into(iv);
    }

    /** Shows the progress bar until the image is in, then hides it. */
    public static void load(ImageView iv, String url, ProgressBar progress) {
        load(iv, url, progress, null, 0);
    }

    /** As load with progress; the frame view is sized to width and shown once the image is in. */
    public static void load(ImageView iv, String url, ProgressBar progress, View frame, int width) {
        if (progress != null) progress.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(url)) {
            if (progress != null) progress.setVisibility(View.GONE);
            return;
        }
        Phenix.instance().with(iv.getContext()).load(url).succListener(e -> {
            if (progress != null) progress.setVisibility(View.GONE);
            if (frame != null) {
                if (width > 0 && frame.getLayoutParams() != null) {
                    frame.getLayoutParams().width = width;
                    frame.requestLayout();
                }
                frame.setVisibility(View.VISIBLE);
            }
            return false;
        }).failListener(e -> {
            if (progress != null) progress.setVisibility(View.GONE);
            return true;
        }).into(iv);
    }
}
