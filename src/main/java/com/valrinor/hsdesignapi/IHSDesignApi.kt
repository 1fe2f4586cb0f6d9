/*
 * Declares calls that open admin tools for a design or a user id.
 */
package com.valrinor.hsdesignapi

interface IHSDesignApi {
    /**
     *显示管理后台使用工具 desgin
     */
    fun showAdminDesignTool(designId: String)

    fun showAdminUserTool(userId: String)
}
