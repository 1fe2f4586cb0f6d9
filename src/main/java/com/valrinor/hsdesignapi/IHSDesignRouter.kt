/*
 * Declares routes to design detail, given a snapshot list and index with optional jump to
 * comments, and to a typed report on an item.
 */
package com.valrinor.hsdesignapi

import android.content.Context
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.valrinor.hsdesignapi.model.ReportType

interface IHSDesignRouter {
    fun toDesignDetail(context: Context, designList: List<DesignSnapshot>, index: Int, toComment: Boolean = false)
    fun toDesignReport(context: Context, reportType: ReportType, itemId: String, uid: String)
}
