/*
 * Maps each of 289 names to a fixed int and holds nothing else, with no methods and no state that
 * changes at run time. The fields appear in ASCII order of their names, with a leading underscore
 * sorting before lowercase letters. Their values rise strictly in that same order, so no two names
 * share a value. The values fall into consecutive runs broken by gaps, and the numbers inside
 * those gaps belong to no field here.
 */
package com.valrinor.hscommunity;

/**
 * Every field is static, final and set from an int literal, which makes it a compile-time
 * constant: javac copies the number itself into any class that reads it, so changing a value here
 * has no effect on code already compiled against the old one until that code is rebuilt, and the
 * names can serve as case labels in a switch.
 */
public final class R$layout {
    /**
     * The lowest value in the class opens a run of 46 consecutive numbers ending at abc_tooltip,
     * 2131623982; any new value chosen between 2131623937 and 2131623982 would collide with an
     * existing field.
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

    public static final int _xpopup_part_shadow_popup_view = 2131623952;

    /**
     * _xpopup_part_shadow_popup_view and _xpopup_partshadow_popup_view differ by a single
     * underscore yet hold different values, 2131623952 and 2131623953, so using one in place of
     * the other still compiles and silently yields the other number.
     */
    public static final int _xpopup_partshadow_popup_view = 2131623953;

    public static final int _xpopup_position_popup_view = 2131623954;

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

    /**
     * The first run breaks here: abc_tooltip is 2131623982 and this entry is 2131623987, so
     * 2131623983 to 2131623986 match no name in this class.
     */
    public static final int activity_browse_gallery = 2131623987;

    /**
     * The activity_ entries are spaced rather than consecutive: 2131623987, then 2131623990, then
     * 2131623992, with the rest from 2131624002 onward.
     */
    public static final int activity_commontitle_with_fragment = 2131623990;

    public static final int activity_community_report = 2131623992;

    /**
     * The step from 2131623992 to 2131624002 leaves nine values without a name.
     */
    public static final int activity_image_crop = 2131624002;

    public static final int activity_photo_image_gallery = 2131624010;

    public static final int activity_photo_image_pick = 2131624011;

    public static final int activity_photopick_image_preview = 2131624012;

    public static final int activity_photopick_record = 2131624013;

    /**
     * activity_tag_detail at 2131624020 sits seven above activity_photopick_record's 2131624013,
     * and avsdk_video_bottom_controller follows six further on at 2131624026.
     */
    public static final int activity_tag_detail = 2131624020;

    public static final int avsdk_video_bottom_controller = 2131624026;

    /**
     * browser_actions_context_menu_page and browser_actions_context_menu_row take 2131624027 and
     * 2131624028, and 2131624029 is left without a name before the next entry.
     */
    public static final int browser_actions_context_menu_page = 2131624027;

    public static final int browser_actions_context_menu_row = 2131624028;

    public static final int com_facebook_activity_layout = 2131624030;

    public static final int com_facebook_device_auth_dialog_fragment = 2131624031;

    public static final int com_facebook_login_fragment = 2131624032;

    public static final int com_facebook_smart_device_dialog_fragment = 2131624033;

    public static final int com_facebook_tooltip_bubble = 2131624034;

    public static final int community_item_hash_tag = 2131624035;

    /**
     * After community_item_hash_tag at 2131624035 the next value is 2131624043, a step of eight,
     * and the custom_ entries then run consecutively up to 2131624046.
     */
    public static final int custom_bubble_attach_popup = 2131624043;

    public static final int custom_center_popup = 2131624044;

    public static final int custom_dialog = 2131624045;

    public static final int custom_publish_popup = 2131624046;

    /**
     * Fifteen consecutive values, 2131624049 to 2131624063, cover the design_ entries, and
     * designer_dialog_base continues the run at 2131624064.
     */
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
     * dialog_start_with_empty_room follows designer_dialog_base after a step of eleven, from
     * 2131624064 to 2131624075.
     */
    public static final int dialog_start_with_empty_room = 2131624075;

    public static final int fragment_base_paging = 2131624082;

    public static final int fragment_community = 2131624085;

    public static final int fragment_community_pager_item = 2131624086;

    public static final int fragment_design_detail = 2131624095;

    public static final int fragment_design_detail_item = 2131624096;

    public static final int fragment_feedsdetails_item = 2131624099;

    public static final int fragment_imagecrop_item = 2131624101;

    /**
     * fragment_web_design_detail jumps eighteen from fragment_imagecrop_item's 2131624101 to
     * 2131624119, the widest step among the fragment_ entries.
     */
    public static final int fragment_web_design_detail = 2131624119;

