/*
 * Implements the survey API by returning the SurveyNavController obtained for the given activity.
 */
package com.valrinor.hsdesign

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesign.utils.SurveyNavController
import com.valrinor.hsdesignapi.IHSDesignSurveyApi
import com.valrinor.hsdesignapi.interf.ISurveyNavController

class HSDesignSurveyApiImpl : IHSDesignSurveyApi {
    override fun getSurveyNavController(activity: FragmentActivity): ISurveyNavController {
        return SurveyNavController.get(activity)
    }
}
