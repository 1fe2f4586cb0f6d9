/*
 * Contract for fetching a contest by id and for obtaining views that display contests.
 */
package com.valrinor.hscontestapi

import com.valrinor.hscontestapi.interf.IContestItemViewFactory
import com.valrinor.hscontestapi.model.ContestInfoModel

interface IHSContestApi {

    val contestItemViewFactory: IContestItemViewFactory

    suspend fun getContest(contestId: String): ContestInfoModel

}
