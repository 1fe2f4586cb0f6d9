package com.valrinor.talvario.accounts.profile;

import android.app.Activity;

/** The profile screen as its presenter sees it. */
public interface ProfileView {
    void onProfileLoadFailed(String type, String message);

    void onProfileLoaded();

    Activity getActivity();

    void onUploadStarted();

    void onUploadFinished(boolean success);

    void close();
}
