/*
 * Serializable holder of share texts: footer text, custom and other share text, hashtag and title.
 */
package com.valrinor.hsdesigncore.share;

import java.io.Serializable;

public class ShareInfoResponse implements Serializable {

     public String madeInDesc; // 当前分享页底部文案

     public String selfShareDesc;//自定义分享文案

     public String otherShareDesc;//其他分享类型文案 （model、video、live）

     public String hashTag;//分享标签

     public String title;
}
