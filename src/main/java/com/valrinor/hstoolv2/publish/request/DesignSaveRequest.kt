/*
 * Describes the design save call. The constructor properties carry the save data, and the
 * overrides give the API name and version 1.0 and return true from getNeedEcode.
 */
package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

@Keep
class DesignSaveRequest(
    var id: String?,
    var resultImageUrl: String?,
    val modelCount: Int?,
    var contestId: String?,
    val roomId: String?,
    val shootId: String?,
    val jsonUrl: String?,
    val toolVersion: String?) : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.design.save.v4"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
