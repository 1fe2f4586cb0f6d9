/*
 * Adapts the two suspend IHSToolApi calls to callbacks for callers without a coroutine. Each
 * launches in the given scope, awaits the call, then switches to Dispatchers.Main before invoking
 * the callback, so the callback runs on the main thread whatever the scope's dispatcher.
 */
@file:JvmName("IHSToolApiExtKt")

package com.valrinor.hstoolapi.ext

import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.model.ToolContestExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 扩展Tool API
 */

fun IHSToolApi.contributeContest(
    coroutineScope: CoroutineScope,
    designId: String,
    contestId: String,
    caseFrom: Int,
    callback: (Throwable?) -> Unit
) {
    coroutineScope.launch {
        try {
            this@contributeContest.contributeContest(
                designId, contestId, caseFrom
            )
            // A null argument means success, while the catch passes the Throwable instead.
            withContext(Dispatchers.Main) {
                callback.invoke(null)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                callback.invoke(e)
            }
        }
    }
}

fun IHSToolApi.getValidPendingContributeContestExtras(
    coroutineScope: CoroutineScope,
    designId: String,
    callback: (toolContestExtras: ToolContestExtras?) -> Unit
) {
    coroutineScope.launch {
        try {
            val pendingExtras =
                this@getValidPendingContributeContestExtras.getValidPendingContributeContestExtras(
                    designId
                )
            withContext(Dispatchers.Main) {
                callback.invoke(pendingExtras)
            }
        } catch (e: Throwable) {
            // Failures arrive as null, the same value as having no pending extras, so the caller
            // cannot tell the two apart.
            withContext(Dispatchers.Main) {
                callback.invoke(null)
            }
        }
    }
}
