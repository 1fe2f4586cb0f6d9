/*
 * Serializable response wrapper with an optional QueryMgmCountData payload.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class QueryMgmCountResponse(
    val data: QueryMgmCountData?
): Serializable
