/*
 * Declares how callers get a survey navigation controller for a FragmentActivity.
 */
package com.valrinor.hsdesignapi

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesignapi.interf.ISurveyNavController

interface IHSDesignSurveyApi {
    fun getSurveyNavController(activity: FragmentActivity): ISurveyNavController
}
