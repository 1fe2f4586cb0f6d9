package com.valrinor.talvario.accounts.profile.view.edit;

/** What the profile edit form asks of its host. */
public interface ProfileEditListener {
    void onAvatarClick();

    void onSave(String profileName);
}
