/*
 * Maps each layout resource name to an int id, so Java code can refer to a layout by a named
 * constant instead of a raw number. Every value follows Android's packed resource id form
 * 0xPPTTEEEE: package byte 0x7F, type byte 0x0E (shared by all the fields here), and a 16-bit
 * entry number. The class holds no state and no methods, and its fields are final, so they can
 * only be read. An id of this kind is what calls such as setContentView(int) and
 * LayoutInflater.inflate accept.
 */
package com.evrinex.valrinor;

/**
 * Final, and made only of static final int fields with constant initialisers, which Java treats as
 * compile-time constants. javac copies each value into every class that reads it, so changing a
 * number here has no effect on already compiled readers until they are rebuilt. All values lie
 * between 0x7F0E0000 and 0x7F0E0204. So every one is positive and nonzero, and none equals 0, the
 * value Android uses for no resource.
 */
public final class R$layout {
    /**
     * Lowest id in the class and the base for the traces below. 2131623936 minus 0x7F000000
     * (2130706432) leaves 917504, which is 0xE0000, giving type byte 0x0E and entry 0. Each later
     * field is strictly larger than the one above it, so no two layouts here share an id.
     */
    public static final int __arcore_education = 2131623936;
    /**
     * Entry 1, 0x7F0E0001. Within a run of neighbouring fields the ids climb by exactly one, as
     * they do from here to 0x7F0E0012 on _xpopup_position_popup_view.
     */
    public static final int _xpopup_adapter_text = 2131623937;
    public static final int _xpopup_adapter_text_match = 2131623938;
    public static final int _xpopup_attach_impl_list = 2131623939;
    public static final int _xpopup_attach_popup_view = 2131623940;
    public static final int _xpopup_bottom_impl_list = 2131623941;
    public static final int _xpopup_bottom_popup_view = 2131623942;
    public static final int _xpopup_bubble_attach_popup_view = 2131623943;
    public static final int _xpopup_center_impl_confirm = 2131623944;
    public static final int _xpopup_center_impl_list = 2131623945;
    public static final int _xpopup_center_impl_loading = 2131623946;
    public static final int _xpopup_center_popup_view = 2131623947;
    public static final int _xpopup_divider = 2131623948;
    public static final int _xpopup_drawer_popup_view = 2131623949;
    public static final int _xpopup_fullscreen_popup_view = 2131623950;
    public static final int _xpopup_image_viewer_popup_view = 2131623951;
    /**
     * This field and the next have near-identical names but separate ids: 0x7F0E0010 here and
     * 0x7F0E0011 below. Passing one in place of the other loads a different layout, so readers
     * must use the exact field name.
     */
    public static final int _xpopup_part_shadow_popup_view = 2131623952;
    public static final int _xpopup_partshadow_popup_view = 2131623953;
    public static final int _xpopup_position_popup_view = 2131623954;
    /**
     * First of the abc_ prefixed fields, at entry 0x13 (2131623955 minus the base 2131623936 is
     * 19). The run stays consecutive up to actionbar_hs_style at 0x7F0E002F, entry 47.
     */
    public static final int abc_action_bar_title_item = 2131623955;
    public static final int abc_action_bar_up_container = 2131623956;
    public static final int abc_action_menu_item_layout = 2131623957;
    public static final int abc_action_menu_layout = 2131623958;
    public static final int abc_action_mode_bar = 2131623959;
    public static final int abc_action_mode_close_item_material = 2131623960;
    public static final int abc_activity_chooser_view = 2131623961;
    public static final int abc_activity_chooser_view_list_item = 2131623962;
    public static final int abc_alert_dialog_button_bar_material = 2131623963;
    public static final int abc_alert_dialog_material = 2131623964;
    public static final int abc_alert_dialog_title_material = 2131623965;
    public static final int abc_cascading_menu_item_layout = 2131623966;
    public static final int abc_dialog_title_material = 2131623967;
    public static final int abc_expanded_menu_layout = 2131623968;
    public static final int abc_list_menu_item_checkbox = 2131623969;
    public static final int abc_list_menu_item_icon = 2131623970;
    public static final int abc_list_menu_item_layout = 2131623971;
    public static final int abc_list_menu_item_radio = 2131623972;
    public static final int abc_popup_menu_header_item_layout = 2131623973;
    public static final int abc_popup_menu_item_layout = 2131623974;
    public static final int abc_screen_content_include = 2131623975;
    public static final int abc_screen_simple = 2131623976;
    public static final int abc_screen_simple_overlay_action_mode = 2131623977;
    public static final int abc_screen_toolbar = 2131623978;
    public static final int abc_search_dropdown_item_icons_2line = 2131623979;
    public static final int abc_search_view = 2131623980;
    public static final int abc_select_dialog_material = 2131623981;
    public static final int abc_tooltip = 2131623982;
    public static final int actionbar_hs_style = 2131623983;
    /**
     * Ids are not contiguous across the class. actionbar_hs_style is entry 47 and this field is
     * entry 50 (2131623986 minus 2131623936), so entries 48 and 49 belong to no field here. Code
     * must therefore never derive one layout id from another by adding an offset; each layout
     * needs its own constant.
     */
    public static final int activity_ar = 2131623986;
    public static final int activity_browse_gallery = 2131623987;
    public static final int activity_commontitle_with_fragment = 2131623990;
    public static final int activity_designing = 2131623997;
    public static final int activity_image_crop = 2131624002;
    public static final int activity_photo_image_gallery = 2131624010;
    public static final int activity_photo_image_pick = 2131624011;
    public static final int activity_photopick_image_preview = 2131624012;
    public static final int activity_photopick_record = 2131624013;
    public static final int activity_tool_guide = 2131624021;
    public static final int analyze_arrow = 2131624023;
    public static final int analyze_buttons = 2131624024;
    public static final int analyze_rotate = 2131624025;
    public static final int avsdk_video_bottom_controller = 2131624026;
    public static final int browser_actions_context_menu_page = 2131624027;
    public static final int browser_actions_context_menu_row = 2131624028;
    public static final int color_picker = 2131624029;
    /**
     * Entry 94, id 0x7F0E005E. The five com_facebook_ fields run from 0x5E to 0x62, one apart, and
     * conceal below jumps to 0x64.
     */
    public static final int com_facebook_activity_layout = 2131624030;
    public static final int com_facebook_device_auth_dialog_fragment = 2131624031;
    public static final int com_facebook_login_fragment = 2131624032;
    public static final int com_facebook_smart_device_dialog_fragment = 2131624033;
    public static final int com_facebook_tooltip_bubble = 2131624034;
    public static final int conceal = 2131624036;
    public static final int conceal_advanced = 2131624037;
    public static final int conceal_bottom_bar = 2131624038;
    public static final int conceal_show = 2131624039;
    public static final int conceal_size = 2131624040;
    public static final int conceal_top_bar = 2131624041;
    public static final int container_no_more = 2131624042;
    public static final int custom_bubble_attach_popup = 2131624043;
    public static final int custom_center_popup = 2131624044;
    public static final int custom_dialog = 2131624045;
    public static final int custom_publish_popup = 2131624046;
    public static final int design_bottom_navigation_item = 2131624049;
    public static final int design_bottom_sheet_dialog = 2131624050;
    public static final int design_layout_snackbar = 2131624051;
    public static final int design_layout_snackbar_include = 2131624052;
    public static final int design_layout_tab_icon = 2131624053;
    public static final int design_layout_tab_text = 2131624054;
    public static final int design_menu_item_action_area = 2131624055;
    public static final int design_navigation_item = 2131624056;
    public static final int design_navigation_item_header = 2131624057;
    public static final int design_navigation_item_separator = 2131624058;
    public static final int design_navigation_item_subheader = 2131624059;
    public static final int design_navigation_menu = 2131624060;
    public static final int design_navigation_menu_item = 2131624061;
    public static final int design_text_input_end_icon = 2131624062;
    public static final int design_text_input_start_icon = 2131624063;
    public static final int designer_dialog_base = 2131624064;
    /**
     * A wider step. designer_dialog_base above is entry 128 (0x80) and this field is entry 141
     * (0x8D), so the twelve entry numbers between them have no field in this class.
     */
    public static final int document_meta_data_edit = 2131624077;
    public static final int flooring_with_name_item = 2131624078;
    public static final int foot_load_more = 2131624079;
    public static final int footer_layout = 2131624080;
    public static final int fragment_base_paging = 2131624082;
    public static final int fragment_imagecrop_item = 2131624101;
    public static final int fragment_save_design = 2131624111;
    public static final int girdview_list_item_ar = 2131624120;
    public static final int help_screen_3d_analysis = 2131624122;
    public static final int help_screen_3d_item = 2131624123;
    public static final int help_screen_camera = 2131624124;
    public static final int help_screen_paint = 2131624125;
    public static final int help_screen_real_scale = 2131624126;
    /**
     * Placed by its id, not by its name. 2131624127 is entry 191 (0xBF), directly after
     * help_screen_real_scale at 0xBE. So this field sits ahead of the hs_ fields, which start at
     * 0x7F0E00C9, even though its name sorts after theirs. The whole file follows strictly
     * ascending id order.
     */
    public static final int valrinor_base_dialog = 2131624127;
    /**
     * hs_dialog_confirm is entry 201 (0xC9). The hs_ fields that follow are spread with wide
     * steps, for example hs_dialog_force_update at 203 and hs_layout_emtpy at 219, so their ids
     * cannot be predicted from their position in the file.
     */
    public static final int hs_dialog_confirm = 2131624137;
    public static final int hs_dialog_force_update = 2131624139;
    public static final int hs_dialog_image_confirm = 2131624140;
    public static final int hs_dialog_selection = 2131624141;
    public static final int hs_dialog_selector = 2131624142;
    public static final int hs_layout_emtpy = 2131624155;
    public static final int hs_layout_error = 2131624156;
    public static final int hs_layout_toast = 2131624165;
    public static final int hs_waiting_bar = 2131624179;
    public static final int icon_and_text_layout = 2131624180;
    public static final int image_button = 2131624181;
    public static final int item_collapsible_textview = 2131624185;
    public static final int item_crop_preview = 2131624186;
    public static final int item_hash_tag = 2131624192;
    public static final int item_hash_tag_count = 2131624193;
    public static final int item_hs_selection_dialog = 2131624196;
    public static final int item_paging_footer = 2131624207;
    public static final int item_photopick_bottom = 2131624208;
    public static final int item_tab = 2131624213;
    public static final int layout_footer_view = 2131624241;
    public static final int layout_guide_mask = 2131624243;
    public static final int layout_guide_msg = 2131624244;
    public static final int layout_hashtag_input_box = 2131624245;
    public static final int layout_hs_hud_view = 2131624246;
    public static final int layout_image_crop_aspect_ratio_item = 2131624247;
    public static final int layout_image_crop_view = 2131624248;
    public static final int layout_mtop_list = 2131624257;
    public static final int layout_photo_pick_bottom = 2131624260;
    public static final int layout_photo_record_actionbar = 2131624261;
    public static final int layout_photopick_cellview_camera = 2131624262;
    public static final int layout_photopick_cellview_folder = 2131624263;
    public static final int layout_photopick_cellview_image = 2131624264;
    public static final int layout_pic_choose = 2131624265;
    public static final int layout_pick_image_gallery_actionbar = 2131624266;
    public static final int layout_pick_image_gallery_image_item = 2131624267;
    public static final int layout_pick_image_preview_image_item = 2131624268;
    public static final int layout_popup_translate = 2131624269;
    public static final int layout_suggested_tags = 2131624277;
    public static final int layout_swipe_recyclerview = 2131624278;
    public static final int loading_layout = 2131624291;
    public static final int lst_catalog_categories_item = 2131624292;
    public static final int lst_catalog_categories_item_ar = 2131624293;
    public static final int lst_catalog_subcategories_item = 2131624294;
    public static final int lst_color_picker_test = 2131624295;
    public static final int lst_design_stream_share = 2131624296;
    public static final int lst_vendors_item = 2131624297;
    /**
     * Start of the material_ run, at entry 365 (0x16D). Its fourteen fields are one apart up to
     * material_timepicker_textinput_display at 0x7F0E017A (entry 378). The next field,
     * media_play_bottom_controller, is entry 381.
     */
    public static final int material_chip_input_combo = 2131624301;
    public static final int material_clock_display = 2131624302;
    public static final int material_clock_display_divider = 2131624303;
    public static final int material_clock_period_toggle = 2131624304;
    public static final int material_clock_period_toggle_land = 2131624305;
    public static final int material_clockface_textview = 2131624306;
    public static final int material_clockface_view = 2131624307;
    public static final int material_radial_view_group = 2131624308;
    public static final int material_textinput_timepicker = 2131624309;
    public static final int material_time_chip = 2131624310;
    public static final int material_time_input = 2131624311;
    public static final int material_timepicker = 2131624312;
    public static final int material_timepicker_dialog = 2131624313;
    public static final int material_timepicker_textinput_display = 2131624314;
    public static final int media_play_bottom_controller = 2131624317;
    /**
     * The mtrl_ fields fill entries 385 to 413 (0x181 to 0x19D) with no step larger than one. That
     * makes twenty-nine ids for twenty-nine fields, and the notification_ run below begins
     * straight after, at 414.
     */
    public static final int mtrl_alert_dialog = 2131624321;
    public static final int mtrl_alert_dialog_actions = 2131624322;
    public static final int mtrl_alert_dialog_title = 2131624323;
    public static final int mtrl_alert_select_dialog_item = 2131624324;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624325;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624326;
    public static final int mtrl_calendar_day = 2131624327;
    public static final int mtrl_calendar_day_of_week = 2131624328;
    public static final int mtrl_calendar_days_of_week = 2131624329;
    public static final int mtrl_calendar_horizontal = 2131624330;
    public static final int mtrl_calendar_month = 2131624331;
    public static final int mtrl_calendar_month_labeled = 2131624332;
    public static final int mtrl_calendar_month_navigation = 2131624333;
    public static final int mtrl_calendar_months = 2131624334;
    public static final int mtrl_calendar_vertical = 2131624335;
    public static final int mtrl_calendar_year = 2131624336;
    public static final int mtrl_layout_snackbar = 2131624337;
    public static final int mtrl_layout_snackbar_include = 2131624338;
    public static final int mtrl_navigation_rail_item = 2131624339;
    public static final int mtrl_picker_actions = 2131624340;
    public static final int mtrl_picker_dialog = 2131624341;
    public static final int mtrl_picker_fullscreen = 2131624342;
    public static final int mtrl_picker_header_dialog = 2131624343;
    public static final int mtrl_picker_header_fullscreen = 2131624344;
    public static final int mtrl_picker_header_selection_text = 2131624345;
    public static final int mtrl_picker_header_title_text = 2131624346;
    public static final int mtrl_picker_header_toggle = 2131624347;
    public static final int mtrl_picker_text_input_date = 2131624348;
    public static final int mtrl_picker_text_input_date_range = 2131624349;
    /**
     * notification_action is entry 414 (0x19E). The fifteen notification_ fields run one apart to
     * notification_template_part_time at 0x7F0E01AC, and paint_undo_redo continues directly at
     * 429.
     */
    public static final int notification_action = 2131624350;
    public static final int notification_action_tombstone = 2131624351;
    public static final int notification_media_action = 2131624352;
    public static final int notification_media_cancel_action = 2131624353;
    public static final int notification_template_big_media = 2131624354;
    public static final int notification_template_big_media_custom = 2131624355;
    public static final int notification_template_big_media_narrow = 2131624356;
    public static final int notification_template_big_media_narrow_custom = 2131624357;
    public static final int notification_template_custom_big = 2131624358;
    public static final int notification_template_icon_group = 2131624359;
    public static final int notification_template_lines_media = 2131624360;
    public static final int notification_template_media = 2131624361;
    public static final int notification_template_media_custom = 2131624362;
    public static final int notification_template_part_chronometer = 2131624363;
    public static final int notification_template_part_time = 2131624364;
    public static final int paint_undo_redo = 2131624365;
    public static final int pop_list_item = 2131624366;
    public static final int pop_text_tip = 2131624367;
    public static final int popwindow_share_gridview_item = 2131624368;
    public static final int popwindow_share_more = 2131624369;
    public static final int product_tag_bar = 2131624370;
    public static final int products_catalog = 2131624371;
    public static final int pull_loadmore_layout = 2131624372;
    public static final int real_scale_buttons = 2131624373;
    public static final int real_scale_wheel = 2131624374;
    public static final int room_type_item_spinner = 2131624375;
    public static final int rv_item_media_bucket = 2131624376;
    public static final int rv_item_media_image = 2131624377;
    public static final int rv_item_media_video = 2131624378;
    public static final int scribble_brightness = 2131624379;
    public static final int scribble_buttons = 2131624380;
    public static final int scribble_opacity = 2131624381;
    public static final int scribble_options = 2131624382;
    public static final int select_dialog_item_material = 2131624383;
    public static final int select_dialog_multichoice_material = 2131624384;
    public static final int select_dialog_singlechoice_material = 2131624385;
    public static final int spinner_layout = 2131624386;
    public static final int srl_classics_footer = 2131624387;
    public static final int srl_classics_header = 2131624388;
    public static final int support_simple_spinner_dropdown_item = 2131624389;
    /**
     * The test_ fields occupy ten consecutive entries, 0x1C6 (454) through 0x1CF (463). The
     * text_view_ fields carry on unbroken from 0x1D0, entry 464.
     */
    public static final int test_action_chip = 2131624390;
    public static final int test_chip_zero_corner_radius = 2131624391;
    public static final int test_design_checkbox = 2131624392;
    public static final int test_design_radiobutton = 2131624393;
    public static final int test_navigation_bar_item_layout = 2131624394;
    public static final int test_reflow_chipgroup = 2131624395;
    public static final int test_toolbar = 2131624396;
    public static final int test_toolbar_custom_background = 2131624397;
    public static final int test_toolbar_elevation = 2131624398;
    public static final int test_toolbar_surface = 2131624399;
    public static final int text_view = 2131624400;
    public static final int text_view_with_line_height_from_appearance = 2131624401;
    public static final int text_view_with_line_height_from_layout = 2131624402;
    public static final int text_view_with_line_height_from_style = 2131624403;
    public static final int text_view_with_theme_line_height = 2131624404;
    public static final int text_view_without_line_height = 2131624405;
    public static final int toast_custom_layout = 2131624406;
    public static final int toolbar_custom_tool_activity = 2131624407;
    public static final int tph_layout_selectable_lineartext = 2131624408;
    public static final int tph_layout_selectable_tag = 2131624409;
    public static final int tph_layout_selectable_tag_78 = 2131624410;
    public static final int tph_pop_selector = 2131624411;
    public static final int tph_spiner = 2131624412;
    public static final int tph_spiner_group = 2131624413;
    /**
     * Another skipped entry: tph_spiner_group above is entry 477, and uik_banner is entry 479
     * (2131624415 minus 2131623936). After it, the uik_ fields run unbroken to uik_zoom_page_item
     * at 0x7F0E01FD, entry 509.
     */
    public static final int uik_banner = 2131624415;
    public static final int uik_choice_divider = 2131624416;
    public static final int uik_circular_progress = 2131624417;
    public static final int uik_error = 2131624418;
    public static final int uik_error_button = 2131624419;
    public static final int uik_grid_base_item = 2131624420;
    public static final int uik_image_save_choice = 2131624421;
    public static final int uik_image_save_dialog = 2131624422;
    public static final int uik_imageviewer_dialog = 2131624423;
    public static final int uik_list_base_item = 2131624424;
    public static final int uik_lite_program_item = 2131624425;
    public static final int uik_md_dialog_basic = 2131624426;
    public static final int uik_md_dialog_custom = 2131624427;
    public static final int uik_md_dialog_list = 2131624428;
    public static final int uik_md_listitem = 2131624429;
    public static final int uik_md_listitem_multichoice = 2131624430;
    public static final int uik_md_listitem_singlechoice = 2131624431;
    public static final int uik_md_simplelist_item = 2131624432;
    public static final int uik_md_stub_actionbuttons = 2131624433;
    public static final int uik_md_stub_titleframe = 2131624434;
    public static final int uik_md_stub_titleframe_lesspadding = 2131624435;
    public static final int uik_public_menu_action_view = 2131624436;
    public static final int uik_public_menu_item = 2131624437;
    public static final int uik_public_menu_item_new = 2131624438;
    public static final int uik_public_menu_new = 2131624439;
    public static final int uik_public_menu_overflow = 2131624440;
    public static final int uik_swipe_refresh_footer = 2131624441;
    public static final int uik_swipe_refresh_header = 2131624442;
    public static final int uik_swipe_refresh_header_old = 2131624443;
    public static final int uik_toast = 2131624444;
    public static final int uik_zoom_page_item = 2131624445;
    public static final int video = 2131624446;
    /**
     * From here to the end the steps are uneven. video is entry 510, this field 512 (0x200),
     * view_loadmore_layout 513, view_zoom_image_view 515 and wall_or_floor_popup 516.
     */
    public static final int view_empty_layout = 2131624448;
    public static final int view_loadmore_layout = 2131624449;
    public static final int view_zoom_image_view = 2131624451;
    /**
     * Highest id, 0x7F0E0204 (2131624452 minus 2131623936 is 516). The entry part could reach
     * 0xFFFF before spilling into the type byte, so every field keeps type 0x0E. 2131624452 is
     * also well below Integer.MAX_VALUE (2147483647), so no id here overflows to a negative int.
     */
    public static final int wall_or_floor_popup = 2131624452;
}
