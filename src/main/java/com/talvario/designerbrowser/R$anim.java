/*
 * Holds integer identifiers for animation-related resources, one public constant per named entry,
 * so code can refer to an entry through a field instead of a literal number. Every value shares
 * the prefix 0x7f01, and only the low 16 bits differ between entries.
 */
package com.talvario.designerbrowser;

/**
 * The class is final and has only static constant fields, so it works as a namespace rather than
 * something to instantiate. Each field is a compile-time constant, so the Java compiler copies its
 * value into every class that reads it. A changed value therefore only takes effect in callers
 * once they are recompiled too.
 */
public final class R$anim {
  /**
   * Android resource IDs pack three parts into one int as 0xPPTTEEEE. Here 0x7f010000 splits into
   * package 0x7f, type 0x01 and entry 0x0000, so this is entry 0 of type 1.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  public static final int activity_push_left_in = 0x7f01000c;
  public static final int activity_push_left_out = 0x7f01000d;
  public static final int activity_push_right_in = 0x7f01000e;
  public static final int activity_push_right_out = 0x7f01000f;
  /**
   * Entry numbers need not be consecutive: this one ends in 0x0012 while the field above ends in
   * 0x000f. Code must never work out one ID from another by adding an offset.
   */
  public static final int anim_alpha_enter = 0x7f010012;
  public static final int anim_alpha_exit = 0x7f010013;
  public static final int anim_idle = 0x7f010014;
  public static final int at_pop_in = 0x7f010018;
  public static final int at_pop_out = 0x7f010019;
  public static final int at_stop = 0x7f01001a;
  public static final int at_zoom_in = 0x7f01001b;
  public static final int at_zoom_out = 0x7f01001c;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001d;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001e;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001f;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010020;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010021;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010022;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010023;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010024;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010025;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010026;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010027;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010028;
  public static final int design_bottom_sheet_slide_in = 0x7f01002e;
  public static final int design_bottom_sheet_slide_out = 0x7f01002f;
  public static final int design_snackbar_in = 0x7f010030;
  public static final int design_snackbar_out = 0x7f010031;
  public static final int dialog_bottom_enter = 0x7f010032;
  public static final int dialog_bottom_exit = 0x7f010033;
  public static final int dialog_right_enter = 0x7f010034;
  /**
   * Lookups by name must spell the field exactly as it stands here, since the name is matched as
   * written.
   */
  public static final int dialog_rignt_exit = 0x7f010035;
  public static final int fragment_fast_out_extra_slow_in = 0x7f010039;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010043;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f010044;
  /**
   * Every field in this class carries the same type byte 0x01, whatever its name suggests, so the
   * type part alone cannot tell these entries apart.
   */
  public static final int mtrl_card_lowers_interpolator = 0x7f010045;
  public static final int push_right_in = 0x7f01004a;
  public static final int push_right_out = 0x7f01004b;
  public static final int rotate_anim = 0x7f01004c;
  public static final int tf_slide_in_top = 0x7f010052;
  public static final int tf_slide_out_top = 0x7f010053;
  public static final int uik_dialog_accelerate_cubic = 0x7f010058;
  public static final int uik_dialog_decelerate_cubic = 0x7f010059;
  public static final int uik_dialog_popup_enter = 0x7f01005a;
  public static final int uik_dialog_popup_exit = 0x7f01005b;
  public static final int uik_material_bottom_entrance = 0x7f01005c;
  public static final int uik_material_bottom_exit = 0x7f01005d;
  public static final int uik_md_dialog_card_in = 0x7f01005e;
  public static final int uik_md_dialog_card_out = 0x7f01005f;
  public static final int uik_nav_icon_selected = 0x7f010060;
  public static final int uik_public_menu_new_top_in = 0x7f010061;
  public static final int uik_public_menu_new_top_out = 0x7f010062;
  public static final int uik_toast_in = 0x7f010063;
  /**
   * The last entry, 0x7f010064, has entry index 0x0064, which is 100 in decimal.
   */
  public static final int uik_toast_out = 0x7f010064;
}
