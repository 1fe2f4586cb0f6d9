/*
 * Holds two fixed integer IDs that other code refers to by these constant names.
 */
package com.talvario.designerbrowser;

public final class R$menu {
    public static final int talvario_browser_menu = 2131689479;
    public static final int uik_menu_overflow_action = 2131689481;
}
