package com.valrinor.nativeinterface;

import android.support.annotation.Keep;

/**
 * Kept so native code can call onActionDone by name.
 */
@Keep
public interface IHSCallback {
    /**
     * No data is returned.
     * @param succeed Whether or not the action achieves its goal.
     */
    void onActionDone(boolean succeed);
}
