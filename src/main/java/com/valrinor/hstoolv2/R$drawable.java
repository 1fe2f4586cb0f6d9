/*
 * Maps each drawable resource name to a fixed int identifier. Every field is a public static final
 * int, and the class has no methods and no instance state. Most fields get their value from an
 * initializer. Eleven are blank finals that the static block at the end sets. Every value shares
 * the high part 0x7f08, and the values rise strictly from the first field to the last, so no two
 * names share an ID.
 */
package com.valrinor.hstoolv2;

/**
 * Holds only static fields, so nothing needs an instance. Each field is read directly as
 * R$drawable.name. Because the fields are final, callers can read them but never reassign them.
 */
public final class R$drawable {

    /**
     * Lowest value in the class, 0x7f08000d. The name starts with an underscore, which sorts
     * before lowercase letters in ASCII, so it comes before every abc_ name and the ascending
     * order still holds from here.
     */
    public static final int _xpopup_shadow = 0x7f08000d;

    /**
     * Values run on from here one step at a time while names stay alphabetical. For example,
     * abc_action_bar_item_background_material is 0x7f08000f, one above this field's 0x7f08000e.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000e;

    public static final int abc_action_bar_item_background_material = 0x7f08000f;

    public static final int abc_btn_borderless_material = 0x7f080010;

    public static final int abc_btn_check_material = 0x7f080011;

    public static final int abc_btn_check_material_anim = 0x7f080012;

    /**
     * Together with abc_btn_check_to_on_mtrl_015 on the next constant, these two names hold
     * adjacent values, 0x7f080013 and 0x7f080014. The suffixes are part of the names only; the IDs
     * step by one, not by fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080013;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080014;

    public static final int abc_btn_colored_material = 0x7f080015;

    public static final int abc_btn_default_mtrl_shape = 0x7f080016;

    public static final int abc_btn_radio_material = 0x7f080017;

    public static final int abc_btn_radio_material_anim = 0x7f080018;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080019;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001a;

    /**
     * The suffixes 00001 and 00012 are part of the names. Their values, 0x7f08001b and 0x7f08001c,
     * are still just consecutive IDs.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001b;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001c;

    public static final int abc_cab_background_internal_bg = 0x7f08001d;

    public static final int abc_cab_background_top_material = 0x7f08001e;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001f;

    public static final int abc_control_background_material = 0x7f080020;

    public static final int abc_dialog_material_background = 0x7f080021;

    public static final int abc_edit_text_material = 0x7f080022;

    public static final int abc_ic_ab_back_material = 0x7f080023;

    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f080024;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;

    public static final int abc_ic_clear_material = 0x7f080026;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;

    public static final int abc_ic_go_search_api_material = 0x7f080028;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;

    public static final int abc_ic_menu_overflow_material = 0x7f08002b;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;

    public static final int abc_ic_search_api_material = 0x7f08002f;

    public static final int abc_ic_voice_search_api_material = 0x7f080030;

    public static final int abc_item_background_holo_dark = 0x7f080031;

    public static final int abc_item_background_holo_light = 0x7f080032;

    public static final int abc_list_divider_material = 0x7f080033;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080034;

    public static final int abc_list_focused_holo = 0x7f080035;

    public static final int abc_list_longpressed_holo = 0x7f080036;

    public static final int abc_list_pressed_holo_dark = 0x7f080037;

    public static final int abc_list_pressed_holo_light = 0x7f080038;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;

    public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;

    public static final int abc_list_selector_holo_dark = 0x7f08003d;

    public static final int abc_list_selector_holo_light = 0x7f08003e;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;

    public static final int abc_popup_background_mtrl_mult = 0x7f080040;

    public static final int abc_ratingbar_indicator_material = 0x7f080041;

    public static final int abc_ratingbar_material = 0x7f080042;

    public static final int abc_ratingbar_small_material = 0x7f080043;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;

    public static final int abc_seekbar_thumb_material = 0x7f080049;

    public static final int abc_seekbar_tick_mark_material = 0x7f08004a;

    public static final int abc_seekbar_track_material = 0x7f08004b;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;

    public static final int abc_spinner_textfield_background_material = 0x7f08004d;

    public static final int abc_star_black_48dp = 0x7f08004e;

    public static final int abc_star_half_black_48dp = 0x7f08004f;

    public static final int abc_switch_thumb_material = 0x7f080050;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080051;

    public static final int abc_tab_indicator_material = 0x7f080052;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080053;

    public static final int abc_text_cursor_material = 0x7f080054;

    public static final int abc_text_select_handle_left_mtrl = 0x7f080055;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080056;

    public static final int abc_text_select_handle_right_mtrl = 0x7f080057;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

    public static final int abc_textfield_search_material = 0x7f08005c;

    /**
     * Like any other field here, this is only an ID. Whether the named resource exists at runtime
     * is decided by the resource table, not by this class.
     */
    public static final int abc_vector_test = 0x7f08005d;

    public static final int action_dot_num_bg = 0x7f08005e;

    public static final int action_more_num_bg = 0x7f08005f;

    public static final int actionbar_divider = 0x7f080060;

    public static final int add_copy = 0x7f080061;

    public static final int add_hash_tag_selector = 0x7f080062;

    public static final int after = 0x7f080063;

    public static final int avd_hide_password = 0x7f080064;

    public static final int avd_show_password = 0x7f080065;

    public static final int avsdk_custom_seekbar = 0x7f080066;

    public static final int avsdk_rect_round_white_stoke = 0x7f080067;

    public static final int avsdk_video_btn_pause = 0x7f080068;

    public static final int avsdk_video_btn_start = 0x7f080069;

    public static final int avsdk_video_fullscreen = 0x7f08006a;

    public static final int avsdk_video_play_bg = 0x7f08006b;

    public static final int avsdk_video_progress_thumb = 0x7f08006c;

    public static final int avsdk_video_unfullscreen = 0x7f08006d;

    public static final int back = 0x7f08006e;

    public static final int background_left = 0x7f08006f;

    public static final int background_right = 0x7f080070;

    public static final int banner_pointer_check = 0x7f080071;

    public static final int banner_pointer_default = 0x7f080072;

