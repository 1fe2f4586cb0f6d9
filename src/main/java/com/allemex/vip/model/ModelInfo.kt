/*
 * Pairs a model id with its image, both declared as non-null strings.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelInfo(val id:String, val image:String) :Serializable
