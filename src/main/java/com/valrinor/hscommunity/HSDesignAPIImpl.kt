/*
 * Implements the design API by passing the admin design and user tool requests straight to
 * HSAdminTool, which shows the selection dialogs.
 */
package com.valrinor.hscommunity

import com.valrinor.hscommunity.admin.HSAdminTool
import com.valrinor.hsdesignapi.IHSDesignApi

class HSDesignAPIImpl : IHSDesignApi {
    override fun showAdminDesignTool(designId: String) {
        HSAdminTool.showAdminDesignTool(designId)
    }

    override fun showAdminUserTool(userId: String) {
        HSAdminTool.showAdminUserTool(userId)
    }
}
