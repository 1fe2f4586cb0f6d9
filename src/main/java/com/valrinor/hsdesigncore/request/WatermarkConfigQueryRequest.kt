/*
 * Describes a GET request to version 1.0 of the watermark config query API, keyed by a design id
 * and an image name.
 */
package com.valrinor.hsdesigncore.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 查询用户是否生成过某个高清渲染图
 */
class WatermarkConfigQueryRequest(val designId: String, val imgName: String) : BaseTalvarioRequest() {
    override fun method() = MethodEnum.GET
    override fun getApiName() = "mtop.valrinor.global.gscore.watermark.config.query"
    override fun getApiVersion() = "1.0"
    override fun getNeedEcode() = false
}
