// Stand-in for the maker's APM SDK (not served): pages left out of (black) or counted in (white) measurements.
package com.taobao.monitor.impl.processor.launcher;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageList {
    private static final Set<String> BLACK = new CopyOnWriteArraySet<>(), WHITE = new CopyOnWriteArraySet<>();

    public static void addBlackPage(String page) { BLACK.add(page); }
    public static void addWhitePage(String page) { WHITE.add(page); }
    public static boolean inBlackList(String page) { return BLACK.contains(page); }
    public static boolean inWhiteList(String page) { return WHITE.contains(page); }
}
