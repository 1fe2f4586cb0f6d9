/*
 * Holds the nullable list of QuestionnaireBean questions inside one questionnaire entry.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionnaireResourceContent(
    val questions: List<QuestionnaireBean>?
) : Serializable
