/*
 * Serializable wrapper holding optional login banner resource content.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HSResAppLoginBannerData(
    val resourceContent: HSResAppLoginBannerResourceContent?
):Serializable {
}
