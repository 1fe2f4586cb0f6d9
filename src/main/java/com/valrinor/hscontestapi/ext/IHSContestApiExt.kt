/*
 * Bridges the suspending lookup to a callback that gets the model with a null error on success,
 * otherwise null and the throwable.
 */
package com.valrinor.hscontestapi.ext

import com.valrinor.hscontestapi.IHSContestApi
import com.valrinor.hscontestapi.model.ContestInfoModel

suspend fun IHSContestApi.getContest(contestId: String, callback: (ContestInfoModel?, Throwable?) -> Unit) {
    try {
        callback(getContest(contestId), null)
    } catch (throwable: Throwable) {
        callback(null, throwable)
    }
}
