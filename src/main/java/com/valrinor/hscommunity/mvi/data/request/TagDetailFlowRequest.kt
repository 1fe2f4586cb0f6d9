/*
 * Describes a request for one page of designs under a hashtag, keyed by tag id and type, 20 per
 * page by default.
 */
package com.valrinor.hscommunity.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class TagDetailFlowRequest(val tagId:String,val type:String,val pageNo:Int,val pageSize:Int=20): BaseTalvarioRequest() {
    override fun getNeedEcode(): Boolean {
        return true
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.hashtag.design.list.v1.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }
}
