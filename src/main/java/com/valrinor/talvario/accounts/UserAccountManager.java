package com.valrinor.talvario.accounts;

import com.valrinor.talvario.accounts.profile.model.HSProfileData;

/** Holds the profile of the user signing in or signed in with the old app's SSO screens. */
public class UserAccountManager {
    private static final UserAccountManager instance = new UserAccountManager();
    private HSProfileData profile = new HSProfileData();

    public static UserAccountManager getInstance() {
        return instance;
    }

    public HSProfileData getProfile() {
        return profile;
    }
}
