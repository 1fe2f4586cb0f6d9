/*
 * Declares what a host of design-work content must supply: the host user id, profile data as
 * LiveData, a background colour and an empty-state UI object, plus reset and refresh-finish
 * callbacks.
 */
package com.valrinor.hsprofileapi.widget;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.valrinor.hsprofileapi.model.UserProfileModel;

public interface IDesignWorkContainer {

    String getHostUid();

    void reset();

    boolean isMainTab();

    Object getDesignWorkEmptyUIKit(boolean isBeanOffTabView);

    @NonNull
    LiveData<UserProfileModel> profileModelLiveData();

    int getBackgroundColor();

    void finishRefresh();
}