    public static final int before = 0x7f080073;

    public static final int bg_base_dialog = 0x7f080074;

    /**
     * bg_blank is 0x7f080075 and the next field, bg_circle_gray, is 0x7f080083. No name in this
     * class holds 0x7f080076 through 0x7f080082, so code must not assume that neighbouring names
     * differ by one.
     */
    public static final int bg_blank = 0x7f080075;

    public static final int bg_circle_gray = 0x7f080083;

    public static final int bg_circle_white = 0x7f080084;

    public static final int bg_circle_white_transparent = 0x7f080085;

    public static final int bg_collection_sales_aigc_paypal = 0x7f08008c;

    public static final int bg_collection_sales_tab_left = 0x7f08008d;

    public static final int bg_collection_sales_tab_right = 0x7f08008e;

    /**
     * Another jump: bg_collection_sales_tab_right ends at 0x7f08008e, this field is 0x7f080091,
     * and bg_error_tip_corner two fields below skips ahead to 0x7f0800aa.
     */
    public static final int bg_corner_blue = 0x7f080091;

    public static final int bg_custom_publish_pop = 0x7f080092;

    public static final int bg_error_tip_corner = 0x7f0800aa;

    public static final int bg_gray = 0x7f0800ac;

    public static final int bg_hashtag_official = 0x7f0800ad;

    public static final int bg_hs_collection_sales = 0x7f0800ae;

    public static final int bg_mirror_shape = 0x7f0800c2;

    public static final int bg_ripple = 0x7f0800c5;

    public static final int bg_ripple_comment = 0x7f0800c6;

    public static final int bg_ripple_drawable = 0x7f0800c7;

    public static final int bg_ripple_infinite = 0x7f0800c8;

    public static final int bg_skip_button = 0x7f0800cb;

    public static final int bg_tool_activity_toolbar = 0x7f0800ce;

    public static final int bg_web_detail_add_room_btn = 0x7f0800d4;

    public static final int bkg_buttons_presesd = 0x7f0800d6;

    public static final int border = 0x7f0800d8;

    public static final int border2 = 0x7f0800d9;

    public static final int border_blocked_color = 0x7f0800da;

    public static final int border_gray = 0x7f0800db;

    public static final int border_vip_color = 0x7f0800dc;

    public static final int border_yellow = 0x7f0800dd;

    public static final int btn_checkbox_checked_mtrl = 0x7f0800df;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e0;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e1;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e2;

    public static final int btn_find_friends_arrow = 0x7f0800e4;

    public static final int btn_lift = 0x7f0800e5;

    public static final int btn_product_tag = 0x7f0800e6;

    public static final int btn_radio_off_mtrl = 0x7f0800e7;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e8;

    public static final int btn_radio_on_mtrl = 0x7f0800e9;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ea;

    /**
     * The hex-like text after c_ is part of the identifier only. The int each of these three
     * fields holds is a resource ID from the same 0x7f08 run, 0x7f0800eb to 0x7f0800ed, not the
     * text in its name.
     */
    public static final int c_00000000 = 0x7f0800eb;

    public static final int c_33FFCC00 = 0x7f0800ec;

    public static final int c_c08a5b = 0x7f0800ed;

    public static final int cancel = 0x7f0800ee;

    public static final int cata_search = 0x7f0800ef;

    public static final int catalog = 0x7f0800f0;

    public static final int checkbox_checked = 0x7f0800f1;

    public static final int checkbox_selector = 0x7f0800f2;

    public static final int checkbox_unchecked = 0x7f0800f3;

    public static final int closed = 0x7f0800f4;

    public static final int com_facebook_auth_dialog_background = 0x7f0800f5;

    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800f6;

    public static final int com_facebook_auth_dialog_header_background = 0x7f0800f7;

    public static final int com_facebook_button_background = 0x7f0800f8;

    public static final int com_facebook_button_icon = 0x7f0800f9;

    public static final int com_facebook_button_like_background = 0x7f0800fa;

    public static final int com_facebook_button_like_icon_selected = 0x7f0800fb;

    public static final int com_facebook_close = 0x7f0800fc;

    public static final int com_facebook_favicon_blue = 0x7f0800fd;

    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800fe;

    public static final int com_facebook_profile_picture_blank_square = 0x7f0800ff;

    public static final int com_facebook_tooltip_black_background = 0x7f080100;

    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080101;

    public static final int com_facebook_tooltip_black_topnub = 0x7f080102;

    public static final int com_facebook_tooltip_black_xout = 0x7f080103;

    public static final int com_facebook_tooltip_blue_background = 0x7f080104;

    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080105;

    public static final int com_facebook_tooltip_blue_topnub = 0x7f080106;

    public static final int com_facebook_tooltip_blue_xout = 0x7f080107;

    public static final int common_full_open_on_phone = 0x7f08010b;

    public static final int common_google_signin_btn_icon_dark = 0x7f08010c;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08010d;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08010e;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08010f;

    public static final int common_google_signin_btn_icon_disabled = 0x7f080110;

    public static final int common_google_signin_btn_icon_light = 0x7f080111;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f080112;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f080113;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080114;

    public static final int common_google_signin_btn_text_dark = 0x7f080115;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f080116;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f080117;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080118;

    public static final int common_google_signin_btn_text_disabled = 0x7f080119;

    public static final int common_google_signin_btn_text_light = 0x7f08011a;

    public static final int common_google_signin_btn_text_light_focused = 0x7f08011b;

    public static final int common_google_signin_btn_text_light_normal = 0x7f08011c;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08011d;

    public static final int complete = 0x7f08011e;

    public static final int count_down_bg = 0x7f080120;

    public static final int cursor = 0x7f080121;

    public static final int cursor_color = 0x7f080122;

    public static final int delete = 0x7f080123;

    public static final int design_fab_background = 0x7f080124;

    public static final int design_ic_visibility = 0x7f080125;

    public static final int design_ic_visibility_off = 0x7f080126;

    public static final int design_password_eye = 0x7f080127;

    public static final int design_snackbar_background = 0x7f080128;

    public static final int drawable_pick_cellview_disable = 0x7f080129;

