/*
 * Maps a WebDesignDetailBean into the detail screen's models. toUiInfo builds WebDesignInfo,
 * taking its floor plan from getFloorPlanInfo and its show-case flag from getShowCaseList.
 * getAllImages gathers every render into one gallery list, and wrapVideoFrame turns video urls
 * into still images.
 */
@file:JvmName("WebDesignDetailUiStateKt")

package com.valrinor.hscommunity.detail.uistate

import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hscommunity.detail.bean.WebDesignDetailBean

/**
 * Puts the 2D plan first, then each aerial render with a non-blank cover linked to its 360 url.
 * These covers skip wrapVideoFrame, and a null area or description becomes an empty string.
 */
fun WebDesignDetailBean.getFloorPlanInfo(): FloorPlanInfo {
    val subImageList = mutableListOf<RenderInfo>()
    // 添加 photo2DUrl 到 subImageList
    if (!photo2DUrl.isNullOrBlank()) {
        subImageList.add(RenderInfo(photo2DUrl!!, "image"))
    }
    // 添加 aerialDisplayList 中的图片到 subImageList
    aerialDisplayList?.forEach { render ->
        render.coverUrl?.takeIf { it.isNotBlank() }
            ?.let { subImageList.add(RenderInfo(render.coverUrl, render.renderType, render.photo360Url)) }
    }
    return FloorPlanInfo(area ?: "", fpDescription ?: "", subImageList)
}

/**
 * Null strings become empty strings and null tag lists become empty lists. The show-case list is
 * built again here only to set hasShowCase.
 */
fun WebDesignDetailBean.toUiInfo(isLoadCompleted: Boolean): WebDesignInfo {
    return WebDesignInfo(
        caseId = caseId ?: "",
        authorId = authorId ?: "",
        authorAvatar = authorAvatar ?: "",
        authorName = authorName ?: "",
        valrinorId = valrinorId ?: "",

        isFollowed = isFollowed,

        createdTime = HSFormatUtils.formatDisplayTime(createTime.toLong()),
        updateTime = HSFormatUtils.formatDisplayTime(modifyTime.toLong()),
        false,
        false,
        name = name,
        description = description,

        liked = isLike,
        likeCount = likesCount.toInt(),
        modelCount = 0,
        commentCount = commentsCount.toInt(),
        viewCount = "$viewNumber",

        isFeatured = feature == 1,
        0,

        coverUrl = coverUrl,
        cover360Url = cover360Url ?: "",

        floorPlanInfo = getFloorPlanInfo(),
        location = location ?: "",

        tags = hashTagInfos ?: emptyList(),
        projectTags = projectTypeLabelsInfo ?: emptyList(),
        stylerTags = designStylerLabelsInfo ?: emptyList(),

        isLoadCompleted = isLoadCompleted,

        hasShowCase = getShowCaseList().isNotEmpty(),

        contests = contests,
    )
}

/**
 * The gallery order is cover, 2D plan, aerial renders, then show-case renders. For example, a
 * plan, one aerial render and three show-case renders give six entries. The cover is added even
 * when its url is null, so it is always first.
 */
fun WebDesignDetailBean.getAllImages(): MutableList<RenderInfo> {
    // 封面图 & 效果图
    val images = mutableListOf<RenderInfo>()
    val coverInfo = RenderInfo(
        coverUrl = wrapVideoFrame(this.coverUrl),
        renderType = coverType,
        link = cover360Url
    )
    images.add(coverInfo)

    // 平面图
    if (!photo2DUrl.isNullOrBlank()) {
        images.add(RenderInfo(photo2DUrl, "image"))
    }

    // 全景图
    this.aerialDisplayList?.forEach { render ->
        render.coverUrl?.takeIf { it.isNotBlank() }
            ?.let {
                images.add(
                    RenderInfo(
                        wrapVideoFrame(render.coverUrl), render.renderType, render.photo360Url
                    )
                )
            }
    }

    images.addAll(getShowCaseList())
    return images
}

/**
 * A url is changed only when its text ends with mp4, which is case-sensitive. It then gets a query
 * asking for a jpg snapshot of the video. Null and other urls come back unchanged.
 */
fun wrapVideoFrame(url: String?): String? {
    if (url?.endsWith("mp4") == true) {
        return "$url?x-oss-process=video/snapshot,t_0,f_jpg,w_800,h_600,m_fast"
    }
    return url
}

/**
 * Flattens each room's renders in order, and a room with a null list adds nothing. The room name
 * is the title of that room's first render only, so room A with two renders and room B with one
 * give the titles A, null, B.
 */
fun WebDesignDetailBean.getShowCaseList(): List<RenderInfo> {
    val showCase = this.spaceDetailDisplayList ?: return emptyList()
    // A render whose type contains pano links to its 360 url, and any other render links to its
    // photo url.
    return showCase.flatMap { room ->
        room.selectedRoomRenderList?.mapIndexed { index, it ->
            RenderInfo(
                wrapVideoFrame(it.coverUrl),
                it.renderType,
                if (it.renderType.contains("pano")) it.photo360Url else it.photoUrl,
                it.description,
                if (index == 0) room.roomTypeName else null
            )
        } ?: emptyList()
    }
}
