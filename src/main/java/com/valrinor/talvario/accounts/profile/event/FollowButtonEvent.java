/*
 * Carries a change in follower count and, through the two-argument constructor, a list position;
 * the one-argument constructor leaves the position at 0. @Keep stops code shrinking from removing
 * it, and Lombok's @Data adds equals, hashCode and toString alongside the explicit accessors.
 */
package com.valrinor.talvario.accounts.profile.event;

import androidx.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class FollowButtonEvent {

    public FollowButtonEvent(int followersChangeCount) {
        mFollowersChangeCount = followersChangeCount;
    }

    public FollowButtonEvent(int followersChangeCount, int position) {
        mFollowersChangeCount = followersChangeCount;
        mPosition = position;
    }

    public int getFollowersChangeCount() {
        return mFollowersChangeCount;
    }

    public void setFollowersChangeCount(int followersChangeCount) {
        this.mFollowersChangeCount = followersChangeCount;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    private int mFollowersChangeCount;
    private int mPosition;
}
