/*
 * Exposes one document's data, such as its title, counts, hashtags and author details, by
 * forwarding every getter straight to a matching native method. Nothing is cached on the Java
 * side, so each call crosses JNI again and returns whatever the native side holds at that moment.
 */
package com.valrinor.nativeinterface;

import android.support.annotation.Keep;

import com.valrinor.nativedata.HashTagData;

@Keep
public class HSNativeDocument extends HSNativeProxy {

    public String getId() {
        return nativeGetId();
    }

    public String getTitle() {
        return nativeGetTitle();
    }

    public String getDescription() {
        return nativeGetDescription();
    }

    public String getPreviewUrl() {
        return nativeGetPreviewUrl();
    }

    public long getModifiedTime() {
        return nativeGetModifiedTime();
    }

    public boolean isPrivate() {
        return nativeIsPrivate();
    }

    public boolean isFeatured() {
        return nativeIsFeatured();
    }

    public int getLikeNumber() {
        return nativeGetLikeNumber();
    }

    public int getCommentNumber() {
        return nativeGetCommentNumber();
    }

    public int getProductUsedNumber() {
        return nativeGetProductUsedNumber();
    }

    public HashTagData[] getHashTags() {
        return nativeGetHashTags();
    }

    public int getRoomType() {
        return nativeGetRoomType();
    }

    public String getUserId() {
        return nativeGetUserId();
    }

    public String getUserName() {
        return nativeGetUserName();
    }

    public String getUserAvatar() {
        return nativeGetUserAvatar();
    }

    public String getUserType() {
        return nativeGetUserType();
    }

    /**
     * Each native method is bound by its class, name and signature. Renaming one, or changing its
     * parameter or return types, breaks that link, and the call then fails with
     * UnsatisfiedLinkError.
     */
    private native String nativeGetId();

    private native String nativeGetTitle();

    private native String nativeGetDescription();

    private native String nativeGetPreviewUrl();

    private native long nativeGetModifiedTime();

    private native boolean nativeIsPrivate();

    private native boolean nativeIsFeatured();

    private native int nativeGetLikeNumber();

    private native int nativeGetCommentNumber();

    private native int nativeGetProductUsedNumber();

    private native HashTagData[] nativeGetHashTags();

    private native int nativeGetRoomType();

    private native String nativeGetUserId();

    private native String nativeGetUserName();

    private native String nativeGetUserAvatar();

    private native String nativeGetUserType();
}
