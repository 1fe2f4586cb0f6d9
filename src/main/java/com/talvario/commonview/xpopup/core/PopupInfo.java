package com.talvario.commonview.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.talvario.commonview.xpopup.enums.PopupAnimation;
import com.talvario.commonview.xpopup.enums.PopupPosition;
import com.talvario.commonview.xpopup.interfaces.XPopupCallback;

/** The options XPopup.Builder gathers for one popup. */
public class PopupInfo {
    public View atView;
    public PointF touchPoint;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
