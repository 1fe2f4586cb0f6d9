/*
 * Declares navigation into the profile screens, each started from a Context the caller supplies,
 * with an extra uid or forceRefresh argument where one is needed.
 */
package com.valrinor.hsprofileapi

import android.content.Context

interface IHSProfileRouter {
    /**
     * 打开收藏页面
     */
    fun toMyCollects(context: Context)

    /**
     * 打开用户反馈
     */
    fun toFeedback(context: Context)

    /**
     * 打开我的主页
     */
    fun toMyProfile(context: Context, forceRefresh: Boolean)

    /**
     * 打开用户主页
     */
    fun toUserProfile(context: Context, uid: String)

}
