/*
 * A text view that, once startTranslate is called, gets a styled background and opens the shared
 * TranslatePopupManager popup with copy and translate on long click. In the param path this view
 * is the popup's listener: action saves the shown text as original, copy puts it on the clipboard,
 * and translate sends the param to TranslateApi, shows the result and notifies the completion
 * listener. In the request-listener path, translation is handed to the caller. switchText toggles
 * between the two texts, and detaching from the window clears text, param and listener.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.evrinex.valrinor.R;
import com.valrinor.common.system.ClipboardHelper;
import com.valrinor.sdk.popup.TranslatePopupManager;
import com.valrinor.talvario.helpers.views.TextViewExtended;
import com.valrinor.talvario.newfunction.api.TranslateApi;
import com.valrinor.talvario.newfunction.model.bean.TranslateParam;

/**
 * TextView的扩展，支持长按文本后，提供复制、翻译功能
 *
 * 在创建此控件后，请使用{@link #startTranslate(TranslateParam)} 或{@link #startTranslate(OnTranslateRequestListener)}方法调用.
 * 控件从窗口移除时会调用{@link #recoveryAll()}清除数据和回调.
 */
@Keep
public class TranslateTextView extends TextViewExtended implements PopupWindow.OnDismissListener, TranslatePopupManager.ActionListener {

    //point showing lang is original or translated
    private boolean isOriginal = true;
    //original text
    private CharSequence original;
    //translated text
    private String translation;
    //param for translate
    private TranslateParam param;
    //translate listener for translate complete
    private OnTranslateCompleteListener mListener;
    //true for transparent background, false for pid style background
    private boolean isTransparent;

    public TranslateTextView(Context context) {
        super(context);
        init(null);
    }

    public TranslateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TranslateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * With no attrs, isTransparent keeps Java's default of false; with attrs but no attribute, it
     * defaults to true.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TranslateTextView, 0, 0);
            isTransparent = ta.getBoolean(0, true);
            ta.recycle();
        }
    }

    /**
     * Builds a TranslateParam and returns this view so calls can be chained.
     */
    public TranslateTextView startTranslate(String json, int type) {
        TranslateParam param = new TranslateParam(json, type);
        startTranslate(param);
        return this;
    }

    public void startTranslate(TranslateParam param) {
        // A null param leaves background, focus and long click unchanged.
        if (param != null) {
            if (!isTransparent) {
                this.setBackgroundResource(R.drawable.bg_translate_pid);
            } else {
                this.setBackgroundResource(R.drawable.bg_translate_color);
            }
            this.param = param;
            this.setFocusable(true);

            this.setOnLongClickListener(v -> {
                action(v);
                // Returning false reports the long click as not consumed to the View.
                return false;
            });
        }
    }

    private void action(View v) {
        // The popup opens only while the original text is shown, so original is never overwritten
        // with translated text.
        if (isOriginal) {
            original = getText();
            setSelected(true);
            // This view is passed as the action listener, so the popup calls copy() and
            // translate() below.
            TranslatePopupManager.getInstance().attach(this).show(v, this);
        }
    }

    /**
     * enable copy and translate on long click, delegating the translate request to a listener
     *
     * @param listener translate request listener
     */
    public void startTranslate(OnTranslateRequestListener listener) {
        if (!isTransparent) {
            this.setBackgroundResource(R.drawable.bg_translate_pid);
        } else {
            this.setBackgroundResource(R.drawable.bg_translate_color);
        }
        this.setFocusable(true);
        this.setOnLongClickListener(v -> {
            setSelected(true);
            // This listener copies getText() directly, because action() is not used on this path
            // and the original field is never set here.
            TranslatePopupManager.getInstance().attach(this).show(v, new TranslatePopupManager.ActionListener() {
                @Override
                public void copy() {
                    ClipboardHelper.copy(getText());
                }

                @Override
                public void translate() {
                    if (listener != null) {
                        listener.onTranslateRequested();
                    }
                }
            });
            return false;
        });
    }

    public void setOnTranslateCompleteListener(OnTranslateCompleteListener listener) {
        mListener = listener;
    }

    //TranslatePopupManager.ActionListener
    @Override
    public void copy() {
        ClipboardHelper.copy(original);
    }

    @Override
    public void translate() {
        // Without a completion listener the request is not sent at all.
        if (param != null && mListener != null) {
            TranslateApi.translate(param, (result) -> {
                translation = result;
                switchText(false);

                // Re-checked because recoveryAll may have cleared the listener and param before
                // the result arrives.
                if (mListener != null && param != null) {
                    mListener.completeTranslate();
                }
            });

            // startTranslate is reported after the request has been issued.
            if (mListener != null) {
                mListener.startTranslate();
            }
        }
    }

    @Override
    public void onDismiss() {
        // Clears the selected state set when the popup opened.
        setSelected(false);
    }

    /**
     * switch text to original {@link #original} or {@link #translation}
     *
     * @param isOriginal true for exchange to origianl text,false for display translated text
     *                   if {@link #translation} is empty, keep the original text
     */
    public void switchText(boolean isOriginal) {
        // Asking for the state already shown does nothing, so the listener is not notified twice.
        // Example: showing the original with an empty translation, switchText(false) keeps the
        // original text but marks it translated and notifies the listener.
        if ((this.isOriginal != isOriginal)) {
            this.isOriginal = isOriginal;
            if (isOriginal) {
                setText(original);
            } else { // translated
                setText(TextUtils.isEmpty(translation) ? original : translation);
                if (mListener != null) {
                    mListener.completeTranslate();
                }
            }
        }
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    /**
     * Passing true also empties translation, so getTranslation falls back to original; the shown
     * text is not changed.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
        if (isOriginal) {
            this.translation = "";
        }
    }

    public String getTranslation() {
        // The concatenation makes a String of original; a null original gives "null".
        return TextUtils.isEmpty(translation) ? original + "" : translation;
    }

    public void setOriginal(CharSequence original) {
        this.original = original;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    /**
     * clear all data and the listener
     */
    public void recoveryAll() {
        // isOriginal and isTransparent are left as they are.
        original = null;
        translation = null;
        param = null;
        mListener = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after super so the view is already detached when its data is dropped.
        recoveryAll();
    }

    /**
     * translate result listener, used when translate starts and finishes
     */
    public interface OnTranslateCompleteListener {
        void startTranslate();

        void completeTranslate();
    }

    /**
     * request translation callback
     */
    public interface OnTranslateRequestListener {
        void onTranslateRequested();
    }

    /**
     * translation result callback
     */
    public interface OnTranslateResultListener {
        void onTranslated(String translation);
    }
}
