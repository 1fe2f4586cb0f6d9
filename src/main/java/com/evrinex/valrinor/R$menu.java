/*
 * Gives each of the ten menu resources an int id as a compile-time constant. The values run one
 * apart from 2131689472, which is 0x7F0F0000, to 0x7F0F0009, all with type byte 0x0F.
 */
package com.evrinex.valrinor;

public final class R$menu {
    public static final int document_design = 2131689472;
    public static final int document_more = 2131689473;
    public static final int document_report = 2131689474;
    public static final int example_menu = 2131689475;
    public static final int example_menu2 = 2131689476;
    public static final int profile_report = 2131689477;
    public static final int room_sort = 2131689478;
    public static final int talvario_browser_menu = 2131689479;
    public static final int translate_menu = 2131689480;
    public static final int uik_menu_overflow_action = 2131689481;
}
