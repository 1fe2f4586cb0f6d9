/*
 * Describes one purchasable SKU together with its display tags: first and best flags, current and
 * original price, a month count, label and brief keys with their colors, a saving amount and a
 * name. It is a plain class whose equals, hashCode and toString are written out over all thirteen
 * properties, so instances compare by value and can serve as set or map keys. SelectableSKUData
 * relies on this equality when it compares its own data field.
 */
package com.allemex.vip.model

import com.valrinor.billing.data.SkuType

/**
 * @Description : 带标签的skuDetail
 */
class TaggedSkuData(
    val sku: String,
    val skuType: SkuType,
    val first: Boolean,
    val best: Boolean,
    val price: String?,
    val originPrice: String?,
    val month: Int,
    val labelMdsKeyValue: String?,
    val labelColor: String?,
    val briefMdsKeyValue: String?,
    val briefColor: String?,
    val saveAmount: String?,
    val name: String?
) {
    /**
     * Compares properties in declaration order and returns false at the first mismatch; two
     * nullable strings count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TaggedSkuData) return false

        if (sku != other.sku) return false
        if (skuType != other.skuType) return false
        if (first != other.first) return false
        if (best != other.best) return false
        if (price != other.price) return false
        if (originPrice != other.originPrice) return false
        if (month != other.month) return false
        if (labelMdsKeyValue != other.labelMdsKeyValue) return false
        if (labelColor != other.labelColor) return false
        if (briefMdsKeyValue != other.briefMdsKeyValue) return false
        if (briefColor != other.briefColor) return false
        if (saveAmount != other.saveAmount) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Starts from sku's hash and folds in each later property as result = 31 * result + h, with
     * null counting as 0 and booleans as 1 or 0, and Int overflow simply wraps. For example, with
     * only the first two terms the result is 31 * sku.hashCode() + skuType.hashCode().
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + skuType.hashCode()
        result = 31 * result + (if (first) 1 else 0)
        result = 31 * result + (if (best) 1 else 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (originPrice?.hashCode() ?: 0)
        // month is an Int and is added directly as its own hash.
        result = 31 * result + month
        result = 31 * result + (labelMdsKeyValue?.hashCode() ?: 0)
        result = 31 * result + (labelColor?.hashCode() ?: 0)
        result = 31 * result + (briefMdsKeyValue?.hashCode() ?: 0)
        result = 31 * result + (briefColor?.hashCode() ?: 0)
        result = 31 * result + (saveAmount?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name; null values print as the text null.
     */
    override fun toString(): String {
        return "TaggedSkuData(sku=$sku, skuType=$skuType, first=$first, best=$best, price=$price, originPrice=$originPrice, month=$month, labelMdsKeyValue=$labelMdsKeyValue, labelColor=$labelColor, briefMdsKeyValue=$briefMdsKeyValue, briefColor=$briefColor, saveAmount=$saveAmount, name=$name)"
    }
}
