package com.valrinor.talvario.social.model;

import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

/** One cell of a social grid: its view type (1 an item, others full-row footers) and the data it shows. */
public class SocialFeedItem extends HSRecyclerViewItem<Object> {
    public SocialFeedItem(int type) {
        super(type);
    }
}
