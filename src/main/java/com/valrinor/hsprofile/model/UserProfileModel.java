/*
 * Serializable value object for a user's profile: identity, names, avatar, a gender code, social
 * counts, and follow and block state. Name getters turn null into empty strings for display, while
 * the stored fields stay null. equals and hashCode both cover all thirteen instance fields, so the
 * two stay consistent with each other.
 */
package com.valrinor.hsprofile.model;

import java.io.Serializable;

/**
 * 用户档案模型
 */
public class UserProfileModel implements Serializable {
    /** 性别：未指定 */
    public static final int GENDER_UNSPECIFIED = -1;
    /** 性别：女性 */
    public static final int GENDER_FEMALE = 0;
    /** 性别：男性 */
    public static final int GENDER_MALE = 1;

    /**
     * 用户唯一标识
     */
    private String uid;

    /**
     * ValriNor 用户 id
     */
    private String valrinorId;

    /**
     * 名字
     */
    private String firstName;

    /**
     * 姓氏
     */
    private String lastName;

    /**
     * 用户头像 url
     */
    private String avatarUrl;

    /**
     * 性别
     */
    private int gender;

    /**
     * 是否 hero
     */
    private boolean isHero;

    /**
     * 个人资料文案
     */
    private String userDescription;

    /**
     * 用户关注数量
     */
    private int followingCount;

    /**
     * 用户粉丝数量
     */
    private int followerCount;

    /**
     * 用户喜欢数量
     */
    private int likeCount;

    /**
     * 用户是否已被关注
     */
    private boolean isFollowing;

    /**
     * 是否被屏蔽
     */
    private int blockStatus;


    /**
     * Strings start null and ints start 0, so gender begins as GENDER_FEMALE rather than
     * GENDER_UNSPECIFIED.
     */
    public UserProfileModel() {}

    /**
     * Stores every argument as given, without validation.
     */
    public UserProfileModel(String uid, String valrinorId, String firstName, String lastName,
                            String avatarUrl, int gender, boolean isHero, String userDescription, int followingCount,
                            int followerCount, int likeCount, boolean isFollowing, int blockStatus) {
        this.uid = uid;
        this.valrinorId = valrinorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.isHero = isHero;
        this.userDescription = userDescription;
        this.followingCount = followingCount;
        this.followerCount = followerCount;
        this.likeCount = likeCount;
        this.isFollowing = isFollowing;
        this.blockStatus = blockStatus;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getValrinorId() {
        return valrinorId;
    }

    public void setValrinorId(String valrinorId) {
        this.valrinorId = valrinorId;
    }

    public String getDisplayValrinorId() {
        // A null valrinorId gives "@null".
        return String.format("@%s", valrinorId);
    }

    /**
     * Only the getter is null-safe: setFirstName(null) still stores null, and equals compares the
     * stored null, not "".
     */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Always joins the two names with a space, so firstName "Ann" with no last name gives "Ann ",
     * and no names at all give " ".
     */
    public String getFullName() {
        return (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Compared against the GENDER_ constants by callers; values outside -1 to 1 are stored
     * unchanged.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isHero() {
        return isHero;
    }

    public void setHero(boolean hero) {
        isHero = hero;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    /**
     * An int code whose values this class does not interpret.
     */
    public int getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(int blockStatus) {
        this.blockStatus = blockStatus;
    }

    /**
     * getClass requires an exact class match, so a subclass instance never equals a plain
     * UserProfileModel; primitive fields are checked before strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserProfileModel that = (UserProfileModel) o;

        if (gender != that.gender) {
            return false;
        }
        if (isHero != that.isHero) {
            return false;
        }
        if (followingCount != that.followingCount) {
            return false;
        }
        if (followerCount != that.followerCount) {
            return false;
        }
        if (likeCount != that.likeCount) {
            return false;
        }
        if (isFollowing != that.isFollowing) {
            return false;
        }
        if (blockStatus != that.blockStatus) {
            return false;
        }
        // Two nulls count as equal, while a null and a non-null value do not.
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) {
            return false;
        }
        if (valrinorId != null ? !valrinorId.equals(that.valrinorId) : that.valrinorId != null) {
            return false;
        }
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
            return false;
        }
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        return userDescription != null ? userDescription.equals(that.userDescription) : that.userDescription == null;
    }

    /**
     * Folds the same fields as equals with multiplier 31, using 1 or 0 for booleans and 0 for
     * nulls; an instance with every field null, 0 or false hashes to 0.
     */
    @Override
    public int hashCode() {
        // Setters change fields that feed this hash, so changing an instance stored in a
        // hash-based collection leaves it under its old bucket and lookups stop finding it.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (valrinorId != null ? valrinorId.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + (isHero ? 1 : 0);
        result = 31 * result + (userDescription != null ? userDescription.hashCode() : 0);
        result = 31 * result + followingCount;
        result = 31 * result + followerCount;
        result = 31 * result + likeCount;
        result = 31 * result + (isFollowing ? 1 : 0);
        result = 31 * result + blockStatus;
        return result;
    }
}
