/*
 * Holds a contest's details and rules in the form the pages use. Compared with ContestBean, the id
 * is a String, times are longs, the status is a ContestStatus and the tool limit is a
 * ToolRequirement enum. All fields are set by the single constructor but stay public and writable.
 * equals and hashCode cover the same fields and leave out mode, fontColor, awardDescription and
 * shareUrl. Two models that differ only in those fields are therefore equal and hash alike.
 */
package com.valrinor.hscontestapi.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用于各个页面的赛事参赛规定、规则及详情
 */

public class ContestInfoModel implements Serializable {

    /**
     * Maps an integer tool-limit code to a constant. Each constant keeps its code in value, so
     * getValue and fromValue round-trip for 0, 1 and 2.
     */
    public enum ToolRequirement {
        FIX(0),
        // valrinor APP
        ONLY_APP(1),
        // valrinor for Web
        ONLY_WEB(2),
        // 获取一遍默认此参数未初始化
        UNKNOWN(-1);
        private final int value;

        ToolRequirement(int value) {
            this.value = value;
        }

        /**
         * Any code outside 0 to 2, for example 5 or -3, falls to default and returns UNKNOWN.
         * UNKNOWN's own value of -1 also reaches default, so fromValue(-1) returns UNKNOWN.
         */
        public static ToolRequirement fromValue(int value) {
            switch (value) {
                case 0:
                    return FIX;
                case 1:
                    return ONLY_APP;
                case 2:
                    return ONLY_WEB;
                default:
                    return UNKNOWN;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public String id;
    public String title;
    public String description;
    public long startTime;
    public long endTime;
    public List<String> images;
    public ContestStatus status;
    public int designCount;
    public ContestBean.AwardInfo appTopInfo;
    public ContestBean.AwardInfo appCreativeInfo;
    public ContestBean.AwardInfo appPopularInfo;
    public ContestBean.AwardInfo webTopInfo;
    public ContestBean.AwardInfo webCreativeInfo;
    public ContestBean.AwardInfo webPopularInfo;
    /**
     * The only constructor always overwrites this initializer, so the 0 never survives
     * construction.
     */
    public int mode = 0;
    public ToolRequirement toolRequirement;
    public String fontColor;
    public String awardDescription;
    public String shareUrl;

    /**
     *
     * @param id 赛事id
     * @param title 赛事名
     * @param description 赛事描述
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param images 赛事详情页图片列表
     * @param status 赛事状态
     * @param designCount 赛事作品总数
     * @param appTopInfo app威武榜数据
     * @param appCreativeInfo app创意榜数据
     * @param appPopularInfo app人气榜数据
     * @param webTopInfo web威武榜数据
     * @param webCreativeInfo web创意榜数据
     * @param webPopularInfo web人气榜数据
     * @param toolRequirement 赛事参赛工具限制
     */
    public ContestInfoModel(String id, String title, String description, long startTime, long endTime,
                            List<String> images, ContestStatus status, int designCount, ContestBean.AwardInfo appTopInfo,
                            ContestBean.AwardInfo appCreativeInfo, ContestBean.AwardInfo appPopularInfo, ContestBean.AwardInfo webTopInfo,
                            ContestBean.AwardInfo webCreativeInfo, ContestBean.AwardInfo webPopularInfo, ToolRequirement toolRequirement,
                            String fontColor, String awardDescription, int mode, String shareUrl) {
        // Lists and award objects are stored as given, not copied. Later changes to the caller's
        // images list show through here and change the results of equals and hashCode.
        this.id = id;
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.images = images;
        this.status = status;
        this.designCount = designCount;
        this.appTopInfo = appTopInfo;
        this.appCreativeInfo = appCreativeInfo;
        this.appPopularInfo = appPopularInfo;
        this.webTopInfo = webTopInfo;
        this.webCreativeInfo = webCreativeInfo;
        this.webPopularInfo = webPopularInfo;
        this.toolRequirement = toolRequirement;
        this.fontColor = fontColor;
        this.awardDescription = awardDescription;
        this.mode = mode;
        this.shareUrl = shareUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<String> getImages() {
        return images;
    }

    public ContestStatus getStatus() {
        return status;
    }

    public int getDesignCount() {
        return designCount;
    }

    @Override
    public boolean equals(Object o) {
        // The classes must match exactly rather than pass an instanceof check, so a subclass
        // instance never equals a plain ContestInfoModel.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestInfoModel that = (ContestInfoModel) o;

        // Primitive fields are compared directly. Each reference field below uses a null-safe
        // check in which two nulls match and null against non-null does not.
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (designCount != that.designCount) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (images != null ? !images.equals(that.images) : that.images != null) return false;
        // status and toolRequirement are enums, so == compares constants, which for enums is value
        // equality.
        if (status != that.status) return false;
        // AwardInfo has no equals of its own, so each award check passes only for the same
        // instance or for two nulls.
        if (appTopInfo != null ? !appTopInfo.equals(that.appTopInfo) : that.appTopInfo != null)
            return false;
        if (appCreativeInfo != null ? !appCreativeInfo.equals(that.appCreativeInfo) : that.appCreativeInfo != null)
            return false;
        if (appPopularInfo != null ? !appPopularInfo.equals(that.appPopularInfo) : that.appPopularInfo != null)
            return false;
        if (webTopInfo != null ? !webTopInfo.equals(that.webTopInfo) : that.webTopInfo != null)
            return false;
        if (webCreativeInfo != null ? !webCreativeInfo.equals(that.webCreativeInfo) : that.webCreativeInfo != null)
            return false;
        if (webPopularInfo != null ? !webPopularInfo.equals(that.webPopularInfo) : that.webPopularInfo != null)
            return false;
        return toolRequirement == that.toolRequirement;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over exactly the fields that equals checks, so equal objects get
        // equal hashes. Each null field contributes 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        // Folds the 64-bit long into an int by XORing its high half into its low half. For
        // example, 0x100000001L gives 0x100000001 ^ 0x1 = 0x100000000, which becomes 0 when cast
        // to int.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (images != null ? images.hashCode() : 0);
        // Enum hashCode is identity-based, so this part of the hash is stable within one run but
        // can differ between runs.
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + designCount;
        // The award slots also hash by identity, because AwardInfo does not override hashCode.
        result = 31 * result + (appTopInfo != null ? appTopInfo.hashCode() : 0);
        result = 31 * result + (appCreativeInfo != null ? appCreativeInfo.hashCode() : 0);
        result = 31 * result + (appPopularInfo != null ? appPopularInfo.hashCode() : 0);
        result = 31 * result + (webTopInfo != null ? webTopInfo.hashCode() : 0);
        result = 31 * result + (webCreativeInfo != null ? webCreativeInfo.hashCode() : 0);
        result = 31 * result + (webPopularInfo != null ? webPopularInfo.hashCode() : 0);
        result = 31 * result + (toolRequirement != null ? toolRequirement.hashCode() : 0);
        return result;
    }
}
