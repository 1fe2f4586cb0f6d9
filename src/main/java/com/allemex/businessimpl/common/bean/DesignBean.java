/*
 * Holds one design and its author as Serializable fields, readable through getters. Only the like
 * count, the comment count and the liked flag have setters, so only these three can change after
 * the object is built.
 */
package com.allemex.businessimpl.common.bean;

import java.io.Serializable;

/** A design as list replies carry it. */
public class DesignBean implements Serializable {
    private String id;
    private String image;
    private int likeCount;
    private int commentCount;
    private boolean liked;
    private long modified;
    private Author author;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public long getModified() {
        return modified;
    }

    public Author getAuthor() {
        return author;
    }

    /**
     * The design's author: id, avatar and the two name parts, all read only.
     */
    public static class Author implements Serializable {
        private String id;
        private String avatar;
        private String firstName;
        private String lastName;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
