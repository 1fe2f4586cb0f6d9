/*
 * Pairs a search key name with a callback that takes a String.
 */
package com.valrinor.search.view.adapter

data class SearchKeyUiModel(val name: String,val onClick:(String) -> Unit)