    public static final int drawable_ugcphoto_record_bg_btn_recorder_normal = 0x7f08012a;

    public static final int dw_pick_imagecell_checkbox = 0x7f08012b;

    public static final int dw_pick_videocell_gradient = 0x7f08012c;

    public static final int facebook = 0x7f08012e;

    public static final int facebook_share = 0x7f08012f;

    public static final int find_friends_arrow = 0x7f080130;

    public static final int find_friends_arrow_press = 0x7f080131;

    public static final int find_friends_search = 0x7f080132;

    public static final int flip_camera = 0x7f080133;

    /**
     * The 25 gesture_rotate_NN fields, 00 through 24, hold consecutive values from 0x7f080134 to
     * 0x7f08014c. In this class the frame number n maps to 0x7f080134 + n. For example, n = 7
     * gives 0x7f08013b, which is gesture_rotate_07. That holds only while the run stays unbroken.
     */
    public static final int gesture_rotate_00 = 0x7f080134;

    public static final int gesture_rotate_01 = 0x7f080135;

    public static final int gesture_rotate_02 = 0x7f080136;

    public static final int gesture_rotate_03 = 0x7f080137;

    public static final int gesture_rotate_04 = 0x7f080138;

    public static final int gesture_rotate_05 = 0x7f080139;

    public static final int gesture_rotate_06 = 0x7f08013a;

    public static final int gesture_rotate_07 = 0x7f08013b;

    public static final int gesture_rotate_08 = 0x7f08013c;

    public static final int gesture_rotate_09 = 0x7f08013d;

    public static final int gesture_rotate_10 = 0x7f08013e;

    public static final int gesture_rotate_11 = 0x7f08013f;

    public static final int gesture_rotate_12 = 0x7f080140;

    public static final int gesture_rotate_13 = 0x7f080141;

    public static final int gesture_rotate_14 = 0x7f080142;

    public static final int gesture_rotate_15 = 0x7f080143;

    public static final int gesture_rotate_16 = 0x7f080144;

    public static final int gesture_rotate_17 = 0x7f080145;

    public static final int gesture_rotate_18 = 0x7f080146;

    public static final int gesture_rotate_19 = 0x7f080147;

    public static final int gesture_rotate_20 = 0x7f080148;

    public static final int gesture_rotate_21 = 0x7f080149;

    public static final int gesture_rotate_22 = 0x7f08014a;

    public static final int gesture_rotate_23 = 0x7f08014b;

    public static final int gesture_rotate_24 = 0x7f08014c;

    /**
     * The run of gesture frames ends at 0x7f08014c, and this field takes the next value,
     * 0x7f08014d, so the frame IDs have no gap before it.
     */
    public static final int gloabl_back = 0x7f08014d;

    public static final int gloabl_back_wihte = 0x7f08014e;

    public static final int gloabl_close = 0x7f08014f;

    public static final int gloabl_close_black = 0x7f080150;

    public static final int gloabl_more = 0x7f080151;

    public static final int gloabl_right_jiantou = 0x7f080152;

    public static final int gloabl_right_jiantou_black = 0x7f080153;

    public static final int gloabl_share = 0x7f080154;

    public static final int global_share_dark = 0x7f080155;

    public static final int googleg_disabled_color_18 = 0x7f080156;

    public static final int googleg_standard_color_18 = 0x7f080157;

    /**
     * The 36 guide_chair_NN fields, 00 through 35, hold consecutive values from 0x7f080158 to
     * 0x7f08017b. Index n maps to 0x7f080158 + n. Worked check: n = 10 gives 0x7f080162,
     * guide_chair_10, and n = 35 gives 0x7f08017b, guide_chair_35.
     */
    public static final int guide_chair_00 = 0x7f080158;

    public static final int guide_chair_01 = 0x7f080159;

    public static final int guide_chair_02 = 0x7f08015a;

    public static final int guide_chair_03 = 0x7f08015b;

    public static final int guide_chair_04 = 0x7f08015c;

    public static final int guide_chair_05 = 0x7f08015d;

    public static final int guide_chair_06 = 0x7f08015e;

    public static final int guide_chair_07 = 0x7f08015f;

    public static final int guide_chair_08 = 0x7f080160;

    public static final int guide_chair_09 = 0x7f080161;

    public static final int guide_chair_10 = 0x7f080162;

    public static final int guide_chair_11 = 0x7f080163;

    public static final int guide_chair_12 = 0x7f080164;

    public static final int guide_chair_13 = 0x7f080165;

    public static final int guide_chair_14 = 0x7f080166;

    public static final int guide_chair_15 = 0x7f080167;

    public static final int guide_chair_16 = 0x7f080168;

    public static final int guide_chair_17 = 0x7f080169;

    public static final int guide_chair_18 = 0x7f08016a;

    public static final int guide_chair_19 = 0x7f08016b;

    public static final int guide_chair_20 = 0x7f08016c;

    public static final int guide_chair_21 = 0x7f08016d;

    public static final int guide_chair_22 = 0x7f08016e;

    public static final int guide_chair_23 = 0x7f08016f;

    public static final int guide_chair_24 = 0x7f080170;

    public static final int guide_chair_25 = 0x7f080171;

    public static final int guide_chair_26 = 0x7f080172;

    public static final int guide_chair_27 = 0x7f080173;

    public static final int guide_chair_28 = 0x7f080174;

    public static final int guide_chair_29 = 0x7f080175;

    public static final int guide_chair_30 = 0x7f080176;

    public static final int guide_chair_31 = 0x7f080177;

    public static final int guide_chair_32 = 0x7f080178;

    public static final int guide_chair_33 = 0x7f080179;

    public static final int guide_chair_34 = 0x7f08017a;

    public static final int guide_chair_35 = 0x7f08017b;

    /**
     * After guide_chair_35 at 0x7f08017b the values skip 0x7f08017c and resume at 0x7f08017d.
     */
    public static final int help_3danalysis = 0x7f08017d;

    public static final int help_3ditem_a = 0x7f08017e;

    public static final int help_3ditem_b = 0x7f08017f;

    public static final int help_3ditem_c = 0x7f080180;

