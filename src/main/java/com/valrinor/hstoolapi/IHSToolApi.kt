/*
 * Declares the tool module's entry points: preparing and publishing, auto-save and local-cache
 * checks, contest contribution and room type lookup. The two suspend members need a coroutine, and
 * callback wrappers for them live in the ext package.
 */
package com.valrinor.hstoolapi

import android.app.Activity
import com.valrinor.hstoolapi.model.PublishDesignExtras
import com.valrinor.hstoolapi.model.ToolContestExtras

interface IHSToolApi {
    fun preInitTool()
    fun fastPublish(publishDesignExtras: PublishDesignExtras)
    fun checkToolV1AutoSave()
    fun onSaveDesignSuccess(designId: String)

    /**
     * 设计者参赛的入口
     * @param designId
     * @param contestId
     * @param caseFrom
     * @return success or exception
     */
    suspend fun contributeContest(
        designId: String,
        contestId: String,
        caseFrom: Int
    )

    /**
     * Suspends and may return null, which callers must treat as having no extras for the design.
     */
    suspend fun getValidPendingContributeContestExtras(
        designId: String
    ): ToolContestExtras?

    fun getCurrentContributeContestExtras(): ToolContestExtras?

    /**
     * 获取RoomType列表
     * @return roomType List
     */
    fun getValrinorRoomTypeList(): List<String>

    fun checkToolV2LocalCache(activity: Activity)

}