    public static final int hashtag_flowlabel_view = 2131624121;

    /**
     * The hs_ entries are scattered, with holes at 2131624134 to 2131624136, 2131624138,
     * 2131624144 to 2131624146, 2131624154 and 2131624158 to 2131624163 before hs_layout_toast
     * closes them at 2131624165.
     */
    public static final int hs_activity_questionnaire = 2131624133;

    public static final int hs_dialog_confirm = 2131624137;

    public static final int hs_dialog_force_update = 2131624139;

    public static final int hs_dialog_image_confirm = 2131624140;

    public static final int hs_dialog_selection = 2131624141;

    public static final int hs_dialog_selector = 2131624142;

    public static final int hs_dialog_share_design = 2131624143;

    public static final int hs_fragment_drop_down_filter = 2131624147;

    public static final int hs_fragment_history_login = 2131624148;

    public static final int hs_fragment_login_banner_item = 2131624149;

    public static final int hs_fragment_sns_login = 2131624150;

    public static final int hs_item_filter_cluster = 2131624151;

    public static final int hs_item_questionnaire = 2131624152;

    public static final int hs_item_survey_filter_cluster = 2131624153;

    public static final int hs_layout_emtpy = 2131624155;

    public static final int hs_layout_error = 2131624156;

    public static final int hs_layout_filter_dialog = 2131624157;

    public static final int hs_layout_survey_filter_dialog = 2131624164;

    public static final int hs_layout_toast = 2131624165;

    /**
     * The item_ entries spread from 2131624182 to item_tab at 2131624213 with holes between,
     * starting seventeen above hs_layout_toast's 2131624165.
     */
    public static final int item_big_image = 2131624182;

    public static final int item_collapsible_textview = 2131624185;

    public static final int item_crop_preview = 2131624186;

    public static final int item_feed_list = 2131624189;

    public static final int item_feed_list_no_comment = 2131624190;

    public static final int item_feed_list_top = 2131624191;

    /**
     * The item_hs_ entries run from 2131624194 to 2131624196, then skip 2131624197 for
     * item_hs_waterfall_design at 2131624198.
     */
    public static final int item_hs_feed_list_design = 2131624194;

    public static final int item_hs_linear_design = 2131624195;

    public static final int item_hs_selection_dialog = 2131624196;

    public static final int item_hs_waterfall_design = 2131624198;

    public static final int item_paging_footer = 2131624207;

    public static final int item_photopick_bottom = 2131624208;

    public static final int item_tab = 2131624213;

    /**
     * The layout_ entries begin at 2131624219, six above item_tab, and spread to 2131624290 with
     * holes such as 2131624222 and 2131624226 to 2131624230.
     */
    public static final int layout_account_login = 2131624219;

    public static final int layout_account_register = 2131624220;

    public static final int layout_active = 2131624221;

    public static final int layout_comment_dialog = 2131624223;

    public static final int layout_community_filter_result_empty = 2131624224;

    public static final int layout_community_follow_top = 2131624225;

    public static final int layout_design_detail_comment = 2131624231;

    public static final int layout_design_detail_header = 2131624232;

    public static final int layout_drop_down_tag_view = 2131624236;

    public static final int layout_forget_pwd = 2131624242;

    public static final int layout_guide_mask = 2131624243;

    public static final int layout_image_crop_aspect_ratio_item = 2131624247;

    public static final int layout_image_crop_view = 2131624248;

    public static final int layout_item_hashtag = 2131624251;

    public static final int layout_login_bg_item = 2131624253;

    public static final int layout_login_portal = 2131624254;

    public static final int layout_mtop_list = 2131624257;

    /**
     * The longest unbroken stretch among the layout_ entries starts here, eleven values in a row
     * from layout_no_comment at 2131624259 to layout_popup_translate at 2131624269.
     */
    public static final int layout_no_comment = 2131624259;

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

    public static final int layout_render_item = 2131624272;

    public static final int layout_share_poster = 2131624275;

    public static final int layout_web_design_detail_bottom = 2131624287;

    public static final int layout_web_design_detail_header = 2131624288;

    public static final int layout_web_design_floor_plan = 2131624289;

    public static final int layout_web_detail_comment_loading = 2131624290;

    /**
     * loading_layout at 2131624291 directly follows layout_web_detail_comment_loading at
     * 2131624290, because "loading_" sorts after every "layout_" name.
     */
    public static final int loading_layout = 2131624291;

