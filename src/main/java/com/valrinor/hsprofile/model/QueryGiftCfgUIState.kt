package com.valrinor.hsprofile.model

import android.text.Spanned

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
