/*
 * Gathers popup settings into one PopupInfo through chained Builder calls and hands that object to
 * a popup view in asCustom. Nothing appears until the caller calls show() on the returned view.
 * The PopupInfo is assigned by reference, so popups built from the same Builder share it, and
 * later Builder calls still change them.
 */
package com.talvario.commonview.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.commonview.xpopup.core.PopupInfo;
import com.talvario.commonview.xpopup.enums.PopupAnimation;
import com.talvario.commonview.xpopup.enums.PopupPosition;
import com.talvario.commonview.xpopup.impl.LoadingPopupView;
import com.talvario.commonview.xpopup.interfaces.XPopupCallback;

/** Entry point: new XPopup.Builder(context).options...asCustom(popup).show(). */
public class XPopup {

    public static class Builder {
        /**
         * The same instance goes to every popup passed to asCustom.
         */
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        /** Remembers where the view was last touched, as the anchor of an attached popup. */
        public Builder watchView(View view) {
            // Replaces any touch listener the view already had. Raw coordinates are kept because
            // AttachPopupView converts the point from screen coordinates.
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
                }
                // Returning false leaves the view's own click and touch handling running.
                return false;
            });
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            popupInfo.hasStatusBar = hasStatusBar;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        public Builder autoFocusEditText(boolean focus) {
            popupInfo.autoFocusEditText = focus;
            return this;
        }

        /**
         * The gap in pixels that AttachPopupView leaves between the anchor and the content, above
         * or below it.
         */
        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Overwrites the popup's default PopupInfo, so settings made on the popup before this
            // call are lost.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            // Overrides any earlier dismissOnTouchOutside call, so taps outside do not close a
            // loading popup.
            popupInfo.dismissOnTouchOutside = false;
            // The cast holds because asCustom returns the view it was given.
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }
    }
}
