package com.evrinex.valrinor.util;

/** The autosave kept in preferences ("auto_save_bg"): clear drops it so it is not offered again. */
public class AutosaveHelper {
    public static void clear() {
        PrefsUtils.put("auto_save_bg", "");
    }
}
