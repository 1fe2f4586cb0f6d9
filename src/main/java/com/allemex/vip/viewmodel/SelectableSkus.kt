/*
 * Wraps each SKU as an AIGC combo entry and marks only the one at selectedIndex as selected, so an
 * out-of-range index selects none.
 */
package com.allemex.vip.viewmodel

import com.allemex.vip.model.AppSkuComboType
import com.allemex.vip.model.SelectableSKUData
import com.allemex.vip.model.TaggedSkuData

internal fun selectableSkus(skus: List<TaggedSkuData>, selectedIndex: Int): List<SelectableSKUData> = skus.mapIndexed { index, data -> SelectableSKUData(selectedIndex == index,AppSkuComboType.COMBO_TYPE_AIGC,data) }
