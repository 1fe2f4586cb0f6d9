/*
 * Serializable config response holding a nullable list of resources.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppConfigResponse(val data: List<AppConfigResource>?) : Serializable
