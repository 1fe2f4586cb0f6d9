/*
 * An image view that starts hidden on a white background, shows a bitmap on setAnimImage, and
 * hides itself after the given delay. Each call builds a fresh main-looper handler. A delayed
 * runnable sends that handler an empty message, and the message handler calls dismiss.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

@Keep
public class ScreenShotImageView extends AppCompatImageView {
    /**
     * Message code sent and matched in setAnimImage; nothing changes it from 0.
     */
    private int whatMsg = 0;
    private Handler handler;

    public ScreenShotImageView(Context context) {
        super(context);
        init();
    }

    public ScreenShotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScreenShotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(View.GONE);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
    }

    public void setAnimImage(Bitmap bitmap, long delayed) {
        // A null bitmap changes nothing, and any hide already scheduled still happens.
        if (bitmap == null) return;
        setVisibility(View.VISIBLE);
        setImageBitmap(bitmap);
        // A new main-thread handler is made on every call. Anything still pending from an earlier
        // call is removed first, so it cannot dismiss the current image.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (whatMsg == msg.what) {
                    dismiss();
                }
            }
        };
        // Calling with 3000, then one second later with 1000, hides the view 1000 after the second
        // call, since the first call's pending work was removed.
        handler.postDelayed(()->{handler.sendEmptyMessage(whatMsg);}, delayed);
    }

    private void dismiss() {
        setVisibility(View.GONE);
    }
}
