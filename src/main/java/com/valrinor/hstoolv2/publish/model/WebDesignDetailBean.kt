/*
 * Holds the detail of one design case as plain data, with nested lists for space details, aerial
 * renders and labels. Every property is nullable and defaults to null, so an instance can be built
 * from any subset of fields. Name, description, hashtags and contest data are var and can change
 * after construction. The hashtag and contest fields keep raw fastjson objects instead of typed
 * beans.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/**
 * Keep stops R8 or ProGuard from removing or renaming the class and its properties, so
 * reflection-based JSON mapping can still find them by name.
 */
@Keep
data class WebDesignDetailBean(
    val caseId: String? = null,
    val assetId: String? = null,
    var name: String? = null,
    var description: String? = null,
    val area: String? = null,
    val authorId: String? = null,
    val valrinorId: String? = null,
    val authorName: String? = null,
    val authorAvatar: String? = null,
    val coverUrl: String? = null,
    val coverType: String? = null,
    val cover360Url: String? = null,
    val photo2DUrl: String? = null,
    val fpDescription: String? = null,
    val spaceDetailDisplayList: List<SpaceDetailDisplayListBean>? = null,
    val spaceDetailList: List<SpaceDetailDisplayListBean>? = null,
    val aerialDisplayList: List<RenderListBean>? = null,
    val aerialList: List<RenderListBean>? = null,
    val top: Int? = null,
    val feature: Int? = null,
    val order: Int? = null,
    val createTime: Long? = null,
    val modifyTime: Long? = null,
    val delStatus: Int? = null,
    val privateStatus: Int? = null,
    val viewNumber: Int? = null,
    val commentsCount: Int? = null,
    val likesCount: Int? = null,
    val isLike: Boolean? = null,
    val isFollowed: Boolean? = null,
    val blockStatus: Int? = null,
    val version: Int? = null,
    val caseDisplayRenders: Int? = null,
    val tagsGlobal: String? = null,
    val groupName: String? = null,
    val groupId: String? = null,
    val projectTypeLabelsInfo: List<LabelsInfoBean>? = null,
    val designStylerLabelsInfo: List<LabelsInfoBean>? = null,
    val contestId: String? = null,
    var hashTagInfos: JSONArray? = null,
    val location: String? = null,
    val caseCount: Int? = null,
    var contest: JSONObject? = null,
    var contests: JSONArray? = null
)
