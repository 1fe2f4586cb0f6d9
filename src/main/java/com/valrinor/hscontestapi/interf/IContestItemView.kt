/*
 * Contract for an Android view that is bound to a contest, with a selected flag that defaults to
 * false.
 */
package com.valrinor.hscontestapi.interf

import android.view.View
import com.valrinor.hscontestapi.model.ContestInfoModel

interface IContestItemView {
    val view: View

    fun setData(contestInfoModel: ContestInfoModel, selected: Boolean = false)
}
