/*
 * Wraps the nullable list of login banner designs, each an HSResAppLoginBannerItem.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HSResAppLoginBannerResourceContent(
    val designs: List<HSResAppLoginBannerItem>?
) : Serializable
