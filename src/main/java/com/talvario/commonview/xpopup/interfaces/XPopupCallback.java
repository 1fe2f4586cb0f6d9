package com.talvario.commonview.xpopup.interfaces;

import com.talvario.commonview.xpopup.core.BasePopupView;

/** Steps of a popup's life, in the order they happen. */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** True when the back press was handled here and the popup must stay. */
    boolean onBackPressed(BasePopupView popupView);
}
