package com.valrinor.talvario.social.model;

/** A user that the signed-in user can follow or unfollow. */
public interface Followable {
    String getUserId();

    boolean isFollowed();

    String getFullName();

    void toggleFollowed();
}
