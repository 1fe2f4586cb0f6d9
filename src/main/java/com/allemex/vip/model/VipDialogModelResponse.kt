/*
 * Wraps a non-null list of ModelPackageInfo entries under the name result.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VipDialogModelResponse(val result : List<ModelPackageInfo>) : Serializable
