/*
 * Holds a flat table of public integer constants, each binding a name to a fixed int identifier
 * that other code reads as R$color.name and hands to resource lookups. There are no methods, no
 * mutable state and no call order to respect, since every member is a static final field set from
 * a literal. The values are all distinct and rise strictly in the order the fields are declared,
 * so declaration order is also numeric order. Because javac copies compile-time constants like
 * these into every class that reads them, a changed value only reaches a caller after that caller
 * is recompiled.
 */
package com.allemex.vip;

/**
 * Declared final with no constructor written, so Java supplies a public no-argument one. Nothing
 * here needs an instance, because every member is static and is read through the class name.
 */
public final class R$color {
    /**
     * The fields follow character-code order. Uppercase 'A' (65) comes before '_' (95), which
     * comes before lowercase 'a' (97). So A_orange (2131099648) comes first and the _xpopup_*
     * names sit between it and abc_*. Keeping a new field in this order keeps the rising-value
     * pattern easy to check by eye.
     */
    public static final int A_orange = 2131099648;
    /**
     * A leading underscore is a legal start for a Java identifier, so these names can be used
     * exactly as written, for example R$color._xpopup_content_color. They need no escaping or
     * renaming in calling code.
     */
    public static final int _xpopup_content_color = 2131099656;
    public static final int _xpopup_dark_color = 2131099657;
    public static final int _xpopup_light_color = 2131099658;
    public static final int _xpopup_list_dark_divider = 2131099659;
    public static final int _xpopup_list_divider = 2131099660;
    public static final int _xpopup_title_color = 2131099661;
    public static final int _xpopup_white_color = 2131099662;
    public static final int abc_ab_background_dark = 2131099663;
    public static final int abc_ab_background_normal = 2131099664;
    public static final int abc_action_bar_bottom_divider_color = 2131099665;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099666;
    public static final int abc_background_cache_hint_selector_material_light = 2131099667;
    public static final int abc_btn_colored_borderless_text_material = 2131099668;
    public static final int abc_btn_colored_text_material = 2131099669;
    public static final int abc_color_highlight_material = 2131099670;
    public static final int abc_decor_view_status_guard = 2131099671;
    public static final int abc_decor_view_status_guard_light = 2131099672;
    public static final int abc_default_dark = 2131099673;
    public static final int abc_default_normal = 2131099674;
    public static final int abc_hint_foreground_material_dark = 2131099675;
    public static final int abc_hint_foreground_material_light = 2131099676;
    public static final int abc_primary_text_disable_only_material_dark = 2131099677;
    public static final int abc_primary_text_disable_only_material_light = 2131099678;
    public static final int abc_primary_text_material_dark = 2131099679;
    public static final int abc_primary_text_material_light = 2131099680;
    public static final int abc_search_url_text = 2131099681;
    public static final int abc_search_url_text_normal = 2131099682;
    public static final int abc_search_url_text_pressed = 2131099683;
    public static final int abc_search_url_text_selected = 2131099684;
    public static final int abc_secondary_text_material_dark = 2131099685;
    public static final int abc_secondary_text_material_light = 2131099686;
    public static final int abc_subtitle_color = 2131099687;
    public static final int abc_subtitle_dark = 2131099688;
    public static final int abc_subtitle_normal = 2131099689;
    public static final int abc_tint_btn_checkable = 2131099690;
    public static final int abc_tint_default = 2131099691;
    public static final int abc_tint_edittext = 2131099692;
    public static final int abc_tint_seek_thumb = 2131099693;
    public static final int abc_tint_spinner = 2131099694;
    public static final int abc_tint_switch_track = 2131099695;
    public static final int abc_title_color = 2131099696;
    public static final int abc_title_dark = 2131099697;
    public static final int abc_title_normal = 2131099698;
    public static final int accent_material_dark = 2131099699;
    public static final int accent_material_light = 2131099700;
    public static final int action_dot_num_bg_color = 2131099702;
    public static final int action_dot_num_line_color = 2131099703;
    public static final int action_icon_bg_color = 2131099704;
    public static final int action_num_color = 2131099705;
    public static final int aliuser_color_orange = 2131099708;
    public static final int aliuser_send_sms_disable_textcolor = 2131099709;
    public static final int androidx_core_ripple_material_light = 2131099710;
    public static final int androidx_core_secondary_text_default_material_light = 2131099711;
    public static final int appcompat_default_icon = 2131099712;
    public static final int avsdk_progress = 2131099715;
    public static final int avsdk_white = 2131099716;
    public static final int avsdk_white_a = 2131099717;
    public static final int avsdk_white_b = 2131099718;
    public static final int background_floating_material_dark = 2131099719;
    public static final int background_floating_material_light = 2131099720;
    public static final int background_material_dark = 2131099721;
    public static final int background_material_light = 2131099722;
    /**
     * The digits in names like black_10 or black_100 are part of the identifier only. black_10
     * holds 2131099731 and black_100 holds 2131099732, which are consecutive numbers. Nothing in
     * either int comes from the suffix.
     */
    public static final int black = 2131099730;
    public static final int black_10 = 2131099731;
    public static final int black_100 = 2131099732;
    public static final int black_15 = 2131099733;
    public static final int black_50 = 2131099734;
    public static final int black_60 = 2131099735;
    public static final int black_70 = 2131099736;
    public static final int bright_foreground_disabled_material_dark = 2131099739;
    public static final int bright_foreground_disabled_material_light = 2131099740;
    public static final int bright_foreground_inverse_material_dark = 2131099741;
    public static final int bright_foreground_inverse_material_light = 2131099742;
    public static final int bright_foreground_material_dark = 2131099743;
    public static final int bright_foreground_material_light = 2131099744;
    public static final int browser_actions_bg_grey = 2131099745;
    public static final int browser_actions_divider_color = 2131099746;
    public static final int browser_actions_text_color = 2131099747;
    public static final int browser_actions_title_color = 2131099748;
    public static final int browser_text_link_color = 2131099749;
    public static final int bs_dark_divider_color = 2131099750;
    public static final int bs_divider_color = 2131099751;
    public static final int button_material_dark = 2131099752;
    public static final int button_material_light = 2131099753;
    public static final int cardview_dark_background = 2131099766;
    public static final int cardview_light_background = 2131099767;
    public static final int cardview_shadow_end_color = 2131099768;
    public static final int cardview_shadow_start_color = 2131099769;
    public static final int checkbox_themeable_attribute_color = 2131099772;
    /**
     * Each field is a compile-time constant, so it can appear in a switch case label, for example
     * case R$color.colorAccent. Because no two fields here share a value, such a switch never has
     * duplicate labels from this class. A constant value also maps back to exactly one name.
     */
    public static final int colorAccent = 2131099773;
    public static final int colorPrimary = 2131099774;
    public static final int colorPrimaryDark = 2131099775;
    /**
     * The value is the identifier that follows colorPrimaryDark's 2131099775. It is not built from
     * the characters after color_ in the name. Renaming the field does not change what it holds,
     * and using the int itself as a colour to paint with does not give the colour the name
     * suggests.
     */
    public static final int color_000000_0 = 2131099776;
    public static final int color_000000_60 = 2131099777;
    public static final int color_000000_7 = 2131099778;
    public static final int color_000000_80 = 2131099779;
    public static final int color_108CFF = 2131099780;
    public static final int color_111111 = 2131099781;
    public static final int color_222222 = 2131099783;
    public static final int color_333333 = 2131099786;
    public static final int color_33353B = 2131099787;
    public static final int color_33353B_5 = 2131099788;
    public static final int color_386dfe = 2131099789;
    public static final int color_396EFE = 2131099790;
    public static final int color_396EFE_20 = 2131099791;
    public static final int color_444444_60 = 2131099792;
    public static final int color_666666 = 2131099793;
    public static final int color_999999 = 2131099794;
    public static final int color_9B9FAB = 2131099795;
    public static final int color_BFC2CD = 2131099796;
    public static final int color_D4D7E1 = 2131099797;
    public static final int color_D8D8D8 = 2131099798;
    public static final int color_E8EBF2 = 2131099799;
    public static final int color_EB5D46 = 2131099800;
    public static final int color_EFF1F7 = 2131099801;
    public static final int color_F0F0F0 = 2131099802;
    public static final int color_F3F3F3 = 2131099803;
    public static final int color_F5F5F5 = 2131099804;
    public static final int color_F7F7F7 = 2131099805;
    public static final int color_F8F8F8 = 2131099806;
    /**
     * The field color_bg sorts after all the color_ names that use uppercase hex-style letters,
     * because lowercase 'b' (98) is greater than 'F' (70). It sits after color_F8F8F8 (2131099806)
     * with value 2131099807, so order and value still agree.
     */
    public static final int color_bg = 2131099807;
    public static final int common_google_signin_btn_text_dark = 2131099825;
    public static final int common_google_signin_btn_text_dark_default = 2131099826;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099827;
    public static final int common_google_signin_btn_text_dark_focused = 2131099828;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099829;
    public static final int common_google_signin_btn_text_light = 2131099830;
    public static final int common_google_signin_btn_text_light_default = 2131099831;
    public static final int common_google_signin_btn_text_light_disabled = 2131099832;
    public static final int common_google_signin_btn_text_light_focused = 2131099833;
    public static final int common_google_signin_btn_text_light_pressed = 2131099834;
    public static final int common_google_signin_btn_tint = 2131099835;
    public static final int default_title_color = 2131099837;
    public static final int design_bottom_navigation_shadow_color = 2131099838;
    public static final int design_box_stroke_color = 2131099839;
    public static final int design_dark_default_color_background = 2131099840;
    public static final int design_dark_default_color_error = 2131099841;
    public static final int design_dark_default_color_on_background = 2131099842;
    public static final int design_dark_default_color_on_error = 2131099843;
    public static final int design_dark_default_color_on_primary = 2131099844;
    public static final int design_dark_default_color_on_secondary = 2131099845;
    public static final int design_dark_default_color_on_surface = 2131099846;
    public static final int design_dark_default_color_primary = 2131099847;
    public static final int design_dark_default_color_primary_dark = 2131099848;
    public static final int design_dark_default_color_primary_variant = 2131099849;
    public static final int design_dark_default_color_secondary = 2131099850;
    public static final int design_dark_default_color_secondary_variant = 2131099851;
    public static final int design_dark_default_color_surface = 2131099852;
    public static final int design_default_color_background = 2131099853;
    public static final int design_default_color_error = 2131099854;
    public static final int design_default_color_on_background = 2131099855;
    public static final int design_default_color_on_error = 2131099856;
    public static final int design_default_color_on_primary = 2131099857;
    public static final int design_default_color_on_secondary = 2131099858;
    public static final int design_default_color_on_surface = 2131099859;
    public static final int design_default_color_primary = 2131099860;
    public static final int design_default_color_primary_dark = 2131099861;
    public static final int design_default_color_primary_variant = 2131099862;
    public static final int design_default_color_secondary = 2131099863;
    public static final int design_default_color_secondary_variant = 2131099864;
    public static final int design_default_color_surface = 2131099865;
    public static final int design_error = 2131099866;
    public static final int design_fab_shadow_end_color = 2131099867;
    public static final int design_fab_shadow_mid_color = 2131099868;
    public static final int design_fab_shadow_start_color = 2131099869;
    public static final int design_fab_stroke_end_inner_color = 2131099870;
    public static final int design_fab_stroke_end_outer_color = 2131099871;
    public static final int design_fab_stroke_top_inner_color = 2131099872;
    public static final int design_fab_stroke_top_outer_color = 2131099873;
    public static final int design_icon_tint = 2131099874;
    public static final int design_snackbar_background_color = 2131099875;
    public static final int dim_foreground_disabled_material_dark = 2131099878;
    public static final int dim_foreground_disabled_material_light = 2131099879;
    public static final int dim_foreground_material_dark = 2131099880;
    public static final int dim_foreground_material_light = 2131099881;
    /**
     * Field names must be unique within the class. Adding a second field named divider, or any
     * other name already used here, fails to compile rather than overriding the existing value.
     */
    public static final int divider = 2131099882;
    public static final int double11_actionbar_bg = 2131099885;
    public static final int double11_default_icon = 2131099886;
    public static final int double11_msg_background = 2131099887;
    public static final int double11_msg_border = 2131099888;
    public static final int double11_msg_num = 2131099889;
    public static final int edittextline = 2131099891;
    public static final int error_color_material_dark = 2131099892;
    public static final int error_color_material_light = 2131099893;
    public static final int fix_text_link_color = 2131099894;
    public static final int foreground_material_dark = 2131099895;
    public static final int foreground_material_light = 2131099896;
    public static final int gray = 2131099900;
    public static final int highlighted_text_material_dark = 2131099906;
    public static final int highlighted_text_material_light = 2131099907;
    public static final int home_tabbar_bg = 2131099908;
    public static final int hs_bg_f2 = 2131099910;
    public static final int hs_black = 2131099911;
    public static final int hs_blue = 2131099912;
    public static final int hs_gray = 2131099913;
    public static final int hs_selector_tag_color = 2131099914;
    public static final int icon_select = 2131099916;
    public static final int ihome_homepage_container_color = 2131099919;
    public static final int ihome_homepage_reyclerview_color = 2131099920;
    public static final int light_gray = 2131099921;
    public static final int loading_view_bg = 2131099928;
    /**
     * Values keep rising across this boundary, from loading_view_bg at 2131099928 to main_color at
     * 2131100244. A caller must not compute one identifier from another by adding an offset to a
     * neighbouring field. It should name each field directly.
     */
    public static final int main_color = 2131100244;
    public static final int main_color_disable = 2131100245;
    public static final int main_color_press = 2131100246;
    public static final int material_blue_grey_800 = 2131100247;
    public static final int material_blue_grey_900 = 2131100248;
    public static final int material_blue_grey_950 = 2131100249;
    public static final int material_cursor_color = 2131100250;
    public static final int material_deep_teal_200 = 2131100251;
    public static final int material_deep_teal_500 = 2131100252;
    public static final int material_grey_100 = 2131100319;
    public static final int material_grey_300 = 2131100320;
    public static final int material_grey_50 = 2131100321;
    public static final int material_grey_600 = 2131100322;
    public static final int material_grey_800 = 2131100323;
    public static final int material_grey_850 = 2131100324;
    public static final int material_grey_900 = 2131100325;
    public static final int material_on_background_disabled = 2131100326;
    public static final int material_on_background_emphasis_high_type = 2131100327;
    public static final int material_on_background_emphasis_medium = 2131100328;
    public static final int material_on_primary_disabled = 2131100329;
    public static final int material_on_primary_emphasis_high_type = 2131100330;
    public static final int material_on_primary_emphasis_medium = 2131100331;
    public static final int material_on_surface_disabled = 2131100332;
    public static final int material_on_surface_emphasis_high_type = 2131100333;
    public static final int material_on_surface_emphasis_medium = 2131100334;
    public static final int material_on_surface_stroke = 2131100335;
    public static final int material_slider_active_tick_marks_color = 2131100336;
    public static final int material_slider_active_track_color = 2131100337;
    public static final int material_slider_halo_color = 2131100338;
    public static final int material_slider_inactive_tick_marks_color = 2131100339;
    public static final int material_slider_inactive_track_color = 2131100340;
    public static final int material_slider_thumb_color = 2131100341;
    public static final int material_timepicker_button_background = 2131100342;
    public static final int material_timepicker_button_stroke = 2131100343;
    public static final int material_timepicker_clock_text_color = 2131100344;
    public static final int material_timepicker_clockface = 2131100345;
    public static final int material_timepicker_modebutton_tint = 2131100346;
    public static final int message_icon_dark = 2131100350;
    public static final int message_icon_normal = 2131100351;
    public static final int message_tip_bg_dark = 2131100352;
    public static final int message_tip_bg_normal = 2131100353;
    public static final int message_tip_line_dark = 2131100354;
    public static final int message_tip_line_normal = 2131100355;
    public static final int message_tip_num_dark = 2131100356;
    public static final int message_tip_num_normal = 2131100357;
    public static final int mtrl_btn_bg_color_selector = 2131100358;
    public static final int mtrl_btn_ripple_color = 2131100359;
    public static final int mtrl_btn_stroke_color_selector = 2131100360;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100361;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100362;
    public static final int mtrl_btn_text_color_disabled = 2131100363;
    public static final int mtrl_btn_text_color_selector = 2131100364;
    public static final int mtrl_btn_transparent_bg_color = 2131100365;
    public static final int mtrl_calendar_item_stroke_color = 2131100366;
    public static final int mtrl_calendar_selected_range = 2131100367;
    public static final int mtrl_card_view_foreground = 2131100368;
    public static final int mtrl_card_view_ripple = 2131100369;
    public static final int mtrl_chip_background_color = 2131100370;
    public static final int mtrl_chip_close_icon_tint = 2131100371;
    public static final int mtrl_chip_surface_color = 2131100372;
    public static final int mtrl_chip_text_color = 2131100373;
    public static final int mtrl_choice_chip_background_color = 2131100374;
    public static final int mtrl_choice_chip_ripple_color = 2131100375;
    public static final int mtrl_choice_chip_text_color = 2131100376;
    public static final int mtrl_error = 2131100377;
    public static final int mtrl_fab_bg_color_selector = 2131100378;
    public static final int mtrl_fab_icon_text_color_selector = 2131100379;
    public static final int mtrl_fab_ripple_color = 2131100380;
    public static final int mtrl_filled_background_color = 2131100381;
    public static final int mtrl_filled_icon_tint = 2131100382;
    public static final int mtrl_filled_stroke_color = 2131100383;
    public static final int mtrl_indicator_text_color = 2131100384;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100385;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100386;
    public static final int mtrl_navigation_bar_item_tint = 2131100387;
    public static final int mtrl_navigation_bar_ripple_color = 2131100388;
    public static final int mtrl_navigation_item_background_color = 2131100389;
    public static final int mtrl_navigation_item_icon_tint = 2131100390;
    public static final int mtrl_navigation_item_text_color = 2131100391;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100392;
    public static final int mtrl_on_surface_ripple_color = 2131100393;
    public static final int mtrl_outlined_icon_tint = 2131100394;
    public static final int mtrl_outlined_stroke_color = 2131100395;
    public static final int mtrl_popupmenu_overlay_color = 2131100396;
    public static final int mtrl_scrim_color = 2131100397;
    public static final int mtrl_tabs_colored_ripple_color = 2131100398;
    public static final int mtrl_tabs_icon_color_selector = 2131100399;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100400;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100401;
    public static final int mtrl_tabs_ripple_color = 2131100402;
    public static final int mtrl_text_btn_text_color_selector = 2131100403;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100404;
    public static final int mtrl_textinput_disabled_color = 2131100405;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100406;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100407;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100408;
    public static final int notification_action_color_filter = 2131100410;
    public static final int notification_icon_bg_color = 2131100411;
    public static final int notification_material_background_media_default_color = 2131100412;
    public static final int primary_dark_material_dark = 2131100418;
    public static final int primary_dark_material_light = 2131100419;
    public static final int primary_material_dark = 2131100420;
    public static final int primary_material_light = 2131100421;
    public static final int primary_text_default_material_dark = 2131100422;
    public static final int primary_text_default_material_light = 2131100423;
    public static final int primary_text_disabled_material_dark = 2131100424;
    public static final int primary_text_disabled_material_light = 2131100425;
    public static final int provision_color = 2131100431;
    public static final int radiobutton_themeable_attribute_color = 2131100432;
    public static final int red = 2131100433;
    public static final int ripple_material_dark = 2131100439;
    public static final int ripple_material_light = 2131100440;
    public static final int secondary_text_default_material_dark = 2131100442;
    public static final int secondary_text_default_material_light = 2131100443;
    public static final int secondary_text_disabled_material_dark = 2131100444;
    public static final int secondary_text_disabled_material_light = 2131100445;
    public static final int selector_common_pick_next = 2131100450;
    public static final int status_bar_color_dark = 2131100453;
    public static final int status_bar_color_normal = 2131100454;
    public static final int switch_thumb_disabled_material_dark = 2131100458;
    public static final int switch_thumb_disabled_material_light = 2131100459;
    public static final int switch_thumb_material_dark = 2131100460;
    public static final int switch_thumb_material_light = 2131100461;
    public static final int switch_thumb_normal_material_dark = 2131100462;
    public static final int switch_thumb_normal_material_light = 2131100463;
    public static final int tab_select = 2131100464;
    public static final int tab_unselect = 2131100465;
    public static final int test = 2131100466;
    public static final int test_mtrl_calendar_day = 2131100468;
    public static final int test_mtrl_calendar_day_selected = 2131100469;
    public static final int theme_color = 2131100473;
    public static final int tooltip_background_dark = 2131100476;
    public static final int tooltip_background_light = 2131100477;
    /**
     * The int stored here is an identifier, not an alpha or colour channel value. Code that needs
     * the colour passes this number to a resource lookup such as ContextCompat.getColor and uses
     * the result, rather than painting with 2131100478 itself.
     */
    public static final int transparent = 2131100478;
    public static final int uik_A_orange = 2131100483;
    public static final int uik_action_bar_dark = 2131100484;
    public static final int uik_action_bar_normal = 2131100485;
    public static final int uik_action_icon_dark = 2131100486;
    public static final int uik_action_icon_normal = 2131100487;
    public static final int uik_action_message_bg_dark = 2131100488;
    public static final int uik_action_message_bg_normal = 2131100489;
    public static final int uik_action_message_border_dark = 2131100490;
    public static final int uik_action_message_border_normal = 2131100491;
    public static final int uik_action_message_num_dark = 2131100492;
    public static final int uik_action_message_num_normal = 2131100493;
    public static final int uik_btnAlert = 2131100494;
    public static final int uik_btnDisabled = 2131100495;
    public static final int uik_btnNormal = 2131100496;
    public static final int uik_btnSecondary = 2131100497;
    public static final int uik_choice_divider = 2131100498;
    public static final int uik_dialog_bg = 2131100499;
    public static final int uik_divider_color = 2131100500;
    public static final int uik_errorButtonBackgroud = 2131100501;
    public static final int uik_errorButtonColor = 2131100502;
    public static final int uik_errorIconColor = 2131100503;
    public static final int uik_errorSubTitleColor = 2131100504;
    public static final int uik_errorTitleColor = 2131100505;
    public static final int uik_load_more_footer_bg = 2131100506;
    public static final int uik_mdBtnSelected = 2131100507;
    public static final int uik_mdBtnSelectedDark = 2131100508;
    public static final int uik_mdContentColor = 2131100509;
    public static final int uik_mdDividerBlack = 2131100510;
    public static final int uik_mdDividerColor = 2131100511;
    public static final int uik_mdDividerWhite = 2131100512;
    public static final int uik_mdListDivider = 2131100513;
    public static final int uik_mdListItemAlert = 2131100514;
    public static final int uik_mdListItemNormal = 2131100515;
    public static final int uik_mdMaterialBlue600 = 2131100516;
    public static final int uik_mdMaterialBlue800 = 2131100517;
    public static final int uik_mdTitleColor = 2131100518;
    public static final int uik_progressBackground = 2131100519;
    public static final int uik_progressTextColor = 2131100520;
    public static final int uik_public_menu_item_new_bg = 2131100521;
    public static final int uik_public_menu_new_bg = 2131100522;
    public static final int uik_refresh_head_bg = 2131100523;
    public static final int uik_ringColor = 2131100524;
    public static final int uik_status_bar_dark = 2131100525;
    public static final int uik_status_bar_normal = 2131100526;
    public static final int uik_text_color = 2131100527;
    public static final int uik_title_color = 2131100528;
    public static final int uik_toastBg = 2131100529;
    public static final int uik_toastShadow = 2131100530;
    /**
     * The identifier white (2131100535) and the suffixed white_00 through white_60 are separate
     * entries with consecutive values. They can each be used on their own, and none is derived
     * from white at run time.
     */
    public static final int white = 2131100535;
    public static final int white_00 = 2131100536;
    public static final int white_25 = 2131100537;
    public static final int white_30 = 2131100538;
    public static final int white_60 = 2131100539;
    /**
     * This is the highest value in the class, 2131100542, and the last field in character-code
     * order. A field appended below it would keep the rising order only if its name sorts after
     * yanzhengma and its value is larger.
     */
    public static final int yanzhengma = 2131100542;
}
