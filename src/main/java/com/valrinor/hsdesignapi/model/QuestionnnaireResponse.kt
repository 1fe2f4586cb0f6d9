/*
 * Serializable top-level list of QuestionnnaireContent entries under data, which may be null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionnnaireResponse(
    val data: List<QuestionnnaireContent>?
): Serializable
