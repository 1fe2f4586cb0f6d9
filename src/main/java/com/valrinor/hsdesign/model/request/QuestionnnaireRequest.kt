/*
 * Describes a resource query call at version 1.0 with ecode on; both fields have defaults, so
 * QuestionnnaireRequest() asks for scene appQuestionnnaire with fromType app.
 */
package com.valrinor.hsdesign.model.request

import com.talvario.network.BaseTalvarioRequest

/**
 * QuestionnnaireRequest
 * @param fromType  来源类型
 * @param scene     场景，默认为appQuestionnnaire
 */
class QuestionnnaireRequest(val fromType:String = "app",val scene:String = "appQuestionnnaire") : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