    public static final int help_bubble = 0x7f080181;

    public static final int help_bubble_left_side = 0x7f080182;

    public static final int help_bubble_right = 0x7f080183;

    public static final int help_camera = 0x7f080184;

    public static final int help_paint = 0x7f080185;

    public static final int help_scale = 0x7f080186;

    public static final int highlight_border_bottom = 0x7f080187;

    public static final int horizontal_divider = 0x7f08018b;

    public static final int horizontal_divider_dark = 0x7f08018c;

    public static final int horizontal_divider_thin = 0x7f08018d;

    public static final int hs_aigc_selectable_bg = 0x7f08018e;

    public static final int hs_aigc_selectable_bg_n = 0x7f08018f;

    public static final int hs_aigc_selectable_bg_s = 0x7f080190;

    /**
     * Last field before the first blank final. Its value, 0x7f080193, is one below the value
     * hs_bg_camera_tip_gif_1 receives in the static block.
     */
    public static final int hs_bg_black_btn = 0x7f080193;

    /**
     * Blank final. It has no initializer, so it is not a compile-time constant. It can't be a
     * switch case label or an annotation argument. Other classes read it at run time rather than
     * having the number copied into their bytecode. Java requires the static block to assign it
     * exactly once.
     */
    public static final int hs_bg_camera_tip_gif_1;

    public static final int hs_bg_camera_tip_gif_2;

    public static final int hs_bg_camera_tip_gif_3;

    /**
     * The four hs_bg_camera_tip fields, the three gif ones and the img one, receive 0x7f080196
     * through 0x7f080199 in the static block. That keeps them just below hs_bg_card_radius_12 at
     * 0x7f08019a, on the next constant.
     */
    public static final int hs_bg_camera_tip_img;

    public static final int hs_bg_card_radius_12 = 0x7f08019a;

    /**
     * Four more blank finals. The static block sets them to 0x7f08019b through 0x7f08019e, so they
     * slot between hs_bg_card_radius_12 and hs_bg_contest at 0x7f08019f, and the ascending order
     * is preserved.
     */
    public static final int hs_bg_circle_black;

    public static final int hs_bg_circle_gray;

    public static final int hs_bg_circle_stroke_blue;

    public static final int hs_bg_circle_stroke_gray;

    public static final int hs_bg_contest = 0x7f08019f;

    public static final int hs_bg_contribution_success = 0x7f0801a0;

    public static final int hs_bg_contribution_success_land = 0x7f0801a1;

    public static final int hs_bg_dark_corner_16 = 0x7f0801a2;

    public static final int hs_bg_design_winner_badge = 0x7f0801a4;

    public static final int hs_bg_empty = 0x7f0801a7;

    public static final int hs_bg_gray_btn = 0x7f0801a9;

    public static final int hs_bg_guide_hole = 0x7f0801ac;

    public static final int hs_bg_light_corner_12 = 0x7f0801ad;

    public static final int hs_bg_red_hashtag = 0x7f0801b0;

    public static final int hs_bg_round_8_black = 0x7f0801b2;

    public static final int hs_bg_round_8_orange = 0x7f0801b3;

    public static final int hs_bg_round_black = 0x7f0801b4;

    public static final int hs_bg_solid_round_8_white = 0x7f0801b7;

    public static final int hs_bg_suggest_contribution = 0x7f0801bb;

    public static final int hs_bg_suggest_contribution_land = 0x7f0801bc;

    public static final int hs_bg_toast = 0x7f0801bd;

    public static final int hs_bg_white_btn = 0x7f0801bf;

    public static final int hs_blue_solid_btn = 0x7f0801c3;

    public static final int hs_blue_stroke_btn = 0x7f0801c4;

    public static final int hs_btn_black = 0x7f0801c6;

    public static final int hs_btn_black_alpha = 0x7f0801c7;

    public static final int hs_btn_black_selector = 0x7f0801c8;

    public static final int hs_btn_black_stroke = 0x7f0801c9;

    public static final int hs_btn_white_alpha = 0x7f0801cc;

    public static final int hs_camera_tip = 0x7f0801cd;

    public static final int hs_default_avatar = 0x7f0801cf;

    public static final int hs_default_avatar_png = 0x7f0801d0;

    public static final int hs_edittext_border_black_color = 0x7f0801d4;

    public static final int hs_edittext_border_gray_color = 0x7f0801d5;

    public static final int hs_edittext_border_red_color = 0x7f0801d6;

    public static final int hs_grey_solid_corner_4 = 0x7f0801da;

    public static final int hs_ic_bg_black_corner_0_12_0_8 = 0x7f0801db;

    public static final int hs_ic_bg_black_corner_8 = 0x7f0801dc;

    public static final int hs_ic_contest_black = 0x7f0801de;

    public static final int hs_ic_multi_cluster_filter = 0x7f0801e1;

    public static final int hs_ic_multi_cluster_filter_filled = 0x7f0801e2;

    public static final int hs_ic_next_light = 0x7f0801e3;

    public static final int hs_ic_payment_model = 0x7f0801e5;

    public static final int hs_ic_pc = 0x7f0801e6;

    public static final int hs_ic_phone = 0x7f0801e7;

    public static final int hs_ic_preview_black = 0x7f0801e8;

    public static final int hs_ic_pure_arrow_down = 0x7f0801e9;

    public static final int hs_ic_pure_arrow_up = 0x7f0801ea;

    public static final int hs_ic_right_black = 0x7f0801ed;

    public static final int hs_ic_save_black = 0x7f0801ee;

    public static final int hs_icon_add_design = 0x7f0801f1;

    public static final int hs_icon_add_design_close = 0x7f0801f2;

    public static final int hs_icon_add_design_open = 0x7f0801f3;

    public static final int hs_icon_back = 0x7f0801f6;

    public static final int hs_icon_comment = 0x7f0801f8;

    public static final int hs_icon_delete = 0x7f0801fb;

    public static final int hs_icon_error = 0x7f080200;

    public static final int hs_icon_featured = 0x7f080201;

    public static final int hs_icon_foreground = 0x7f080203;

    public static final int hs_icon_guide_bg_horn_right = 0x7f080204;

