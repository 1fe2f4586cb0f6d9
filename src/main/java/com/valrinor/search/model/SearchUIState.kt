package com.valrinor.search.model

/** What the search screen shows: history, suggestions or results. */
data class SearchUIState(val status: SearchUIStatus)
