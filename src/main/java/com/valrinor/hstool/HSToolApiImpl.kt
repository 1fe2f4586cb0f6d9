/*
 * Implements the tool API by passing each call through unchanged to HSToolV1Manager,
 * ToolContributeManager, DesignPublishManager, DesignLocalCacheManager or PreLoadTool, and keeps
 * no state of its own.
 */
package com.valrinor.hstool

import android.app.Activity

import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.model.PublishDesignExtras
import com.valrinor.hstoolapi.model.ToolContestExtras
import com.valrinor.hstoolv1.HSToolV1Manager
import com.valrinor.hstoolv2.js.DesignLocalCacheManager
import com.valrinor.hstoolv2.preload.PreLoadTool
import com.valrinor.hstoolv2.publish.DesignPublishManager

class HSToolApiImpl : IHSToolApi {
    override fun checkToolV1AutoSave() {
        HSToolV1Manager.checkAutoSave()
    }

    override fun getValrinorRoomTypeList(): List<String> {
        return HSToolV1Manager.getRoomTypeList()
    }

    /**
     * This suspends for as long as ToolContributeManager.contribution does, so it must be called
     * from a coroutine; caseFrom is forwarded untouched.
     */
    override suspend fun contributeContest(designId: String, contestId: String, caseFrom: Int) {
        ToolContributeManager.contribution(designId, contestId, caseFrom)
    }

    /**
     * Both contest lookups can yield null, and callers must treat that as no contest extras.
     */
    override suspend fun getValidPendingContributeContestExtras(designId: String): ToolContestExtras? {
        return ToolContributeManager.getValidPendingContributeContestExtras(designId)
    }

    override fun getCurrentContributeContestExtras(): ToolContestExtras? {
        return ToolContributeManager.getCurrentContributeContestExtras()
    }

    override fun fastPublish(publishDesignExtras: PublishDesignExtras) {
        DesignPublishManager.fastPublish(publishDesignExtras)
    }

    /**
     * A save success reaches only the export step of HSToolV1Manager, not any publish path.
     */
    override fun onSaveDesignSuccess(designId: String) {
        HSToolV1Manager.toolV1SaveSuccessExport(designId)
    }

    override fun checkToolV2LocalCache(activity: Activity) {
        DesignLocalCacheManager.check(activity)
    }

    override fun preInitTool() {
        PreLoadTool.preInit()
    }
}