    /**
     * m3_alert_dialog, abc_alert_dialog_material and mtrl_alert_dialog carry similar names but
     * unrelated values, 2131624298, 2131623964 and 2131624321. From here, 20 consecutive values
     * run to media_play_bottom_controller at 2131624317.
     */
    public static final int m3_alert_dialog = 2131624298;

    public static final int m3_alert_dialog_actions = 2131624299;

    public static final int m3_alert_dialog_title = 2131624300;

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

    public static final int medel_coment_group_item_view = 2131624315;

    public static final int medel_group_item_view = 2131624316;

    public static final int media_play_bottom_controller = 2131624317;

    /**
     * A second long run starts here: 44 consecutive values from 2131624321 to
     * notification_template_part_time at 2131624364, with 2131624318 to 2131624320 left unused
     * before it.
     */
    public static final int mtrl_alert_dialog = 2131624321;

    public static final int mtrl_alert_dialog_actions = 2131624322;

    public static final int mtrl_alert_dialog_title = 2131624323;

    public static final int mtrl_alert_select_dialog_item = 2131624324;

    public static final int mtrl_alert_select_dialog_multichoice = 2131624325;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131624326;

    public static final int mtrl_calendar_day = 2131624327;

    /**
     * mtrl_calendar_day_of_week and mtrl_calendar_days_of_week differ only by one letter but are
     * separate neighbouring values, 2131624328 and 2131624329, so a typo between them goes
     * unnoticed by the compiler.
     */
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

    /**
     * The rv_item_media_ entries resume at 2131624376, leaving the eleven values 2131624365 to
     * 2131624375 unmatched.
     */
    public static final int rv_item_media_bucket = 2131624376;

    public static final int rv_item_media_image = 2131624377;

    public static final int rv_item_media_video = 2131624378;

    /**
     * The select_dialog_ entries take 2131624383 to 2131624385; 2131624379 to 2131624382 belong to
     * no field here.
     */
    public static final int select_dialog_item_material = 2131624383;

    public static final int select_dialog_multichoice_material = 2131624384;

    public static final int select_dialog_singlechoice_material = 2131624385;

    /**
     * The srl_, support_ and test_ entries run unbroken from 2131624387 to 2131624399, and only
     * 2131624386 sits in the hole before them.
     */
    public static final int srl_classics_footer = 2131624387;

    public static final int srl_classics_header = 2131624388;

    public static final int support_simple_spinner_dropdown_item = 2131624389;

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

    /**
     * The text_view_ entries begin at 2131624401, skipping 2131624400, and end at 2131624405.
     */
    public static final int text_view_with_line_height_from_appearance = 2131624401;

    public static final int text_view_with_line_height_from_layout = 2131624402;

    public static final int text_view_with_line_height_from_style = 2131624403;

    public static final int text_view_with_theme_line_height = 2131624404;

    public static final int text_view_without_line_height = 2131624405;

    /**
     * From here the values run without a break through the tph_, tw__ and uik_ entries to
     * uik_zoom_page_item at 2131624445, 38 in all, after skipping 2131624406 and 2131624407.
     */
    public static final int tph_layout_selectable_lineartext = 2131624408;

    public static final int tph_layout_selectable_tag = 2131624409;

    /**
     * tph_layout_selectable_tag and tph_layout_selectable_tag_78 are distinct neighbours,
     * 2131624409 and 2131624410, despite the shared stem.
     */
    public static final int tph_layout_selectable_tag_78 = 2131624410;

    public static final int tph_pop_selector = 2131624411;

    public static final int tph_spiner = 2131624412;

    public static final int tph_spiner_group = 2131624413;

    public static final int tw__activity_oauth = 2131624414;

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

    /**
     * uik_swipe_refresh_header and uik_swipe_refresh_header_old are separate values, 2131624442
     * and 2131624443, so each name keeps its own number.
     */
    public static final int uik_swipe_refresh_header_old = 2131624443;

    public static final int uik_toast = 2131624444;

    public static final int uik_zoom_page_item = 2131624445;

    /**
     * The last two entries stand apart from the run above, at 2131624447 and 2131624450, leaving
     * 2131624446, 2131624448 and 2131624449 unmatched.
     */
    public static final int view_contest_tag = 2131624447;

    /**
     * This is the highest value in the class, 513 above the lowest, so the range from 2131623937
     * to 2131624450 spans 514 numbers; only 289 of them have a name, leaving 225 unmatched.
     */
    public static final int view_styler_tag = 2131624450;
}
