package com.valrinor.hsdesigncore.state

import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.talvario.android.common.value

/**
 * Maps a design to its list item state; every default argument reads this bean, so callers
 * override only the parts they build themselves, and null strings become empty strings.
 */
fun DesignBean.toUiState(
    authorUiState: DesignItemAuthorUiState = DesignItemAuthorUiState(
        id = author?.id ?: "",
        avatar = author?.avatar ?: "",
        firstName = "${author?.firstName ?: ""} ${author?.lastName ?: ""}",
        isHero = author?.isHero.value(),
        membership = author?.stylerMemberShip.value(),
        isFollowed = author?.isFollowing.value(),
        userMedal = author?.userMedal
    ),
    displayTime: String = HSFormatUtils.formatDisplayTime(modified),
    contest: DesignItemContestUiState? = contests?.getOrNull(0)?.let {
        // Only the first contest is shown; an empty or null list leaves the item without contest
        // state.
        DesignItemContestUiState(
            id = it.id ?: "",
            title = it.title ?: "",
            isAwarded = it.isAwarded,
            awardType = it.awardType_2,
            rank = it.rank,
        )
    },
    onLikeClick: () -> LikeStatusModel = {
        HSLikeManager.toggleLike(
            LikeStatusModel(
                uid = id ?: "",
                isLiked = liked,
                count = likeCount,
                caseFrom = caseFrom
            )
        )
    },
    beforeAvatarClick: (() -> Unit)? = null,
    beforeActionClick: ((Int?) -> Unit)? = null,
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
    // Counts are turned into text here, so the item holds display strings, not numbers; isLiked
    // and likesCount come from the bean at build time, and toggling goes through onLikeClick,
    // which returns the new LikeStatusModel.
    return DesignItemUiState(
        id = id ?: "",
        authorUiState = authorUiState,
        displayTime = displayTime,

        coverUrl = image ?: "",
        title = title ?: "",
        description = description ?: "",
        isFeature = isFeatured,

        comments = commentCount.toString(),
        isLiked = liked,
        likesCount = likeCount.toString(),

        contestUiState = contest,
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
 * Builds the same item state from a feed entry; fields absent here get fixed values: author flags
 * false, no medal, no contest, viewType 100 when null, caseFrom 2 when null.
 */
fun FeedInfoData.toUiState(
    authorUiState: DesignItemAuthorUiState = DesignItemAuthorUiState(
        id = authorId ?: "",
        avatar = authorAvatar ?: "",
        firstName = authorName ?: "",
        isHero = false,
        membership = false,
        isFollowed = false,
        userMedal = null,
    ),
    displayTime: String = HSFormatUtils.formatDisplayTime(modified ?: 0L),
    onLikeClick: () -> LikeStatusModel = {
        HSLikeManager.toggleLike(
            LikeStatusModel(
                uid = caseId ?: "",
                isLiked = isLike == true,
                count = likesCount ?: 0
            )
        )
    },
    beforeAvatarClick: (() -> Unit)? = null,
    beforeActionClick: ((Int?) -> Unit)? = null,
    beforeDesignClick: (() -> Unit)? = null,
    beforeContestClick: (() -> Unit)? = null,
    beforeCommentClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    beforeLikeClick: (() -> Unit)? = null,
    onExposure: (() -> Unit)? = null,
    toSnapshot: () -> DesignSnapshot = { this.toSnapshot() },
    viewType: Int? = 200,
): DesignItemUiState {
    // commentsCount and likesCount are rendered with toString, so a null count shows as the text
    // "null", while the like callback sends 0 for a null likesCount.
    return DesignItemUiState(
        id = caseId ?: "",
        authorUiState = authorUiState,
        displayTime = displayTime,

        coverUrl = coverUrl ?: "",
        title = name ?: "",
        description = description ?: "",
        isFeature = feature == 1,

        comments = commentsCount.toString(),
        isLiked = isLike == true,
        likesCount = likesCount.toString(),

        contestUiState = null,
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
