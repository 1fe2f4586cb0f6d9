/*
 * Shows a popup by adding it, full-size, to the activity's decor view and registering a back
 * callback. init() then runs the one-time setup (content inflation, onCreate and onCreated) and,
 * on every show, the shadow, fade-in, focus and optional keyboard, then the onShow hooks.
 * dismiss() undoes this in reverse: it removes the callback, hides the keyboard, detaches the
 * view, runs the onDismiss hooks and, if configured, destroys the popup. The showing flag makes
 * repeated show and dismiss calls do nothing. Callbacks fire in the order onCreated (first show
 * only), beforeShow, onShow, then beforeDismiss and onDismiss.
 */
package com.talvario.commonview.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.enums.PopupAnimation;
import com.talvario.commonview.xpopup.util.KeyboardUtils;
import com.talvario.commonview.xpopup.util.XPopupUtils;

/**
 * A popup laid over the whole activity window: it is added to the decor view on show() and removed
 * on dismiss(). The content sits in one container whose place the subclasses choose.
 */
public abstract class BasePopupView extends FrameLayout {

    /**
     * Replaced wholesale by XPopup.Builder.asCustom.
     */
    public PopupInfo popupInfo = new PopupInfo();
    /** Stays null: popups are hosted in the activity's decor view, not in a dialog. */
    public Dialog dialog;
    /**
     * Set by createContainer; if a subclass never calls it, getPopupContentView falls back to the
     * first child.
     */
    public FrameLayout container;
    public View contentView;
    /**
     * Makes inflation and onCreate happen once across repeated show and dismiss cycles.
     */
    public boolean isCreated;
    public boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Being clickable lets the full-screen overlay take touches so views beneath it get none,
        // and being focusable in touch mode lets requestFocus in init succeed so back keys reach
        // dispatchKeyEvent.
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** Makes the content container; called by the subclasses' constructors. */
    public FrameLayout createContainer(int width, int height, int gravity) {
        container = new FrameLayout(getContext());
        addView(container, new LayoutParams(width, height, gravity));
        return container;
    }

    public int getImplLayoutId() {
        return 0;
    }

    /** Inflates getImplLayoutId() into the container. */
    public void addInnerContent() {
        if (getImplLayoutId() != 0) {
            // attachToRoot is false, so the layout's own root params are parsed against the
            // container before it is added.
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(contentView);
        }
    }

    public void initPopupContent() {
        // Inflates only into an empty container, so a subclass that filled it already is left as
        // it is.
        if (container != null && container.getChildCount() == 0) {
            addInnerContent();
        }
    }

    public View getPopupContentView() {
        return container != null ? container : getChildAt(0);
    }

    public BasePopupView show() {
        Activity activity = XPopupUtils.getActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        // addView throws IllegalStateException for a view that still has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY));
        if (activity instanceof ComponentActivity) {
            // The dispatcher gives back presses to the most recently added enabled callback first,
            // so the newest popup handles back before older ones and before the activity.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        init();
        return this;
    }

    public void init() {
        if (!isCreated) {
            initPopupContent();
            isCreated = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        // Set before the hooks below, so a dismiss() they call is not ignored.
        showing = true;
        applyShadow();
        // Every animation value other than NoAnimation gets the same 200 ms fade-in.
        if (popupInfo.popupAnimation != PopupAnimation.NoAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        }
        // Takes focus so key events, including back, reach dispatchKeyEvent.
        requestFocus();
        EditText editText = popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput ? XPopupUtils.findEditText(this) : null;
        if (editText != null) {
            editText.requestFocus();
            if (popupInfo.autoOpenSoftInput) {
                // Posting waits until after the current message, so the focus change above has
                // taken effect before the keyboard is requested.
                post(() -> KeyboardUtils.showSoftInput(editText));
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
    }

    public void applyShadow() {
        // 0x7F000000 is black at about half opacity.
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared first, so a dismiss() called again from a callback returns early.
        showing = false;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        KeyboardUtils.hideSoftInput(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // Stops a fade-in that may still be running.
        animate().cancel();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // The dismiss() inside destroy() is skipped here because showing is already false.
            destroy();
        }
    }

    /**
     * Dismisses first if still showing, then drops the callback and the anchor view so the popup
     * holds no reference to them.
     */
    public void destroy() {
        if (showing) {
            dismiss();
        }
        onDestroy();
        popupInfo.xPopupCallback = null;
        popupInfo.atView = null;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public void onBackPressed() {
        // A callback that returns true consumes the back press, overriding dismissOnBackPressed.
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of back are consumed, but only the up acts, so one press
        // handles back once.
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A touch that no child took and that falls outside the content dismisses, if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, and only touches that no child consumed get here; the hit
        // rect is in this view's coordinates because the container is a direct child.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        // Consuming ACTION_DOWN is what makes the matching ACTION_UP arrive.
        return true;
    }

    /**
     * Empty hooks for subclasses: onCreate runs once at the first show, onShow at each show,
     * onDismiss at each dismiss, and onDestroy in destroy().
     */
    public void onCreate() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }
}
