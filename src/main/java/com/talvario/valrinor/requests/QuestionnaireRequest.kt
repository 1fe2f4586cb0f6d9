/*
 * Describes the questionnaire resource query at version "1.0" with getNeedEcode true; fromType and
 * scene have defaults, which initQuestionnaire relies on by passing no arguments.
 */
package com.talvario.valrinor.requests

import com.talvario.network.BaseTalvarioRequest

class QuestionnaireRequest(
    val fromType: String = "app",
    val scene: String = "appQuestionnnaire_8_0_0"
) : BaseTalvarioRequest() {

    override fun getApiName(): String {
        return gscoreQuery
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }

    companion object {
        private const val gscoreQuery = "mtop.valrinor.global.gscore.resource.query"

    }
}
