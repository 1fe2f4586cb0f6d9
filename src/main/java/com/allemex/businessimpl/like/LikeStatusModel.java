/*
 * Holds one item's like state, its id, kind, whether it is liked and how many likes it has, and
 * flips that state in place with toggle; the kind's key prefixes the StateHub state id.
 */
package com.allemex.businessimpl.like;

import java.io.Serializable;

public class LikeStatusModel implements Serializable  {

    public enum LikeType {

        /**
         * The keys "design" and "comment" become the part before the colon in a state id.
         */
        Design("design"), Comment("comment");

        public String key;

        private LikeType(String key) {
            this.key = key;
        }

    }

    private String id;

    private boolean liked;
    private int likeCount;

    private LikeType type;

    public LikeStatusModel(String id, LikeType type, boolean liked, int likeCount) {
        this.id = id;
        this.type = type;
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getId() {
        return id;
    }

    public LikeType getType() {
        return type;
    }

    /**
     * Liking adds one and unliking subtracts one, each clamped at zero: unliking with count 0
     * stays 0, and liking at Integer.MAX_VALUE wraps negative and is clamped to 0.
     */
    public void toggle() {
        if (liked) {
            this.liked = false;
            likeCount = Math.max(likeCount - 1, 0);
        } else {
            this.liked = true;
            likeCount = Math.max(likeCount + 1, 0);
        }
    }
}