    public static final int hs_icon_hero_styler = 0x7f080205;

    public static final int hs_icon_herostyler_badge = 0x7f080206;

    public static final int hs_icon_master_user = 0x7f080209;

    public static final int hs_icon_next = 0x7f08020a;

    public static final int hs_icon_pro_user = 0x7f08020c;

    public static final int hs_icon_right_arrow_pure = 0x7f08020d;

    public static final int hs_icon_tip_black = 0x7f080213;

    public static final int hs_icon_upload = 0x7f080216;

    public static final int hs_icon_vip_user = 0x7f080217;

    public static final int hs_icon_vip_user_new = 0x7f080218;

    public static final int hs_img_empty_web = 0x7f080219;

    public static final int hs_qr_mobile_link = 0x7f080224;

    public static final int hs_search_sure = 0x7f080225;

    public static final int hs_search_sure_n = 0x7f080226;

    public static final int hs_search_sure_s = 0x7f080227;

    public static final int hs_search_text_input_bg = 0x7f080228;

    public static final int hs_selector_tag = 0x7f080229;

    public static final int hs_shape_f2_corner_12 = 0x7f08022b;

    public static final int hs_shape_ff_corner_16 = 0x7f08022c;

    public static final int hs_shape_grey_corner_4 = 0x7f08022d;

    public static final int hs_stateable_btn_bg = 0x7f08022e;

    /**
     * Blank finals set in the static block: hs_tag_black gets 0x7f08022f and hs_tag_white gets
     * 0x7f080231. No field in this class holds 0x7f080230, so the two are not adjacent values.
     */
    public static final int hs_tag_black;

    public static final int hs_tag_white;

    public static final int hs_text_gray_corners_radius_8 = 0x7f080232;

    public static final int hs_text_input_bg_border = 0x7f080233;

    public static final int hs_text_input_bg_border_error = 0x7f080234;

    public static final int hs_text_input_cursor = 0x7f080235;

    public static final int hs_transparent_placeholder = 0x7f080236;

    public static final int hs_vip_bg2 = 0x7f080237;

    public static final int hs_vip_bg3 = 0x7f080238;

    public static final int hs_vip_bg_1 = 0x7f080239;

    public static final int hs_vip_bg_red_tip = 0x7f08023a;

    public static final int hs_vip_buy_btn_bg = 0x7f08023b;

    public static final int hs_vip_content_top = 0x7f08023c;

    public static final int hs_vip_dialog_bg_icon_2 = 0x7f08023d;

    public static final int hs_vip_icon_yellow_dot_3 = 0x7f08023e;

    public static final int hs_vip_model_bg_new_tag = 0x7f08023f;

    public static final int hs_vip_model_image_more_mask = 0x7f080240;

    public static final int hs_vip_model_mask = 0x7f080241;

    public static final int hs_vip_selectable_bg = 0x7f080242;

    public static final int hs_vip_selectable_bg_n = 0x7f080243;

    public static final int hs_vip_selectable_bg_s = 0x7f080244;

    public static final int hs_vip_tag = 0x7f080245;

    public static final int hs_winner_tag = 0x7f080247;

    public static final int ic_add = 0x7f080248;

    public static final int ic_add_1 = 0x7f080249;

    public static final int ic_add_1_press = 0x7f08024a;

    public static final int ic_arrow_left = 0x7f08024b;

    public static final int ic_basement_gary = 0x7f08024c;

    public static final int ic_bathroom_gary = 0x7f08024d;

    public static final int ic_bedroom_gray = 0x7f08024e;

    public static final int ic_black_left_arrow = 0x7f080251;

    public static final int ic_camera_close = 0x7f080252;

    public static final int ic_camera_gray = 0x7f080253;

    public static final int ic_category_gray = 0x7f080254;

    public static final int ic_check = 0x7f080256;

    public static final int ic_clock_black_24dp = 0x7f08025d;

    public static final int ic_close = 0x7f08025e;

    public static final int ic_close_brown = 0x7f08025f;

    public static final int ic_close_gray = 0x7f080260;

    public static final int ic_close_topbar = 0x7f080261;

    public static final int ic_close_warm_grey = 0x7f080262;

    public static final int ic_collection_sales_aigc = 0x7f080263;

    public static final int ic_collection_sales_vip = 0x7f080264;

    public static final int ic_comment_empty = 0x7f080265;

    public static final int ic_commodity_details = 0x7f080266;

    public static final int ic_create_emptyroom = 0x7f080268;

    public static final int ic_crop_simple_mode_close = 0x7f080269;

    public static final int ic_delete = 0x7f08026a;

    public static final int ic_delete_gray = 0x7f08026b;

    public static final int ic_delete_model = 0x7f08026c;

    public static final int ic_den_gray = 0x7f08026d;

    public static final int ic_dining_room_gray = 0x7f080277;

    /**
     * These four display icons form two normal/selected pairs on consecutive values, 0x7f080278 to
     * 0x7f08027b, each selected ID one above its normal ID.
     */
    public static final int ic_display_large_normal = 0x7f080278;

    public static final int ic_display_large_selected = 0x7f080279;

    public static final int ic_display_small_normal = 0x7f08027a;

    public static final int ic_display_small_selected = 0x7f08027b;

    public static final int ic_duplicate = 0x7f08027d;

    public static final int ic_duplication = 0x7f08027e;

    public static final int ic_edit_text_clear_x = 0x7f080280;

    public static final int ic_entrance_hallway_gray = 0x7f080281;

    public static final int ic_eraser_gray = 0x7f080282;

    public static final int ic_featured = 0x7f080283;

    public static final int ic_floor_plan_gray = 0x7f080289;

    public static final int ic_g_translate_black = 0x7f08028c;

    public static final int ic_google_pay = 0x7f08028d;

    public static final int ic_gray_hollow_rectangle = 0x7f08028f;

    public static final int ic_home_cinema_gray = 0x7f080292;

    public static final int ic_hs_ic_selected = 0x7f080295;

    public static final int ic_hs_icon_award_creative = 0x7f080297;

    public static final int ic_hs_icon_award_popularity = 0x7f080298;

    public static final int ic_hs_icon_award_top = 0x7f080299;

