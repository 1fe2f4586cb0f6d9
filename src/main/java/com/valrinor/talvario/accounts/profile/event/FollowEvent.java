/*
 * Carries only a change in follower count, set in the constructor and changeable through its
 * setter; @Keep stops shrinking, and @Data adds equals, hashCode and toString.
 */
package com.valrinor.talvario.accounts.profile.event;

import androidx.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class FollowEvent {

    public int getFollowersChangeCount() {
        return mFollowersChangeCount;
    }

    public void setFollowersChangeCount(int followersChangeCount) {
        mFollowersChangeCount = followersChangeCount;
    }

    public FollowEvent(int followersChangeCount) {
        mFollowersChangeCount = followersChangeCount;
    }

    private int mFollowersChangeCount;
}
