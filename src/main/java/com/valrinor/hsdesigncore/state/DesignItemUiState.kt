package com.valrinor.hsdesigncore.state

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.DesignAuthorSnapshot
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.valrinor.hsdesigncore.model.LikeStatusModel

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
     * Builds placeholder instances only. Every text field is empty, every optional callback is
     * null, and contest is null, so a caller can tell a placeholder from real data by these
     * values.
     */
    companion object {
        /**
         * 获取一个UiState示例，用于对目标ViewType占位
         */
        fun getDataByViewType(viewType: Int): DesignItemUiState {
            // The id gets the current time in milliseconds appended. Two placeholders made within
            // the same millisecond still share an id. caseFrom keeps its default of 2, so
            // isAppDesign is true. toSnapshot also passes 2 for its last argument. onLikeClick
            // returns a LikeStatusModel with an empty id, false and 0.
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
