/*
 * Declares a fixed table of int constants that other code reads by field name; it has no methods
 * and no instance state. Every value has the same upper half, 0x7f0e, and differs only in its low
 * 16 bits. Those bits rise strictly from 0x0000 to 0x0204 in declaration order, so no two fields
 * hold the same number. Most fields get their value inline, while a smaller set is declared blank
 * and assigned in the static initializer at the end, at the place in the sequence where its
 * declaration sits. Only the inline kind are compile-time constants, so callers see the two kinds
 * differently.
 */
package com.valrinor.hstoolv2;

/**
 * The class is final and every member is static, so it is used only through its fields. No
 * constructor is declared, so Java supplies a default public one, but an instance would add
 * nothing because no field belongs to one.
 */
public final class R$layout {
	/**
	 * An inline value like this one is a constant variable under Java's rules, so the compiler
	 * copies the number into every class that names the field. Changing a value here has no effect
	 * on such a class until that class is recompiled as well.
	 */
	public static final int __arcore_education = 0x7f0e0000;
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
	public static final int _xpopup_part_shadow_popup_view = 0x7f0e0010;
	public static final int _xpopup_partshadow_popup_view = 0x7f0e0011;
	public static final int _xpopup_position_popup_view = 0x7f0e0012;
	/**
	 * Up to 0x7f0e002f the low bits grow by exactly one per field, so in this first run an offset
	 * equals the field's position. This field's offset is 0x13, which is 19, and it is the field
	 * at zero-based position 19.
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
	 * The sequence starts to skip after this field. The next value is 0x7f0e0032, three above
	 * 0x7f0e002f, so no field here holds 0x7f0e0030 or 0x7f0e0031. Gaps like this recur below, so
	 * no code should treat the values as contiguous or get one from another by adding a count.
	 */
	public static final int actionbar_hs_style = 0x7f0e002f;
	/**
	 * From here on, offsets keep rising but no longer match positions. For example,
	 * activity_commontitle_with_fragment, two lines down, is 0x36, while the field just before it
	 * is 0x33.
	 */
	public static final int activity_ar = 0x7f0e0032;
	public static final int activity_browse_gallery = 0x7f0e0033;
	public static final int activity_commontitle_with_fragment = 0x7f0e0036;
	public static final int activity_designing = 0x7f0e003d;
	public static final int activity_hs_collection_sales = 0x7f0e0041;
	public static final int activity_image_crop = 0x7f0e0042;
	public static final int activity_model_package_list = 0x7f0e0049;
	public static final int activity_photo_image_gallery = 0x7f0e004a;
	public static final int activity_photo_image_pick = 0x7f0e004b;
	public static final int activity_photopick_image_preview = 0x7f0e004c;
	public static final int activity_photopick_record = 0x7f0e004d;
	public static final int activity_stripe_pay = 0x7f0e0053;
	public static final int activity_tool_guide = 0x7f0e0055;
	public static final int analyze_arrow = 0x7f0e0057;
	public static final int analyze_buttons = 0x7f0e0058;
	public static final int analyze_rotate = 0x7f0e0059;
	public static final int avsdk_video_bottom_controller = 0x7f0e005a;
	public static final int browser_actions_context_menu_page = 0x7f0e005b;
	public static final int browser_actions_context_menu_row = 0x7f0e005c;
	public static final int color_picker = 0x7f0e005d;
	public static final int com_facebook_activity_layout = 0x7f0e005e;
	public static final int com_facebook_device_auth_dialog_fragment = 0x7f0e005f;
	public static final int com_facebook_login_fragment = 0x7f0e0060;
	public static final int com_facebook_smart_device_dialog_fragment = 0x7f0e0061;
	public static final int com_facebook_tooltip_bubble = 0x7f0e0062;
	/**
	 * The step from com_facebook_tooltip_bubble at 0x62 to this field at 0x64 leaves 0x7f0e0063
	 * held by no field. A lookup keyed by value finds nothing for it.
	 */
	public static final int conceal = 0x7f0e0064;
	public static final int conceal_advanced = 0x7f0e0065;
	public static final int conceal_bottom_bar = 0x7f0e0066;
	public static final int conceal_show = 0x7f0e0067;
	public static final int conceal_size = 0x7f0e0068;
	public static final int conceal_top_bar = 0x7f0e0069;
	public static final int container_no_more = 0x7f0e006a;
	public static final int custom_bubble_attach_popup = 0x7f0e006b;
	public static final int custom_center_popup = 0x7f0e006c;
	public static final int custom_dialog = 0x7f0e006d;
	public static final int custom_publish_popup = 0x7f0e006e;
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
	 * designer_dialog_base just above is 0x80 and this field is 0x8d. The difference is 13, so the
	 * twelve values 0x81 through 0x8c have no field here.
	 */
	public static final int document_meta_data_edit = 0x7f0e008d;
	public static final int flooring_with_name_item = 0x7f0e008e;
	public static final int foot_load_more = 0x7f0e008f;
	public static final int footer_layout = 0x7f0e0090;
	/**
	 * Offsets skip 0x91 before this field and 0x93 after it. The next jump, from 0x94 to
	 * fragment_imagecrop_item at 0xa5, leaves sixteen values, 0x95 through 0xa4, without a field.
	 */
	public static final int fragment_base_paging = 0x7f0e0092;
	public static final int fragment_collection_sales = 0x7f0e0094;
	public static final int fragment_imagecrop_item = 0x7f0e00a5;
	public static final int fragment_save_design = 0x7f0e00af;
	public static final int girdview_list_item_ar = 0x7f0e00b8;
	public static final int help_screen_3d_analysis = 0x7f0e00ba;
	public static final int help_screen_3d_item = 0x7f0e00bb;
	public static final int help_screen_camera = 0x7f0e00bc;
	public static final int help_screen_paint = 0x7f0e00bd;
	public static final int help_screen_real_scale = 0x7f0e00be;
	/**
	 * This name breaks alphabetical order among its neighbours, yet its value 0xbf still rises
	 * over the 0xbe above it. The ordering therefore follows declaration position, not spelling,
	 * and a new field's place in the sequence must be found by comparing values rather than names.
	 */
	public static final int valrinor_base_dialog = 0x7f0e00bf;
	/**
	 * This field is a blank final with no initializer, so it is not a compile-time constant. Other
	 * classes read it at run time after this class is initialized instead of inlining it. It also
	 * cannot serve as a switch case label or an annotation element value, which the inline fields
	 * can.
	 */
	public static final int hs_activity_add_tag;
	public static final int hs_activity_camera;
	public static final int hs_activity_design_publish;
	public static final int hs_activity_preview;
	public static final int hs_activity_publish_success;
	public static final int hs_activity_web_edit;
	/**
	 * This inline value, 0xc7, follows six blank finals whose values, assigned in the static
	 * block, are 0xc0 through 0xc4 and 0xc6. Where the gaps lie is visible only by reading both
	 * places together.
	 */
	public static final int hs_collection_vip_sales_page = 0x7f0e00c7;
	/**
	 * Here the two kinds interleave. This blank final receives 0xc8, between
	 * hs_collection_vip_sales_page at 0xc7 and hs_dialog_confirm at 0xc9, so the strict rise holds
	 * across both kinds.
	 */
	public static final int hs_dialog_camera_tip;
	public static final int hs_dialog_confirm = 0x7f0e00c9;
	public static final int hs_dialog_download_design;
	public static final int hs_dialog_force_update = 0x7f0e00cb;
	public static final int hs_dialog_image_confirm = 0x7f0e00cc;
	public static final int hs_dialog_selection = 0x7f0e00cd;
	public static final int hs_dialog_selector = 0x7f0e00ce;
	/**
	 * This blank final receives 0xd2, and the inline hs_item_vip_model_image that follows is 0xda.
	 * The seven values 0xd3 through 0xd9 therefore have no field.
	 */
	public static final int hs_fragment_camera_banner_item;
	public static final int hs_item_vip_model_image = 0x7f0e00da;
	public static final int hs_layout_emtpy = 0x7f0e00db;
	public static final int hs_layout_error = 0x7f0e00dc;
	/**
	 * These four blank finals in a row receive 0xde, 0xdf, 0xe1 and 0xe2, following
	 * hs_layout_error at 0xdc. That leaves 0xdd and 0xe0 unheld, along with 0xe3 and 0xe4 before
	 * hs_layout_toast at 0xe5.
	 */
	public static final int hs_layout_hashtag_recommend;
	public static final int hs_layout_item_add_hashtag;
	public static final int hs_layout_item_floor_plan;
	public static final int hs_layout_item_hashtag;
	public static final int hs_layout_toast = 0x7f0e00e5;
	/**
	 * This blank final receives 0xe8, between hs_layout_toast at 0xe5 and hs_vip_aigc_sales_page
	 * at 0xee.
	 */
	public static final int hs_publish_tag;
	public static final int hs_vip_aigc_sales_page = 0x7f0e00ee;
	public static final int hs_vip_item_render_anim = 0x7f0e00ef;
	public static final int hs_vip_model_card = 0x7f0e00f0;
	public static final int hs_vip_sales_page = 0x7f0e00f1;
	public static final int hs_vip_sku_item = 0x7f0e00f2;
	public static final int hs_waiting_bar = 0x7f0e00f3;
	public static final int icon_and_text_layout = 0x7f0e00f4;
	public static final int image_button = 0x7f0e00f5;
	public static final int item_collapsible_textview = 0x7f0e00f9;
	public static final int item_crop_preview = 0x7f0e00fa;
	/**
	 * Offsets cross from 0xfa to 0x100 here. The comparison is over the whole int, so moving past
	 * a byte boundary in the low bits does not break the rising order.
	 */
	public static final int item_hash_tag = 0x7f0e0100;
	public static final int item_hash_tag_count = 0x7f0e0101;
	public static final int item_hs_selection_dialog = 0x7f0e0104;
	public static final int item_paging_footer = 0x7f0e010f;
	public static final int item_photopick_bottom = 0x7f0e0110;
	public static final int item_tab = 0x7f0e0115;
	/**
	 * This blank final receives 0x0119, between item_tab at 0x0115 and layout_footer_view at
	 * 0x0131. It is the only field in that span of 0x1c, or 28, values.
	 */
	public static final int item_web_detail_layout_room_type;
	public static final int layout_footer_view = 0x7f0e0131;
	public static final int layout_guide_mask = 0x7f0e0133;
	public static final int layout_guide_msg = 0x7f0e0134;
	public static final int layout_hashtag_input_box = 0x7f0e0135;
	public static final int layout_hs_hud_view = 0x7f0e0136;
	public static final int layout_image_crop_aspect_ratio_item = 0x7f0e0137;
	public static final int layout_image_crop_view = 0x7f0e0138;
	/**
	 * Offsets jump from 0x138 to 0x141 here, so 0x139 through 0x140, eight values, have no field.
	 */
	public static final int layout_mtop_list = 0x7f0e0141;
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
	public static final int layout_suggested_tags = 0x7f0e0155;
	public static final int layout_swipe_recyclerview = 0x7f0e0156;
	/**
	 * These four blank finals receive 0x158, 0x159, 0x15b and 0x15c, between
	 * layout_swipe_recyclerview at 0x156 and layout_vip_promotion_dialog at 0x15e. That leaves
	 * 0x157, 0x15a and 0x15d unheld.
	 */
	public static final int layout_tool_loading;
	public static final int layout_tool_quit_dialog;
	public static final int layout_tool_v1_contribution_success;
	public static final int layout_tool_v1_suggest_contribution;
	public static final int layout_vip_promotion_dialog = 0x7f0e015e;
	public static final int loading_layout = 0x7f0e0163;
	public static final int lst_catalog_categories_item = 0x7f0e0164;
	public static final int lst_catalog_categories_item_ar = 0x7f0e0165;
	public static final int lst_catalog_subcategories_item = 0x7f0e0166;
	public static final int lst_color_picker_test = 0x7f0e0167;
	public static final int lst_design_stream_share = 0x7f0e0168;
	public static final int lst_vendors_item = 0x7f0e0169;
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
	 * After 0x17d in the line above, this field resumes at 0x181, so 0x17e through 0x180 have no
	 * field.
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
	 * From mtrl_alert_dialog at 0x181 through tph_spiner_group at 0x1dd, offsets step by exactly
	 * one. That is 93 values over 93 fields with no gap, so a field inserted inside this run could
	 * keep the strict rise only if every later value were renumbered.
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
	public static final int paint_undo_redo = 0x7f0e01ad;
	public static final int pop_list_item = 0x7f0e01ae;
	public static final int pop_text_tip = 0x7f0e01af;
	public static final int popwindow_share_gridview_item = 0x7f0e01b0;
	public static final int popwindow_share_more = 0x7f0e01b1;
	public static final int product_tag_bar = 0x7f0e01b2;
	public static final int products_catalog = 0x7f0e01b3;
	public static final int pull_loadmore_layout = 0x7f0e01b4;
	public static final int real_scale_buttons = 0x7f0e01b5;
	public static final int real_scale_wheel = 0x7f0e01b6;
	public static final int room_type_item_spinner = 0x7f0e01b7;
	public static final int rv_item_media_bucket = 0x7f0e01b8;
	public static final int rv_item_media_image = 0x7f0e01b9;
	public static final int rv_item_media_video = 0x7f0e01ba;
	public static final int scribble_brightness = 0x7f0e01bb;
	public static final int scribble_buttons = 0x7f0e01bc;
	public static final int scribble_opacity = 0x7f0e01bd;
	public static final int scribble_options = 0x7f0e01be;
	public static final int select_dialog_item_material = 0x7f0e01bf;
	public static final int select_dialog_multichoice_material = 0x7f0e01c0;
	public static final int select_dialog_singlechoice_material = 0x7f0e01c1;
	public static final int spinner_layout = 0x7f0e01c2;
	public static final int srl_classics_footer = 0x7f0e01c3;
	public static final int srl_classics_header = 0x7f0e01c4;
	public static final int support_simple_spinner_dropdown_item = 0x7f0e01c5;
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
	public static final int text_view = 0x7f0e01d0;
	public static final int text_view_with_line_height_from_appearance = 0x7f0e01d1;
	public static final int text_view_with_line_height_from_layout = 0x7f0e01d2;
	public static final int text_view_with_line_height_from_style = 0x7f0e01d3;
	public static final int text_view_with_theme_line_height = 0x7f0e01d4;
	public static final int text_view_without_line_height = 0x7f0e01d5;
	public static final int toast_custom_layout = 0x7f0e01d6;
	public static final int toolbar_custom_tool_activity = 0x7f0e01d7;
	public static final int tph_layout_selectable_lineartext = 0x7f0e01d8;
	public static final int tph_layout_selectable_tag = 0x7f0e01d9;
	public static final int tph_layout_selectable_tag_78 = 0x7f0e01da;
	public static final int tph_pop_selector = 0x7f0e01db;
	public static final int tph_spiner = 0x7f0e01dc;
	public static final int tph_spiner_group = 0x7f0e01dd;
	/**
	 * This field resumes at 0x1df after tph_spiner_group at 0x1dd, leaving 0x1de held by no field.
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
	public static final int uik_zoom_page_item = 0x7f0e01fd;
	public static final int video = 0x7f0e01fe;
	/**
	 * This field is 0x200 after video at 0x1fe, so 0x1ff has no field. The same single skip
	 * happens two lines down, where 0x202 is passed over between view_loadmore_layout and
	 * view_zoom_image_view.
	 */
	public static final int view_empty_layout = 0x7f0e0200;
	public static final int view_loadmore_layout = 0x7f0e0201;
	public static final int view_zoom_image_view = 0x7f0e0203;
	/**
	 * This is the last and largest value, 0x7f0e0204, which is 2131624452 in decimal. Every value
	 * here is below 0x80000000, so each is positive as a signed int and signed comparison agrees
	 * with hex order.
	 */
	public static final int wall_or_floor_popup = 0x7f0e0204;

