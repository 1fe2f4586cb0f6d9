package com.talvario.commonview.xpopup.enums;

/** Side of the anchor an attached popup shows on. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
