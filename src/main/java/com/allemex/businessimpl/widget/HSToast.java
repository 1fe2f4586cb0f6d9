/*
 * Shows custom-layout toasts from any thread and falls back to a plain system toast when the
 * custom one fails. The static helpers build an HSToast holding text, length and gravity;
 * showInternal reposts itself to the main thread if needed, inflates hs_layout_toast, sets
 * position and duration, patches the toast on API 25 and shows it. Any exception inside that path
 * leads to showSystem, which keeps the text and length but drops the layout and gravity. The
 * reflected fields are kept in static fields after the first successful lookup.
 */
package com.allemex.businessimpl.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.allemex.businessimpl.R;
import com.talvario.appinfo.AppGlobals;
import com.talvario.utils.MainThreadUtils;

import java.lang.reflect.Field;

public class HSToast {

    public CharSequence text;
    public Length length;
    /**
     * Only Gravity.BOTTOM is treated specially; every other value, including the CENTER default,
     * centres the toast.
     */
    public int gravity;

    public static void showLong(CharSequence text) {
        new HSToast(text, Length.Long).showInternal();
    }

    public static void showShort(CharSequence text) {
        new HSToast(text, Length.Short).showInternal();
    }

    public static void showLong(@StringRes int id) {
        // The string is resolved through the application, so no activity is needed.
        new HSToast(AppGlobals.getApplication().getString(id), Length.Long).showInternal();
    }

    public static void showShort(@StringRes int id) {
        new HSToast(AppGlobals.getApplication().getString(id), Length.Short).showInternal();
    }

    public static void showShort(CharSequence text, int gravity) {
        new HSToast(text, Length.Short, gravity).showInternal();
    }

    public HSToast(CharSequence text, Length length, int gravity) {
        this.text = text;
        this.length = length;
        this.gravity = gravity;
    }

    public HSToast(CharSequence text, Length length) {
        this(text, length, Gravity.CENTER);
    }

    public final void showInternal() {
        // Off the main thread it logs, reposts this same method and returns, so the second pass
        // does the showing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("HSToast", "<showInternal> show toast should be in main thread");
            MainThreadUtils.runOnMainThread(this::showInternal);
            return;
        }
        // A null text throws here, outside the try, so it does not reach the showSystem fallback.
        Log.d("HSToast", text.toString());
        try {
            Toast toast = new Toast(AppGlobals.getApplication());
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.hs_layout_toast, null);
            TextView tvToastText = view.findViewById(R.id.tvHSToastText);
            tvToastText.setText(text);
            toast.setView(view);
            if (Gravity.BOTTOM == gravity) {
                // Bottom toasts are centred horizontally and lifted 300 pixels from the bottom
                // edge.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
            } else {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setDuration(length == Length.Long ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // Patched before show so the wrapped handler is in place when the toast starts posting
            // its own messages.
            tryFixBadTokenException(toast);
            toast.show();
        } catch (Exception e) {
            showSystem();
        }
    }

    public final void showSystem() {
        Toast.makeText(AppGlobals.getApplication(), text,
                length == Length.Long ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Both reflection fields stay null until a lookup succeeds, so a failed lookup is retried on
     * the next toast.
     */
    public static Field sTNField;
    public static Field sTNHandlerField;

    /**
     * On API 25 wraps the toast's internal handler so a BadTokenException does not crash the app.
     */
    public static void tryFixBadTokenException(Toast toast) {
        // Any reflection failure is swallowed and the toast is shown unpatched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                if (sTNField == null) {
                    sTNField = Toast.class.getDeclaredField("mTN");
                    sTNField.setAccessible(true);
                }
                if (sTNHandlerField == null) {
                    sTNHandlerField = sTNField.getType().getDeclaredField("mHandler");
                    sTNHandlerField.setAccessible(true);
                }
                Object tn = sTNField.get(toast);
                Handler oldHandler = (Handler) sTNHandlerField.get(tn);
                // The original handler is kept inside the wrapper, so messages are still processed
                // by the toast's own code.
                sTNHandlerField.set(tn, new SafeHandler(oldHandler));
            } catch (Exception ignore) {
            }
        }
    }

    public enum Length {
        Long,
        Short
    }

    /**
     * Delegates both message paths to the wrapped handler; only dispatchMessage adds a catch,
     * which prints the exception instead of letting it propagate, such as the window token error
     * the toast patch targets.
     */
    public static class SafeHandler extends Handler {

        public Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            impl.handleMessage(msg);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            try {
                impl.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
