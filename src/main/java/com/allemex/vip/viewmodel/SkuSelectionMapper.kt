/*
 * Wraps each tagged SKU as a VIP combo item and selects only the one at selectIndex. An
 * out-of-range index selects none.
 */
package com.allemex.vip.viewmodel

import com.allemex.vip.model.AppSkuComboType
import com.allemex.vip.model.SelectableSKUData
import com.allemex.vip.model.TaggedSkuData

fun List<TaggedSkuData>.selectSkus(selectIndex: Int): List<SelectableSKUData> = mapIndexed { index, data ->
    SelectableSKUData(
        selected = selectIndex == index,
        comboType = AppSkuComboType.COMBO_TYPE_VIP,
        data = data,
    )
}
