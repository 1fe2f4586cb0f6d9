/*
 * Fills the invite summary views from each non-null count result, and a null emission leaves them
 * unchanged.
 */
package com.valrinor.hsprofile.activity

import androidx.core.text.HtmlCompat
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.model.QueryMgmCountData
import kotlinx.coroutines.flow.FlowCollector

class MgmCountCollector(private val activity: MgmActivity) : FlowCollector<QueryMgmCountData?> {

    override suspend fun emit(value: QueryMgmCountData?) {
        val data = value
        if (data != null) {
            // Null invite or exchange counts become 0 before formatting, and the resource text is
            // parsed as compact HTML so its markup renders styled.
            activity.binding.tvMgmCount.text = HtmlCompat.fromHtml(
                activity.getString(
                    R.string.hs_mgm_invited_totalNumber,
                    (data.inviteCount ?: 0).toString(),
                    (data.exchangeGiftCount ?: 0).toString()
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            activity.binding.tvRemainCoins.text = data.remainExchangeGiftCount.toString()
        }
    }
}
