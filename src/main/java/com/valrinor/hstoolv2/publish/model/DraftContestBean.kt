/*
 * Wraps a nullable result list of ContestBean that defaults to null rather than empty.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import com.valrinor.hscontestapi.model.ContestBean
import java.io.Serializable

@Keep
data class DraftContestBean(
    val result: List<ContestBean>? = null
) : Serializable
