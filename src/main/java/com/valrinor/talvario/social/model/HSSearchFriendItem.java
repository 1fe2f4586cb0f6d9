/*
 * Recycler item whose raw String data serves as its name; the search screen builds one per saved
 * query.
 */
package com.valrinor.talvario.social.model;

import androidx.annotation.Keep;

import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

@Keep
public class HSSearchFriendItem extends HSRecyclerViewItem<String> {

    public String getName() {
        return getRawData();
    }
}
