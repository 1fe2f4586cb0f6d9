package com.valrinor.talvario.designing.hashtag;

/** A read-only hashtag chip of a design card. */
public class HashTagItem extends HashTagSocialItem {
    public HashTagItem(int type) {
        super(type);
    }
}
