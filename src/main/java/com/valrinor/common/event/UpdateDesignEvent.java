/*
 * Event object with a single flag telling whether a design was updated.
 */
package com.valrinor.common.event;

import androidx.annotation.Keep;

/**
 * Keeps the class from being removed or renamed when the app is shrunk.
 */
@Keep
public class UpdateDesignEvent {

    private boolean isUpdate;

    public UpdateDesignEvent(boolean isUpdate){
        setUpdate(isUpdate);
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
