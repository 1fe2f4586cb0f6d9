/*
 * Selects an activity by substrings of its intent data uri; sid names the animation map entry used
 * on a match, and the universal situation uses '*'.
 */
package com.taobao.android.activitytransition.config;

import java.io.Serializable;

public class PageSituation implements Serializable {
    /**
     * 作为普通子串与 intent 的 data uri 匹配
     */
    public String uri;
    public String uriParamContains;
    public String sid;

    public static PageSituation universalSituation() {
        PageSituation situationInfo = new PageSituation();
        situationInfo.sid = "*";
        return situationInfo;
    }
}
