/*
 * Wraps one AppPayPageContent in a data field declared non-null.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppPayPageContentResponse(val data: AppPayPageContent) : Serializable
