/*
 * Describes how a single gift-exchange item, and the confirm dialog opened from it, are shown.
 * toUiState builds that state from a QueryGiftConfigsDetail and the user's remaining coins. Each
 * field is a default parameter derived from giftType, type, num and currencyNum. Some defaults
 * read earlier parameters (iconIsShow, exchangeTxt, dialogMsg, dialogRenderingIsShow), so
 * overriding one argument also changes the fields derived from it. Resource strings are resolved
 * from the application context when the function is called.
 */
package com.valrinor.hsprofile.model

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.valrinor.hsprofile.R
import com.talvario.appinfo.AppGlobals

import androidx.annotation.Keep

@Keep
data class QueryGiftCfgUIState(
    /**Gift Type**/
    val giftType: Int,

    /**Gift Id**/
    val giftId : Int,

    /** 类型 */
    val type: Int,

    /** 名称 */
    val name: String,

    /** 标签 */
    val tag: String,

    /**image src**/
    val icon: Int,

    /**4K icon 显示**/
    val icon4KIsShow: Boolean,

    /** 高清icon 显示**/
    val icon720PIsShow: Boolean,

    /** icon 显示**/
    val iconIsShow: Boolean,

    /** 提示 显示 **/
    val tipIsShow: Boolean,

    /** 背景图 **/
    val bk: Int,

    /** 兑换的值 **/
    val costCount: String,

    /** 币种 **/
    val costUnit: String,

    /** 能否兑换 **/
    val canExchange: Boolean,

    /** 兑换文案 **/
    val exchangeTxt: String,


    /**form Dialog**/
    /**Dialog 信息**/
    val dialogMsg: Spanned,

    /** Dialog bk **/
    val dialogBk: Int,

    /** Dialog Image **/
    val dialogIcon: Int,

    /** Dialog Image bk**/
    val dialogIconBg: Int,

    /** Dialog icon显示**/
    val dialogIconIsShow: Boolean,

    /** By Rendering显示**/
    val dialogRenderingIsShow: Boolean,

    /** By Rendering文案**/
    val dialogRenderingText: String)

/**
 * Default arguments are evaluated left to right, so a default can only refer to parameters
 * declared above it.
 */
fun QueryGiftConfigsDetail.toUiState(
    remainCoins: Int,
    giftType: Int = this.giftType ?: 0,
    giftId: Int = this.giftId ?: 0,
    type: Int = this.type ?: 0,
    name: String = this.name ?: "",
    tag: String = when (this.giftType) {
        /**
         * Example: giftType 2 with num 3 gives "x 3", while giftType 1 with num 3 gives "3"
         * followed by the localized days word.
         */
        2 -> "x ${this.num}"
        1 -> "${this.num} ${AppGlobals.getApplication().getString(R.string.hs_mgm_claim_styler_days)}"
        else -> ""
    },
    icon: Int = if (this.giftType == 2) {
        // Rendering gifts of type 1 or 3 get icon 0 here, because their 4K and 720P badges are
        // shown through the flags below instead.
        when (this.type) {
            2 -> R.drawable.ic_mgm_claim_rendering_12k
            4 -> R.drawable.ic_mgm_claim_rendering_aigc
            else -> 0
        }
    } else if (this.giftType == 3) {
        R.drawable.ic_mgm_claim_rendering_points
    } else when (this.type) {
        1 -> R.drawable.ic_mgm_claim_styler
        2 -> R.drawable.ic_mgm_claim_master
        else -> 0
    },
    icon4KIsShow: Boolean = this.giftType == 2 && this.type == 1,
    icon720PIsShow: Boolean = this.giftType == 2 && this.type == 3,
    iconIsShow: Boolean = !icon4KIsShow && !icon720PIsShow,
    tipIsShow: Boolean = if (this.giftType == 2 && this.type == 4) false
    else if (this.giftType == 1) this.type != 1
    else true,
    bk: Int = when {
        this.giftType == 2 -> if (this.type == 4) {
            R.drawable.bg_claim_gifts_change_item_aigc
        } else {
            R.drawable.bg_claim_gifts_change_item_rendering
        }
        this.giftType == 3 -> R.drawable.bg_claim_gifts_change_item_points
        else -> when(this.type) {
            2 -> R.drawable.bg_claim_gifts_change_item_master
            1 -> R.drawable.bg_claim_gifts_change_item_styler
            else -> 0
        }
    },
    costCount: String = (this.currencyNum ?: 0).toString(),
    costUnit: String =
        AppGlobals.getApplication().getString(R.string.hs_mgm_claim_referral_gift),
    canExchange: Boolean = remainCoins >= (this.currencyNum ?: Int.MAX_VALUE),
    exchangeTxt: String = if (canExchange) AppGlobals.getApplication().getString(R.string.hs_mgm_btn_claim)
    else AppGlobals.getApplication().getString(R.string.hs_mgm_btn_no_claim),
    dialogMsg: Spanned = HtmlCompat.fromHtml(
        AppGlobals.getApplication().getString(
            R.string.hs_mgm_claim_text_tip,
            this.currencyNum.toString(),
            (this.name ?: "") + " " + tag
        ),
        HtmlCompat.FROM_HTML_MODE_COMPACT
    ),
    dialogBk: Int = when (this.giftType) {
        2 -> if (this.type == 4) {
            R.drawable.bg_claim_gifts_change_item_aigc
        } else {
            R.drawable.bg_dialog_claim_gifts_change_rendering
        }
        3 -> R.drawable.bg_dialog_claim_gifts_change_points
        else -> when (this.type) {
            1 -> R.drawable.bg_dialog_claim_gifts_change_styler
            2 -> R.drawable.bg_dialog_claim_gifts_change_master
            else -> 0
        }
    },
    dialogIcon: Int = when (this.giftType) {
        // Rendering gifts other than type 4 get no dialog icon; their resolution text is shown
        // through dialogRenderingText instead.
        2 -> if (this.type == 4) R.drawable.ic_dialog_claim_gifts_icon_aigc else 0
        1 -> when(this.type) {
            2 -> R.drawable.ic_dialog_claim_gifts_icon_master
            1 -> R.drawable.ic_dialog_claim_gifts_icon_styler
            else -> 0
        }
        3 -> R.drawable.ic_dialog_claim_gifts_icon_points
        else -> 0
    },
    dialogIconBg: Int = when (this.giftType) {
        2 -> if (this.type == 4) 0 else R.drawable.bg_dialog_claim_gifts_icon_rendering
        3 -> R.drawable.bg_dialog_claim_gifts_icon_points
        else -> when (this.type) {
            1 -> R.drawable.bg_dialog_claim_gifts_icon_styler
            2 -> R.drawable.bg_dialog_claim_gifts_icon_master
            else -> 0
        }
    },
    dialogIconIsShow: Boolean = if (this.giftType == 2) this.type == 4 else true,
    dialogRenderingIsShow: Boolean = !dialogIconIsShow,
    dialogRenderingText: String =
        if (this.giftType == 2) {
            // The trailing space in each label is part of the string that is shown.
            when(this.type) {
                2 -> "12K "
                1 -> "4K "
                3 -> "720P "
                else -> ""
            }
        } else ""
    ) = QueryGiftCfgUIState(
    giftType, giftId, type, name, tag, icon, icon4KIsShow, icon720PIsShow, iconIsShow, tipIsShow, bk, costCount, costUnit,
    canExchange, exchangeTxt, dialogMsg, dialogBk, dialogIcon, dialogIconBg, dialogIconIsShow, dialogRenderingIsShow, dialogRenderingText
)
