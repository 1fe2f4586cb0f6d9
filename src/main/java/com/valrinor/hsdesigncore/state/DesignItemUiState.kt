/*
 * Builds one immutable list-item state for a design card, holding display strings plus the click,
 * exposure and snapshot callbacks a list row invokes. Two converters fill it from either a
 * DesignBean or a FeedInfoData: missing text becomes an empty string, counts become strings, and
 * the default like callback hands a LikeStatusModel built from the source's liked flag, count and
 * caseFrom to HSLikeManager.toggleLike. A companion factory makes placeholder states that only
 * carry a view type. The isAppDesign property reads caseFrom, which both converters and the
 * placeholder fill in.
 */
package com.valrinor.hsdesigncore.state

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.DesignAuthorSnapshot
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.talvario.android.common.value

/**
 * UI state for a DesignItem
 */
@Keep
data class DesignItemUiState(
    val id: String,
    val author: DesignItemAuthorUiState,
    val displayTime: String,
    val image: String,
    val title: String,
    val description: String,
    val isFeatured: Boolean,
    val commentCount: String,
    val liked: Boolean,
    val likeCount: String,
    val contest: DesignItemContestUiState?,
    val onLikeClick: () -> LikeStatusModel,
    val beforeAvatarClick: (() -> Unit)?,
    val beforeActionClick: ((Int) -> Unit)?,
    val beforeDesignClick: (() -> Unit)?,
    val beforeContestClick: (() -> Unit)?,
    val beforeCommentClick: (() -> Unit)?,
    val beforeLikeClick: (() -> Unit)?,
    val onShareClick: (() -> Unit)?,
    val onExposure: (() -> Unit)?,
    val toSnapshot: () -> DesignSnapshot,
    // 上架usericon点亮领奖
    val toMedal: (() -> Unit)? = null,
    val viewType: Int = 0, //列表item type
    val caseFrom: Int = 2, //设计来源，2为应用内设计
    val searchKey: String = "" //搜索关键字
) {
    /**
     * 是否是应用内设计
     */
    val isAppDesign: Boolean get() = caseFrom == 2

    /**
     * Placeholders let a list reserve a row of a given type before real data exists.
     */
    companion object {
        /**
         * 获取一个UiState示例，用于对目标ViewType占位
         */
        fun getDataByViewType(viewType: Int): DesignItemUiState {
            // The id appends the current millisecond time, so placeholders built in different
            // milliseconds get distinct ids. All text is empty, flags false and optional callbacks
            // null. The like callback only returns a not-liked model with count 0 and never calls
            // HSLikeManager. viewType is passed positionally into the slot after toMedal, and
            // caseFrom keeps its default of 2, so isAppDesign is true.
            return DesignItemUiState(
                "DesignItemUiState${System.currentTimeMillis()}",
                DesignItemAuthorUiState("", "", "", false, false, false, null),
                "",
                "",
                "",
                "",
                false,
                "",
                false,
                "",
                null,
                { LikeStatusModel("", false, 0) },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                { DesignSnapshot("", "", "", "", "", "", DesignAuthorSnapshot("", "", "", ""), 2) },
                null,
                viewType
            )
        }
    }
}

/**
 * Each default is computed from the receiver's fields at call time, and callers can override any
 * of them. The author name joins first and last name with a space, so firstName "Ann" and lastName
 * null give "Ann ", and both null give a single space. The default like lambda reads liked,
 * likeCount and caseFrom from the bean each time it runs.
 */
