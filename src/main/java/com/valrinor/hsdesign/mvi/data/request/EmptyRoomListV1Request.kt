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
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.room.empty.list.v1.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
