/*
 * Wraps one questionnaire entry's nullable resourceContent, which holds its question list.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionnaireData(
    val resourceContent: QuestionnaireResourceContent?
) : Serializable
