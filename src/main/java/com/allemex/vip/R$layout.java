/*
 * Maps each layout name to a fixed int resource id, through public static final constants in one
 * final class with no methods, no mutable state and no required call order. Every value shares the
 * upper half 0x7f0e, and the low 16 bits rise strictly from top to bottom in the same order the
 * names sort. A name's place in the alphabet therefore fixes where its number falls. Because the
 * fields are compile-time constants, Java copies their values into any class that reads them when
 * that class is compiled, so a changed number here reaches a caller only after that caller is
 * rebuilt.
 */
package com.allemex.vip;

/**
 * Holds only constants, so a reference to any field costs nothing at run time and resolves to a
 * literal int. The ids follow Android's standard 0xPPTTEEEE resource form: 0x7f in the top byte,
 * the type byte 0x0e shared by every field below, and a 16-bit entry index in the low half. No two
 * fields share a value, since each one is larger than the one before it.
 */
public final class R$layout {
  /**
   * The first entry has index 0x0001, and entries run without a gap up to 0x002e. Within this
   * block an index equals the name's place in the list: _xpopup_divider is the twelfth name and
   * holds 0x000c, which is 12.
   */
  public static final int _xpopup_adapter_text = 0x7f0e0001;
  public static final int _xpopup_adapter_text_match = 0x7f0e0002;
  public static final int _xpopup_attach_impl_list = 0x7f0e0003;
  public static final int _xpopup_attach_popup_view = 0x7f0e0004;
  public static final int _xpopup_bottom_impl_list = 0x7f0e0005;
  public static final int _xpopup_bottom_popup_view = 0x7f0e0006;
  public static final int _xpopup_bubble_attach_popup_view = 0x7f0e0007;
  public static final int _xpopup_center_impl_confirm = 0x7f0e0008;
  public static final int _xpopup_center_impl_list = 0x7f0e0009;
  public static final int _xpopup_center_impl_loading = 0x7f0e000a;
  public static final int _xpopup_center_popup_view = 0x7f0e000b;
  public static final int _xpopup_divider = 0x7f0e000c;
  public static final int _xpopup_drawer_popup_view = 0x7f0e000d;
  public static final int _xpopup_fullscreen_popup_view = 0x7f0e000e;
  public static final int _xpopup_image_viewer_popup_view = 0x7f0e000f;
  /**
   * These two names differ only by one underscore but are separate entries with adjacent ids
   * 0x0010 and 0x0011. Code that selects either one by its field name gets that entry's own id,
   * never the other's.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0e0010;
  public static final int _xpopup_partshadow_popup_view = 0x7f0e0011;
  public static final int _xpopup_position_popup_view = 0x7f0e0012;
  /**
   * The abc_ run continues directly from 0x0013 after the last _xpopup_ id 0x0012. Names starting
   * with an underscore come first because the underscore character sorts before every lowercase
   * letter.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0013;
  public static final int abc_action_bar_up_container = 0x7f0e0014;
  public static final int abc_action_menu_item_layout = 0x7f0e0015;
  public static final int abc_action_menu_layout = 0x7f0e0016;
  public static final int abc_action_mode_bar = 0x7f0e0017;
  public static final int abc_action_mode_close_item_material = 0x7f0e0018;
  public static final int abc_activity_chooser_view = 0x7f0e0019;
  public static final int abc_activity_chooser_view_list_item = 0x7f0e001a;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0e001b;
  public static final int abc_alert_dialog_material = 0x7f0e001c;
  public static final int abc_alert_dialog_title_material = 0x7f0e001d;
  public static final int abc_cascading_menu_item_layout = 0x7f0e001e;
  public static final int abc_dialog_title_material = 0x7f0e001f;
  public static final int abc_expanded_menu_layout = 0x7f0e0020;
  public static final int abc_list_menu_item_checkbox = 0x7f0e0021;
  public static final int abc_list_menu_item_icon = 0x7f0e0022;
  public static final int abc_list_menu_item_layout = 0x7f0e0023;
  public static final int abc_list_menu_item_radio = 0x7f0e0024;
  public static final int abc_popup_menu_header_item_layout = 0x7f0e0025;
  public static final int abc_popup_menu_item_layout = 0x7f0e0026;
  public static final int abc_screen_content_include = 0x7f0e0027;
  public static final int abc_screen_simple = 0x7f0e0028;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0029;
  public static final int abc_screen_toolbar = 0x7f0e002a;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e002b;
  public static final int abc_search_view = 0x7f0e002c;
  public static final int abc_select_dialog_material = 0x7f0e002d;
  public static final int abc_tooltip = 0x7f0e002e;
  /**
   * The unbroken run ends here. 0x0033 minus the previous 0x002e is 5, so indices 0x002f through
   * 0x0032 belong to no field in this class. From this point on, an entry's index can no longer be
   * worked out from its position in the list and must be read from the field itself.
   */
  public static final int activity_browse_gallery = 0x7f0e0033;
  public static final int activity_commontitle_with_fragment = 0x7f0e0036;
  public static final int activity_hs_collection_sales = 0x7f0e0041;
  public static final int activity_image_crop = 0x7f0e0042;
  public static final int activity_model_package_list = 0x7f0e0049;
  public static final int activity_photo_image_gallery = 0x7f0e004a;
  public static final int activity_photo_image_pick = 0x7f0e004b;
  public static final int activity_photopick_image_preview = 0x7f0e004c;
  public static final int activity_photopick_record = 0x7f0e004d;
  public static final int activity_stripe_pay = 0x7f0e0053;
  /**
   * Ids keep rising across changes of prefix, for example 0x004d, 0x0053, 0x005a, 0x005b. The
   * order of the numbers follows alphabetical order of the full names, not any grouping by prefix.
   */
  public static final int avsdk_video_bottom_controller = 0x7f0e005a;
  public static final int browser_actions_context_menu_page = 0x7f0e005b;
  public static final int browser_actions_context_menu_row = 0x7f0e005c;
  public static final int custom_bubble_attach_popup = 0x7f0e006b;
  public static final int custom_center_popup = 0x7f0e006c;
  public static final int custom_dialog = 0x7f0e006d;
  public static final int custom_publish_popup = 0x7f0e006e;
  /**
   * The design_ entries run without a gap from 0x0071 to 0x007f, and designer_dialog_base takes
   * 0x0080 right after them. The string "design_" sorts before "designer" because the underscore
   * precedes the letter e.
   */
  public static final int design_bottom_navigation_item = 0x7f0e0071;
  public static final int design_bottom_sheet_dialog = 0x7f0e0072;
  public static final int design_layout_snackbar = 0x7f0e0073;
  public static final int design_layout_snackbar_include = 0x7f0e0074;
  public static final int design_layout_tab_icon = 0x7f0e0075;
  public static final int design_layout_tab_text = 0x7f0e0076;
  public static final int design_menu_item_action_area = 0x7f0e0077;
  public static final int design_navigation_item = 0x7f0e0078;
  public static final int design_navigation_item_header = 0x7f0e0079;
  public static final int design_navigation_item_separator = 0x7f0e007a;
  public static final int design_navigation_item_subheader = 0x7f0e007b;
  public static final int design_navigation_menu = 0x7f0e007c;
  public static final int design_navigation_menu_item = 0x7f0e007d;
  public static final int design_text_input_end_icon = 0x7f0e007e;
  public static final int design_text_input_start_icon = 0x7f0e007f;
  public static final int designer_dialog_base = 0x7f0e0080;
  /**
   * The step from 0x0080 to 0x0092 is 18 indices, and the next entry jumps again to 0x0094, so
   * nearby names can still sit far apart in number.
   */
  public static final int fragment_base_paging = 0x7f0e0092;
  public static final int fragment_collection_sales = 0x7f0e0094;
  public static final int fragment_imagecrop_item = 0x7f0e00a5;
  /**
   * The hs_ ids spread from 0x00c7 to 0x00f2 with several gaps, such as 0x00ce to 0x00da, a
   * difference of twelve.
   */
  public static final int hs_collection_vip_sales_page = 0x7f0e00c7;
  public static final int hs_dialog_confirm = 0x7f0e00c9;
  public static final int hs_dialog_force_update = 0x7f0e00cb;
  public static final int hs_dialog_image_confirm = 0x7f0e00cc;
  public static final int hs_dialog_selection = 0x7f0e00cd;
  public static final int hs_dialog_selector = 0x7f0e00ce;
  public static final int hs_item_vip_model_image = 0x7f0e00da;
  public static final int hs_layout_emtpy = 0x7f0e00db;
  public static final int hs_layout_error = 0x7f0e00dc;
  public static final int hs_layout_toast = 0x7f0e00e5;
  public static final int hs_vip_aigc_sales_page = 0x7f0e00ee;
  public static final int hs_vip_item_render_anim = 0x7f0e00ef;
  public static final int hs_vip_model_card = 0x7f0e00f0;
  public static final int hs_vip_sales_page = 0x7f0e00f1;
  public static final int hs_vip_sku_item = 0x7f0e00f2;
  public static final int item_collapsible_textview = 0x7f0e00f9;
  public static final int item_crop_preview = 0x7f0e00fa;
  /**
   * From here the index needs a third hex digit. 0x0104 is entry 260, and item_paging_footer below
   * at 0x010f is entry 271. The type byte 0x0e stays the same because the entry index has its own
   * 16 bits.
   */
  public static final int item_hs_selection_dialog = 0x7f0e0104;
  public static final int item_paging_footer = 0x7f0e010f;
  public static final int item_photopick_bottom = 0x7f0e0110;
  public static final int item_tab = 0x7f0e0115;
  public static final int layout_guide_mask = 0x7f0e0133;
  public static final int layout_image_crop_aspect_ratio_item = 0x7f0e0137;
  public static final int layout_image_crop_view = 0x7f0e0138;
  public static final int layout_mtop_list = 0x7f0e0141;
  /**
   * This line and the nine after it fill 0x0144 to 0x014d with no gap, ten consecutive entries
   * ending at layout_popup_translate.
   */
  public static final int layout_photo_pick_bottom = 0x7f0e0144;
  public static final int layout_photo_record_actionbar = 0x7f0e0145;
  public static final int layout_photopick_cellview_camera = 0x7f0e0146;
  public static final int layout_photopick_cellview_folder = 0x7f0e0147;
  public static final int layout_photopick_cellview_image = 0x7f0e0148;
  public static final int layout_pic_choose = 0x7f0e0149;
  public static final int layout_pick_image_gallery_actionbar = 0x7f0e014a;
  public static final int layout_pick_image_gallery_image_item = 0x7f0e014b;
  public static final int layout_pick_image_preview_image_item = 0x7f0e014c;
  public static final int layout_popup_translate = 0x7f0e014d;
  public static final int layout_vip_promotion_dialog = 0x7f0e015e;
  public static final int loading_layout = 0x7f0e0163;
  /**
   * The material_ names take fourteen consecutive ids, 0x016d through 0x017a. The count is 0x017a
   * minus 0x016d plus one, that is 13 plus 1.
   */
  public static final int material_chip_input_combo = 0x7f0e016d;
  public static final int material_clock_display = 0x7f0e016e;
  public static final int material_clock_display_divider = 0x7f0e016f;
  public static final int material_clock_period_toggle = 0x7f0e0170;
  public static final int material_clock_period_toggle_land = 0x7f0e0171;
  public static final int material_clockface_textview = 0x7f0e0172;
  public static final int material_clockface_view = 0x7f0e0173;
  public static final int material_radial_view_group = 0x7f0e0174;
  public static final int material_textinput_timepicker = 0x7f0e0175;
  public static final int material_time_chip = 0x7f0e0176;
  public static final int material_time_input = 0x7f0e0177;
  public static final int material_timepicker = 0x7f0e0178;
  public static final int material_timepicker_dialog = 0x7f0e0179;
  public static final int material_timepicker_textinput_display = 0x7f0e017a;
  public static final int media_play_bottom_controller = 0x7f0e017d;
  /**
   * From here through notification_template_part_time, 44 names hold every id from 0x0181 to
   * 0x01ac. The check is 0x01ac minus 0x0181 plus one: 428 minus 385 plus 1 is 44.
   */
  public static final int mtrl_alert_dialog = 0x7f0e0181;
  public static final int mtrl_alert_dialog_actions = 0x7f0e0182;
  public static final int mtrl_alert_dialog_title = 0x7f0e0183;
  public static final int mtrl_alert_select_dialog_item = 0x7f0e0184;
  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0185;
  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0186;
  public static final int mtrl_calendar_day = 0x7f0e0187;
  public static final int mtrl_calendar_day_of_week = 0x7f0e0188;
  public static final int mtrl_calendar_days_of_week = 0x7f0e0189;
  public static final int mtrl_calendar_horizontal = 0x7f0e018a;
  public static final int mtrl_calendar_month = 0x7f0e018b;
  public static final int mtrl_calendar_month_labeled = 0x7f0e018c;
  public static final int mtrl_calendar_month_navigation = 0x7f0e018d;
  public static final int mtrl_calendar_months = 0x7f0e018e;
  public static final int mtrl_calendar_vertical = 0x7f0e018f;
  public static final int mtrl_calendar_year = 0x7f0e0190;
  public static final int mtrl_layout_snackbar = 0x7f0e0191;
  public static final int mtrl_layout_snackbar_include = 0x7f0e0192;
  public static final int mtrl_navigation_rail_item = 0x7f0e0193;
  public static final int mtrl_picker_actions = 0x7f0e0194;
  public static final int mtrl_picker_dialog = 0x7f0e0195;
  public static final int mtrl_picker_fullscreen = 0x7f0e0196;
  public static final int mtrl_picker_header_dialog = 0x7f0e0197;
  public static final int mtrl_picker_header_fullscreen = 0x7f0e0198;
  public static final int mtrl_picker_header_selection_text = 0x7f0e0199;
  public static final int mtrl_picker_header_title_text = 0x7f0e019a;
  public static final int mtrl_picker_header_toggle = 0x7f0e019b;
  public static final int mtrl_picker_text_input_date = 0x7f0e019c;
  public static final int mtrl_picker_text_input_date_range = 0x7f0e019d;
  /**
   * The notification_ names continue the mtrl_ run directly at 0x019e, one above 0x019d, with no
   * index skipped between the two prefixes.
   */
  public static final int notification_action = 0x7f0e019e;
  public static final int notification_action_tombstone = 0x7f0e019f;
  public static final int notification_media_action = 0x7f0e01a0;
  public static final int notification_media_cancel_action = 0x7f0e01a1;
  public static final int notification_template_big_media = 0x7f0e01a2;
  public static final int notification_template_big_media_custom = 0x7f0e01a3;
  public static final int notification_template_big_media_narrow = 0x7f0e01a4;
  public static final int notification_template_big_media_narrow_custom = 0x7f0e01a5;
  public static final int notification_template_custom_big = 0x7f0e01a6;
  public static final int notification_template_icon_group = 0x7f0e01a7;
  public static final int notification_template_lines_media = 0x7f0e01a8;
  public static final int notification_template_media = 0x7f0e01a9;
  public static final int notification_template_media_custom = 0x7f0e01aa;
  public static final int notification_template_part_chronometer = 0x7f0e01ab;
  public static final int notification_template_part_time = 0x7f0e01ac;
  /**
   * The rv_item_ entries resume at 0x01b8, twelve indices above the last notification_ id 0x01ac,
   * and then take three consecutive values.
   */
  public static final int rv_item_media_bucket = 0x7f0e01b8;
  public static final int rv_item_media_image = 0x7f0e01b9;
  public static final int rv_item_media_video = 0x7f0e01ba;
  public static final int select_dialog_item_material = 0x7f0e01bf;
  public static final int select_dialog_multichoice_material = 0x7f0e01c0;
  public static final int select_dialog_singlechoice_material = 0x7f0e01c1;
  /**
   * srl_ and support_ take 0x01c3 through 0x01c5 in a row, and 0x01c2 just before them belongs to
   * no field here.
   */
  public static final int srl_classics_footer = 0x7f0e01c3;
  public static final int srl_classics_header = 0x7f0e01c4;
  public static final int support_simple_spinner_dropdown_item = 0x7f0e01c5;
  /**
   * The test_ names fill ten consecutive ids, 0x01c6 to 0x01cf.
   */
  public static final int test_action_chip = 0x7f0e01c6;
  public static final int test_chip_zero_corner_radius = 0x7f0e01c7;
  public static final int test_design_checkbox = 0x7f0e01c8;
  public static final int test_design_radiobutton = 0x7f0e01c9;
  public static final int test_navigation_bar_item_layout = 0x7f0e01ca;
  public static final int test_reflow_chipgroup = 0x7f0e01cb;
  public static final int test_toolbar = 0x7f0e01cc;
  public static final int test_toolbar_custom_background = 0x7f0e01cd;
  public static final int test_toolbar_elevation = 0x7f0e01ce;
  public static final int test_toolbar_surface = 0x7f0e01cf;
  /**
   * text_view_ begins at 0x01d1, so 0x01d0 is left without a field. "test_" sorts before "text_"
   * because s precedes x, which is why this block follows the test_ block.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0e01d1;
  public static final int text_view_with_line_height_from_layout = 0x7f0e01d2;
  public static final int text_view_with_line_height_from_style = 0x7f0e01d3;
  public static final int text_view_with_theme_line_height = 0x7f0e01d4;
  public static final int text_view_without_line_height = 0x7f0e01d5;
  /**
   * The tph_ names hold six consecutive ids, 0x01d8 through 0x01dd.
   */
  public static final int tph_layout_selectable_lineartext = 0x7f0e01d8;
  public static final int tph_layout_selectable_tag = 0x7f0e01d9;
  public static final int tph_layout_selectable_tag_78 = 0x7f0e01da;
  public static final int tph_pop_selector = 0x7f0e01db;
  public static final int tph_spiner = 0x7f0e01dc;
  public static final int tph_spiner_group = 0x7f0e01dd;
  /**
   * The uik_ names take 31 consecutive ids from 0x01df to 0x01fd. The count is 0x01fd minus
   * 0x01df, which is 30, plus one.
   */
  public static final int uik_banner = 0x7f0e01df;
  public static final int uik_choice_divider = 0x7f0e01e0;
  public static final int uik_circular_progress = 0x7f0e01e1;
  public static final int uik_error = 0x7f0e01e2;
  public static final int uik_error_button = 0x7f0e01e3;
  public static final int uik_grid_base_item = 0x7f0e01e4;
  public static final int uik_image_save_choice = 0x7f0e01e5;
  public static final int uik_image_save_dialog = 0x7f0e01e6;
  public static final int uik_imageviewer_dialog = 0x7f0e01e7;
  public static final int uik_list_base_item = 0x7f0e01e8;
  public static final int uik_lite_program_item = 0x7f0e01e9;
  public static final int uik_md_dialog_basic = 0x7f0e01ea;
  public static final int uik_md_dialog_custom = 0x7f0e01eb;
  public static final int uik_md_dialog_list = 0x7f0e01ec;
  public static final int uik_md_listitem = 0x7f0e01ed;
  public static final int uik_md_listitem_multichoice = 0x7f0e01ee;
  public static final int uik_md_listitem_singlechoice = 0x7f0e01ef;
  public static final int uik_md_simplelist_item = 0x7f0e01f0;
  public static final int uik_md_stub_actionbuttons = 0x7f0e01f1;
  public static final int uik_md_stub_titleframe = 0x7f0e01f2;
  public static final int uik_md_stub_titleframe_lesspadding = 0x7f0e01f3;
  public static final int uik_public_menu_action_view = 0x7f0e01f4;
  public static final int uik_public_menu_item = 0x7f0e01f5;
  public static final int uik_public_menu_item_new = 0x7f0e01f6;
  public static final int uik_public_menu_new = 0x7f0e01f7;
  public static final int uik_public_menu_overflow = 0x7f0e01f8;
  public static final int uik_swipe_refresh_footer = 0x7f0e01f9;
  public static final int uik_swipe_refresh_header = 0x7f0e01fa;
  public static final int uik_swipe_refresh_header_old = 0x7f0e01fb;
  public static final int uik_toast = 0x7f0e01fc;
  /**
   * As the alphabetically last name it holds the highest id in the class, 0x01fd, which is entry
   * 509 under the shared 0x7f0e prefix.
   */
  public static final int uik_zoom_page_item = 0x7f0e01fd;
}
