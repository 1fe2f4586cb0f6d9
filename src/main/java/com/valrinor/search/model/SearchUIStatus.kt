/*
 * Three UI states of search: history, pre-search and search result.
 */
package com.valrinor.search.model

enum class SearchUIStatus {
    HISTORY, PRE_SEARCH, SEARCH_RESULT
}
