/*
 * Routes design screens: detail opening goes through CommunityManager, and reports open the report
 * page with the item, user and a numeric type code.
 */
package com.valrinor.hscommunity

import android.content.Context
import android.os.Bundle
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.valrinor.hsdesignapi.model.ReportType
import com.taobao.android.nav.Nav

class HSDesignRouterImpl : IHSDesignRouter {

    override fun toDesignDetail(
        context: Context,
        designList: List<DesignSnapshot>,
        index: Int,
        toComment: Boolean
    ) {
        // Trimming of long lists and the index recalculation happen inside openDetail.
        CommunityManager.openDetail(context, designList, index, toComment)
    }

    override fun toDesignReport(context: Context, reportType: ReportType, itemId: String,  uid: String) {
        // Each ReportType maps to a fixed string code sent as reportType; the when must cover
        // every enum value to compile.
        val reportType = when (reportType) {
            ReportType.Design -> "4"
            ReportType.Comment -> "3"
            ReportType.User -> "1"
        }
        Nav.from(context).withExtras(Bundle().apply {
            putString("reportType", reportType)
            putString("reportId", itemId)
            putString("uid", uid)
        })
            .toUri("hsapp://m.app.example/report")
    }
}
