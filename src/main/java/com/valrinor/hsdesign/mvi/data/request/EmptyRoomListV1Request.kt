package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

/**
 * @param roomType String?
 * @param pageNo Int
 * @param pageSize Int
 */
class EmptyRoomListV1Request(val roomType: String?, val pageNo: Int, val pageSize: Int = 50) :
    BaseTalvarioRequest() {
    /**
     * The V1 endpoint takes a nullable roomType, and its default page size of 50 is larger than
     * the 20 used elsewhere.
     */
    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.room.empty.list.v1.get"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
