/*
 * Wraps a HashTagData record as a list item whose type picks the adapter layout. It exposes the
 * record's name, colors, tag type and id through getters that read the attached mData, for use by
 * the adapter and the presenter.
 */
package com.valrinor.talvario.designing.hashtag;

import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

public class HashTagSocialItem extends HSRecyclerViewItem<HashTagData> {
    public HashTagSocialItem() {
        super();
    }

    /**
     * The presenter passes 1 for a tag row and 7 for the counter row.
     */
    public HashTagSocialItem(int type) {
        super(type);
    }

    public String getHashTagName() {
        return mData.getTagName();
    }

    public int getHashTagColor() {
        return mData.getTagColor();
    }

    public int getHashTagBgColor() {
        return mData.getTagBGColor();
    }

    public int getTagType() {
        return mData.getTagType();
    }

    public int getTagDeleteColor() {
        return mData.getTagDeleteColor();
    }

    public long getTagId() {
        return mData.getTagId();
    }
}
