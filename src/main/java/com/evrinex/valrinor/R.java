package com.evrinex.valrinor;

public final class R {

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int activity_push_left_in = 2130771980;
        public static final int activity_push_left_out = 2130771981;
        public static final int activity_push_right_in = 2130771982;
        public static final int activity_push_right_out = 2130771983;
        public static final int ahide = 2130771984;
        public static final int ahide2 = 2130771985;
        public static final int anim_alpha_enter = 2130771986;
        public static final int anim_alpha_exit = 2130771987;
        public static final int anim_idle = 2130771988;
        public static final int ascale = 2130771989;
        public static final int ashow = 2130771990;
        public static final int ashow2 = 2130771991;
        public static final int at_pop_in = 2130771992;
        public static final int at_pop_out = 2130771993;
        public static final int at_stop = 2130771994;
        public static final int at_zoom_in = 2130771995;
        public static final int at_zoom_out = 2130771996;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771999;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772002;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772003;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772004;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772005;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772006;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;
        public static final int catalog_dis_animate = 2130772009;
        public static final int catalog_show_animate = 2130772010;
        public static final int comment_left = 2130772011;
        public static final int comment_unlike_left = 2130772012;
        public static final int comment_unlike_right = 2130772013;
        public static final int design_bottom_sheet_slide_in = 2130772014;
        public static final int design_bottom_sheet_slide_out = 2130772015;
        public static final int design_snackbar_in = 2130772016;
        public static final int design_snackbar_out = 2130772017;
        public static final int dialog_bottom_enter = 2130772018;
        public static final int dialog_bottom_exit = 2130772019;
        public static final int dialog_right_enter = 2130772020;
        public static final int dialog_rignt_exit = 2130772021;
        public static final int fadein = 2130772022;
        public static final int fadeout = 2130772023;
        public static final int fav = 2130772024;
        public static final int fragment_fast_out_extra_slow_in = 2130772025;
        public static final int fullscreen_fadein = 2130772026;
        public static final int fullscreen_fadeout = 2130772027;
        public static final int half_fadein = 2130772028;
        public static final int help_screen_fadein = 2130772029;
        public static final int help_screen_fadeout = 2130772030;
        public static final int login_slide_in_left = 2130772031;
        public static final int login_slide_in_right = 2130772032;
        public static final int login_slide_out_left = 2130772033;
        public static final int login_slide_out_right = 2130772034;
        public static final int mtrl_bottom_sheet_slide_in = 2130772035;
        public static final int mtrl_bottom_sheet_slide_out = 2130772036;
        public static final int mtrl_card_lowers_interpolator = 2130772037;
        public static final int photopick_bottom_in = 2130772038;
        public static final int photopick_top_out = 2130772039;
        public static final int push_bottom_in = 2130772040;
        public static final int push_bottom_out = 2130772041;
        public static final int push_right_in = 2130772042;
        public static final int push_right_out = 2130772043;
        public static final int rotate_anim = 2130772044;
        public static final int slide_in_left = 2130772045;
        public static final int slide_in_left_common = 2130772046;
        public static final int slide_in_right = 2130772047;
        public static final int slide_out_left = 2130772048;
        public static final int slide_out_right = 2130772049;
        public static final int tf_slide_in_top = 2130772050;
        public static final int tf_slide_out_top = 2130772051;
        public static final int tm_imlab_rotate_down = 2130772052;
        public static final int tm_imlab_rotate_up = 2130772053;
        public static final int tm_imlab_top_in = 2130772054;
        public static final int tm_imlab_top_out = 2130772055;
        public static final int uik_dialog_accelerate_cubic = 2130772056;
        public static final int uik_dialog_decelerate_cubic = 2130772057;
        public static final int uik_dialog_popup_enter = 2130772058;
        public static final int uik_dialog_popup_exit = 2130772059;
        public static final int uik_material_bottom_entrance = 2130772060;
        public static final int uik_material_bottom_exit = 2130772061;
        public static final int uik_md_dialog_card_in = 2130772062;
        public static final int uik_md_dialog_card_out = 2130772063;
        public static final int uik_nav_icon_selected = 2130772064;
        public static final int uik_public_menu_new_top_in = 2130772065;
        public static final int uik_public_menu_new_top_out = 2130772066;
        public static final int uik_toast_in = 2130772067;
        public static final int uik_toast_out = 2130772068;
        public static final int zoom_in = 2130772069;
        public static final int zoom_out = 2130772070;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_config_actionMenuItemAllCaps = 2131034113;
        public static final int alihacore_test = 2131034114;
        public static final int alihaprotocol_test = 2131034115;
        public static final int isTablet = 2131034116;
        public static final int mtrl_btn_textappearance_all_caps = 2131034132;
        public static final int tbrest_test = 2131034133;
        public static final int tlog_remote_test = 2131034134;
    }

    public static final class fraction {
        public static final int document_height_width_ratio = 2131361792;
        public static final int document_height_width_ratio_community = 2131361793;
        public static final int empty_room_height_width_ratio = 2131361794;
    }
}
