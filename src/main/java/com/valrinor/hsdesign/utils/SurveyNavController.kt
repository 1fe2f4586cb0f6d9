package com.valrinor.hsdesign.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talvario.android.network.send
import com.valrinor.hsdesign.databinding.FragmentFillSurveyBinding
import com.valrinor.hsdesign.model.request.QuestionnnaireRequest
import com.valrinor.hsdesignapi.interf.ISurveyNavController
import com.valrinor.hsdesignapi.model.QuestionnnaireResponse
import com.valrinor.hsdesigncore.widget.filter.HSFilterCluster
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.hsdesigncore.widget.survey.HSSurveyFilterClustersDialog
import kotlinx.coroutines.launch

/**
 * Overlay on android.R.id.content that asks the onboarding questions (one cluster per question of
 * the questionnaire resource); the answers go out as the "fill_survey_01" survey event.
 */
class SurveyNavController : Fragment(), ISurveyNavController {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFillSurveyBinding.inflate(inflater, container, false).root

    override fun surveyStart() {
        lifecycleScope.launch {
            val questions = QuestionnnaireRequest().send(QuestionnnaireResponse::class.java)?.data.orEmpty()
            val clusters = questions.mapNotNull { question ->
                val content = question.resourceContent
                val answers = listOfNotNull(content.answer1MdsKeyValue, content.answer2MdsKeyValue, content.answer3MdsKeyValue, content.answer4MdsKeyValue,
                    content.answer5MdsKeyValue, content.answer6MdsKeyValue, content.answer7MdsKeyValue, content.answer8MdsKeyValue, content.answer9MdsKeyValue,
                    content.answer10MdsKeyValue).filter { it.isNotEmpty() }
                if (answers.isEmpty()) null
                else HSFilterCluster(content.questionType, content.questionMdsKeyValue, answers.map { HSFilterItem(content.questionType, it, it, false) })
            }
            if (clusters.isEmpty() || !isAdded) return@launch navExit()
            HSSurveyFilterClustersDialog.newInstance(HSMultiClusterFilterArgs(EVENT_KEY, clusters, ""))
                .show(childFragmentManager, "HSSurveyFilterClustersDialog")
        }
    }

    override fun navExit() {
        childFragmentManager.fragments.forEach { (it as? DialogFragment)?.dismissAllowingStateLoss() }
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    companion object {
        const val EVENT_KEY = "fill_survey_01"

        fun get(activity: FragmentActivity): ISurveyNavController {
            val tag = "SurveyNavController"
            return activity.supportFragmentManager.findFragmentByTag(tag) as? SurveyNavController
                ?: SurveyNavController().also {
                    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it, tag).commitNowAllowingStateLoss()
                }
        }
    }
}
