/*
 * Describes a request for the label list, with no paging or filter arguments.
 */
package com.valrinor.hscommunity.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class CommunityLabelListRequest :BaseTalvarioRequest(){

    /**
     * Fixed for every instance: asks for the styler and room type label groups together.
     */
    val bizType : List<String> = listOf("designStyler","designRoomType")

    override fun getNeedEcode(): Boolean {
        return true
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.lable.list"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }
}
