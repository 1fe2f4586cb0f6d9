/*
 * Maps drawable resource names to fixed int identifiers, one public static final int field per
 * name, with no methods, static initializer or mutable state, so nothing runs here and no call
 * order applies. Each initializer is a constant expression, so javac copies the number into every
 * class that reads the field instead of loading it at run time. Every value starts with 0x7f08. In
 * Android's resource ID layout the top byte is the package, the next byte is the resource type,
 * and the low 16 bits pick the entry. Down the whole list the names run in ascending character
 * order, and the values rise strictly with them.
 */
package com.allemex.businessimpl;

/**
 * Declared final, so it can't be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static. The dollar sign
 * is an ordinary identifier character here, so source must write R$drawable.name; the dotted form
 * would look for a nested class called drawable, which this top-level class is not. Because the
 * values are inlined, a class compiled against an older copy of these numbers keeps them until it
 * is recompiled.
 */
public final class R$drawable {
    /**
     * Worked number: 0x7f080000 is 2130706432 + 524288 = 2131230720, so 0x7f08000d is 2131230733,
     * the smallest value in the class. A leading underscore is legal in a Java identifier. It
     * sorts before every lowercase letter ('_' is 0x5F, 'a' is 0x61), which is why this name heads
     * the list.
     */
    public static final int _xpopup_shadow=0x7f08000d;
    /**
     * From this field down to action_more_num_bg, 83 fields take the values 0x0d through 0x5f in
     * the low 16 bits, each exactly 1 above the one before. Only inside such a run does position
     * in the list match the entry number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f08000e;
    public static final int abc_action_bar_item_background_material=0x7f08000f;
    public static final int abc_btn_borderless_material=0x7f080010;
    public static final int abc_btn_check_material=0x7f080011;
    public static final int abc_btn_check_material_anim=0x7f080012;
    /**
     * Digits may follow the first character of a Java identifier, so suffixes like _000 and _015
     * are part of the name and are never read as numbers. Any reference must spell them exactly,
     * leading zeros included.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080013;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f080014;
    public static final int abc_btn_colored_material=0x7f080015;
    public static final int abc_btn_default_mtrl_shape=0x7f080016;
    public static final int abc_btn_radio_material=0x7f080017;
    public static final int abc_btn_radio_material_anim=0x7f080018;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080019;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f08001a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08001b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f08001c;
    public static final int abc_cab_background_internal_bg=0x7f08001d;
    public static final int abc_cab_background_top_material=0x7f08001e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f08001f;
    public static final int abc_control_background_material=0x7f080020;
    public static final int abc_dialog_material_background=0x7f080021;
    public static final int abc_edit_text_material=0x7f080022;
    /**
     * A name sorts before every longer name it is a prefix of, and within a shared stem the next
     * character decides. So abc_ic_ab_back_material (0x23) precedes abc_ic_ab_back_mtrl_am_alpha
     * (0x24), since 'a' is below 't'.
     */
    public static final int abc_ic_ab_back_material=0x7f080023;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f080024;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080025;
    public static final int abc_ic_clear_material=0x7f080026;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080027;
    public static final int abc_ic_go_search_api_material=0x7f080028;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080029;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08002a;
    public static final int abc_ic_menu_overflow_material=0x7f08002b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08002c;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f08002d;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f08002e;
    public static final int abc_ic_search_api_material=0x7f08002f;
    public static final int abc_ic_voice_search_api_material=0x7f080030;
    public static final int abc_item_background_holo_dark=0x7f080031;
    public static final int abc_item_background_holo_light=0x7f080032;
    public static final int abc_list_divider_material=0x7f080033;
    public static final int abc_list_divider_mtrl_alpha=0x7f080034;
    public static final int abc_list_focused_holo=0x7f080035;
    public static final int abc_list_longpressed_holo=0x7f080036;
    public static final int abc_list_pressed_holo_dark=0x7f080037;
    public static final int abc_list_pressed_holo_light=0x7f080038;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080039;
    public static final int abc_list_selector_background_transition_holo_light=0x7f08003a;
    public static final int abc_list_selector_disabled_holo_dark=0x7f08003b;
    public static final int abc_list_selector_disabled_holo_light=0x7f08003c;
    public static final int abc_list_selector_holo_dark=0x7f08003d;
    public static final int abc_list_selector_holo_light=0x7f08003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003f;
    public static final int abc_popup_background_mtrl_mult=0x7f080040;
    public static final int abc_ratingbar_indicator_material=0x7f080041;
    public static final int abc_ratingbar_material=0x7f080042;
    public static final int abc_ratingbar_small_material=0x7f080043;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080046;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080047;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080048;
    public static final int abc_seekbar_thumb_material=0x7f080049;
    public static final int abc_seekbar_tick_mark_material=0x7f08004a;
    public static final int abc_seekbar_track_material=0x7f08004b;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08004c;
    public static final int abc_spinner_textfield_background_material=0x7f08004d;
    public static final int abc_star_black_48dp=0x7f08004e;
    public static final int abc_star_half_black_48dp=0x7f08004f;
    public static final int abc_switch_thumb_material=0x7f080050;
    public static final int abc_switch_track_mtrl_alpha=0x7f080051;
    public static final int abc_tab_indicator_material=0x7f080052;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f080053;
    public static final int abc_text_cursor_material=0x7f080054;
    public static final int abc_text_select_handle_left_mtrl=0x7f080055;
    public static final int abc_text_select_handle_middle_mtrl=0x7f080056;
    public static final int abc_text_select_handle_right_mtrl=0x7f080057;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080058;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080059;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08005a;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005b;
    public static final int abc_textfield_search_material=0x7f08005c;
    public static final int abc_vector_test=0x7f08005d;
    public static final int action_dot_num_bg=0x7f08005e;
    public static final int action_more_num_bg=0x7f08005f;
    /**
     * This is the first step larger than 1: action_more_num_bg is 0x5f and this field is 0x63, a
     * difference of 4. Adding 1 to an ID does not reliably give the next field, so code that needs
     * a neighbour has to name it.
     */
    public static final int after=0x7f080063;
    public static final int avd_hide_password=0x7f080064;
    public static final int avd_show_password=0x7f080065;
    public static final int avsdk_custom_seekbar=0x7f080066;
    public static final int avsdk_rect_round_white_stoke=0x7f080067;
    public static final int avsdk_video_btn_pause=0x7f080068;
    public static final int avsdk_video_btn_start=0x7f080069;
    public static final int avsdk_video_fullscreen=0x7f08006a;
    public static final int avsdk_video_play_bg=0x7f08006b;
    public static final int avsdk_video_progress_thumb=0x7f08006c;
    public static final int avsdk_video_unfullscreen=0x7f08006d;
    /**
     * The values 0x63 for after and 0x73 for before are 16 apart. Sorting places avd_ and avsdk_
     * between them because 'f' and 'v' fall between 'a' and 'e' in the second character.
     */
    public static final int before=0x7f080073;
    public static final int bg_base_dialog=0x7f080074;
    /**
     * The steps grow here: bg_base_dialog at 0x74 to this field at 0x92 is 30, and border at 0xd8
     * is 70 beyond it. Across the class, 370 fields spread over low-16-bit values 13 to 1037. Any
     * array indexed by that part of an ID must hold 1038 slots, not 370.
     */
    public static final int bg_custom_publish_pop=0x7f080092;
    public static final int border=0x7f0800d8;
    /**
     * The checkbox and radio names differ only after shared stems, so each base name sorts right
     * before its longer _to_ variant. These four take 0xdf to 0xe2, and the radio group starts
     * five later at 0xe7.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f0800df;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800e0;
    public static final int btn_checkbox_unchecked_mtrl=0x7f0800e1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800e2;
    public static final int btn_radio_off_mtrl=0x7f0800e7;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800e8;
    public static final int btn_radio_on_mtrl=0x7f0800e9;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800ea;
    public static final int cancel=0x7f0800ee;
    /**
     * The common_ prefix covers 19 consecutive values, 0x10b through 0x11d. Within it, _dark sorts
     * before _disabled because 'a' is below 'i', and _icon_ sorts before _text_.
     */
    public static final int common_full_open_on_phone=0x7f08010b;
    public static final int common_google_signin_btn_icon_dark=0x7f08010c;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f08010d;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f08010e;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f08010f;
    public static final int common_google_signin_btn_icon_disabled=0x7f080110;
    public static final int common_google_signin_btn_icon_light=0x7f080111;
    public static final int common_google_signin_btn_icon_light_focused=0x7f080112;
    public static final int common_google_signin_btn_icon_light_normal=0x7f080113;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f080114;
    public static final int common_google_signin_btn_text_dark=0x7f080115;
    public static final int common_google_signin_btn_text_dark_focused=0x7f080116;
    public static final int common_google_signin_btn_text_dark_normal=0x7f080117;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f080118;
    public static final int common_google_signin_btn_text_disabled=0x7f080119;
    public static final int common_google_signin_btn_text_light=0x7f08011a;
    public static final int common_google_signin_btn_text_light_focused=0x7f08011b;
    public static final int common_google_signin_btn_text_light_normal=0x7f08011c;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f08011d;
    /**
     * The design_, drawable_ and dw_ names form one unbroken run of 9 values, 0x124 through 0x12c,
     * even though they share no prefix.
     */
    public static final int design_fab_background=0x7f080124;
    public static final int design_ic_visibility=0x7f080125;
    public static final int design_ic_visibility_off=0x7f080126;
    public static final int design_password_eye=0x7f080127;
    public static final int design_snackbar_background=0x7f080128;
    public static final int drawable_pick_cellview_disable=0x7f080129;
    public static final int drawable_ugcphoto_record_bg_btn_recorder_normal=0x7f08012a;
    public static final int dw_pick_imagecell_checkbox=0x7f08012b;
    public static final int dw_pick_videocell_gradient=0x7f08012c;
    /**
     * The gloabl_ and global_ spellings are distinct identifiers, and each reference must use the
     * one declared. For example, gloabl_back compiles but global_back does not exist in this
     * class. They sort apart at the fourth character, 'a' before 'b', so all eight gloabl_ fields
     * (0x14d to 0x154) precede global_share_dark (0x155).
     */
    public static final int gloabl_back=0x7f08014d;
    public static final int gloabl_back_wihte=0x7f08014e;
    public static final int gloabl_close=0x7f08014f;
    public static final int gloabl_close_black=0x7f080150;
    public static final int gloabl_more=0x7f080151;
    public static final int gloabl_right_jiantou=0x7f080152;
    public static final int gloabl_right_jiantou_black=0x7f080153;
    public static final int gloabl_share=0x7f080154;
    public static final int global_share_dark=0x7f080155;
    public static final int googleg_disabled_color_18=0x7f080156;
    public static final int googleg_standard_color_18=0x7f080157;
    /**
     * The hs_ prefix holds 67 fields between 0x193 and 0x247, a span of 181 possible values. Their
     * steps are uneven, such as 7 from hs_bg_black_btn to hs_bg_card_radius_12 and 17 from
     * hs_transparent_placeholder to hs_winner_tag.
     */
    public static final int hs_bg_black_btn=0x7f080193;
    public static final int hs_bg_card_radius_12=0x7f08019a;
    public static final int hs_bg_contribution_success=0x7f0801a0;
    public static final int hs_bg_contribution_success_land=0x7f0801a1;
    public static final int hs_bg_dark_corner_16=0x7f0801a2;
    public static final int hs_bg_design_winner_badge=0x7f0801a4;
    public static final int hs_bg_empty=0x7f0801a7;
    public static final int hs_bg_guide_hole=0x7f0801ac;
    public static final int hs_bg_light_corner_12=0x7f0801ad;
    public static final int hs_bg_suggest_contribution=0x7f0801bb;
    public static final int hs_bg_suggest_contribution_land=0x7f0801bc;
    public static final int hs_bg_toast=0x7f0801bd;
    public static final int hs_blue_solid_btn=0x7f0801c3;
    public static final int hs_blue_stroke_btn=0x7f0801c4;
    public static final int hs_btn_black=0x7f0801c6;
    public static final int hs_btn_black_alpha=0x7f0801c7;
    public static final int hs_btn_black_selector=0x7f0801c8;
    public static final int hs_btn_black_stroke=0x7f0801c9;
    public static final int hs_btn_white_alpha=0x7f0801cc;
    /**
     * The _png variant follows its shorter prefix directly, 0x1cf then 0x1d0. Appending a suffix
     * never moves a name ahead of its stem in this ordering.
     */
    public static final int hs_default_avatar=0x7f0801cf;
    public static final int hs_default_avatar_png=0x7f0801d0;
    public static final int hs_ic_bg_black_corner_0_12_0_8=0x7f0801db;
    public static final int hs_ic_bg_black_corner_8=0x7f0801dc;
    public static final int hs_ic_multi_cluster_filter=0x7f0801e1;
    public static final int hs_ic_multi_cluster_filter_filled=0x7f0801e2;
    public static final int hs_ic_next_light=0x7f0801e3;
    public static final int hs_ic_pc=0x7f0801e6;
    public static final int hs_ic_phone=0x7f0801e7;
    public static final int hs_ic_pure_arrow_down=0x7f0801e9;
    public static final int hs_ic_pure_arrow_up=0x7f0801ea;
    public static final int hs_ic_right_black=0x7f0801ed;
    /**
     * All hs_ic_ names, such as hs_ic_right_black at 0x1ed, come before every hs_icon_ name,
     * starting at 0x1f1. At the sixth character, '_' (0x5F) is lower than 'o' (0x6F).
     */
    public static final int hs_icon_add_design=0x7f0801f1;
    public static final int hs_icon_add_design_close=0x7f0801f2;
    public static final int hs_icon_add_design_open=0x7f0801f3;
    public static final int hs_icon_back=0x7f0801f6;
    public static final int hs_icon_comment=0x7f0801f8;
    public static final int hs_icon_delete=0x7f0801fb;
    public static final int hs_icon_error=0x7f080200;
    public static final int hs_icon_featured=0x7f080201;
    public static final int hs_icon_foreground=0x7f080203;
    public static final int hs_icon_guide_bg_horn_right=0x7f080204;
    /**
     * Comparing hs_icon_hero_styler (0x205) with hs_icon_herostyler_badge (0x206): at the first
     * difference, '_' is lower than 's'. The spaced form therefore sorts first, and a rename that
     * changes one underscore can change where a name falls.
     */
    public static final int hs_icon_hero_styler=0x7f080205;
    public static final int hs_icon_herostyler_badge=0x7f080206;
    public static final int hs_icon_master_user=0x7f080209;
    public static final int hs_icon_next=0x7f08020a;
    public static final int hs_icon_pro_user=0x7f08020c;
    public static final int hs_icon_right_arrow_pure=0x7f08020d;
    public static final int hs_icon_tip_black=0x7f080213;
    public static final int hs_icon_upload=0x7f080216;
    public static final int hs_icon_vip_user=0x7f080217;
    public static final int hs_icon_vip_user_new=0x7f080218;
    public static final int hs_img_empty_web=0x7f080219;
    public static final int hs_qr_mobile_link=0x7f080224;
    public static final int hs_search_text_input_bg=0x7f080228;
    public static final int hs_selector_tag=0x7f080229;
    public static final int hs_shape_f2_corner_12=0x7f08022b;
    public static final int hs_shape_ff_corner_16=0x7f08022c;
    public static final int hs_shape_grey_corner_4=0x7f08022d;
    public static final int hs_stateable_btn_bg=0x7f08022e;
    public static final int hs_tag_black=0x7f08022f;
    public static final int hs_tag_white=0x7f080231;
    public static final int hs_text_gray_corners_radius_8=0x7f080232;
    public static final int hs_text_input_bg_border=0x7f080233;
    public static final int hs_text_input_bg_border_error=0x7f080234;
    public static final int hs_text_input_cursor=0x7f080235;
    public static final int hs_transparent_placeholder=0x7f080236;
    public static final int hs_winner_tag=0x7f080247;
    /**
     * The same '_' versus 'o' rule splits ic_ from icon_. Every ic_ field, from 0x25d to 0x303,
     * sits before icon_color_default at 0x31a.
     */
    public static final int ic_clock_black_24dp=0x7f08025d;
    public static final int ic_crop_simple_mode_close=0x7f080269;
    public static final int ic_edit_text_clear_x=0x7f080280;
    public static final int ic_hs_ic_selected=0x7f080295;
    public static final int ic_hs_icon_award_creative=0x7f080297;
    public static final int ic_hs_icon_award_popularity=0x7f080298;
    public static final int ic_hs_icon_award_top=0x7f080299;
    public static final int ic_hs_icon_award_type=0x7f08029a;
    public static final int ic_keyboard_black_24dp=0x7f0802ae;
    public static final int ic_mtrl_checked_circle=0x7f0802d1;
    public static final int ic_mtrl_chip_checked_black=0x7f0802d2;
    public static final int ic_mtrl_chip_checked_circle=0x7f0802d3;
    public static final int ic_mtrl_chip_close_circle=0x7f0802d4;
    public static final int ic_nav_message_normal=0x7f0802d6;
    public static final int ic_nav_message_selected=0x7f0802d7;
    public static final int ic_profile_design_work_rendering=0x7f0802e5;
    public static final int ic_publish_challenge=0x7f0802ec;
    public static final int ic_publish_design=0x7f0802ed;
    public static final int ic_search_text_input_start=0x7f0802fc;
    public static final int ic_switch_layout_linear=0x7f080302;
    public static final int ic_switch_layout_waterfall=0x7f080303;
    public static final int icon_color_default=0x7f08031a;
    public static final int icon_common_arrow_down_dark=0x7f08031e;
    public static final int icon_common_pick_arrow=0x7f08031f;
    public static final int icon_community_hashtag=0x7f080320;
    /**
     * The ordering is by character, not by number. The key 16_9 (0x323) comes before 1_1 (0x324)
     * because its second character '6' (0x36) is below '_' (0x5F), and 3_4, 4_3 and 9_16 follow in
     * first-digit order.
     */
    public static final int icon_crop_aspectratio_16_9=0x7f080323;
    public static final int icon_crop_aspectratio_1_1=0x7f080324;
    public static final int icon_crop_aspectratio_3_4=0x7f080325;
    public static final int icon_crop_aspectratio_4_3=0x7f080326;
    public static final int icon_crop_aspectratio_9_16=0x7f080327;
    public static final int icon_crop_complete_tip=0x7f080328;
    public static final int icon_gallery_common_back=0x7f08032b;
    public static final int icon_h5_more=0x7f08032c;
    public static final int icon_image_crop_tips=0x7f08032e;
    public static final int icon_image_pick_camera=0x7f08032f;
    /**
     * icon_photo_record_ names (0x332 to 0x335) precede icon_photopick_ names (0x336 to 0x338).
     * The comparison runs 'photo_' against 'photop', and the underscore is lower.
     */
    public static final int icon_photo_record_camera_ratio_1_1=0x7f080332;
    public static final int icon_photo_record_camera_ratio_3_4=0x7f080333;
    public static final int icon_photo_record_camera_ratio_4_3=0x7f080334;
    public static final int icon_photo_record_camera_swtich=0x7f080335;
    public static final int icon_photopick_bottom_del=0x7f080336;
    public static final int icon_photopick_floder_selected=0x7f080337;
    public static final int icon_photopick_tips=0x7f080338;
    public static final int icon_pick_cameracell_close=0x7f080339;
    public static final int icon_pick_cameracell_open=0x7f08033a;
    public static final int icon_pick_imagecell_uncheck=0x7f08033b;
    public static final int iv_image_pick_close=0x7f080347;
    /**
     * From material_cursor_drawable to mediaplay_sdk_unfullscreen, 15 fields take the consecutive
     * values 0x35c through 0x36a. The next field, more_android_light, skips to 0x36c.
     */
    public static final int material_cursor_drawable=0x7f08035c;
    public static final int material_ic_calendar_black_24dp=0x7f08035d;
    public static final int material_ic_clear_black_24dp=0x7f08035e;
    public static final int material_ic_edit_black_24dp=0x7f08035f;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080360;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080361;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080362;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080363;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f080364;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f080365;
    /**
     * media_play_bottom_controller_background (0x366) precedes the mediaplay_sdk_ group (0x367 to
     * 0x36a). At the sixth character, '_' is below 'p'.
     */
    public static final int media_play_bottom_controller_background=0x7f080366;
    public static final int mediaplay_sdk_fullscreen=0x7f080367;
    public static final int mediaplay_sdk_pause=0x7f080368;
    public static final int mediaplay_sdk_play=0x7f080369;
    public static final int mediaplay_sdk_unfullscreen=0x7f08036a;
    public static final int more_android_light=0x7f08036c;
    /**
     * The mtrl_ run climbs by 1 from 0x36d to 0x374, then mtrl_tabs_default_indicator lands at
     * 0x376. No field in the class takes 0x375.
     */
    public static final int mtrl_dialog_background=0x7f08036d;
    public static final int mtrl_dropdown_arrow=0x7f08036e;
    public static final int mtrl_ic_arrow_drop_down=0x7f08036f;
    public static final int mtrl_ic_arrow_drop_up=0x7f080370;
    public static final int mtrl_ic_cancel=0x7f080371;
    public static final int mtrl_ic_error=0x7f080372;
    public static final int mtrl_navigation_bar_item_background=0x7f080373;
    public static final int mtrl_popupmenu_background=0x7f080374;
    public static final int mtrl_tabs_default_indicator=0x7f080376;
    /**
     * nav_back (0x377) sorts ahead of navigation_empty_icon (0x378) because '_' is below 'i' at
     * the fourth character.
     */
    public static final int nav_back=0x7f080377;
    public static final int navigation_empty_icon=0x7f080378;
    /**
     * Eleven notification_ fields run from 0x379 to 0x383. notify_panel_notification_icon_bg
     * follows at 0x384 because 'notifi' sorts before 'notify'. Within the group, bg sorts before
     * bg_low and bg_normal, and low sorts before normal.
     */
    public static final int notification_action_background=0x7f080379;
    public static final int notification_bg=0x7f08037a;
    public static final int notification_bg_low=0x7f08037b;
    public static final int notification_bg_low_normal=0x7f08037c;
    public static final int notification_bg_low_pressed=0x7f08037d;
    public static final int notification_bg_normal=0x7f08037e;
    public static final int notification_bg_normal_pressed=0x7f08037f;
    public static final int notification_icon_background=0x7f080380;
    public static final int notification_template_icon_bg=0x7f080381;
    public static final int notification_template_icon_low_bg=0x7f080382;
    public static final int notification_tile_bg=0x7f080383;
    public static final int notify_panel_notification_icon_bg=0x7f080384;
    /**
     * red_dot_6 is the longer form of red_dot, so it follows directly (0x38f, then 0x390). The
     * trailing 6 is only part of the identifier.
     */
    public static final int red_dot=0x7f08038f;
    public static final int red_dot_6=0x7f080390;
    public static final int retry=0x7f080392;
    public static final int seekbar_thumb=0x7f08039a;
    public static final int shape_btn_bg_soild_black=0x7f08039c;
    public static final int shape_btn_bg_stroke_grey=0x7f08039d;
    public static final int shape_dialog_fragment=0x7f0803a1;
    public static final int shape_image_error=0x7f0803a2;
    public static final int share_copy=0x7f0803a5;
    public static final int share_refresh=0x7f0803a6;
    public static final int sjj_pop_round_bg=0x7f0803a7;
    /**
     * The tb_, test_, tooltip_ and tph_ names interleave purely by spelling. tph_ comes after
     * tooltip_ because 'p' is above 'o' at the second character.
     */
    public static final int tb_abc_background=0x7f0803b9;
    public static final int tb_bg_actionbar=0x7f0803ba;
    public static final int tb_icon_actionbar_back=0x7f0803bb;
    public static final int tb_icon_actionbar_more=0x7f0803bc;
    public static final int tb_shadow_overflow=0x7f0803bd;
    public static final int test_custom_background=0x7f0803be;
    public static final int test_level_drawable=0x7f0803bf;
    /**
     * From tooltip_frame_dark to tph_shape_fitler_bg_dark, 10 fields hold the consecutive values
     * 0x3c6 through 0x3cf.
     */
    public static final int tooltip_frame_dark=0x7f0803c6;
    public static final int tooltip_frame_light=0x7f0803c7;
    public static final int tph_arrow_down_black=0x7f0803c8;
    public static final int tph_arrow_up_black=0x7f0803c9;
    public static final int tph_filter_arrow_down_light=0x7f0803ca;
    public static final int tph_filter_arrow_up_light=0x7f0803cb;
    public static final int tph_icon_checked_black=0x7f0803cc;
    public static final int tph_select_pop_item_checked_icon=0x7f0803cd;
    public static final int tph_shape_fitler_bg=0x7f0803ce;
    public static final int tph_shape_fitler_bg_dark=0x7f0803cf;
    /**
     * The uik_ prefix covers 42 fields with consecutive values 0x3d6 through 0x3ff. Together with
     * the following uiki_ field, this is the longest unbroken run after the first block.
     */
    public static final int uik_action_message_dot_bg=0x7f0803d6;
    public static final int uik_action_message_more_bg=0x7f0803d7;
    public static final int uik_arrow=0x7f0803d8;
    public static final int uik_avatar_apass=0x7f0803d9;
    public static final int uik_avatar_normal=0x7f0803da;
    public static final int uik_avatar_super=0x7f0803db;
    public static final int uik_button_error=0x7f0803dc;
    public static final int uik_error_icon=0x7f0803dd;
    public static final int uik_framework_slice_mask_default=0x7f0803de;
    public static final int uik_imagesave_btn=0x7f0803df;
    public static final int uik_limit_error_icon=0x7f0803e0;
    public static final int uik_list_logo=0x7f0803e1;
    /**
     * The _selected, _selected_dark and _selector names (0x3e2 to 0x3e4) show both rules at once.
     * A prefix sorts first, and 'selecte' sorts before 'selecto' because 'e' is below 'o'.
     */
    public static final int uik_md_btn_selected=0x7f0803e2;
    public static final int uik_md_btn_selected_dark=0x7f0803e3;
    public static final int uik_md_btn_selector=0x7f0803e4;
    public static final int uik_md_btn_selector_dark=0x7f0803e5;
    public static final int uik_md_close=0x7f0803e6;
    public static final int uik_md_item_selected=0x7f0803e7;
    public static final int uik_md_item_selected_dark=0x7f0803e8;
    public static final int uik_md_list_divider=0x7f0803e9;
    public static final int uik_md_list_item_selector=0x7f0803ea;
    public static final int uik_md_list_item_selector_dark=0x7f0803eb;
    public static final int uik_md_transparent=0x7f0803ec;
    /**
     * uik_nav_ names (0x3ed to 0x3f5) sort before uik_navigation_ names (0x3f6, 0x3f7), by the
     * same '_' before 'i' comparison used for nav_back.
     */
    public static final int uik_nav_cart_normal=0x7f0803ed;
    public static final int uik_nav_cart_selected=0x7f0803ee;
    public static final int uik_nav_home_normal=0x7f0803ef;
    public static final int uik_nav_home_selected=0x7f0803f0;
    public static final int uik_nav_my_normal=0x7f0803f1;
    public static final int uik_nav_my_selected=0x7f0803f2;
    public static final int uik_nav_weitao_normal=0x7f0803f3;
    public static final int uik_nav_weitao_selected=0x7f0803f4;
    public static final int uik_nav_weitao_tip_bg=0x7f0803f5;
    public static final int uik_navigation_message_dot_bg=0x7f0803f6;
    public static final int uik_navigation_message_more_bg=0x7f0803f7;
    public static final int uik_progress_drawable=0x7f0803f8;
    public static final int uik_progress_light=0x7f0803f9;
    public static final int uik_public_menu_bg=0x7f0803fa;
    public static final int uik_public_menu_item_bg_new=0x7f0803fb;
    public static final int uik_shape_waitview=0x7f0803fc;
    public static final int uik_simplelist_gray_circle=0x7f0803fd;
    public static final int uik_sys_error_icon=0x7f0803fe;
    public static final int uik_toast_bg=0x7f0803ff;
    /**
     * uiki_ sorts after uik_toast_bg because '_' is below 'i' at the fourth character. Worked
     * number: 0x7f080400 is 2131230720 + 1024 = 2131231744.
     */
    public static final int uiki_public_menu_item_selector=0x7f080400;
    /**
     * This is the last field and the largest value: 0x7f08040d is 2131230720 + 1037 = 2131231757,
     * which is 13 above the uiki_ field before it. The value is still well below Integer.MAX_VALUE
     * (2147483647), so it stays a positive int.
     */
    public static final int yw_1222=0x7f08040d;
}
