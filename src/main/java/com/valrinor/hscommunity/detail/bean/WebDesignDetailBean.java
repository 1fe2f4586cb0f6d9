/*
 * Serializable holder for a design made on the website, filled from the case detail response. The
 * top-level fields carry the case, its author, counters and cover links. The nested beans hold the
 * renders, the renders grouped per room, hashtags and labels. SpaceBean reuses RenderBean, so a
 * room's renders have the same shape as the aerial display list.
 */
package com.valrinor.hscommunity.detail.bean;

import com.valrinor.hsdesignapi.model.Contest;

import java.io.Serializable;
import java.util.List;

/** A design made on the website (mtop ...website.bff.case.detail). */
public class WebDesignDetailBean implements Serializable {
    public String caseId, authorId, authorAvatar, authorName, valrinorId, name, description, coverUrl, coverType, cover360Url,
            photo2DUrl, area, fpDescription, location;
    public boolean isFollowed, isLike;
    public long createTime, modifyTime, viewNumber;
    public int likesCount, commentsCount, feature;
    public List<RenderBean> aerialDisplayList;
    public List<SpaceBean> spaceDetailDisplayList;
    public List<HashTagInfosBean> hashTagInfos;
    public List<LabelsInfoBean> projectTypeLabelsInfo, designStylerLabelsInfo;
    public List<Contest> contests;

    public static class RenderBean implements Serializable {
        public String coverUrl, renderType, photo360Url, photoUrl, description;
    }

    /**
     * Groups the renders picked for one room type under that type's name.
     */
    public static class SpaceBean implements Serializable {
        public String roomTypeName;
        public List<RenderBean> selectedRoomRenderList;
    }

    public static class HashTagInfosBean implements Serializable {
        public String tagId, tagName;
        public int tagType;
    }

    public static class LabelsInfoBean implements Serializable {
        public String id, labelName, bizType;
    }
}
