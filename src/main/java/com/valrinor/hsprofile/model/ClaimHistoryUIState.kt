/*
 * Builds the display record for one claim-history entry from a ClaimHistoryBean. Each field is
 * derived by its own helper. These helpers produce the name with a quantity suffix, an icon chosen
 * from the gift type and sub-type, the formatted exchange time, and a colored cost span. toUiState
 * uses the helpers as default arguments, so a caller can override any single field.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.valrinor.hsdesigncore.utils.span.SpanBuild
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import com.valrinor.hsprofile.R
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import java.text.SimpleDateFormat

/**
 *  Description : 领取历史状态
 */

@Keep
data class ClaimHistoryUIState(
    val giftName: String,
    val giftType: Int,
    val type: Int,
    val icon: Int,
    val timeText: String,
    val countText: SpanBuild
)

fun ClaimHistoryBean.toUiState(
    giftName: String = getGiftName(this),
    giftType: Int = (this.giftType ?: 0),
    type: Int = (this.type ?: 0),
    icon: Int = getIcon(this),
    timeText: String = getTimeText(this),
    countText: SpanBuild = getCountText(this)
) = ClaimHistoryUIState(
    giftName, giftType, type, icon, timeText, countText
)

/**
 * A null giftName becomes empty. For example, giftType 2 with name "4K" and giftShowNum 3 yields
 * "4K x 3". giftType 1 adds a localized days unit, and any other giftType returns the bare name.
 */
fun getGiftName(bean: ClaimHistoryBean): String {
    var giftNumName = ""
    if (bean.giftType == 2) {
        giftNumName = "x ${bean.giftShowNum}"
    } else if (bean.giftType == 1) {
        giftNumName =
            " x ${bean.giftShowNum} ${AppGlobals.getApplication().getString(R.string.hs_mgm_claim_styler_days)}"
    }

    return if (TextUtils.isEmpty(giftNumName)) {
        bean.giftName ?: ""
    } else {
        "${bean.giftName ?: ""} $giftNumName"
    }
}

/**
 * Returns 0 when no case matches. A null or unrecognized giftType falls to the last branch, which
 * looks only at type.
 */
fun getIcon(bean: ClaimHistoryBean): Int {
    return when (bean.giftType) {
        // Rendering gifts: icon depends on the rendering type
        2 ->
            when (bean.type) {
                1 -> R.drawable.ic_claim_history_4k
                2 -> R.drawable.ic_claim_history_12k
                3 -> R.drawable.ic_claim_history_720p
                4 -> R.drawable.ic_mgm_claim_rendering_aigc
                else -> 0
            }

        3 -> R.drawable.ic_claim_history_points

        else -> when (bean.type) {
            2 -> R.drawable.ic_claim_history_master
            1 -> R.drawable.ic_claim_history_styler
            else -> 0
        }
    }
}

fun getTimeText(bean: ClaimHistoryBean): String {
    // A new formatter is built on every call and uses the device's default locale and time zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return sdf.format(bean.exchangeTime)
}

fun getCountText(bean: ClaimHistoryBean): SpanBuild {
    val builder = SpanBuild.get()
    // Without a current activity, the builder is returned empty.
    val context: Activity = ActivityHelper.getCurrentActivity() ?: return builder
    val currencyNum = bean.currencyNum
    // A null or zero cost also leaves the span empty.
    if (currencyNum == null || currencyNum == 0) return builder
    // For currencyNum 50, this appends "-", "50", a space and the localized gift string, with the
    // two color calls placed after the first two segments.
    builder.append("-").setTextColor(Color.parseColor("#73727B"))
        .append("$currencyNum").setTextColor(Color.parseColor("#FF5C00"))
        .append(" ").append(context.getString(R.string.hs_mgm_claim_referral_gift))
    return builder
}
