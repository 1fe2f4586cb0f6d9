/*
 * Maps the item type codes used by the search lists to their view holder builders, built on first
 * use, and styles the current search key inside a text view's label.
 */
package com.valrinor.search.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import com.valrinor.search.R
import com.valrinor.search.SearchMainActivity
import com.valrinor.search.view.adapter.ContestVHBuilder
import com.valrinor.search.view.adapter.DesignVHBuilder
import com.valrinor.search.view.adapter.HashTagVHBuilder
import com.valrinor.search.view.adapter.PreSearchContestVHBuilder
import com.valrinor.search.view.adapter.PreSearchUserVHBuilder
import com.valrinor.search.view.adapter.SearchKeyVH
import com.valrinor.search.view.adapter.UserVHBuilder

// Keys are the item view types reported by ContentModel.type
val CONTENT_VIEW_HOLDER_MAP by lazy {
    // Two type codes share HashTagVHBuilder.
    mapOf<Int, ContentItemBuild<*, *>>(
        1004 to ContestVHBuilder,
        1006 to DesignVHBuilder,
        1003 to HashTagVHBuilder,
        1002 to UserVHBuilder,
        2001 to SearchKeyVH,
        2004 to PreSearchContestVHBuilder,
        2003 to HashTagVHBuilder,
        2002 to PreSearchUserVHBuilder,
    )
}

fun TextView.setSearchKeyBoldInText(name: String) {
    // Matching ignores case, and the blank check is needed because indexOf with an empty key
    // returns 0.
    val isContainedName = name.indexOf(
        SearchMainActivity.SEARCH_KEY,
        0, true
    ) >= 0 && SearchMainActivity.SEARCH_KEY.isNotBlank()
    if (isContainedName) {
        val spannableString = SpannableString(name)
        // Only the first match is styled: for the name "Blue Sky" and the key "sky", index is 5
        // and the span covers 5 to 8.
        val index = name.indexOf(
            SearchMainActivity.SEARCH_KEY,
            0, true
        )
        val spanStyle =
            TextAppearanceSpan(context, R.style.HSSearchTitleTextStyle)
        spannableString.setSpan(
            spanStyle, index, index + SearchMainActivity.SEARCH_KEY.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    } else {
        // Without a match the plain name is shown.
        text = name
    }
}