    public static final int ic_hs_icon_award_type = 0x7f08029a;

    /**
     * Blank final, set to 0x7f08029b in the static block. That places it between
     * ic_hs_icon_award_type at 0x7f08029a and ic_hs_icon_render_mid at 0x7f08029d. Like the other
     * blank finals, it can't be a case label.
     */
    public static final int ic_hs_icon_lock;

    public static final int ic_hs_icon_render_mid = 0x7f08029d;

    public static final int ic_hs_vip_desc_icon = 0x7f0802a7;

    public static final int ic_keyboard_black_24dp = 0x7f0802ae;

    public static final int ic_kids_room_gray = 0x7f0802af;

    public static final int ic_kitchen_gray = 0x7f0802b0;

    public static final int ic_library_gray = 0x7f0802b1;

    public static final int ic_living_room_gray = 0x7f0802b2;

    public static final int ic_mtrl_checked_circle = 0x7f0802d1;

    public static final int ic_mtrl_chip_checked_black = 0x7f0802d2;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0802d3;

    public static final int ic_mtrl_chip_close_circle = 0x7f0802d4;

    public static final int ic_nav_message_normal = 0x7f0802d6;

    public static final int ic_nav_message_selected = 0x7f0802d7;

    public static final int ic_office_gray = 0x7f0802d8;

    public static final int ic_other_room_gray = 0x7f0802d9;

    public static final int ic_outdoors_gray = 0x7f0802da;

    public static final int ic_pay_card = 0x7f0802db;

    public static final int ic_pay_paypal = 0x7f0802dc;

    public static final int ic_pic_horizon = 0x7f0802dd;

    public static final int ic_pic_horizon_tablet = 0x7f0802de;

    public static final int ic_porch_balcony_gray = 0x7f0802df;

    public static final int ic_private = 0x7f0802e0;

    public static final int ic_product_showcase_gray = 0x7f0802e1;

    public static final int ic_profile_design_work_rendering = 0x7f0802e5;

    public static final int ic_public_exterior_gray = 0x7f0802ea;

    public static final int ic_public_interior_gray = 0x7f0802eb;

    public static final int ic_publish_challenge = 0x7f0802ec;

    public static final int ic_publish_design = 0x7f0802ed;

    public static final int ic_qa_gray = 0x7f0802ee;

    public static final int ic_redesign = 0x7f0802ef;

    public static final int ic_redo_click_mobile = 0x7f0802f0;

    public static final int ic_redo_unclick_mobile = 0x7f0802f1;

    public static final int ic_residential_exterior_gray = 0x7f0802f6;

    public static final int ic_restore_scale = 0x7f0802f7;

    public static final int ic_right_arrow_light = 0x7f0802f9;

    public static final int ic_ruler_gray = 0x7f0802fa;

    public static final int ic_save_gray = 0x7f0802fb;

    public static final int ic_search_text_input_start = 0x7f0802fc;

    public static final int ic_share_gray = 0x7f0802fe;

    public static final int ic_sketch_gray = 0x7f080300;

    public static final int ic_studio_gray = 0x7f080301;

    public static final int ic_switch_layout_linear = 0x7f080302;

    public static final int ic_switch_layout_waterfall = 0x7f080303;

    public static final int ic_tool = 0x7f080305;

    public static final int ic_turn_left = 0x7f08030a;

    public static final int ic_turn_right = 0x7f08030b;

    public static final int ic_unadd = 0x7f08030c;

    public static final int ic_undo_click_mobile = 0x7f08030d;

    public static final int ic_undo_unclick_mobile = 0x7f08030e;

    public static final int ic_walls_gray = 0x7f080311;

    public static final int ic_white_right_arrow = 0x7f080315;

    public static final int icon_add1_selector = 0x7f080316;

    public static final int icon_back = 0x7f080317;

    public static final int icon_color_default = 0x7f08031a;

    public static final int icon_common_arrow_down_dark = 0x7f08031e;

    public static final int icon_common_pick_arrow = 0x7f08031f;

    public static final int icon_community_hashtag = 0x7f080320;

    /**
     * The five icon_crop_aspectratio fields hold the consecutive values 0x7f080323 to 0x7f080327.
     * Their order follows the alphabetical order of the suffixes, not the numeric ratio they name.
     * For example, 16_9 comes before 1_1 because '6' sorts before '_'.
     */
    public static final int icon_crop_aspectratio_16_9 = 0x7f080323;

    public static final int icon_crop_aspectratio_1_1 = 0x7f080324;

    public static final int icon_crop_aspectratio_3_4 = 0x7f080325;

    public static final int icon_crop_aspectratio_4_3 = 0x7f080326;

    public static final int icon_crop_aspectratio_9_16 = 0x7f080327;

    public static final int icon_crop_complete_tip = 0x7f080328;

    public static final int icon_gallery_common_back = 0x7f08032b;

    public static final int icon_h5_more = 0x7f08032c;

    public static final int icon_image_crop_tips = 0x7f08032e;

    public static final int icon_image_pick_camera = 0x7f08032f;

    /**
     * The three camera-ratio icons hold 0x7f080332 to 0x7f080334, again in alphabetical name
     * order.
     */
    public static final int icon_photo_record_camera_ratio_1_1 = 0x7f080332;

    public static final int icon_photo_record_camera_ratio_3_4 = 0x7f080333;

    public static final int icon_photo_record_camera_ratio_4_3 = 0x7f080334;

    public static final int icon_photo_record_camera_swtich = 0x7f080335;

    public static final int icon_photopick_bottom_del = 0x7f080336;

    public static final int icon_photopick_floder_selected = 0x7f080337;

    public static final int icon_photopick_tips = 0x7f080338;

    public static final int icon_pick_cameracell_close = 0x7f080339;

    public static final int icon_pick_cameracell_open = 0x7f08033a;

    public static final int icon_pick_imagecell_uncheck = 0x7f08033b;

    public static final int icon_toggle = 0x7f08033c;

    public static final int icon_tool_back = 0x7f08033d;

    public static final int image_vip_promotion = 0x7f08033f;

    public static final int info = 0x7f080340;

