/*
 * Describes one model by id, name, image and needPay, and every one of these fields is nullable.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelInfoBean(val id: String?, val name: String?, val image: String?, val needPay: Boolean?): Serializable
