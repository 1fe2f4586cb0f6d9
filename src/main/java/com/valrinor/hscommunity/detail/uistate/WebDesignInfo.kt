package com.valrinor.hscommunity.detail.uistate

import com.valrinor.hscommunity.detail.bean.WebDesignDetailBean
import com.valrinor.hsdesignapi.model.Contest

/**
 * 作品设计详情
 */
data class WebDesignInfo(
    val caseId: String = "", // 作品id
    val authorId: String = "", // 作者id
    val authorAvatar: String = "", // 作者头像
    val authorName: String = "",
    val valrinorId: String = "",
    val isFollowed: Boolean = false, // 作者是否被关注了
    val createdTime: String = "", // 创建时间
    val updateTime: String = "", // 更新时间
    val isHero: Boolean = false, // 是不是英雄
    val isVip: Boolean = false, // 作者是不是vip
    val name: String = "", // 名称
    val description: String = "", // 描述
    val liked: Boolean = false, // 是不是点赞的了
    val likeCount: Int = 0, // 点赞数量
    val modelCount: Int = 0, // 模型数量
    val commentCount: Int = 0, // 评论数量
    val viewCount: String = "", // 浏览次数
    val isFeatured: Boolean = false,
    val rank: Int = 0, // 排名
    val coverUrl: String = "", // 封面图url
    val cover360Url: String = "", // 封面图360 全景图url
    val floorPlanInfo: FloorPlanInfo? = null, // 户型信息
    val location: String = "",
    val tags: List<WebDesignDetailBean.HashTagInfosBean> = listOf(),
    val stylerTags: List<WebDesignDetailBean.LabelsInfoBean> = listOf(),
    val projectTags: List<WebDesignDetailBean.LabelsInfoBean> = listOf(),
    val isLoadCompleted: Boolean = false,
    val hasShowCase: Boolean = false,
    val contests: List<Contest>? = listOf()
)
