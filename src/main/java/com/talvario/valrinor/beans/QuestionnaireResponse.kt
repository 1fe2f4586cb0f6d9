/*
 * Top-level questionnaire reply with a nullable list of QuestionnaireData entries, each wrapping
 * questions.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionnaireResponse(
    val data: List<QuestionnaireData>?
) : Serializable