fun DesignBean.toUiState(
    authorUiState: DesignItemAuthorUiState = DesignItemAuthorUiState(
        id = author?.id ?: "",
        avatar = author?.avatar ?: "",
        name = "${author?.firstName ?: ""} ${author?.lastName ?: ""}",
        isHero = author?.isHero.value(),
        isVip = author?.stylerMemberShip.value(),
        isFollowing = author?.isFollowing.value(),
        userMedal = author?.userMedal
    ),
    displayTime: String = HSFormatUtils.formatDisplayTime(modified),
    contest: DesignItemContestUiState? = contests?.getOrNull(0)?.let {
        // Only the first contest in the list is shown. An empty or null list gives a null contest,
        // and a null id or title becomes "".
        DesignItemContestUiState(
            id = it.id ?: "",
            name = it.title ?: "",
            isAwarded = it.isAwarded,
            awardType = it.getAwardTypeEnum(),
            rank = it.rank,
        )
    },
    onLikeClick: () -> LikeStatusModel = {
        HSLikeManager.toggleLike(
            LikeStatusModel(
                id = id ?: "",
                isLiked = liked,
                likeCount = likeCount,
                caseFrom = caseFrom
            )
        )
    },
    beforeAvatarClick: (() -> Unit)? = null,
    beforeActionClick: ((Int) -> Unit)? = null,
    beforeDesignClick: (() -> Unit)? = null,
    beforeContestClick: (() -> Unit)? = null,
    beforeCommentClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    beforeLikeClick: (() -> Unit)? = null,
    onExposure: (() -> Unit)? = null,
    toSnapshot: () -> DesignSnapshot = { this.toSnapshot() },
    toMedal: (() -> Unit)? = null,
    searchKey: String = ""
): DesignItemUiState {
    // viewType and caseFrom are copied from the bean unchanged, and searchKey is the only
    // caller-supplied string kept as is.
    return DesignItemUiState(
        id = id ?: "",
        author = authorUiState,
        displayTime = displayTime,

        image = image ?: "",
        title = title ?: "",
        description = description ?: "",
        isFeatured = isFeatured,

        commentCount = commentCount.toString(),
        liked = liked,
        likeCount = likeCount.toString(),

        contest = contest,
        onLikeClick = onLikeClick,
        beforeAvatarClick = beforeAvatarClick,
        beforeActionClick = beforeActionClick,
        beforeDesignClick = beforeDesignClick,
        beforeContestClick = beforeContestClick,
        beforeCommentClick = beforeCommentClick,
        beforeLikeClick = beforeLikeClick,
        onShareClick = onShareClick,
        onExposure = onExposure,
        toSnapshot = toSnapshot,
        toMedal = toMedal,
        viewType = viewType,
        caseFrom = caseFrom,
        searchKey = searchKey
    )
}

/**
 * Feed data carries no author badges, so hero, VIP and following flags are always false and there
 * is no medal. A null modified time is formatted as 0L. In the default like model, a null isLike
 * counts as not liked, a null likesCount as 0 and a null caseFrom as 2.
 */
fun FeedInfoData.toUiState(
    authorUiState: DesignItemAuthorUiState = DesignItemAuthorUiState(
        id = authorId ?: "",
        avatar = authorAvatar ?: "",
        name = authorName ?: "",
        isHero = false,
        isVip = false,
        isFollowing = false,
        userMedal = null,
    ),
    displayTime: String = HSFormatUtils.formatDisplayTime(modified ?: 0L),
    onLikeClick: () -> LikeStatusModel = {
        HSLikeManager.toggleLike(
            LikeStatusModel(
                id = caseId ?: "",
                isLiked = isLike == true,
                likeCount = likesCount ?: 0,
                caseFrom = caseFrom ?: 2
            )
        )
    },
    beforeAvatarClick: (() -> Unit)? = null,
    beforeActionClick: ((Int) -> Unit)? = null,
    beforeDesignClick: (() -> Unit)? = null,
    beforeContestClick: (() -> Unit)? = null,
    beforeCommentClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    beforeLikeClick: (() -> Unit)? = null,
    onExposure: (() -> Unit)? = null,
    toSnapshot: () -> DesignSnapshot = { this.toSnapshot() },
    viewType: Int? = 200,
): DesignItemUiState {
    // isFeatured is true only when feature equals 1. Contest and medal are always null here.
    // viewType is 200 when omitted but 100 when a caller passes null explicitly.
    return DesignItemUiState(
        id = caseId ?: "",
        author = authorUiState,
        displayTime = displayTime,

        image = coverUrl ?: "",
        title = name ?: "",
        description = description ?: "",
        isFeatured = feature == 1,

        commentCount = commentsCount.toString(),
        liked = isLike == true,
        likeCount = likesCount.toString(),

        contest = null,
        onLikeClick = onLikeClick,
        beforeAvatarClick = beforeAvatarClick,
        beforeActionClick = beforeActionClick,
        beforeDesignClick = beforeDesignClick,
        beforeContestClick = beforeContestClick,
        beforeCommentClick = beforeCommentClick,
        beforeLikeClick = beforeLikeClick,
        onShareClick = onShareClick,
        onExposure = onExposure,
        toSnapshot = toSnapshot,
        toMedal = null,
        viewType = viewType ?: 100,
        caseFrom = caseFrom ?: 2,
    )
}
