/*
 * Popup anchored to a view that offers Translate and Copy actions. It forwards each click to a
 * caller-supplied callback and does no work itself. TranslateTextView creates one per long press,
 * sets the callback and shows it through an XPopup builder.
 */
package com.allemex.businessimpl.translate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.R;
import com.talvario.commonview.xpopup.core.AttachPopupView;

public class TranslatePopWindow extends AttachPopupView {
    public TranslateCallback callback;

    public TranslatePopWindow(@NonNull Context context) {
        super(context);
    }

    public void setCallback(TranslateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound after super.onCreate, which sets up the layout from getImplLayoutId. The callback
        // is read at click time, so a click with no callback is ignored and a callback set after
        // creation still works.
        findViewById(R.id.translate).setOnClickListener(v -> {
            if (callback != null) {
                callback.onTranslate();
            }
        });
        findViewById(R.id.copy).setOnClickListener(v -> {
            if (callback != null) {
                callback.onCopy();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain views with the ids translate and copy for the listeners in
        // onCreate to attach.
        return R.layout.layout_popup_translate;
    }

    public interface TranslateCallback{
        void onTranslate();
        void onCopy();
    }
}