    public static final int info_active = 0x7f080341;

    public static final int info_background = 0x7f080342;

    public static final int info_selector = 0x7f080343;

    public static final int introduction_small = 0x7f080344;

    public static final int item_bg_setting = 0x7f080345;

    public static final int iv_badge_free_for_styler = 0x7f080346;

    public static final int iv_image_pick_close = 0x7f080347;

    public static final int lift = 0x7f08034a;

    public static final int lift_pressed = 0x7f08034b;

    public static final int like_active = 0x7f08034c;

    public static final int linearlayout_divider_hor_shape = 0x7f08034d;

    /**
     * Values from 0x7f08034d on here continue the unbroken climb, ll_pre_background being
     * 0x7f08034e.
     */
    public static final int ll_pre_background = 0x7f08034e;

    public static final int loading = 0x7f08034f;

    public static final int logo = 0x7f080352;

    public static final int logo_icon_home = 0x7f080353;

    public static final int material_cursor_drawable = 0x7f08035c;

    public static final int material_ic_calendar_black_24dp = 0x7f08035d;

    public static final int material_ic_clear_black_24dp = 0x7f08035e;

    public static final int material_ic_edit_black_24dp = 0x7f08035f;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080360;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080361;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080362;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080363;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080364;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080365;

    public static final int media_play_bottom_controller_background = 0x7f080366;

    public static final int mediaplay_sdk_fullscreen = 0x7f080367;

    public static final int mediaplay_sdk_pause = 0x7f080368;

    public static final int mediaplay_sdk_play = 0x7f080369;

    public static final int mediaplay_sdk_unfullscreen = 0x7f08036a;

    public static final int message_icon = 0x7f08036b;

    public static final int more_android_light = 0x7f08036c;

    public static final int mtrl_dialog_background = 0x7f08036d;

    public static final int mtrl_dropdown_arrow = 0x7f08036e;

    public static final int mtrl_ic_arrow_drop_down = 0x7f08036f;

    public static final int mtrl_ic_arrow_drop_up = 0x7f080370;

    public static final int mtrl_ic_cancel = 0x7f080371;

    public static final int mtrl_ic_error = 0x7f080372;

    public static final int mtrl_navigation_bar_item_background = 0x7f080373;

    public static final int mtrl_popupmenu_background = 0x7f080374;

    public static final int mtrl_tabs_default_indicator = 0x7f080376;

    public static final int nav_back = 0x7f080377;

    public static final int navigation_empty_icon = 0x7f080378;

    public static final int notification_action_background = 0x7f080379;

    public static final int notification_bg = 0x7f08037a;

    public static final int notification_bg_low = 0x7f08037b;

    public static final int notification_bg_low_normal = 0x7f08037c;

    public static final int notification_bg_low_pressed = 0x7f08037d;

    public static final int notification_bg_normal = 0x7f08037e;

    public static final int notification_bg_normal_pressed = 0x7f08037f;

    public static final int notification_icon_background = 0x7f080380;

    public static final int notification_template_icon_bg = 0x7f080381;

    public static final int notification_template_icon_low_bg = 0x7f080382;

    public static final int notification_tile_bg = 0x7f080383;

    public static final int notify_panel_notification_icon_bg = 0x7f080384;

    /**
     * Each field name only labels a value. Renaming a field here changes nothing at runtime, but
     * every caller that refers to the old name must change too.
     */
    public static final int orginal_shape = 0x7f080385;

    public static final int packdown = 0x7f080386;

    public static final int packup = 0x7f080387;

    public static final int paint_button_bg_selector = 0x7f080388;

    public static final int paint_feature_colors = 0x7f080389;

    public static final int pick = 0x7f08038a;

    public static final int play = 0x7f08038b;

    public static final int pressed_state = 0x7f08038c;

    public static final int real_scale_line = 0x7f08038d;

    public static final int record = 0x7f08038e;

    public static final int red_dot = 0x7f08038f;

    public static final int red_dot_6 = 0x7f080390;

    public static final int redo = 0x7f080391;

    public static final int retry = 0x7f080392;

    public static final int rotate_icon = 0x7f080393;

    public static final int rotate_icon_left = 0x7f080394;

    public static final int rotate_icon_right = 0x7f080395;

    public static final int rotate_model_guide = 0x7f080396;

    public static final int scale_arrows = 0x7f080397;

    public static final int scan_floor = 0x7f080398;

    public static final int seekbar_progress = 0x7f080399;

    public static final int seekbar_thumb = 0x7f08039a;

    public static final int shape_btn_bg_soild_black = 0x7f08039c;

    public static final int shape_btn_bg_stroke_grey = 0x7f08039d;

    public static final int shape_corner = 0x7f08039e;

    public static final int shape_corner_top_actionbar = 0x7f08039f;

    public static final int shape_corner_white = 0x7f0803a0;

    public static final int shape_dialog_fragment = 0x7f0803a1;

    public static final int shape_image_error = 0x7f0803a2;

    public static final int share = 0x7f0803a4;

    public static final int share_copy = 0x7f0803a5;

    public static final int share_refresh = 0x7f0803a6;

    public static final int sjj_pop_round_bg = 0x7f0803a7;

    public static final int sso_btn_common_click = 0x7f0803a8;

    public static final int sso_btn_common_normal = 0x7f0803a9;

    public static final int sso_btn_common_unable = 0x7f0803aa;

    public static final int sso_btn_draw_white_click = 0x7f0803ab;

    public static final int sso_btn_draw_white_normal = 0x7f0803ac;

    public static final int stop = 0x7f0803ad;

    public static final int success_icon = 0x7f0803ae;

    public static final int tag_product_icon = 0x7f0803b7;

    public static final int tag_product_icon_press = 0x7f0803b8;

    public static final int tb_abc_background = 0x7f0803b9;

    public static final int tb_bg_actionbar = 0x7f0803ba;

    public static final int tb_icon_actionbar_back = 0x7f0803bb;

    public static final int tb_icon_actionbar_more = 0x7f0803bc;

    public static final int tb_shadow_overflow = 0x7f0803bd;

    public static final int test_custom_background = 0x7f0803be;

