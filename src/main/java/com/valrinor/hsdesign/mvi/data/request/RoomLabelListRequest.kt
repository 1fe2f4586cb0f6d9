/*
 * Requests the label list for one scene type code, "roomLabelSceneCode", which is fixed for every
 * instance.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class RoomLabelListRequest : BaseTalvarioRequest() {
    val sceneTypeCodeList: List<String> = listOf("roomLabelSceneCode")

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.label.list.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
