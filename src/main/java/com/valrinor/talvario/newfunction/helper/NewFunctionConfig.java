package com.valrinor.talvario.newfunction.helper;

import com.evrinex.valrinor.util.PrefsUtils;

/** Whether the new-design guide has been gone through: then the design menu is in use. */
public class NewFunctionConfig {
    private static final String KEY = "newDesignGuideDone";

    public static boolean isEnabled() {
        return PrefsUtils.getBoolean(KEY);
    }

    public static void setEnabled(boolean enabled) {
        PrefsUtils.put(KEY, enabled);
        MenuRegistry.refresh();
    }
}
