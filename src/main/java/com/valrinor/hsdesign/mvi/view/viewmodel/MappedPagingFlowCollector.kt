/*
 * Converts each PagingData<DesignBean> emitted upstream into PagingData<DesignItemUiState> and
 * forwards it downstream, attaching per-item callbacks that log analytics events under the
 * "design_contest" category. The share callback also opens sharing through HSShareUtils. The
 * collector keeps no state of its own, so each page is mapped on its own and emitted in the order
 * it arrives.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsdesigncore.utils.HSShareUtils
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlowCollector(
    private val downstream: FlowCollector<PagingData<DesignItemUiState>>
) : FlowCollector<PagingData<DesignBean>> {

    /**
     * Suspends until downstream accepts the mapped page, so upstream pacing follows the consumer.
     */
    override suspend fun emit(value: PagingData<DesignBean>) {
        // Each upstream page is transformed item by item with toUiState, and the resulting page is
        // emitted downstream in place of the original.
        downstream.emit(value.map {
            // In the share callback, null bean fields fall back to empty strings before sharing;
            // the contest id is taken from the first contests entry only, and the name joins first
            // and last names with a space, so a missing author gives " ". The share event is
            // logged after HSShareUtils.share returns, and its map values, like those of the other
            // events, may still be null.
            it.toUiState(beforeAvatarClick = {
                AnalyticsUtils.getInstance().trackClickEvent(
                    "design_contest",
                    "click_avatar",
                    mapOf(
                        "member_id" to it.author?.id,
                        "design_id" to it.id
                    )
                )
            }, beforeDesignClick = {
                AnalyticsUtils.getInstance().trackClickEvent(
                    "design_contest", "enter_detail", mapOf(
                        "design_id" to it.id
                    )
                )
            }, beforeCommentClick = {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "design_contest", "click_comment", mapOf(
                        "design_id" to it.id
                    )
                )
            }, onShareClick = {
                val bean = it
                val contestId = bean.contests?.getOrNull(0)?.id ?: ""
                val avatar = bean.author?.avatar ?: ""
                val name = (bean.author?.firstName ?: "") + " " + (bean.author?.lastName ?: "")
                HSShareUtils.share(
                    bean.image ?: "",
                    avatar,
                    name,
                    bean.author?.id ?: "",
                    bean.id ?: "",
                    bean.toolVersion ?: "",
                    contestId,
                    "design_contest",
                    bean.caseFrom,
                    bean.author?.valrinorId ?: ""
                )
                AnalyticsUtils.getInstance().trackClickEvent(
                    "design_contest", "share_click", mapOf(
                        "design_id" to bean.id,
                        "user_id" to bean.author?.id,
                        "contest_id" to contestId,
                        "tool_version" to bean.toolVersion
                    )
                )
            }, beforeLikeClick = {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "design_contest", "click_like", mapOf(
                        "design_id" to it.id
                    )
                )
            }, onExposure = {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "design_contest", "browse", mapOf(
                        "design_id" to it.id
                    )
                )
            }, toMedal = {
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "design_contest", "medal_entry_clk", mapOf(
                        "member_id" to it.author?.id
                    )
                )
            })
        })
    }
}
