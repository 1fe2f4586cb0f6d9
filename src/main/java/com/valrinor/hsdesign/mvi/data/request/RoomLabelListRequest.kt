package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class RoomLabelListRequest : BaseTalvarioRequest() {
    /**
     * A single scene code restricts the label list to room labels only.
     */
    val sceneTypeCodeList: List<String> = listOf("roomLabelSceneCode")

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.label.list.get"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
