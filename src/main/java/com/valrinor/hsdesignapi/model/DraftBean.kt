/*
 * Reports a user's draft state; draftCount is kept as a string, and unViewRender is null when not
 * supplied.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DraftBean(val userId: String?, val hasDraft: Boolean, val draftCount: String?, val latestDraft: LatestDraft?, val unViewRender: Boolean? = null) : Serializable {
}
