/*
 * Describes one questionnaire question by its questionType, answerSaveFiled, questionMdsKey,
 * questionMdsKeyValue and nullable answers list.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep

@Keep
data class QuestionnaireBean(
    val questionType: String?,
    val answerSaveFiled: String?,
    val questionMdsKey: String?,
    val questionMdsKeyValue: String?,
    val answers: List<AnswersBean>?
)
