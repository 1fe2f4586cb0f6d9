/*
 * Holds two distinct integer codes, 0 for the VIP combo and 1 for the AIGC combo.
 */
package com.allemex.vip.model

object AppSkuComboType {
    val COMBO_TYPE_VIP = 0
    val COMBO_TYPE_AIGC = 1
}
