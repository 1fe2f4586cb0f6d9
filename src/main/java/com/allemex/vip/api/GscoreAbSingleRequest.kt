/*
 * Describes a single gscore A/B request by overriding BaseTalvarioRequest's API name, version and
 * getNeedEcode.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

/**
 * Both fields have defaults, so a no-argument call gives scene androidPaypal.
 */
class GscoreAbSingleRequest(
    val scene: String = "androidPaypal",
    val cna: String = "android"
) : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.gscore.ab.single"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
