/*
 * Throws a RuntimeException only when AppConfig reports a develop build, and otherwise does
 * nothing. The boolean form throws when its condition is false.
 */
package com.valrinor.talvario.helpers.debug;

import com.talvario.appinfo.AppConfig;

public class DebugUtilities {

    public static void triggerException(boolean routeCondiction) {
        if (!routeCondiction) {
            triggerException();
        }
    }

    public static void triggerException() {
        triggerException("ValriNor Debug");
    }

    public static void triggerException(String message) {
        if (AppConfig.inDevelop()) {
            throw new RuntimeException(message);
        }
    }
}
