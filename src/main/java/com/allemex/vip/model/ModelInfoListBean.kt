/*
 * Wraps a nullable list of ModelInfoBean under result, so a null result is kept distinct from an
 * empty list.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelInfoListBean(val result: List<ModelInfoBean>?): Serializable
