/*
 * Paging contract: hasNext reports whether more pages follow, and getList returns this page's
 * items or null.
 */
package com.valrinor.hsmodel.api

interface PagingResponse<DATA> {
    fun hasNext(): Boolean
    fun getList(): List<DATA>?
}
