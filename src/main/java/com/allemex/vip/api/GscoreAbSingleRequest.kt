package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

/**
 * Both parameters default to Android values; callers may override either one.
 */
class GscoreAbSingleRequest(
    val scene: String = "androidPaypal",
    val cna: String = "android"
) : BaseTalvarioRequest() {

    override val apiName: String
        get() = "mtop.valrinor.global.gscore.ab.single"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
