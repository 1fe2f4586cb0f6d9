/*
 * Serializable holder for an app-made design as the design detail response delivers it. The nested
 * Author carries the creator's profile, medals and follow state, and builds the display name from
 * its two name parts.
 */
package com.valrinor.hscommunity.detail.bean;

import com.alibaba.fastjson.JSONArray;
import com.valrinor.hsdesignapi.model.Contest;
import com.valrinor.hsdesignapi.model.MedalListLimitResponse;

import java.io.Serializable;
import java.util.List;

/** An app-made design as the detail page shows it (mtop ...app.design.get). */
public class DesignDetailInfo implements Serializable {
    public String id, title, description, image, toolVersion, roomTypeId, roomId, bindContestInfo;
    public Author author;
    public int commentCount, likeCount, status, modelCount;
    public long modified;
    public boolean liked, isFeatured;
    public JSONArray tags;
    public List<Contest> contests;
    public EmptyRoomBean roomInfo;

    public static class Author implements Serializable {
        public String id, firstName, lastName, avatar, valrinorId;
        public boolean isHero, stylerMemberShip, isFollowing;
        public MedalListLimitResponse userMedal;

        /**
         * Null parts become empty strings and one space always joins them, so a first name alone
         * comes back with a trailing space and two missing parts give a single space.
         */
        public String getFullName() {
            return (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
        }
    }
}
