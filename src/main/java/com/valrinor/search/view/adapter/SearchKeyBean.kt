/*
 * Holds one search key string as a value-compared data class.
 */
package com.valrinor.search.view.adapter

data class SearchKeyBean(val searchKey: String)
