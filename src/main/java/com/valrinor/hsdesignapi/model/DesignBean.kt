/*
 * Serializable design record, plus helpers that turn a render queue into display state and award
 * codes into AwardType. toUiState picks one task from the queue and builds a percent from its
 * timing fields. It then composes a localized status text with the queue position and an action
 * label, all taken from app string resources.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable
import com.valrinor.hsdesignapi.R
import com.talvario.appinfo.AppGlobals

/**
 * draft is the only mutable field; caseFrom defaults to 2.
 */
@Keep
data class DesignBean(
    val author: Author? = null,
    val id: String? = null,
    val toolVersion: String? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val created: Long = 0,
    val modified: Long = 0,
    val status: Int = 0,
    val modelCount: Int = 0,
    val liked: Boolean = false,
    val tags: List<Tags>? = null,
    val contests: List<Contest>? = null,
    val isFeatured: Boolean = false,
    val roomTypeId: String? = null,
    val version: String? = null,
    val webCaseVersion: String? = null,
    val caseFrom: Int = 2,
    val viewType: Int = 0,
    var draft: DraftBean? = null,
    val renderStatus: Int = 0
) : Serializable

/**
 * Maps the newest render task to UI state.
 */
fun RenderQueueResponse.toUiState(): RenderUiState {
    // A null or empty queue yields a blank, hidden state, so the index lookup below never runs on it.
    if (this.renderQueue.isNullOrEmpty()) {
        return RenderUiState("", "", "", 0, "", false)
    }

    // 选取最后一个渲染中的任务, 如果没有渲染中的任务, 选取最后一个
    val latestIndex = run {
        val queue = renderQueue!!
        // Status 10 means rendering. For example, statuses [20, 10, 10, 30] pick index 2, and [20,
        // 30], with none rendering, falls back to the last index, 1.
        val index = queue.indexOfLast { it.renderStatus == 10 }
        if (index > -1) {
            index
        } else {
            queue.size - 1
        }
    }
    val latest = this.renderQueue[latestIndex]

    // Labels are read from application resources through AppGlobals on each call.
    val tips = AppGlobals.getApplication().getString(R.string.hs_render_rendered_success)
    val rendering = AppGlobals.getApplication().getString(R.string.hs_render_rendering_tips)
    val fail = AppGlobals.getApplication().getString(R.string.hs_render_rendered_failure)
    val waiting = AppGlobals.getApplication().getString(R.string.hs_render_rendering_tips)

    var progress = ""

    latest.run {
        // Progress stays empty unless all three timing fields are set. For example, server 150,
        // start 100 and estimate 200 give 25%, while elapsed 190 over estimate 100 is clamped to
        // 90%.
        if (this.serverTime != null && this.renderStartTime != null && this.estimateTime != null) {
            // 进度最多显示到 90%
            var percent = (((this.serverTime!! - this.renderStartTime!!).toDouble() / this.estimateTime!!.toDouble()) * 100).toInt()
            if (percent > 90) {
                percent = 90
            }
            progress = StringBuffer()
                    .append(percent)
                    .append("%")
                    .toString()
        }
    }

    return latest.run {
        val buffer = StringBuffer()

        // 根据服务器渲染状态与客户端显示进度, 返回提示与作品状态值
        when (this.renderStatus) {
            // 渲染失败
            30 -> buffer.append(fail)
            // 渲染成功
            20 -> buffer.append(tips)
            // 渲染中
            10 -> {
                // Only status 10 shows the computed progress; a status outside 0, 10, 20 and 30
                // adds no text.
                buffer.append(waiting)
                buffer.append(progress)
            }
            // 状态 0 同样提示渲染中
            0 -> {
                buffer.append(rendering)
            }
        }

        // With several tasks the 1-based position is appended, so index 2 of 4 gives (3/4).
        if (renderQueue.size != 1) {
            buffer.append("(${latestIndex + 1}/${renderQueue.size})")
        }
        // Only failed status 30 gets the retry label; every other status gets the check label.
        RenderUiState(this.designId, this.designImage, buffer.toString(), this.renderStatus
                , if (this.renderStatus != 30) AppGlobals.getApplication().getString(R.string.hs_render_rendered_check) else AppGlobals.getApplication().getString(R.string.common_retry), true)
    }
}

fun Int?.toAwardType() =
        when (this) {
            2 -> AwardType.TOP
            3 -> AwardType.CREATIVE
            4 -> AwardType.POP
            else -> AwardType.NONE
        }
