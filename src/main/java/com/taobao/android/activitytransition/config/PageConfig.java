/*
 * One page, matched by activity class name; its enter and exit maps are keyed by situation sid or
 * '*'.
 */
package com.taobao.android.activitytransition.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PageConfig implements Serializable {
    public HashMap<String, Object> enterAnimation;
    public HashMap<String, Object> exitAnimation;
    public String activityName;
    public ArrayList<PageSituation> situations;
}
