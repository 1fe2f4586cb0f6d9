/*
 * Implements the design contest API by delegating to ContestListNavController.get, which supplies
 * the list navigation controller for the given activity.
 */
package com.valrinor.hsdesign

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesign.utils.ContestListNavController
import com.valrinor.hsdesignapi.IHSDesignContestApi
import com.valrinor.hsdesignapi.interf.IContestListNavController

class HSDesignContestApiImpl : IHSDesignContestApi {
    override fun getContestListNavController(activity: FragmentActivity): IContestListNavController {
        return ContestListNavController.get(activity)
    }

}