	static {
		// Every blank final declared above must be assigned exactly once here, or the class does
		// not compile. The values keep the same name-ordered, rising pattern as the initialized
		// fields. Example: hs_activity_add_tag gets 0x7f0e00c0, which falls between
		// valrinor_base_dialog at 0x7f0e00bf and hs_collection_vip_sales_page at 0x7f0e00c7.
		hs_activity_add_tag = 0x7f0e00c0;
		// The static block runs once, when the class is initialized. A read of a blank final such
		// as this one from another class triggers that initialization; a read of an inline field
		// does not, because its number has already been copied into the reader.
		hs_activity_camera = 0x7f0e00c1;
		hs_activity_design_publish = 0x7f0e00c2;
		hs_activity_preview = 0x7f0e00c3;
		hs_activity_publish_success = 0x7f0e00c4;
		// The step from 0xc4 on the line above to 0xc6 leaves 0x7f0e00c5 held by no field. This is
		// the one skip among the first six assignments.
		hs_activity_web_edit = 0x7f0e00c6;
		// No assignment here reads another field, so their order does not change any result. They
		// follow declaration order, which keeps the values visibly rising from top to bottom.
		hs_dialog_camera_tip = 0x7f0e00c8;
		hs_dialog_download_design = 0x7f0e00ca;
		// The jump from 0xca to 0xd2 is partly covered by the inline fields 0xcb through 0xce
		// declared above, which leaves 0xcf, 0xd0 and 0xd1 without a field.
		hs_fragment_camera_banner_item = 0x7f0e00d2;
		hs_layout_hashtag_recommend = 0x7f0e00de;
		hs_layout_item_add_hashtag = 0x7f0e00df;
		hs_layout_item_floor_plan = 0x7f0e00e1;
		hs_layout_item_hashtag = 0x7f0e00e2;
		hs_publish_tag = 0x7f0e00e8;
		// This is the only assignment between 0xe8 and 0x158. Every other value in that range
		// comes from an inline field or is held by none.
		item_web_detail_layout_room_type = 0x7f0e0119;
		layout_tool_loading = 0x7f0e0158;
		layout_tool_quit_dialog = 0x7f0e0159;
		// Here the values pass from 0x159 to 0x15b, skipping 0x15a, and the last assignment below
		// ends at 0x15c, below the inline 0x15e that follows these fields in declaration order.
		layout_tool_v1_contribution_success = 0x7f0e015b;
		layout_tool_v1_suggest_contribution = 0x7f0e015c;
	}
}
