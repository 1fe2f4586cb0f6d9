/*
 * Wraps a non-null list of VipSKUData under a field named data.
 */
package com.allemex.vip.model

import androidx.annotation.Keep

@Keep
data class VipProductResponse(
    val data: List<VipSKUData>
)
