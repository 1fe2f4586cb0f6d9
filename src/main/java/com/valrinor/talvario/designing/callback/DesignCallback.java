package com.valrinor.talvario.designing.callback;

import com.valrinor.common.bean.DesignNotice;

/** Hears how resuming an unfinished design goes. */
public interface DesignCallback {
    void onDesignEvent(String event, int idx);

    void onDesignNotice(DesignNotice data);

    void onIdle();
}
