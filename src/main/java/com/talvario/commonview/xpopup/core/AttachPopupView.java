package com.talvario.commonview.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.enums.PopupPosition;

/**
 * Content next to popupInfo.atView (or the last touch on the watched view): below it, or above
 * when asked to or when there is no room below; centred on it and kept inside the window.
 */
public class AttachPopupView extends BasePopupView {
    public FrameLayout attachPopupContainer;
    /** Where the content went at the last layout. */
    public boolean isShowUp;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = createContainer(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The anchor in this view's coordinates, or null to stay centred. */
    public Rect getAnchorRect() {
        int[] me = new int[2];
        getLocationOnScreen(me);
        Rect rect;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            rect = new Rect(at[0], at[1], at[0] + popupInfo.atView.getWidth(), at[1] + popupInfo.atView.getHeight());
        } else if (popupInfo.touchPoint != null) {
            rect = new Rect((int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y, (int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y);
        } else {
            return null;
        }
        rect.offset(-me[0], -me[1]);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = getAnchorRect();
        if (anchor == null) {
            return;
        }
        int w = container.getMeasuredWidth();
        int h = container.getMeasuredHeight();
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && anchor.bottom + h + popupInfo.offsetY > getHeight() && anchor.top - h >= 0);
        int x = Math.max(0, Math.min(anchor.centerX() - w / 2, getWidth() - w));
        int y = isShowUp ? anchor.top - h - popupInfo.offsetY : anchor.bottom + popupInfo.offsetY;
        container.layout(x, y, x + w, y + h);
        onAttached(anchor, x, y);
    }

    /** Called after the content was placed at (x, y) next to anchor. */
    public void onAttached(Rect anchor, int x, int y) {
    }
}
