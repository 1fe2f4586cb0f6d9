/*
 * Root of the parsed JSON: named transitions that page entries reference by string, plus the pages
 * searched by activity name.
 */
package com.taobao.android.activitytransition.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PAConfig implements Serializable {
    public String version = "1.0.0";
    public HashMap<String, ArrayList<AnimConfig>> transitions;
    public ArrayList<PageConfig> pages;
}
