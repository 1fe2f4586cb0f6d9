/*
 * Holds one user's relationship as the app sees it: the user id, whether that user is followed and
 * an integer block status, all fixed at construction. Instances are serializable, and equality and
 * hashing use only the user id.
 */
package com.valrinor.hsprofileapi.model;

import java.io.Serializable;

public class RelationshipModel implements Serializable {

    private final String userId;
    private final boolean isFollowed;
    private final int blockStatus;

    public RelationshipModel(String userId, boolean isFollowed, int blockStatus) {
        this.userId = userId;
        this.isFollowed = isFollowed;
        this.blockStatus = blockStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public int getBlockStatus() {
        return blockStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelationshipModel that = (RelationshipModel) obj;
        // Two models with the same id but different follow or block values count as equal, so a
        // set or map keeps only one of them.
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
