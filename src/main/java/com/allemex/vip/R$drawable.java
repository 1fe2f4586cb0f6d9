/*
 * Names each drawable resource this code loads, mapping it to the integer ID that Android resource
 * calls take in place of the resource itself. Each member is a public static final int set from a
 * literal, so it is a compile-time constant that javac copies into every class reading it. A class
 * compiled against one set of values keeps those numbers until it is rebuilt, so these values have
 * to match the resource table packaged in the same build. There is no method, no mutable state and
 * no call order: a caller reads a field and passes the number to a resource lookup. The values
 * rise down the list as the names rise in ASCII order, and every one lies between 0x7F080000 and
 * 0x7F08FFFF.
 */
package com.allemex.vip;

/**
 * A top-level class whose name contains '$', so source code refers to it as R$drawable; R.drawable
 * would resolve only to a nested class named drawable inside a class R. Every field is a constant
 * expression, so any of them can appear in a switch case label or an annotation argument, and
 * reading one runs no initialiser.
 */
public final class R$drawable {
    /**
     * 2131230733 is 0x7F08000D in hex. Under Android's 0xPPTTEEEE resource ID layout, 0x7F is the
     * package byte, 0x08 the type byte shared by every field here, and 0x000D the entry index, 13.
     * Subtracting 2131230720 (0x7F080000) from any value in this class gives its entry index.
     * Because the top byte is 0x7F, below 0x80, each value stays a positive int.
     */
    public static final int _xpopup_shadow = 2131230733;
    /**
     * From here down to abc_vector_test the values run without a break, 2131230734 to 2131230813.
     * Inside this run each ID is the one above plus one, but that holds only inside the run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;
    /**
     * The Java type is plain int, the same type used for colours, sizes and flags. Passing one of
     * these where a colour or a pixel size is expected still compiles, and the program then uses
     * the number itself as that value.
     */
    public static final int abc_action_bar_item_background_material = 2131230735;
    public static final int abc_btn_borderless_material = 2131230736;
    public static final int abc_btn_check_material = 2131230737;
    public static final int abc_btn_check_material_anim = 2131230738;
    /**
     * The trailing digits are only part of the name and affect nothing but sort order. 000 sorts
     * before 015, so this field gets 2131230739 and the next gets 2131230740.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_colored_material = 2131230741;
    public static final int abc_btn_default_mtrl_shape = 2131230742;
    public static final int abc_btn_radio_material = 2131230743;
    public static final int abc_btn_radio_material_anim = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;
    /**
     * The 00001 and 00012 suffixes sort character by character. Both share 000, and '0' (0x30)
     * precedes '1' (0x31) at the next digit, which gives 2131230747 and then 2131230748.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;
    public static final int abc_cab_background_internal_bg = 2131230749;
    public static final int abc_cab_background_top_material = 2131230750;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230751;
    public static final int abc_control_background_material = 2131230752;
    public static final int abc_dialog_material_background = 2131230753;
    public static final int abc_edit_text_material = 2131230754;
    public static final int abc_ic_ab_back_material = 2131230755;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;
    public static final int abc_ic_clear_material = 2131230758;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230759;
    public static final int abc_ic_go_search_api_material = 2131230760;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230761;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230762;
    public static final int abc_ic_menu_overflow_material = 2131230763;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230764;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230765;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230766;
    public static final int abc_ic_search_api_material = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_star_black_48dp = 2131230798;
    public static final int abc_star_half_black_48dp = 2131230799;
    public static final int abc_switch_thumb_material = 2131230800;
    public static final int abc_switch_track_mtrl_alpha = 2131230801;
    public static final int abc_tab_indicator_material = 2131230802;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230803;
    public static final int abc_text_cursor_material = 2131230804;
    public static final int abc_text_select_handle_left_mtrl = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl = 2131230806;
    public static final int abc_text_select_handle_right_mtrl = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    /**
     * Indices 94 (0x5E) and 95 (0x5F) for this field and the next. The field after them jumps to
     * 99.
     */
    public static final int action_dot_num_bg = 2131230814;
    public static final int action_more_num_bg = 2131230815;
    /**
     * The index goes from 95 at action_more_num_bg to 99 here (2131230819 − 2131230720), so no
     * field in this class holds 96, 97 or 98. An ID therefore can never be derived by adding an
     * offset to a neighbouring field; it has to be read by name.
     */
    public static final int after = 2131230819;
    public static final int avd_hide_password = 2131230820;
    public static final int avd_show_password = 2131230821;
    /**
     * These eight avsdk_ fields take the consecutive values 2131230822 to 2131230829, indices 102
     * to 109.
     */
    public static final int avsdk_custom_seekbar = 2131230822;
    public static final int avsdk_rect_round_white_stoke = 2131230823;
    public static final int avsdk_video_btn_pause = 2131230824;
    public static final int avsdk_video_btn_start = 2131230825;
    public static final int avsdk_video_fullscreen = 2131230826;
    public static final int avsdk_video_play_bg = 2131230827;
    public static final int avsdk_video_progress_thumb = 2131230828;
    public static final int avsdk_video_unfullscreen = 2131230829;
    public static final int before = 2131230835;
    public static final int bg_base_dialog = 2131230836;
    /**
     * The index jumps from 116 at bg_base_dialog to 140, the widest break in this part of the
     * list.
     */
    public static final int bg_collection_sales_aigc_paypal = 2131230860;
    public static final int bg_collection_sales_tab_left = 2131230861;
    public static final int bg_collection_sales_tab_right = 2131230862;
    public static final int bg_custom_publish_pop = 2131230866;
    public static final int bg_hs_collection_sales = 2131230894;
    public static final int border = 2131230936;
    public static final int border_vip_color = 2131230940;
    public static final int btn_checkbox_checked_mtrl = 2131230943;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230944;
    public static final int btn_checkbox_unchecked_mtrl = 2131230945;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230946;
    public static final int btn_radio_off_mtrl = 2131230951;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230952;
    public static final int btn_radio_on_mtrl = 2131230953;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230954;
    public static final int cancel = 2131230958;
    public static final int common_full_open_on_phone = 2131230987;
    public static final int common_google_signin_btn_icon_dark = 2131230988;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230989;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230990;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230991;
    public static final int common_google_signin_btn_icon_disabled = 2131230992;
    public static final int common_google_signin_btn_icon_light = 2131230993;
    public static final int common_google_signin_btn_icon_light_focused = 2131230994;
    public static final int common_google_signin_btn_icon_light_normal = 2131230995;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230996;
    public static final int common_google_signin_btn_text_dark = 2131230997;
    public static final int common_google_signin_btn_text_dark_focused = 2131230998;
    public static final int common_google_signin_btn_text_dark_normal = 2131230999;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231000;
    public static final int common_google_signin_btn_text_disabled = 2131231001;
    public static final int common_google_signin_btn_text_light = 2131231002;
    public static final int common_google_signin_btn_text_light_focused = 2131231003;
    public static final int common_google_signin_btn_text_light_normal = 2131231004;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231005;
    public static final int design_fab_background = 2131231012;
    public static final int design_ic_visibility = 2131231013;
    public static final int design_ic_visibility_off = 2131231014;
    public static final int design_password_eye = 2131231015;
    public static final int design_snackbar_background = 2131231016;
    public static final int drawable_pick_cellview_disable = 2131231017;
    public static final int drawable_ugcphoto_record_bg_btn_recorder_normal = 2131231018;
    public static final int dw_pick_imagecell_checkbox = 2131231019;
    public static final int dw_pick_videocell_gradient = 2131231020;
    /**
     * gloabl_ and global_ are different prefixes and sort apart. 'a' precedes 'b' at the fourth
     * character, so every gloabl_ field (2131231053 to 2131231060) comes before global_share_dark
     * (2131231061). A lookup by name must use the exact spelling shown.
     */
    public static final int gloabl_back = 2131231053;
    public static final int gloabl_back_wihte = 2131231054;
    public static final int gloabl_close = 2131231055;
    public static final int gloabl_close_black = 2131231056;
    public static final int gloabl_more = 2131231057;
    public static final int gloabl_right_jiantou = 2131231058;
    public static final int gloabl_right_jiantou_black = 2131231059;
    public static final int gloabl_share = 2131231060;
    public static final int global_share_dark = 2131231061;
    public static final int googleg_disabled_color_18 = 2131231062;
    public static final int googleg_standard_color_18 = 2131231063;
    /**
     * The hs_ fields start at index 398 (2131231118) and run to hs_winner_tag at 2131231303, with
     * scattered breaks between them.
     */
    public static final int hs_aigc_selectable_bg = 2131231118;
    public static final int hs_aigc_selectable_bg_n = 2131231119;
    public static final int hs_aigc_selectable_bg_s = 2131231120;
    public static final int hs_bg_black_btn = 2131231123;
    public static final int hs_bg_card_radius_12 = 2131231130;
    public static final int hs_bg_contribution_success = 2131231136;
    public static final int hs_bg_contribution_success_land = 2131231137;
    public static final int hs_bg_dark_corner_16 = 2131231138;
    public static final int hs_bg_design_winner_badge = 2131231140;
    public static final int hs_bg_empty = 2131231143;
    public static final int hs_bg_gray_btn = 2131231145;
    public static final int hs_bg_guide_hole = 2131231148;
    public static final int hs_bg_light_corner_12 = 2131231149;
    public static final int hs_bg_suggest_contribution = 2131231163;
    public static final int hs_bg_suggest_contribution_land = 2131231164;
    public static final int hs_bg_toast = 2131231165;
    public static final int hs_bg_white_btn = 2131231167;
    public static final int hs_blue_solid_btn = 2131231171;
    public static final int hs_blue_stroke_btn = 2131231172;
    public static final int hs_btn_black = 2131231174;
    public static final int hs_btn_black_alpha = 2131231175;
    public static final int hs_btn_black_selector = 2131231176;
    public static final int hs_btn_black_stroke = 2131231177;
    public static final int hs_btn_white_alpha = 2131231180;
    /**
     * hs_default_avatar (2131231183) and hs_default_avatar_png (2131231184) are separate IDs, and
     * each selects its own resource; the suffix does not pick a format of a shared one.
     */
    public static final int hs_default_avatar = 2131231183;
    public static final int hs_default_avatar_png = 2131231184;
    public static final int hs_edittext_border_black_color = 2131231188;
    public static final int hs_edittext_border_gray_color = 2131231189;
    public static final int hs_edittext_border_red_color = 2131231190;
    /**
     * The digit groups are part of the identifier and carry no parameters that the code reads.
     */
    public static final int hs_ic_bg_black_corner_0_12_0_8 = 2131231195;
    public static final int hs_ic_bg_black_corner_8 = 2131231196;
    public static final int hs_ic_multi_cluster_filter = 2131231201;
    public static final int hs_ic_multi_cluster_filter_filled = 2131231202;
    public static final int hs_ic_next_light = 2131231203;
    public static final int hs_ic_payment_model = 2131231205;
    public static final int hs_ic_pc = 2131231206;
    public static final int hs_ic_phone = 2131231207;
    public static final int hs_ic_pure_arrow_down = 2131231209;
    public static final int hs_ic_pure_arrow_up = 2131231210;
    public static final int hs_ic_right_black = 2131231213;
    public static final int hs_icon_add_design = 2131231217;
    public static final int hs_icon_add_design_close = 2131231218;
    public static final int hs_icon_add_design_open = 2131231219;
    public static final int hs_icon_back = 2131231222;
    public static final int hs_icon_comment = 2131231224;
    public static final int hs_icon_delete = 2131231227;
    public static final int hs_icon_error = 2131231232;
    public static final int hs_icon_featured = 2131231233;
    public static final int hs_icon_foreground = 2131231235;
    public static final int hs_icon_guide_bg_horn_right = 2131231236;
    public static final int hs_icon_hero_styler = 2131231237;
    public static final int hs_icon_herostyler_badge = 2131231238;
    public static final int hs_icon_master_user = 2131231241;
    public static final int hs_icon_next = 2131231242;
    public static final int hs_icon_pro_user = 2131231244;
    public static final int hs_icon_right_arrow_pure = 2131231245;
    public static final int hs_icon_tip_black = 2131231251;
    public static final int hs_icon_upload = 2131231254;
    public static final int hs_icon_vip_user = 2131231255;
    public static final int hs_icon_vip_user_new = 2131231256;
    public static final int hs_img_empty_web = 2131231257;
    public static final int hs_qr_mobile_link = 2131231268;
    public static final int hs_search_text_input_bg = 2131231272;
    public static final int hs_selector_tag = 2131231273;
    public static final int hs_shape_f2_corner_12 = 2131231275;
    public static final int hs_shape_ff_corner_16 = 2131231276;
    public static final int hs_shape_grey_corner_4 = 2131231277;
    public static final int hs_stateable_btn_bg = 2131231278;
    /**
     * hs_tag_black is 2131231279 and hs_tag_white is 2131231281, so 2131231280 is unused within
     * this class.
     */
    public static final int hs_tag_black = 2131231279;
    public static final int hs_tag_white = 2131231281;
    public static final int hs_text_gray_corners_radius_8 = 2131231282;
    public static final int hs_text_input_bg_border = 2131231283;
    public static final int hs_text_input_bg_border_error = 2131231284;
    public static final int hs_text_input_cursor = 2131231285;
    public static final int hs_transparent_placeholder = 2131231286;
    /**
     * In ASCII, '2' (0x32) and '3' (0x33) sort before '_' (0x5F). That puts hs_vip_bg2
     * (2131231287) and hs_vip_bg3 (2131231288) ahead of hs_vip_bg_1 (2131231289), even though the
     * _1 name looks first.
     */
    public static final int hs_vip_bg2 = 2131231287;
    public static final int hs_vip_bg3 = 2131231288;
    public static final int hs_vip_bg_1 = 2131231289;
    public static final int hs_vip_bg_red_tip = 2131231290;
    public static final int hs_vip_buy_btn_bg = 2131231291;
    public static final int hs_vip_content_top = 2131231292;
    public static final int hs_vip_dialog_bg_icon_2 = 2131231293;
    public static final int hs_vip_icon_yellow_dot_3 = 2131231294;
    public static final int hs_vip_model_bg_new_tag = 2131231295;
    public static final int hs_vip_model_image_more_mask = 2131231296;
    public static final int hs_vip_model_mask = 2131231297;
    public static final int hs_vip_selectable_bg = 2131231298;
    public static final int hs_vip_selectable_bg_n = 2131231299;
    public static final int hs_vip_selectable_bg_s = 2131231300;
    public static final int hs_vip_tag = 2131231301;
    public static final int hs_winner_tag = 2131231303;
    /**
     * Index 605 (2131231325 − 2131230720). The ic_ fields that follow are spread out, with breaks
     * of up to 23 between neighbours, such as 2131231337 to 2131231360.
     */
    public static final int ic_clock_black_24dp = 2131231325;
    public static final int ic_collection_sales_aigc = 2131231331;
    public static final int ic_collection_sales_vip = 2131231332;
    public static final int ic_crop_simple_mode_close = 2131231337;
    public static final int ic_edit_text_clear_x = 2131231360;
    public static final int ic_google_pay = 2131231373;
    public static final int ic_gray_hollow_rectangle = 2131231375;
    public static final int ic_hs_ic_selected = 2131231381;
    public static final int ic_hs_icon_award_creative = 2131231383;
    public static final int ic_hs_icon_award_popularity = 2131231384;
    public static final int ic_hs_icon_award_top = 2131231385;
    public static final int ic_hs_icon_award_type = 2131231386;
    public static final int ic_hs_icon_render_mid = 2131231389;
    public static final int ic_hs_vip_desc_icon = 2131231399;
    public static final int ic_keyboard_black_24dp = 2131231406;
    /**
     * The four ic_mtrl_ fields hold 2131231441 to 2131231444 consecutively.
     */
    public static final int ic_mtrl_checked_circle = 2131231441;
    public static final int ic_mtrl_chip_checked_black = 2131231442;
    public static final int ic_mtrl_chip_checked_circle = 2131231443;
    public static final int ic_mtrl_chip_close_circle = 2131231444;
    public static final int ic_nav_message_normal = 2131231446;
    public static final int ic_nav_message_selected = 2131231447;
    public static final int ic_pay_card = 2131231451;
    public static final int ic_pay_paypal = 2131231452;
    public static final int ic_profile_design_work_rendering = 2131231461;
    public static final int ic_publish_challenge = 2131231468;
    public static final int ic_publish_design = 2131231469;
    public static final int ic_right_arrow_light = 2131231481;
    public static final int ic_search_text_input_start = 2131231484;
    public static final int ic_switch_layout_linear = 2131231490;
    public static final int ic_switch_layout_waterfall = 2131231491;
    public static final int icon_color_default = 2131231514;
    public static final int icon_common_arrow_down_dark = 2131231518;
    public static final int icon_common_pick_arrow = 2131231519;
    public static final int icon_community_hashtag = 2131231520;
    /**
     * Order follows characters, not ratio size. For 16_9 against 1_1 the second characters are '6'
     * (0x36) and '_' (0x5F), so 16_9 gets 2131231523 and 1_1 gets 2131231524. Then 3_4, 4_3 and
     * 9_16 take 2131231525 to 2131231527.
     */
    public static final int icon_crop_aspectratio_16_9 = 2131231523;
    public static final int icon_crop_aspectratio_1_1 = 2131231524;
    public static final int icon_crop_aspectratio_3_4 = 2131231525;
    public static final int icon_crop_aspectratio_4_3 = 2131231526;
    public static final int icon_crop_aspectratio_9_16 = 2131231527;
    public static final int icon_crop_complete_tip = 2131231528;
    public static final int icon_gallery_common_back = 2131231531;
    public static final int icon_h5_more = 2131231532;
    public static final int icon_image_crop_tips = 2131231534;
    public static final int icon_image_pick_camera = 2131231535;
    /**
     * The same character order gives ratio_1_1, 3_4 and 4_3 the values 2131231538 to 2131231540,
     * and camera_swtich follows at 2131231541 because 's' sorts after every digit.
     */
    public static final int icon_photo_record_camera_ratio_1_1 = 2131231538;
    public static final int icon_photo_record_camera_ratio_3_4 = 2131231539;
    public static final int icon_photo_record_camera_ratio_4_3 = 2131231540;
    public static final int icon_photo_record_camera_swtich = 2131231541;
    public static final int icon_photopick_bottom_del = 2131231542;
    public static final int icon_photopick_floder_selected = 2131231543;
    public static final int icon_photopick_tips = 2131231544;
    public static final int icon_pick_cameracell_close = 2131231545;
    public static final int icon_pick_cameracell_open = 2131231546;
    public static final int icon_pick_imagecell_uncheck = 2131231547;
    public static final int image_vip_promotion = 2131231551;
    public static final int iv_badge_free_for_styler = 2131231558;
    public static final int iv_image_pick_close = 2131231559;
    /**
     * The material_ and mediaplay_ run from 2131231580 to 2131231594 has no break. After it,
     * 2131231595 is skipped before more_android_light.
     */
    public static final int material_cursor_drawable = 2131231580;
    public static final int material_ic_calendar_black_24dp = 2131231581;
    public static final int material_ic_clear_black_24dp = 2131231582;
    public static final int material_ic_edit_black_24dp = 2131231583;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231584;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231585;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231586;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231587;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231588;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231589;
    public static final int media_play_bottom_controller_background = 2131231590;
    public static final int mediaplay_sdk_fullscreen = 2131231591;
    public static final int mediaplay_sdk_pause = 2131231592;
    public static final int mediaplay_sdk_play = 2131231593;
    public static final int mediaplay_sdk_unfullscreen = 2131231594;
    /**
     * Index 876, with 875 (2131231595) absent from this class.
     */
    public static final int more_android_light = 2131231596;
    public static final int mtrl_dialog_background = 2131231597;
    public static final int mtrl_dropdown_arrow = 2131231598;
    public static final int mtrl_ic_arrow_drop_down = 2131231599;
    public static final int mtrl_ic_arrow_drop_up = 2131231600;
    public static final int mtrl_ic_cancel = 2131231601;
    public static final int mtrl_ic_error = 2131231602;
    public static final int mtrl_navigation_bar_item_background = 2131231603;
    public static final int mtrl_popupmenu_background = 2131231604;
    public static final int mtrl_tabs_default_indicator = 2131231606;
    public static final int nav_back = 2131231607;
    public static final int navigation_empty_icon = 2131231608;
    public static final int notification_action_background = 2131231609;
    public static final int notification_bg = 2131231610;
    public static final int notification_bg_low = 2131231611;
    public static final int notification_bg_low_normal = 2131231612;
    public static final int notification_bg_low_pressed = 2131231613;
    public static final int notification_bg_normal = 2131231614;
    public static final int notification_bg_normal_pressed = 2131231615;
    public static final int notification_icon_background = 2131231616;
    public static final int notification_template_icon_bg = 2131231617;
    public static final int notification_template_icon_low_bg = 2131231618;
    public static final int notification_tile_bg = 2131231619;
    public static final int notify_panel_notification_icon_bg = 2131231620;
    /**
     * red_dot (2131231631) and red_dot_6 (2131231632) are separate IDs; the suffix only extends
     * the name.
     */
    public static final int red_dot = 2131231631;
    public static final int red_dot_6 = 2131231632;
    public static final int retry = 2131231634;
    public static final int seekbar_thumb = 2131231642;
    public static final int shape_btn_bg_soild_black = 2131231644;
    public static final int shape_btn_bg_stroke_grey = 2131231645;
    public static final int shape_dialog_fragment = 2131231649;
    public static final int shape_image_error = 2131231650;
    public static final int share_copy = 2131231653;
    public static final int share_refresh = 2131231654;
    public static final int sjj_pop_round_bg = 2131231655;
    public static final int tb_abc_background = 2131231673;
    public static final int tb_bg_actionbar = 2131231674;
    public static final int tb_icon_actionbar_back = 2131231675;
    public static final int tb_icon_actionbar_more = 2131231676;
    public static final int tb_shadow_overflow = 2131231677;
    public static final int test_custom_background = 2131231678;
    public static final int test_level_drawable = 2131231679;
    /**
     * The tooltip_ and tph_ fields run from 2131231686 to 2131231695, indices 966 to 975.
     */
    public static final int tooltip_frame_dark = 2131231686;
    public static final int tooltip_frame_light = 2131231687;
    public static final int tph_arrow_down_black = 2131231688;
    public static final int tph_arrow_up_black = 2131231689;
    public static final int tph_filter_arrow_down_light = 2131231690;
    public static final int tph_filter_arrow_up_light = 2131231691;
    public static final int tph_icon_checked_black = 2131231692;
    public static final int tph_select_pop_item_checked_icon = 2131231693;
    public static final int tph_shape_fitler_bg = 2131231694;
    public static final int tph_shape_fitler_bg_dark = 2131231695;
    public static final int uik_action_message_dot_bg = 2131231702;
    public static final int uik_action_message_more_bg = 2131231703;
    public static final int uik_arrow = 2131231704;
    public static final int uik_avatar_apass = 2131231705;
    public static final int uik_avatar_normal = 2131231706;
    public static final int uik_avatar_super = 2131231707;
    public static final int uik_button_error = 2131231708;
    public static final int uik_error_icon = 2131231709;
    public static final int uik_framework_slice_mask_default = 2131231710;
    public static final int uik_imagesave_btn = 2131231711;
    public static final int uik_limit_error_icon = 2131231712;
    public static final int uik_list_logo = 2131231713;
    public static final int uik_md_btn_selected = 2131231714;
    public static final int uik_md_btn_selected_dark = 2131231715;
    public static final int uik_md_btn_selector = 2131231716;
    public static final int uik_md_btn_selector_dark = 2131231717;
    public static final int uik_md_close = 2131231718;
    public static final int uik_md_item_selected = 2131231719;
    public static final int uik_md_item_selected_dark = 2131231720;
    public static final int uik_md_list_divider = 2131231721;
    public static final int uik_md_list_item_selector = 2131231722;
    public static final int uik_md_list_item_selector_dark = 2131231723;
    public static final int uik_md_transparent = 2131231724;
    public static final int uik_nav_cart_normal = 2131231725;
    public static final int uik_nav_cart_selected = 2131231726;
    public static final int uik_nav_home_normal = 2131231727;
    public static final int uik_nav_home_selected = 2131231728;
    public static final int uik_nav_my_normal = 2131231729;
    public static final int uik_nav_my_selected = 2131231730;
    public static final int uik_nav_weitao_normal = 2131231731;
    public static final int uik_nav_weitao_selected = 2131231732;
    public static final int uik_nav_weitao_tip_bg = 2131231733;
    public static final int uik_navigation_message_dot_bg = 2131231734;
    public static final int uik_navigation_message_more_bg = 2131231735;
    public static final int uik_progress_drawable = 2131231736;
    public static final int uik_progress_light = 2131231737;
    public static final int uik_public_menu_bg = 2131231738;
    public static final int uik_public_menu_item_bg_new = 2131231739;
    public static final int uik_shape_waitview = 2131231740;
    public static final int uik_simplelist_gray_circle = 2131231741;
    public static final int uik_sys_error_icon = 2131231742;
    public static final int uik_toast_bg = 2131231743;
    /**
     * uiki_ follows the whole uik_ group because '_' (0x5F) sorts before 'i' (0x69) at the fourth
     * character, giving 2131231744 right after uik_toast_bg's 2131231743.
     */
    public static final int uiki_public_menu_item_selector = 2131231744;
    /**
     * vip_after (2131231749) and vip_before (2131231750) differ from after (2131230819) and before
     * (2131230835). Swapping one name for the other loads a different resource.
     */
    public static final int vip_after = 2131231749;
    public static final int vip_before = 2131231750;
    public static final int yellow_pitch_on = 2131231756;
    /**
     * At 0x7F08040D this is the largest value in the class, entry index 1037 (2131231757 −
     * 2131230720). Any drawable ID used here falls between index 13 and this one.
     */
    public static final int yw_1222 = 2131231757;
}
