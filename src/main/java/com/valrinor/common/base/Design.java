/*
 * A serializable design record with public fields and getters, plus a few derived checks. setLiked
 * keeps likeCount in step with the like state. isMine compares the owner with the signed-in user
 * from the login API registered in ApiCenter, and isShow builds on that result. getTime turns
 * createTime into relative text.
 */
package com.valrinor.common.base;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.valrinor.nativedata.HashTagData;

import java.io.Serializable;

/** A design as the old detail screens show it: ids, texts, tags, author, counts and flags. */
public class Design implements Serializable {
    public String designId;
    public String designTitle;
    public String designDes;
    public HashTagData[] designTags;
    public String userId;
    public String userName;
    public String userAvatar;
    public String coverUrl;
    /**
     * Defaults to "1" when no type is given.
     */
    public String type = "1";
    public String taskNum;
    public int roomType;
    public int productNum;
    public int likeCount;
    public int commentCount;
    public long createTime;
    public boolean isPrivate;
    public boolean isLiked;
    public boolean isLocal;
    public boolean isFeatured;
    public boolean isVip;
    public boolean hasContest;
    /** Drawable of the design's feature badge, -1 for none. */
    public int featureFlag = -1;

    public String getDesignId() { return designId; }
    public void setDesignId(String id) { designId = id; }
    public String getDesignTitle() { return designTitle; }
    public void setDesignTitle(String t) { designTitle = t; }
    public String getDesignDes() { return designDes; }
    public void setDesignDes(String d) { designDes = d; }
    public HashTagData[] getDesignTags() { return designTags; }
    public void setDesignTags(HashTagData[] tags) { designTags = tags; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserAvatar() { return userAvatar; }
    public String getCoverUrl() { return coverUrl; }
    public String getType() { return type; }
    public String getTaskNum() { return taskNum; }
    public void setTaskNum(String n) { taskNum = n; }
    public int getRoomType() { return roomType; }
    public int getProductNum() { return productNum; }
    /**
     * The same count as getProductNum, as a decimal string, for example "3".
     */
    public String getProductCount() { return String.valueOf(productNum); }
    public int getLikeCount() { return likeCount; }
    public int getCommentCount() { return commentCount; }
    public long getCreateTime() { return createTime; }
    public boolean isPrivate() { return isPrivate; }
    public void setPrivate(boolean p) { isPrivate = p; }
    public boolean isLiked() { return isLiked; }

    /** Liking changes the like count with the state. */
    public void setLiked(boolean liked) {
        // The count changes only when the state actually flips and never goes below 0. With
        // likeCount 0 and isLiked true, setLiked(false) gives max(0, -1) = 0. Calling setLiked
        // with the current state leaves the count unchanged.
        if (liked != isLiked) likeCount = Math.max(0, likeCount + (liked ? 1 : -1));
        isLiked = liked;
    }

    public boolean isLocal() { return isLocal; }
    public boolean isFeatured() { return isFeatured; }
    public boolean isVip() { return isVip; }
    public boolean getHasContest() { return hasContest; }
    public int getFeatureFlag() { return featureFlag; }

    /** The signed-in user's own design. */
    public boolean isMine() {
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        // False when no login API is registered, the session is invalid or userId is null.
        // Otherwise the design's userId must equal the session uid.
        return api != null && api.isSessionValid() && userId != null && userId.equals(api.getUid());
    }

    /** Others' designs show the report button. */
    public boolean isShow() {
        return !isMine() && !isLocal;
    }

    public String getTime(Resources res) {
        // A createTime of 0 or less gives an empty string. Any other value is shown relative to
        // now at minute granularity. The res argument is not read.
        return createTime <= 0 ? "" : DateUtils.getRelativeTimeSpanString(createTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
