/*
 * Tracks which kinds of server data have changed as bits in one int: the mark methods OR a bit in,
 * the query methods test it, and reset clears all of them.
 */
package com.valrinor.talvario.helpers.misc;

/**
 * 用于服务器返回数据的存储和监控是否改变
 */
public class HSData {

    private static int kCollectionData = 0x01;
    private static int kTextData       = 0x02;
    private static int kImageData      = 0x04;

    /**
     * Example: marking text then image gives 0x02 | 0x04 = 6, so only isCollectionDataChanged
     * returns false.
     */
    private int mDataChanged = 0;

    public void markCollectionDataChanged() {
        mDataChanged |= kCollectionData;
    }

    public void markTextDataChanged() {
        mDataChanged |= kTextData;
    }

    public void markImageDataChanged() {
        mDataChanged |= kImageData;
    }

    public boolean isCollectionDataChanged() {
        return (mDataChanged & kCollectionData) != 0;
    }

    public boolean isTextDataChanged() {
        return (mDataChanged & kTextData) != 0;
    }

    public boolean isImageDataChanged() {
        return (mDataChanged & kImageData) != 0;
    }

    public void reset() {
        mDataChanged = 0;
    }
}
