/*
 * Lets callers reload the draft list through its paging adapter, from a coroutine.
 */
package com.valrinor.hsprofile.fragment

suspend fun UserDraftListFragment.refresh() {
    pagingAdapter.refresh()
}
