/*
 * Response carrying one invited user's summary, stored in inviteUserInfo and read or replaced
 * through the mini-user accessors.
 */
package com.valrinor.talvario.accounts.profile.model;

import androidx.annotation.Keep;

@Keep
public class InviteUserInfoResponse extends BaseResponse {
    private SimpleUserModel inviteUserInfo;

    public SimpleUserModel getMiniUser() {
        return inviteUserInfo;
    }

    public void setMiniUser(SimpleUserModel miniUser) {
        inviteUserInfo = miniUser;
    }
}
