/*
 * Carries a purposes string on a request with a fixed mtop API name, version "1.0" and
 * getNeedEcode true; QuestionnaireViewModel.occupationUpdate builds and sends it.
 */
package com.talvario.valrinor.requests

import com.talvario.network.BaseTalvarioRequest

class OccupationUpdate2Request(val purposes: String) : BaseTalvarioRequest() {
    override fun getApiName(): String {
        return occupationUpdateApiName2
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }

    companion object {
        private const val occupationUpdateApiName2 = "mtop.valrinor.global.ipassport.user.occupation.update2"
    }
}
