/*
 * Serializable profile of a comment's author, with its counters, follow and block state, and a
 * helper that joins the name parts.
 */
package com.allemex.businessimpl.comment;

import java.io.Serializable;

public class Author implements Serializable {

    public String id;
    public String firstName;
    public String avatar;
    public boolean isHero;
    public String valrinorId;
    public String lastName;
    public String description;
    public int followersCount;
    public int followingCount;
    public String jumpUrl;
    public boolean isFollowing;
    public int designCount;
    public int blockStatus;

    /**
     * Null name parts become empty strings, but the space is always added. "Ana" with a null
     * lastName gives "Ana ", and both null gives " ".
     */
    public String getFullName() {
        StringBuilder builder = new StringBuilder();
        builder.append(firstName == null ? "" : firstName).append(" ").append(lastName == null ? "" : lastName);
        return builder.toString();
    }
}
