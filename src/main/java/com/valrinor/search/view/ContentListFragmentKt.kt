package com.valrinor.search.view

/** The result list of one search tab: typed rows with the default 24dp gap. */
fun ContentListFragment.createPagingAdapter() = ContentListAdapter()
