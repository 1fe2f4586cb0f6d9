/*
 * Immutable, serializable snapshot of one user's relationship state: user id, follow flag and
 * block status. HsRelationshipManager builds it from StateHub updates.
 */
package com.allemex.businessimpl.relationship;

import java.io.Serializable;

public class RelationshipModel implements Serializable {
    private String userId;
    private boolean isFollowed;
    private int blockStatus;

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
}
