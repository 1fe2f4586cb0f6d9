/*
 * Pairs a TaggedSkuData with a selected flag and a comboType number, with value equality written
 * out by hand.
 */
package com.allemex.vip.model

/**
 * 选择情况
 * @property selected Boolean
 * @property comboType Int
 * @property data TaggedSkuData
 */
class SelectableSKUData(val selected: Boolean, val comboType: Int, val data: TaggedSkuData) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectableSKUData) return false

        if (selected != other.selected) return false
        if (comboType != other.comboType) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds each field in with the multiplier 31 in the same order equals checks them, so equal
     * objects hash alike; selected counts as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = if (selected) 1 else 0
        result = 31 * result + comboType
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectableSKUData(selected=$selected, comboType=$comboType, data=$data)"
    }
}
