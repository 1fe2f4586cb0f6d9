/*
 * Describes a POST call that saves a favorites sort order. It holds the list as it stood before
 * the user's change, the list after it, and client info from HSClientInfo.get().
 */
package com.valrinor.hsprofile.request

import com.allemex.businessimpl.common.HSClientInfo
import com.valrinor.hsprofile.model.FavoritesSortInfo
import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class AppFavoritesSortSaveRequest(
    val originalSortList: List<FavoritesSortInfo>,
    val currentSortList: List<FavoritesSortInfo>,
    val clientInfo: String = HSClientInfo.get()
): BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.favorites.sort.save"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
