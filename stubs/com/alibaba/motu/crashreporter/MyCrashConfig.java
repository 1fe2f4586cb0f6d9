// Stand-in for the maker's crash reporter SDK (not served): the reporter's built-in ignore rules.
package com.alibaba.motu.crashreporter;

import com.alibaba.motu.crashreporter.ignores.FakeFinallzeExceptionIgnore;

public class MyCrashConfig {
    public static void configIgnore() { MotuCrashReporter.getInstance().addIgnore(new FakeFinallzeExceptionIgnore()); }
}
