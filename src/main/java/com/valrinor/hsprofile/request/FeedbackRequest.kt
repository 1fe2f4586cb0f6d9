/*
 * Describes a feedback submission holding a type, a description, image URLs, client info and an
 * extension field, plus a mutable feedbackObject preset to 70.
 */
package com.valrinor.hsprofile.request

import androidx.annotation.Keep

import com.talvario.network.BaseTalvarioRequest

import java.io.Serializable

@Keep
class FeedbackRequest(
    val feedbackType: String,
    val problemDescription: String,
    val imageUrls: List<String>,
    val clientInfo: String,
    val extensionField: String
) : BaseTalvarioRequest(), Serializable {

    /**
     * This is a var declared outside the constructor, so callers may change it after construction;
     * it starts at 70.
     */
    var feedbackObject: Int = 70

    override fun getApiName(): String {
        return "mtop.valrinor.gemini.feedback.submit.global"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
