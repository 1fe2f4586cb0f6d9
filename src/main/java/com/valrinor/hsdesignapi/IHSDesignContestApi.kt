/*
 * Declares how callers get a contest-list navigation controller for a FragmentActivity.
 */
package com.valrinor.hsdesignapi

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesignapi.interf.IContestListNavController

interface IHSDesignContestApi {
    fun getContestListNavController(activity: FragmentActivity): IContestListNavController
}