    public static final int test_level_drawable = 0x7f0803bf;

    public static final int textfield_activated_holo_light = 0x7f0803c0;

    public static final int textview_link_color = 0x7f0803c1;

    public static final int tip_dialog = 0x7f0803c2;

    public static final int toast_success_bg = 0x7f0803c3;

    public static final int tool_empty_tip_bg = 0x7f0803c4;

    public static final int tool_loading_icon = 0x7f0803c5;

    public static final int tooltip_frame_dark = 0x7f0803c6;

    public static final int tooltip_frame_light = 0x7f0803c7;

    public static final int tph_arrow_down_black = 0x7f0803c8;

    public static final int tph_arrow_up_black = 0x7f0803c9;

    public static final int tph_filter_arrow_down_light = 0x7f0803ca;

    public static final int tph_filter_arrow_up_light = 0x7f0803cb;

    public static final int tph_icon_checked_black = 0x7f0803cc;

    public static final int tph_select_pop_item_checked_icon = 0x7f0803cd;

    public static final int tph_shape_fitler_bg = 0x7f0803ce;

    public static final int tph_shape_fitler_bg_dark = 0x7f0803cf;

    public static final int tutorbox_bg = 0x7f0803d0;

    public static final int uik_action_message_dot_bg = 0x7f0803d6;

    public static final int uik_action_message_more_bg = 0x7f0803d7;

    public static final int uik_arrow = 0x7f0803d8;

    public static final int uik_avatar_apass = 0x7f0803d9;

    public static final int uik_avatar_normal = 0x7f0803da;

    public static final int uik_avatar_super = 0x7f0803db;

    public static final int uik_button_error = 0x7f0803dc;

    public static final int uik_error_icon = 0x7f0803dd;

    public static final int uik_framework_slice_mask_default = 0x7f0803de;

    public static final int uik_imagesave_btn = 0x7f0803df;

    public static final int uik_limit_error_icon = 0x7f0803e0;

    public static final int uik_list_logo = 0x7f0803e1;

    public static final int uik_md_btn_selected = 0x7f0803e2;

    public static final int uik_md_btn_selected_dark = 0x7f0803e3;

    public static final int uik_md_btn_selector = 0x7f0803e4;

    public static final int uik_md_btn_selector_dark = 0x7f0803e5;

    public static final int uik_md_close = 0x7f0803e6;

    public static final int uik_md_item_selected = 0x7f0803e7;

    public static final int uik_md_item_selected_dark = 0x7f0803e8;

    public static final int uik_md_list_divider = 0x7f0803e9;

    public static final int uik_md_list_item_selector = 0x7f0803ea;

    public static final int uik_md_list_item_selector_dark = 0x7f0803eb;

    public static final int uik_md_transparent = 0x7f0803ec;

    /**
     * The uik_nav fields pair a normal and a selected name on adjacent values, for example
     * 0x7f0803ed and 0x7f0803ee. Each selected ID is one above its normal ID, from cart through
     * weitao.
     */
    public static final int uik_nav_cart_normal = 0x7f0803ed;

    public static final int uik_nav_cart_selected = 0x7f0803ee;

    public static final int uik_nav_home_normal = 0x7f0803ef;

    public static final int uik_nav_home_selected = 0x7f0803f0;

    public static final int uik_nav_my_normal = 0x7f0803f1;

    public static final int uik_nav_my_selected = 0x7f0803f2;

    public static final int uik_nav_weitao_normal = 0x7f0803f3;

    public static final int uik_nav_weitao_selected = 0x7f0803f4;

    public static final int uik_nav_weitao_tip_bg = 0x7f0803f5;

    public static final int uik_navigation_message_dot_bg = 0x7f0803f6;

    public static final int uik_navigation_message_more_bg = 0x7f0803f7;

    public static final int uik_progress_drawable = 0x7f0803f8;

    public static final int uik_progress_light = 0x7f0803f9;

    public static final int uik_public_menu_bg = 0x7f0803fa;

    public static final int uik_public_menu_item_bg_new = 0x7f0803fb;

    public static final int uik_shape_waitview = 0x7f0803fc;

    public static final int uik_simplelist_gray_circle = 0x7f0803fd;

    public static final int uik_sys_error_icon = 0x7f0803fe;

    public static final int uik_toast_bg = 0x7f0803ff;

    public static final int uiki_public_menu_item_selector = 0x7f080400;

    public static final int undo = 0x7f080401;

    public static final int unlike_left = 0x7f080402;

    public static final int unlike_right = 0x7f080403;

    public static final int vip_after = 0x7f080405;

    public static final int vip_before = 0x7f080406;

    public static final int wall_grid = 0x7f080408;

    public static final int wheel_bg = 0x7f08040a;

    public static final int wheel_val = 0x7f08040b;

    public static final int yellow_pitch_on = 0x7f08040c;

    /**
     * Highest value in the class, 0x7f08040d. Every other field, including those the static block
     * sets, holds a smaller number.
     */
    public static final int yw_1222 = 0x7f08040d;

    static {
        // Assigns the eleven blank finals declared above, each exactly once, when the class is
        // first initialized. A read of any of them from another class triggers that
        // initialization, while reads of the initialized constants are resolved at compile time.
        // The values keep the same ascending order as the rest of the fields.
        hs_bg_camera_tip_gif_1 = 0x7f080196;
        hs_bg_camera_tip_gif_2 = 0x7f080197;
        hs_bg_camera_tip_gif_3 = 0x7f080198;
        hs_bg_camera_tip_img = 0x7f080199;
        hs_bg_circle_black = 0x7f08019b;
        hs_bg_circle_gray = 0x7f08019c;
        hs_bg_circle_stroke_blue = 0x7f08019d;
        hs_bg_circle_stroke_gray = 0x7f08019e;
        // hs_tag_black and hs_tag_white are two apart, 0x7f08022f and 0x7f080231, as noted at
        // their declarations.
        hs_tag_black = 0x7f08022f;
        hs_tag_white = 0x7f080231;
        // Last assignment. If the static block omitted any of the eleven blank finals, the class
        // would not compile.
        ic_hs_icon_lock = 0x7f08029b;
    }
}
