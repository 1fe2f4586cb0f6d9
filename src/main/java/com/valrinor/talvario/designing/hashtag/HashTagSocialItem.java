package com.valrinor.talvario.designing.hashtag;

import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

/**
 * Wraps HashTagData; every getter reads mData directly, so calling one before attachData depends
 * on mData being set.
 */
public class HashTagSocialItem extends HSRecyclerViewItem<HashTagData> {
    public HashTagSocialItem() {
        super();
    }

    public HashTagSocialItem(int type) {
        super(type);
    }

    public String getHashTagName() {
        return mData.tagName;
    }

    public int getHashTagColor() {
        return mData.tagColor;
    }

    public int getHashTagBgColor() {
        return mData.tagBGColor;
    }

    public int getTagType() {
        return mData.tagType;
    }

    public int getTagDeleteColor() {
        return mData.tagDeleteColor;
    }

    public long getTagId() {
        return mData.tagId;
    }
}
