/*
 * Wraps a single VipSKUData value in a data field declared non-null.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppGetSkuDiscountResponse(val data: VipSKUData) : Serializable
