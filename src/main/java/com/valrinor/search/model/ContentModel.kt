/*
 * Pairs a numeric content type with its payload. At construction, a fastjson JSON payload becomes
 * the bean mapped for that type, and other payloads stay as given.
 */
package com.valrinor.search.model

import com.alibaba.fastjson.JSON
import com.valrinor.hscontestapi.model.ContestBean
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsprofile.model.RecommendUserItemBean
import com.valrinor.search.view.adapter.SearchKeyBean

val CONTENT_CLASS_MAP = mapOf(
    4 to ContestBean::class.java,
    2 to RecommendUserItemBean::class.java,
    3 to HashTagItemBean::class.java,
    6 to DesignBean::class.java,
    1 to SearchKeyBean::class.java
)

data class ContentModel(
    val type: Int,
    var data: Any
) {
    init {
        // Raw JSON payloads are converted into the bean class registered for this content type
        if (data is JSON) {
            // For example, type 3 yields a HashTagItemBean, while an unmapped type passes a null
            // class.
            data = JSON.parseObject(data.toString(), CONTENT_CLASS_MAP[type] as Class<Any>?)
        }
    }
}
