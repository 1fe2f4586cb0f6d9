/*
 * Publishes designs and routes design editing: three entry points hand off to publish or edit
 * activities, while fastPublish runs a whole publish in a coroutine. It shows a loading dialog,
 * fetches draft contest data on the IO dispatcher with monitoring, then sends a publish request
 * linked to the first contest, if there is one. On success it posts a design update event and
 * opens the success screen over the current activity. showSuccess does the same success steps but
 * also closes the tool activity first.
 */
package com.valrinor.hstoolv2.publish

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignUpdateEvent
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hstoolapi.model.PublishDesignExtras
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.activity.HSToolV2Activity
import com.valrinor.hstoolv2.publish.activity.PublishActivity
import com.valrinor.hstoolv2.publish.activity.PublishSuccessActivity
import com.valrinor.hstoolv2.publish.activity.WebEditActivity
import com.valrinor.hstoolv2.publish.model.DraftContestBean
import com.valrinor.hstoolv2.publish.request.DraftContestRequest
import com.valrinor.hstoolv2.publish.request.PublishRequest
import com.talvario.android.common.appScope
import com.talvario.android.common.stringRes
import com.talvario.android.common.toJSON
import com.talvario.android.network.sendRaw
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DesignPublishManager {

    fun startWithInfo(info: JSONObject) {
        PublishActivity.startPublish(info)
    }

    fun editMeta(id: String) {
        PublishActivity.editMeta(id)
    }

    fun editMetaWeb(id: String) {
        WebEditActivity.editMeta(id)
    }

    fun fastPublish(publishDesignExtras: PublishDesignExtras) {
        appScope.launch {
            try {
                // The dialog is shown on Main and hidden in finally on Main, so the loading UI is
                // always touched on the main thread.
                withContext(Dispatchers.Main) { HSLoadingDialog.show() }
                val draftRequest = DraftContestRequest(publishDesignExtras.id)
                val draftContest = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", draftRequest.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(draftRequest))
                    // Takes only the first value of the x-eagleeye-id header, or null when the
                    // header is absent.
                    val eagleEyeId = wrapper.mtopResponse.headerFields.get("x-eagleeye-id")?.get(0)
                    // Records 1 for API success and 0 otherwise before the throw below, so failed
                    // lookups are still reported.
                    monitor.commit(if (wrapper.isApiSuccess) 1 else 0, eagleEyeId, wrapper.retCode, wrapper.mtopResponse.retMsg, null)
                    if (!wrapper.isApiSuccess) {
                        // The throw goes to the catch below, which stops the publish and shows the
                        // failure toast.
                        throw TalvarioRemoteException(wrapper.mtopResponse, wrapper.mtopResponse.retMsg, wrapper.retCode, wrapper.response)
                    }
                    return@withContext JSON.parseObject(wrapper.data.toString(), DraftContestBean::class.java)
                }
                // Null when result is null or empty, and the publish then goes ahead with a null
                // contest id; for a result of [contestA, contestB], contestA's id is sent.
                val contest = draftContest.result?.firstOrNull()

                val publishRequest = PublishRequest(
                    publishDesignExtras.id,
                    publishDesignExtras.title,
                    publishDesignExtras.description,
                    publishDesignExtras.tags,
                    contest?.id?.toString(),
                    "publish"
                )
                val publishResponse = publishRequest.sendRaw()
                // fastjson's getBooleanValue gives false for a missing "result", so a reply
                // without that key counts as failure.
                val success = publishResponse.data.getBooleanValue("result")
                if (success) {
                    onDesignUpdate()
                    // With no current activity the success screen is skipped, though the update
                    // event has already been posted.
                    ActivityHelper.getCurrentActivity()?.let { activity ->
                        PublishSuccessActivity.showPublishSuccess(activity, contest?.toJSON() as? JSONObject, publishDesignExtras.image)
                    }
                } else {
                    CommonWidgetManager.defaultToastKit().showShort(stringRes(R.string.tool_publish_faliure))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonWidgetManager.defaultToastKit().showShort(stringRes(R.string.tool_publish_faliure))
            } finally {
                withContext(Dispatchers.Main) { HSLoadingDialog.hide() }
            }
        }
    }

    fun finishTool() {
        ActivityHelper.finishActivity(HSToolV2Activity::class.java)
    }

    fun showSuccess(contest: JSONObject?, image: String?) {
        onDesignUpdate()
        // The tool activity is finished before the current activity is looked up to host the
        // success screen.
        finishTool()
        ActivityHelper.getCurrentActivity()?.let { activity ->
            PublishSuccessActivity.showPublishSuccess(activity, contest, image)
        }

    }

    fun onDesignUpdate() {
        HSBus.post(DesignUpdateEvent())
    }

}
