/*
 * Serializable question record with a required type and question key, plus up to ten nullable
 * answer keys.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionnnaireResourceContent(
    val questionType: String,
    val questionMdsKeyValue: String,
    val answer1MdsKeyValue: String?,
    val answer2MdsKeyValue: String?,
    val answer3MdsKeyValue: String?,
    val answer4MdsKeyValue: String?,
    val answer5MdsKeyValue: String?,
    val answer6MdsKeyValue: String?,
    val answer7MdsKeyValue: String?,
    val answer8MdsKeyValue: String?,
    val answer9MdsKeyValue: String?,
    val answer10MdsKeyValue: String?,
) : Serializable
