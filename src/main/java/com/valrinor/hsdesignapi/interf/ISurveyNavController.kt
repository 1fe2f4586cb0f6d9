/*
 * Two survey navigation commands: start the survey or exit it.
 */
package com.valrinor.hsdesignapi.interf

interface ISurveyNavController {
    fun surveyStart()

    fun navExit()
}
