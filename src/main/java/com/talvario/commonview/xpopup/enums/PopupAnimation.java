package com.talvario.commonview.xpopup.enums;

/** How a popup comes in; anything but NoAnimation fades in. */
public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom, NoAnimation
}
