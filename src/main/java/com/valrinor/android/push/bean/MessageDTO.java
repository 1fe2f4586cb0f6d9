/*
 * Serializable shape of a push message body: title, text, jump url and a string map of extras.
 */
package com.valrinor.android.push.bean;

import java.io.Serializable;
import java.util.Map;

public class MessageDTO implements Serializable {
    //title
    public String title;
    //内容
    public String text;
    // 跳转地址
    public String url;
    public Map<String, String> exts;

}
