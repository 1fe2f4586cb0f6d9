/*
 * Wraps a native hashtag service. The constructor creates the native side, queries and additions
 * report back through callback objects, and the remaining lookups return their results directly.
 */
package com.valrinor.nativeinterface;

import android.support.annotation.Keep;

import com.valrinor.nativedata.HashTagData;

public class HSNativeHashTag extends HSNativeProxy {

    /**
     * Kept through shrinking because the object passed to queryTags is handed only to native code,
     * which is the only place onQueryCompleted can be called from.
     */
    @Keep
    public interface IHSQueryResult {
        void onQueryCompleted(HashTagData[] tags);
    }


    public HSNativeHashTag() {
        nativeCreate();
    }

    public void queryTags(int tagType, String keyword, IHSQueryResult callback) {
        nativeQueryTags(tagType, keyword, callback);
    }

    public void addHashTag(String tag, IHSCallback callback) {
        nativeAddHashTag(tag, callback);
    }

    public boolean isSpecialWordFound() {
        return nativeIsSpecialWordFound();
    }

    public HashTagData getHashTagData(String tagName) {
        return nativeGetHashTagData(tagName);
    }

    public int getTagId(String tagName) {
        return nativeTagIdFromName(tagName);
    }

    private native long nativeCreate();

    /**
     * Callbacks go in typed as Object, so the compiler does not check which method is later called
     * on them.
     */
    private native void nativeQueryTags(int tagType, String keyword, Object callback);

    private native void nativeAddHashTag(String tag, Object callback);

    private native boolean nativeIsSpecialWordFound();

    private native HashTagData nativeGetHashTagData(String tagName);

    private native int nativeTagIdFromName(String tagName);

}
