/*
 * Describes a GET request to version 1.0 of the watermark config remove API, keyed by the same
 * design id and image name pair as the query.
 */
package com.valrinor.hsdesigncore.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 去除水印
 */
class WatermarkConfigRemoveRequest(val designId: String, val imgName: String) : BaseTalvarioRequest() {
    override fun method() = MethodEnum.GET
    override fun getApiName() = "mtop.valrinor.global.gscore.watermark.config.remove"
    override fun getApiVersion() = "1.0"
    override fun getNeedEcode() = false
}
