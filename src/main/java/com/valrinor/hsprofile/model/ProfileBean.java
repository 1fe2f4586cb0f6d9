/*
 * A serializable holder of one user's profile: identity and display texts, counters, follow and
 * hero flags, and membership state. Every field is public and also has a getter, so Java and
 * Kotlin callers can read it either way.
 */
package com.valrinor.hsprofile.model;

import java.io.Serializable;

/** A user's profile as the profile apis return it. */
public class ProfileBean implements Serializable {
    public String id, valrinorId, firstName, lastName, avatar, description, gender;
    public long created, stylerMemberEndTime;
    public int designCount, likes, followersCount, followingCount, memberType, fixMonthDurationDay;
    /**
     * A field that is never set reads as null, 0 or false.
     */
    public boolean isFollowing, isHero, stylerMemberShip, subscriptionMember;

    public String getId() { return id; }
    public String getValrinorId() { return valrinorId; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getAvatar() { return avatar; }
    public String getDescription() { return description; }
    public String getGender() { return gender; }
    public long getCreated() { return created; }
    public int getDesignCount() { return designCount; }
    public int getLikes() { return likes; }
    public int getFollowersCount() { return followersCount; }
    public int getFollowingCount() { return followingCount; }
    /**
     * Boolean getters take the is prefix; for isFollowing and isHero the getter has the same name
     * as its field.
     */
    public boolean isFollowing() { return isFollowing; }
    public boolean isHero() { return isHero; }
    public boolean isStylerMemberShip() { return stylerMemberShip; }
    public boolean isSubscriptionMember() { return subscriptionMember; }
    public long getStylerMemberEndTime() { return stylerMemberEndTime; }
    public int getMemberType() { return memberType; }
    public int getFixMonthDurationDay() { return fixMonthDurationDay; }
}
