/*
 * Maps names to int resource ids in Android's 0xPPTTEEEE layout: every value carries package byte
 * 0x7f, the shared type byte 0x13 and a 16-bit entry index, so Basement 0x7f130000 is entry 0 and
 * zhankai 0x7f13080a is entry 0x80a (2058). Most fields have literal initializers, so they are
 * constant variables that javac copies into every class that reads them. The rest are declared
 * without a value and filled by the static block at class initialization, so callers read those
 * from this class at run time. In declaration order the values rise and none repeats, but the
 * entry indices skip in places.
 */
package com.valrinor.hstoolv2;

/**
 * Has no instance state: every member is a static int, so ids can be compared with == or stored in
 * int collections directly. None of them holds text; each is only a key.
 */
public final class R$string {
  /**
   * Entry index 0, decimal 2131951616 (0x7f000000 plus 0x130000). Indices here mostly follow the
   * byte order of the names, which puts names that start with an uppercase letter (0x41 to 0x5A)
   * ahead of '_' and lowercase ones. Some later fields break that order, so never derive an id
   * from where a name would sort.
   */
  public static final int Basement = 0x7f130000;
  
  public static final int Bathroom = 0x7f130001;
  
  public static final int Bedroom = 0x7f130002;
  
  public static final int Commercial_Public_Exterior = 0x7f130003;
  
  public static final int Commercial_Public_Interior = 0x7f130004;
  
  public static final int Den = 0x7f130005;
  
  public static final int Dining_Room = 0x7f130006;
  
  public static final int Entrance_Hallway = 0x7f130007;
  
  public static final int Feet = 0x7f130008;
  
  public static final int Floor_Plan = 0x7f130009;
  
  public static final int Home_Cinema = 0x7f13000a;
  
  public static final int Kids_Room = 0x7f13000b;
  
  public static final int Kitchen = 0x7f13000c;
  
  public static final int Library = 0x7f13000d;
  
  public static final int Living_Room = 0x7f13000e;
  
  public static final int Office = 0x7f13000f;
  
  public static final int Other_Room = 0x7f130010;
  
  public static final int Outdoors = 0x7f130011;
  
  public static final int Porch_Balcony = 0x7f130012;
  
  public static final int Processing_your_request = 0x7f130013;
  
  public static final int Product_Showcase = 0x7f130014;
  
  public static final int Residential_Exterior = 0x7f130015;
  
  public static final int Sketch = 0x7f130016;
  
  public static final int Studio = 0x7f130017;
  
  public static final int The_system_is_currently_too_busy = 0x7f130018;
  
  public static final int This_tag_has_already_been_added = 0x7f130019;
  
  public static final int You_can_add_up_to_15_tags_at_most = 0x7f13001a;
  
  /**
   * _2D gets 0x1b, right after the last uppercase-initial name at 0x1a, because '_' (0x5F) falls
   * between 'Z' (0x5A) and 'a' (0x61) in byte order.
   */
  public static final int _2D = 0x7f13001b;
  
  public static final int _3D = 0x7f13001c;
  
  /**
   * Follows _3D (0x1c) at 0x1d because the second characters compare '_' (0x5F) with '3' (0x33),
   * and the larger byte sorts later.
   */
  public static final int __arcore_cancel = 0x7f13001d;
  
  public static final int __arcore_continue = 0x7f13001e;
  
  public static final int __arcore_install_app = 0x7f13001f;
  
  public static final int __arcore_install_feature = 0x7f130020;
  
  public static final int __arcore_installing = 0x7f130021;
  
  /**
   * First lowercase-initial name, at entry 0x22. From here the fields sharing the abc_ prefix run
   * without a break through 0x3c.
   */
  public static final int abc_action_bar_home_description = 0x7f130022;
  
  public static final int abc_action_bar_up_description = 0x7f130023;
  
  public static final int abc_action_menu_overflow_description = 0x7f130024;
  
  public static final int abc_action_mode_done = 0x7f130025;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f130026;
  
  public static final int abc_activitychooserview_choose_application = 0x7f130027;
  
  public static final int abc_capital_off = 0x7f130028;
  
  public static final int abc_capital_on = 0x7f130029;
  
  public static final int abc_menu_alt_shortcut_label = 0x7f13002a;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f13002b;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f13002c;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f13002d;
  
  public static final int abc_menu_function_shortcut_label = 0x7f13002e;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f13002f;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f130030;
  
  public static final int abc_menu_space_shortcut_label = 0x7f130031;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f130032;
  
  public static final int abc_prepend_shortcut_label = 0x7f130033;
  
  public static final int abc_search_hint = 0x7f130034;
  
  public static final int abc_searchview_description_clear = 0x7f130035;
  
  public static final int abc_searchview_description_query = 0x7f130036;
  
  public static final int abc_searchview_description_search = 0x7f130037;
  
  public static final int abc_searchview_description_submit = 0x7f130038;
  
  public static final int abc_searchview_description_voice = 0x7f130039;
  
  public static final int abc_shareactionprovider_share_with = 0x7f13003a;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f13003b;
  
  public static final int abc_toolbar_collapse_description = 0x7f13003c;
  
  public static final int about = 0x7f13003d;
  
  public static final int account_activate_send_code_again = 0x7f13003e;
  
  public static final int account_activate_send_code_countdown = 0x7f13003f;
  
  public static final int account_activate_send_code_failed = 0x7f130040;
  
  public static final int account_activete_intro = 0x7f130041;
  
  public static final int account_activete_title = 0x7f130042;
  
  public static final int account_dialog_forget_pwd_cancel = 0x7f130043;
  
  public static final int account_dialog_forget_pwd_confirm = 0x7f130044;
  
  public static final int account_dialog_reset_password_content = 0x7f130045;
  
  public static final int account_dialog_reset_pwd_title = 0x7f130046;
  
  public static final int account_dialog_send_code_succeed_content = 0x7f130047;
  
  public static final int account_dialog_send_code_succeed_ok = 0x7f130048;
  
  public static final int account_dialog_send_code_succeed_title = 0x7f130049;
  
  public static final int account_edittext_hint_activate_code = 0x7f13004a;
  
  public static final int account_edittext_hint_email_required = 0x7f13004b;
  
  public static final int account_edittext_hint_firstname_required = 0x7f13004c;
  
  public static final int account_edittext_hint_lastname_required = 0x7f13004d;
  
  public static final int account_edittext_hint_password_required = 0x7f13004e;
  
  public static final int account_incorrect_activate_code = 0x7f13004f;
  
  public static final int account_invalid_email = 0x7f130050;
  
  public static final int account_invalid_password = 0x7f130051;
  
  public static final int account_locked = 0x7f130052;
  
  public static final int account_login_email_warning = 0x7f130053;
  
  public static final int account_login_error = 0x7f130054;
  
  public static final int account_login_password_warning = 0x7f130055;
  
  public static final int account_login_title = 0x7f130056;
  
  public static final int account_not_me = 0x7f130057;
  
  public static final int account_portal_forget_password = 0x7f130058;
  
  public static final int account_portal_hint_email = 0x7f130059;
  
  public static final int account_portal_hint_password = 0x7f13005a;
  
  public static final int account_portal_login_with_email = 0x7f13005b;
  
  public static final int account_portal_login_with_others = 0x7f13005c;
  
  public static final int account_portal_welcome = 0x7f13005d;
  
  public static final int account_register_user_already_exist = 0x7f13005e;
  
  public static final int account_sign_in = 0x7f13005f;
  
  public static final int account_sign_up = 0x7f130060;
  
  public static final int account_signin_title = 0x7f130061;
  
  public static final int account_signup_activate = 0x7f130062;
  
  public static final int account_signup_create_account = 0x7f130063;
  
  public static final int account_signup_failed = 0x7f130064;
  
  public static final int account_signup_protocal = 0x7f130065;
  
  public static final int account_suspended = 0x7f130066;
  
  public static final int action_blocked = 0x7f130067;
  
  public static final int add_comment = 0x7f130068;
  
  public static final int add_tags = 0x7f130069;
  
  public static final int add_your_brend = 0x7f13006a;
  
  public static final int adjust_scale_here = 0x7f13006b;
  
  public static final int advanced = 0x7f13006c;
  
  public static final int analyse_corners = 0x7f13006d;
  
  public static final int androidx_startup = 0x7f13006e;
  
  public static final int app_check = 0x7f13006f;
  
  public static final int app_coupon_applied = 0x7f130070;
  
  public static final int app_coupon_apply = 0x7f130071;
  
  public static final int app_coupon_enter = 0x7f130072;
  
  public static final int app_coupon_got = 0x7f130073;
  
  public static final int app_coupon_invalid = 0x7f130074;
  
  public static final int app_coupon_save = 0x7f130075;
  
  public static final int app_coupon_toast_fail = 0x7f130076;
  
  public static final int app_coupon_toast_success = 0x7f130077;
  
  public static final int app_name = 0x7f130078;
  
  public static final int appbar_scrolling_view_behavior = 0x7f130079;
  
  public static final int appcompat_feedback_url = 0x7f13007a;
  
  public static final int appeal = 0x7f13007b;
  
  public static final int appeal_title = 0x7f13007c;
  
  public static final int apply = 0x7f13007d;
  
  public static final int applying = 0x7f13007e;
  
  public static final int approve_analytics = 0x7f13007f;
  
  /**
   * april (0x80) and common_global_april (0xe6) are separate entries, as are the other month
   * pairs. An id comparison treats them as unrelated even though the names overlap.
   */
  public static final int april = 0x7f130080;
  
  public static final int ar_add_model = 0x7f130081;
  
  public static final int ar_cancel = 0x7f130082;
  
  public static final int ar_capture = 0x7f130083;
  
  public static final int ar_install = 0x7f130084;
  
  public static final int ar_loading = 0x7f130085;
  
  public static final int ar_no_support = 0x7f130086;
  
  public static final int ar_origin = 0x7f130087;
  
  public static final int ar_quit = 0x7f130088;
  
  public static final int ar_share_more = 0x7f130089;
  
  public static final int ar_update = 0x7f13008a;
  
  public static final int ar_video_record = 0x7f13008b;
  
  public static final int ar_video_start = 0x7f13008c;
  
  public static final int are_you_sure_delete_design = 0x7f13008d;
  
  public static final int are_you_sure_quit = 0x7f13008e;
  
  public static final int are_you_sure_sign_out = 0x7f13008f;
  
  public static final int attachment_hint = 0x7f130090;
  
  public static final int attachment_optional = 0x7f130091;
  
  public static final int augmented_reality = 0x7f130092;
  
  public static final int august = 0x7f130093;
  
  public static final int auto_apply = 0x7f130094;
  
  /**
   * This is the last literal before the first blank final. autosave_message takes 0x96 from the
   * static block, so the literal values jump from 0x95 here to 0x98 at autosave_status.
   */
  public static final int autosave = 0x7f130095;
  
  /**
   * Blank final with no initializer; the static block stores 0x7f130096 in it. Because it is not a
   * constant variable, javac rejects it as a switch case label or as an annotation element value.
   */
  public static final int autosave_message;
  
  /**
   * Filled with 0x7f130097 in the static block, the slot between autosave_message and the literal
   * autosave_status.
   */
  public static final int autosave_resume;
  
  /**
   * A literal between two blank finals. javac inlines 0x7f130098 into callers, while the
   * neighbours on either side are read from this class at run time.
   */
  public static final int autosave_status = 0x7f130098;
  
  /**
   * Receives 0x7f130099 at class initialization. Reading it from another class runs that
   * initialization first, so the reader gets 0x7f130099 rather than the default 0.
   */
  public static final int autosave_title;
  
  public static final int avsdk_defaulttime = 0x7f13009a;
  
  public static final int avsdk_mobile_network_hint = 0x7f13009b;
  
  public static final int avsdk_status_error_hang = 0x7f13009c;
  
  public static final int back = 0x7f13009d;
  
  public static final int blend = 0x7f13009e;
  
  public static final int block = 0x7f13009f;
  
  public static final int block_dialog_message = 0x7f1300a0;
  
  public static final int blocked = 0x7f1300a1;
  
  public static final int blocked_tip = 0x7f1300a2;
  
  public static final int bottom_sheet_behavior = 0x7f1300a3;
  
  public static final int bottomsheet_action_expand_halfway = 0x7f1300a4;
  
  /**
   * Set to 0x7f1300a5 by the static block, one below the literal 0x7f1300a6 of cancel.
   */
  public static final int camera_permission_deny_reminder;
  
  /**
   * cancel (0xa6), cancel_cap (0xa7), ar_cancel (0x82), common_global_cancel (0xea) and
   * mtrl_picker_cancel (0x3f3) each hold a different id. A check against one of them never matches
   * another.
   */
  public static final int cancel = 0x7f1300a6;
  
  /**
   * Gets its static-block value 0x7f1300a7; the literal catalog at 0xa8 picks up the run again.
   */
  public static final int cancel_cap;
  
  public static final int catalog = 0x7f1300a8;
  
  public static final int catalog_maintain = 0x7f1300a9;
  
  public static final int centimeters = 0x7f1300aa;
  
  public static final int change_language = 0x7f1300ab;
  
  public static final int change_password = 0x7f1300ac;
  
  public static final int change_password_current_incorrect = 0x7f1300ad;
  
  public static final int change_passwords_no_match = 0x7f1300ae;
  
  public static final int change_profile_photo = 0x7f1300af;
  
  public static final int character_counter_content_description = 0x7f1300b0;
  
  public static final int character_counter_overflowed_content_description = 0x7f1300b1;
  
  public static final int character_counter_pattern = 0x7f1300b2;
  
  public static final int chip_text = 0x7f1300b3;
  
  public static final int choose_from_gallery = 0x7f1300b4;
  
  public static final int clean_room = 0x7f1300b5;
  
  public static final int clear_cache = 0x7f1300b6;
  
  public static final int clear_text_end_icon_content_description = 0x7f1300b7;
  
  public static final int collections_title = 0x7f1300b8;
  
  public static final int com_facebook_device_auth_instructions = 0x7f1300b9;
  
  public static final int com_facebook_image_download_unknown_error = 0x7f1300ba;
  
  public static final int com_facebook_internet_permission_error_message = 0x7f1300bb;
  
  public static final int com_facebook_internet_permission_error_title = 0x7f1300bc;
  
  public static final int com_facebook_like_button_liked = 0x7f1300bd;
  
  public static final int com_facebook_like_button_not_liked = 0x7f1300be;
  
  public static final int com_facebook_loading = 0x7f1300bf;
  
  public static final int com_facebook_loginview_cancel_action = 0x7f1300c0;
  
  public static final int com_facebook_loginview_log_in_button = 0x7f1300c1;
  
  public static final int com_facebook_loginview_log_in_button_continue = 0x7f1300c2;
  
  public static final int com_facebook_loginview_log_in_button_long = 0x7f1300c3;
  
  public static final int com_facebook_loginview_log_out_action = 0x7f1300c4;
  
  public static final int com_facebook_loginview_log_out_button = 0x7f1300c5;
  
  public static final int com_facebook_loginview_logged_in_as = 0x7f1300c6;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1300c7;
  
  public static final int com_facebook_send_button_text = 0x7f1300c8;
  
  public static final int com_facebook_share_button_text = 0x7f1300c9;
  
  public static final int com_facebook_smart_device_instructions = 0x7f1300ca;
  
  public static final int com_facebook_smart_device_instructions_or = 0x7f1300cb;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1300cc;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1300cd;
  
  public static final int com_facebook_smart_login_confirmation_title = 0x7f1300ce;
  
  public static final int com_facebook_tooltip_default = 0x7f1300cf;
  
  public static final int comm_gg = 0x7f1300d0;
  
  public static final int comment_del_confirm = 0x7f1300d1;
  
  public static final int comment_empty = 0x7f1300d2;
  
  public static final int comment_hit = 0x7f1300d3;
  
  public static final int comment_on_private_document = 0x7f1300d4;
  
  public static final int comment_reply = 0x7f1300d5;
  
  public static final int comment_reply_tip = 0x7f1300d6;
  
  public static final int comment_translate = 0x7f1300d7;
  
  public static final int comments = 0x7f1300d8;
  
  public static final int commit_failed = 0x7f1300d9;
  
  public static final int common_camera = 0x7f1300da;
  
  public static final int common_copy = 0x7f1300db;
  
  public static final int common_copy_success = 0x7f1300dc;
  
  public static final int common_download = 0x7f1300dd;
  
  public static final int common_empty_room_painting_flooring = 0x7f1300de;
  
  public static final int common_error_inappropriate_content = 0x7f1300df;
  
  public static final int common_error_no_connection = 0x7f1300e0;
  
  public static final int common_error_pic_size = 0x7f1300e1;
  
  public static final int common_error_server_wrong = 0x7f1300e2;
  
  /**
   * Holds 0x7f1300e3, one above common_error_server_wrong. Only the neighbour can appear in a
   * switch over error ids, because this field is assigned in the static block.
   */
  public static final int common_error_server_wrong_try_again;
  
  public static final int common_error_try_later = 0x7f1300e4;
  
  public static final int common_gallery = 0x7f1300e5;
  
  public static final int common_global_april = 0x7f1300e6;
  
  public static final int common_global_assets_count = 0x7f1300e7;
  
  public static final int common_global_august = 0x7f1300e8;
  
  public static final int common_global_block = 0x7f1300e9;
  
  /**
   * Assigned 0x7f1300ea at class initialization, filling the hole between common_global_block
   * (0xe9) and common_global_capital_hot (0xeb).
   */
  public static final int common_global_cancel;
  
  public static final int common_global_capital_hot = 0x7f1300eb;
  
  public static final int common_global_capital_new = 0x7f1300ec;
  
  public static final int common_global_contest_awarded = 0x7f1300ed;
  
  public static final int common_global_contest_in_selection = 0x7f1300ee;
  
  public static final int common_global_day = 0x7f1300ef;
  
  public static final int common_global_december = 0x7f1300f0;
  
  public static final int common_global_delete = 0x7f1300f1;
  
  public static final int common_global_design = 0x7f1300f2;
  
  public static final int common_global_edit = 0x7f1300f3;
  
  public static final int common_global_error = 0x7f1300f4;
  
  public static final int common_global_failure = 0x7f1300f5;
  
  public static final int common_global_february = 0x7f1300f6;
  
  public static final int common_global_follow = 0x7f1300f7;
  
  public static final int common_global_follower_count = 0x7f1300f8;
  
  public static final int common_global_january = 0x7f1300f9;
  
  public static final int common_global_july = 0x7f1300fa;
  
  public static final int common_global_june = 0x7f1300fb;
  
  /**
   * Entry 0xfc, separate from just_now at 0x37c. Code that tests for one of these ids does not
   * catch the other.
   */
  public static final int common_global_just_now = 0x7f1300fc;
  
  public static final int common_global_left_days = 0x7f1300fd;
  
  public static final int common_global_march = 0x7f1300fe;
  
  public static final int common_global_may = 0x7f1300ff;
  
  public static final int common_global_minutes_ago = 0x7f130100;
  
  public static final int common_global_more = 0x7f130101;
  
  public static final int common_global_network_error = 0x7f130102;
  
  public static final int common_global_no_data = 0x7f130103;
  
  public static final int common_global_no_more_data = 0x7f130104;
  
  public static final int common_global_november = 0x7f130105;
  
  public static final int common_global_october = 0x7f130106;
  
  /**
   * common_global_ok (0x107), ok (0x434), ok_thanks (0x435) and sg_dialog_ok (0x50b) are four
   * distinct ids.
   */
  public static final int common_global_ok = 0x7f130107;
  
  public static final int common_global_please_select = 0x7f130108;
  
  public static final int common_global_private_comment_disable_toast = 0x7f130109;
  
  public static final int common_global_private_like_disable_toast = 0x7f13010a;
  
  /**
   * Gets 0x7f13010b from the static block. quit (0x4ab), ar_quit (0x88) and tool_quit (0x5c5) are
   * different ids with literal values.
   */
  public static final int common_global_quit;
  
  public static final int common_global_report = 0x7f13010c;
  
  public static final int common_global_september = 0x7f13010d;
  
  public static final int common_global_share = 0x7f13010e;
  
  /**
   * Holds the static-block value 0x7f13010f, just below common_global_unblock at 0x110.
   */
  public static final int common_global_success;
  
  public static final int common_global_unblock = 0x7f130110;
  
  public static final int common_global_unblock_confirm = 0x7f130111;
  
  public static final int common_global_unfollow_confirm = 0x7f130112;
  
  public static final int common_global_yesterday = 0x7f130113;
  
  public static final int common_google_play_services_enable_button = 0x7f130114;
  
  public static final int common_google_play_services_enable_text = 0x7f130115;
  
  public static final int common_google_play_services_enable_title = 0x7f130116;
  
  public static final int common_google_play_services_install_button = 0x7f130117;
  
  public static final int common_google_play_services_install_text = 0x7f130118;
  
  public static final int common_google_play_services_install_title = 0x7f130119;
  
  public static final int common_google_play_services_notification_channel_name = 0x7f13011a;
  
  public static final int common_google_play_services_notification_ticker = 0x7f13011b;
  
  public static final int common_google_play_services_unknown_issue = 0x7f13011c;
  
  public static final int common_google_play_services_unsupported_text = 0x7f13011d;
  
  public static final int common_google_play_services_update_button = 0x7f13011e;
  
  public static final int common_google_play_services_update_text = 0x7f13011f;
  
  public static final int common_google_play_services_update_title = 0x7f130120;
  
  public static final int common_google_play_services_updating_text = 0x7f130121;
  
  public static final int common_google_play_services_wear_update_text = 0x7f130122;
  
  public static final int common_load_more_error = 0x7f130123;
  
  public static final int common_new_version = 0x7f130124;
  
  public static final int common_open_on_phone = 0x7f130125;
  
  /**
   * Set to 0x7f130126 at class initialization, between common_open_on_phone (0x125) and
   * common_retry (0x127).
   */
  public static final int common_quit_confirm;
  
  public static final int common_retry = 0x7f130127;
  
  public static final int common_save_album_success = 0x7f130128;
  
  public static final int common_share_poster_qr_hint = 0x7f130129;
  
  public static final int common_show_origin = 0x7f13012a;
  
  public static final int common_signin_button_text = 0x7f13012b;
  
  public static final int common_signin_button_text_long = 0x7f13012c;
  
  public static final int common_start_design = 0x7f13012d;
  
  public static final int common_time = 0x7f13012e;
  
  public static final int common_translate = 0x7f13012f;
  
  public static final int common_translate_fail = 0x7f130130;
  
  public static final int common_translating = 0x7f130131;
  
  public static final int common_version_update = 0x7f130132;
  
  public static final int commone_global_private_comment_disable_toast = 0x7f130133;
  
  public static final int commone_global_private_like_disable_toast = 0x7f130134;
  
  public static final int community = 0x7f130135;
  
  public static final int community_ask_delete_comment = 0x7f130136;
  
  public static final int community_ask_delete_design = 0x7f130137;
  
  public static final int community_comment_reply_hint = 0x7f130138;
  
  public static final int community_comment_reply_to = 0x7f130139;
  
  public static final int community_design = 0x7f13013a;
  
  public static final int community_edit = 0x7f13013b;
  
  public static final int community_featured = 0x7f13013c;
  
  public static final int community_following = 0x7f13013d;
  
  public static final int community_like_list_title = 0x7f13013e;
  
  public static final int community_name = 0x7f13013f;
  
  public static final int community_new = 0x7f130140;
  
  public static final int community_nocomment = 0x7f130141;
  
  public static final int community_nofollow = 0x7f130142;
  
  public static final int community_number_like = 0x7f130143;
  
  public static final int community_number_product = 0x7f130144;
  
  public static final int community_recommend = 0x7f130145;
  
  public static final int community_reply = 0x7f130146;
  
  public static final int community_rules = 0x7f130147;
  
  public static final int community_search_tip = 0x7f130148;
  
  public static final int community_see_origin = 0x7f130149;
  
  public static final int community_tab_featured = 0x7f13014a;
  
  public static final int community_tab_following = 0x7f13014b;
  
  public static final int community_tab_new = 0x7f13014c;
  
  public static final int community_toast_update = 0x7f13014d;
  
  public static final int community_tofollow = 0x7f13014e;
  
  /**
   * The index jumps from 0x14e (community_tofollow) to 0x150 here, and no field holds 0x7f13014f.
   * Adding 1 to a neighbour's id at this point gives a value that matches nothing in this class.
   */
  public static final int compat_uik_icon_message = 0x7f130150;
  
  public static final int compat_uik_icon_more_vertical = 0x7f130151;
  
  public static final int confirm_delete_product = 0x7f130152;
  
  public static final int confirm_modifying = 0x7f130153;
  
  public static final int confirm_password = 0x7f130154;
  
  public static final int container_empty_product_list = 0x7f130155;
  
  public static final int content_violation = 0x7f130156;
  
  public static final int contest = 0x7f130157;
  
  public static final int contest_apptoolname = 0x7f130158;
  
  public static final int contest_award_creative = 0x7f130159;
  
  public static final int contest_award_pop = 0x7f13015a;
  
  public static final int contest_award_top = 0x7f13015b;
  
  public static final int contest_awardeddesign = 0x7f13015c;
  
  public static final int contest_awardeddesignapp = 0x7f13015d;
  
  public static final int contest_awardeddesignweb = 0x7f13015e;
  
  public static final int contest_choose_stage = 0x7f13015f;
  
  public static final int contest_choose_theme = 0x7f130160;
  
  public static final int contest_choose_year = 0x7f130161;
  
  public static final int contest_filter_condition = 0x7f130162;
  
  public static final int contest_prizes = 0x7f130163;
  
  /**
   * With the next two fields it forms the run 0x164 to 0x166, all filled by the static block. The
   * literal neighbours are contest_prizes (0x163) and contest_submit_success_sub (0x167).
   */
  public static final int contest_submit_failed_already_entered;
  
  public static final int contest_submit_failed_expired;
  
  public static final int contest_submit_failed_not_exist;
  
  public static final int contest_submit_success_sub = 0x7f130167;
  
  public static final int contest_sumit_success = 0x7f130168;
  
  public static final int contest_toolrequireweb = 0x7f130169;
  
  public static final int contest_weborapptool = 0x7f13016a;
  
  public static final int contest_webtoolname = 0x7f13016b;
  
  public static final int copy = 0x7f13016c;
  
  public static final int copy_toast_msg = 0x7f13016d;
  
  public static final int couldnt_analyze_scene = 0x7f13016e;
  
  public static final int create_a_design = 0x7f13016f;
  
  public static final int crop_size_check_error = 0x7f130170;
  
  public static final int current_password = 0x7f130171;
  
  public static final int debug_text = 0x7f130172;
  
  public static final int december = 0x7f130173;
  
  public static final int default___ = 0x7f130174;
  
  /**
   * Values skip from default___ at 0x174 to 0x176 here, and no field holds 0x7f130175.
   */
  public static final int delete_items = 0x7f130176;
  
  public static final int design_challenge_requirements = 0x7f130177;
  
  public static final int design_challenge_requirements_tool_v1 = 0x7f130178;
  
  public static final int design_challenge_requirements_tool_v2 = 0x7f130179;
  
  public static final int design_challenge_works = 0x7f13017a;
  
  /**
   * Gets 0x7f13017b from the static block. Together with design_choose_style (0x17c) it sits
   * between the literals design_challenge_works (0x17a) and design_choose_tips (0x17d).
   */
  public static final int design_choose_room;
  
  public static final int design_choose_style;
  
  public static final int design_choose_tips = 0x7f13017d;
  
  public static final int design_contest_detail_join = 0x7f13017e;
  
  public static final int design_contest_list_guide_text = 0x7f13017f;
  
  public static final int design_contest_select_room_title = 0x7f130180;
  
  public static final int design_continue_design = 0x7f130181;
  
  public static final int design_contribute_empty = 0x7f130182;
  
  public static final int design_contribution = 0x7f130183;
  
  /**
   * This field (0x184) and design_count_format (0x185) are both blank finals filled in the static
   * block, between the literals design_contribution (0x183) and design_description (0x186).
   */
  public static final int design_contribution_tip;
  
  public static final int design_count_format;
  
  public static final int design_description = 0x7f130186;
  
  public static final int design_description_hint = 0x7f130187;
  
  public static final int design_design_now = 0x7f130188;
  
  public static final int design_detail_edit_information = 0x7f130189;
  
  public static final int design_detail_start_with_empty = 0x7f13018a;
  
  public static final int design_detail_title = 0x7f13018b;
  
  /**
   * Holds 0x7f13018c from the static block. It is distinct from design_not_exist (0x1a2) and
   * contest_submit_failed_not_exist (0x166), so each "not exist" case has its own id.
   */
  public static final int design_edit_failed_not_exist;
  
  public static final int design_filter_condition = 0x7f13018d;
  
  public static final int design_filter_reset = 0x7f13018e;
  
  public static final int design_func_tool_v1_ar_title = 0x7f13018f;
  
  public static final int design_func_tool_v1_photo_title = 0x7f130190;
  
  public static final int design_func_tool_v1_subtitle = 0x7f130191;
  
  public static final int design_func_tool_v1_title = 0x7f130192;
  
  public static final int design_func_tool_v2_subtitle = 0x7f130193;
  
  public static final int design_func_tool_v2_title = 0x7f130194;
  
  public static final int design_guide_tap_continue = 0x7f130195;
  
  public static final int design_guide_tap_finish = 0x7f130196;
  
  public static final int design_guide_tool_v1_contest = 0x7f130197;
  
  public static final int design_guide_tool_v1_func = 0x7f130198;
  
  public static final int design_guide_tool_v2_contest = 0x7f130199;
  
  public static final int design_guide_tool_v2_func = 0x7f13019a;
  
  public static final int design_have_not_submit_tip = 0x7f13019b;
  
  public static final int design_join_challenge = 0x7f13019c;
  
  public static final int design_like_people_count = 0x7f13019d;
  
  public static final int design_my_design = 0x7f13019e;
  
  public static final int design_name = 0x7f13019f;
  
  public static final int design_name_hint = 0x7f1301a0;
  
  public static final int design_new_design = 0x7f1301a1;
  
  /**
   * design_not_exist (0x1a2) and design_not_found (0x1a3) are adjacent but separate entries.
   */
  public static final int design_not_exist = 0x7f1301a2;
  
  public static final int design_not_found = 0x7f1301a3;
  
  public static final int design_room_junior = 0x7f1301a4;
  
  public static final int design_room_list_guide_text = 0x7f1301a5;
  
  public static final int design_room_professional = 0x7f1301a6;
  
  public static final int design_room_subtitle_casual = 0x7f1301a7;
  
  public static final int design_room_subtitle_junior = 0x7f1301a8;
  
  public static final int design_room_subtitle_pro = 0x7f1301a9;
  
  public static final int design_room_subtitle_professional = 0x7f1301aa;
  
  public static final int design_room_tab_casual = 0x7f1301ab;
  
  public static final int design_room_tab_professional = 0x7f1301ac;
  
  public static final int design_room_templates = 0x7f1301ad;
  
  public static final int design_room_title = 0x7f1301ae;
  
  public static final int design_room_type = 0x7f1301af;
  
  public static final int design_save_failed_describe = 0x7f1301b0;
  
  /**
   * Set to 0x7f1301b1 at class initialization, one above design_save_failed_describe.
   */
  public static final int design_save_success;
  
  public static final int design_select_room = 0x7f1301b2;
  
  public static final int design_start_with_same_tool = 0x7f1301b3;
  
  public static final int design_status_ended = 0x7f1301b4;
  
  /**
   * Gets 0x7f1301b5 from the static block. The other design_stream_sort_* ids from 0x1b6 to 0x1bc
   * are literals and can be switch labels, but this one cannot.
   */
  public static final int design_stream_sort_all;
  
  public static final int design_stream_sort_editors_pick = 0x7f1301b6;
  
  public static final int design_stream_sort_filter_by = 0x7f1301b7;
  
  public static final int design_stream_sort_new = 0x7f1301b8;
  
  public static final int design_stream_sort_opening_stream = 0x7f1301b9;
  
  public static final int design_stream_sort_popular = 0x7f1301ba;
  
  public static final int design_stream_sort_sort_by = 0x7f1301bb;
  
  public static final int design_stream_sort_sorting_stream = 0x7f1301bc;
  
  public static final int design_submit = 0x7f1301bd;
  
  public static final int design_templates_subtitle = 0x7f1301be;
  
  public static final int design_title = 0x7f1301bf;
  
  public static final int design_title_v1 = 0x7f1301c0;
  
  public static final int design_type_hot = 0x7f1301c1;
  
  public static final int design_type_new = 0x7f1301c2;
  
  public static final int design_vote = 0x7f1301c3;
  
  public static final int design_vote_tip = 0x7f1301c4;
  
  public static final int design_with_photo = 0x7f1301c5;
  
  public static final int designers_of_the_week = 0x7f1301c6;
  
  public static final int device = 0x7f1301c7;
  
  public static final int dialog_delete_design_mess = 0x7f1301c8;
  
  public static final int dialog_text_error_mess = 0x7f1301c9;
  
  public static final int dialog_text_redesign_mess = 0x7f1301ca;
  
  public static final int dialog_text_redesign_no = 0x7f1301cb;
  
  public static final int dialog_text_redesign_yes = 0x7f1301cc;
  
  public static final int dialog_text_save_mess = 0x7f1301cd;
  
  public static final int divider_mail = 0x7f1301ce;
  
  public static final int document_design_empty = 0x7f1301cf;
  
  public static final int document_design_origin = 0x7f1301d0;
  
  /**
   * No field holds 0x7f1301d1: the values go from document_design_origin (0x1d0) straight to done
   * (0x1d2).
   */
  public static final int done = 0x7f1301d2;
  
  public static final int dont_allow = 0x7f1301d3;
  
  public static final int duplicate_product = 0x7f1301d4;
  
  public static final int dxc_load_error_retry = 0x7f1301d5;
  
  public static final int dxc_load_no_more = 0x7f1301d6;
  
  public static final int edit_disable = 0x7f1301d7;
  
  public static final int edit_your_description = 0x7f1301d8;
  
  public static final int email = 0x7f1301d9;
  
  public static final int empty_rooms = 0x7f1301da;
  
  /**
   * Filled with 0x7f1301db in the static block, between empty_rooms (0x1da) and enter_a_tag
   * (0x1dc).
   */
  public static final int enable;
  
  public static final int enter_a_tag = 0x7f1301dc;
  
  public static final int enter_email_address = 0x7f1301dd;
  
  public static final int enter_empty_tip = 0x7f1301de;
  
  public static final int error_at_least = 0x7f1301df;
  
  public static final int error_check_notify = 0x7f1301e0;
  
  public static final int error_get_info_generic = 0x7f1301e1;
  
  public static final int error_icon_content_description = 0x7f1301e2;
  
  public static final int error_id_length = 0x7f1301e3;
  
  /**
   * Static-block value 0x7f1301e4. From here to 0x1ea, blank finals and literals alternate:
   * error_loading_page is 0x1e5 and error_msg_load_model is 0x1e7.
   */
  public static final int error_initializing_camera;
  
  public static final int error_loading_page = 0x7f1301e5;
  
  /**
   * Gets 0x7f1301e6 at class initialization.
   */
  public static final int error_loading_selected_image;
  
  public static final int error_msg_load_model = 0x7f1301e7;
  
  public static final int error_no_text_in_comment = 0x7f1301e8;
  
  public static final int error_processing_request = 0x7f1301e9;
  
  /**
   * Holds 0x7f1301ea from the static block, just before the literal at 0x1eb.
   */
  public static final int error_taking_picture;
  
  public static final int error_when_erase_wall_before_paint = 0x7f1301eb;
  
  public static final int error_when_screenshot_failed = 0x7f1301ec;
  
  public static final int exceed_character_limit = 0x7f1301ed;
  
  public static final int exposed_dropdown_menu_content_description = 0x7f1301ee;
  
  public static final int fab_transformation_scrim_behavior = 0x7f1301ef;
  
  public static final int fab_transformation_sheet_behavior = 0x7f1301f0;
  
  public static final int facebook = 0x7f1301f1;
  
  public static final int facebook_app_id = 0x7f1301f2;
  
  /**
   * No field holds 0x7f1301f3, which falls between facebook_app_id (0x1f2) and this field.
   */
  public static final int fallback_menu_item_copy_link = 0x7f1301f4;
  
  public static final int fallback_menu_item_open_in_browser = 0x7f1301f5;
  
  public static final int fallback_menu_item_share_link = 0x7f1301f6;
  
  public static final int fb_login_protocol_scheme = 0x7f1301f7;
  
  public static final int fcm_fallback_notification_channel_label = 0x7f1301f8;
  
  public static final int february = 0x7f1301f9;
  
  public static final int feedback = 0x7f1301fa;
  
  public static final int feedback_email_address = 0x7f1301fb;
  
  public static final int feedback_email_footer_short = 0x7f1301fc;
  
  public static final int feedback_email_subject = 0x7f1301fd;
  
  public static final int feedback_option_text = 0x7f1301fe;
  
  public static final int fgh_mask_bottom = 0x7f1301ff;
  
  public static final int fgh_mask_top_pull = 0x7f130200;
  
  public static final int fgh_mask_top_release = 0x7f130201;
  
  public static final int fgh_text_game_over = 0x7f130202;
  
  public static final int fgh_text_loading = 0x7f130203;
  
  public static final int fgh_text_loading_failed = 0x7f130204;
  
  public static final int fgh_text_loading_finish = 0x7f130205;
  
  public static final int fill = 0x7f130206;
  
  public static final int find_friends_following = 0x7f130207;
  
  /**
   * Values step from find_friends_following (0x207) to 0x209, leaving 0x208 with no field.
   */
  public static final int flooring = 0x7f130209;
  
  public static final int follow = 0x7f13020a;
  
  public static final int follow_us = 0x7f13020b;
  
  public static final int forget_password = 0x7f13020c;
  
  public static final int forgot_password_successful = 0x7f13020d;
  
  public static final int forgot_password_user_not_found = 0x7f13020e;
  
  public static final int forgot_password_user_signed_without_email = 0x7f13020f;
  
  public static final int freestyle = 0x7f130210;
  
  public static final int friends = 0x7f130211;
  
  /**
   * Two indices, 0x212 and 0x213, have no field between friends (0x211) and this one.
   */
  public static final int gcm_notification_asset_reused = 0x7f130214;
  
  public static final int gcm_notification_comment = 0x7f130215;
  
  public static final int gcm_notification_comment_updated = 0x7f130216;
  
  public static final int gcm_notification_featured = 0x7f130217;
  
  public static final int gcm_notification_follow = 0x7f130218;
  
  public static final int gcm_notification_liked = 0x7f130219;
  
  public static final int gcm_notification_pro = 0x7f13021a;
  
  public static final int gcm_notification_published_asset = 0x7f13021b;
  
  public static final int gender_empty = 0x7f13021c;
  
  public static final int gender_female = 0x7f13021d;
  
  public static final int gender_male = 0x7f13021e;
  
  public static final int general_design = 0x7f13021f;
  
  public static final int general_design_action = 0x7f130220;
  
  public static final int general_error = 0x7f130221;
  
  public static final int general_featured = 0x7f130222;
  
  public static final int general_follower = 0x7f130223;
  
  public static final int general_following = 0x7f130224;
  
  public static final int general_ignore = 0x7f130225;
  
  public static final int general_likes = 0x7f130226;
  
  public static final int general_no_more = 0x7f130227;
  
  public static final int general_retry = 0x7f130228;
  
  public static final int general_share = 0x7f130229;
  
  public static final int get_start = 0x7f13022a;
  
  public static final int get_started = 0x7f13022b;
  
  public static final int global_delete_failed = 0x7f13022c;
  
  /**
   * Three indices, 0x22d through 0x22f, have no field between global_delete_failed (0x22c) and
   * this one.
   */
  public static final int google_login_server_id = 0x7f130230;
  
  /**
   * Another single skip: no field holds 0x231 between 0x230 and 0x232.
   */
  public static final int got_rotate_operate = 0x7f130232;
  
  public static final int goto_website = 0x7f130233;
  
  public static final int guide_action = 0x7f130234;
  
  public static final int guide_content_1 = 0x7f130235;
  
  public static final int guide_content_2 = 0x7f130236;
  
  public static final int guide_content_3 = 0x7f130237;
  
  public static final int guide_new_design_tip = 0x7f130238;
  
  public static final int guide_new_design_tip1 = 0x7f130239;
  
  public static final int guide_tip = 0x7f13023a;
  
  public static final int guide_title_1 = 0x7f13023b;
  
  public static final int guide_title_2 = 0x7f13023c;
  
  public static final int guide_title_3 = 0x7f13023d;
  
  public static final int hashtag_hot = 0x7f13023e;
  
  public static final int hashtag_in_ending = 0x7f13023f;
  
  public static final int hashtag_in_progress = 0x7f130240;
  
  public static final int hashtag_introduce = 0x7f130241;
  
  public static final int hashtag_min = 0x7f130242;
  
  public static final int hashtag_num = 0x7f130243;
  
  public static final int hello_my_friend = 0x7f130244;
  
  public static final int help = 0x7f130245;
  
  public static final int help_mail_create_a_new_design = 0x7f130246;
  
  public static final int help_mail_save_to_camera_roll = 0x7f130247;
  
  public static final int help_mail_take_a_picture = 0x7f130248;
  
  public static final int help_screen_3d_analysis = 0x7f130249;
  
  public static final int help_screen_3d_item_lift = 0x7f13024a;
  
  public static final int help_screen_3d_item_note = 0x7f13024b;
  
  public static final int help_screen_3d_item_rotate = 0x7f13024c;
  
  public static final int help_screen_3d_item_scale = 0x7f13024d;
  
  public static final int help_screen_camera = 0x7f13024e;
  
  public static final int help_screen_real_scale = 0x7f13024f;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130250;
  
  public static final int home_tip = 0x7f130251;
  
  public static final int homepage_guide_action = 0x7f130252;
  
  public static final int homepage_guide_desc = 0x7f130253;
  
  public static final int homepage_guide_title = 0x7f130254;
  
  public static final int homepage_main_back_hint = 0x7f130255;
  
  public static final int homepage_main_tab_community = 0x7f130256;
  
  public static final int homepage_main_tab_design = 0x7f130257;
  
  public static final int homepage_main_tab_message = 0x7f130258;
  
  public static final int homepage_main_tab_my = 0x7f130259;
  
  /**
   * This field (0x25a) and the next one (0x25b) sit between homepage_main_tab_my (0x259) and
   * homestylerid_introduce (0x25c), where name order alone would not place them.
   */
  public static final int valrinor_supends_accounts_that_threat_to_our_community_security = 0x7f13025a;
  
  public static final int valrinor_version = 0x7f13025b;
  
  /**
   * The homestylerid_ name resumes the sequence at 0x25c.
   */
  public static final int homestylerid_introduce = 0x7f13025c;
  
  public static final int hrs_ago = 0x7f13025d;
  
  public static final int hs_account_clear_out = 0x7f13025e;
  
  public static final int hs_account_go_store = 0x7f13025f;
  
  public static final int hs_account_manger = 0x7f130260;
  
  public static final int hs_account_no_again = 0x7f130261;
  
  public static final int hs_account_sure = 0x7f130262;
  
  public static final int hs_account_sure_to_clear = 0x7f130263;
  
  public static final int hs_add_image_btn = 0x7f130264;
  
  public static final int hs_add_image_tips = 0x7f130265;
  
  public static final int hs_add_my_contribute_contest = 0x7f130266;
  
  public static final int hs_ai_credits = 0x7f130267;
  
  public static final int hs_ai_designer = 0x7f130268;
  
  public static final int hs_aigc_pricing_credits_ctn = 0x7f130269;
  
  public static final int hs_aigc_pricing_ctn1 = 0x7f13026a;
  
  public static final int hs_aigc_pricing_ctn2 = 0x7f13026b;
  
  public static final int hs_aigc_pricing_tagleft = 0x7f13026c;
  
  public static final int hs_aigc_pricing_tagright = 0x7f13026d;
  
  public static final int hs_aigc_pricing_title1 = 0x7f13026e;
  
  public static final int hs_aigc_pricing_title2 = 0x7f13026f;
  
  public static final int hs_apply_mgm_styler = 0x7f130270;
  
  public static final int hs_cancel_subcribe_desc = 0x7f130271;
  
  public static final int hs_cancle_subcribe = 0x7f130272;
  
  public static final int hs_clear_account_extra = 0x7f130273;
  
  public static final int hs_clear_account_other = 0x7f130274;
  
  public static final int hs_clear_account_reason = 0x7f130275;
  
  public static final int hs_clear_account_reason1 = 0x7f130276;
  
  public static final int hs_clear_account_reason2 = 0x7f130277;
  
  public static final int hs_clear_account_reason3 = 0x7f130278;
  
  public static final int hs_clear_account_reason4 = 0x7f130279;
  
  public static final int hs_clear_account_reason_desc = 0x7f13027a;
  
  public static final int hs_community_fliter_by_tool = 0x7f13027b;
  
  public static final int hs_community_web_detail_design_with = 0x7f13027c;
  
  public static final int hs_community_web_detail_floor_plan = 0x7f13027d;
  
  /**
   * Entry 0x27e comes before space_showcase at 0x27f even though its name sorts after it, another
   * place where the order of names does not match the order of ids.
   */
  public static final int hs_community_web_detail_valrinor_web_name = 0x7f13027e;
  
  public static final int hs_community_web_detail_space_showcase = 0x7f13027f;
  
  public static final int hs_community_web_detail_update_at = 0x7f130280;
  
  public static final int hs_contest_design_delete_confrim = 0x7f130281;
  
  public static final int hs_contest_join_now = 0x7f130282;
  
  public static final int hs_contest_my_contribute_chanllege = 0x7f130283;
  
  public static final int hs_contest_my_contribute_title = 0x7f130284;
  
  public static final int hs_contest_my_entry_challlenge_hint = 0x7f130285;
  
  public static final int hs_contest_submit_tips = 0x7f130286;
  
  public static final int hs_contest_view_details = 0x7f130287;
  
  public static final int hs_create_a_design = 0x7f130288;
  
  public static final int hs_design_empty_room = 0x7f130289;
  
  public static final int hs_design_with_furniture = 0x7f13028a;
  
  public static final int hs_draft_design_for_posting = 0x7f13028b;
  
  public static final int hs_drafts_secondedit_save = 0x7f13028c;
  
  public static final int hs_empty_btn_check_now = 0x7f13028d;
  
  public static final int hs_empty_tip_web = 0x7f13028e;
  
  public static final int hs_feedback_attchment_tips = 0x7f13028f;
  
  public static final int hs_feedback_desc_tip = 0x7f130290;
  
  public static final int hs_feedback_select_revant_design = 0x7f130291;
  
  public static final int hs_feedback_subject = 0x7f130292;
  
  public static final int hs_feedback_subject_suggestion = 0x7f130293;
  
  public static final int hs_feedback_subject_suggestion_model = 0x7f130294;
  
  public static final int hs_feedback_subject_type = 0x7f130295;
  
  public static final int hs_force_update = 0x7f130296;
  
  public static final int hs_force_update_tip = 0x7f130297;
  
  public static final int hs_go_mgm_action = 0x7f130298;
  
  public static final int hs_go_mgm_page = 0x7f130299;
  
  public static final int hs_home_contest_creat_design = 0x7f13029a;
  
  public static final int hs_home_contest_creat_webDesign = 0x7f13029b;
  
  public static final int hs_home_go_seeWeb = 0x7f13029c;
  
  public static final int hs_home_go_web_to_create = 0x7f13029d;
  
  public static final int hs_home_no_design_yet = 0x7f13029e;
  
  public static final int hs_home_room_filter_condition = 0x7f13029f;
  
  /**
   * Entry 0x2a0 precedes the longer name with the same prefix at 0x2a1: a name that is a prefix of
   * another sorts first.
   */
  public static final int hs_homepage_fill_inviteCode = 0x7f1302a0;
  
  public static final int hs_homepage_fill_inviteCode_btn_title = 0x7f1302a1;
  
  public static final int hs_islike_desc = 0x7f1302a2;
  
  public static final int hs_islike_like = 0x7f1302a3;
  
  public static final int hs_islike_unlike = 0x7f1302a4;
  
  public static final int hs_join_a_challenge = 0x7f1302a5;
  
  public static final int hs_login_banner_designed_by = 0x7f1302a6;
  
  public static final int hs_message_go = 0x7f1302a7;
  
  public static final int hs_message_permission_push_cancel = 0x7f1302a8;
  
  public static final int hs_message_permission_push_msg_comment = 0x7f1302a9;
  
  public static final int hs_message_permission_push_msg_login = 0x7f1302aa;
  
  public static final int hs_message_permission_push_notify_me = 0x7f1302ab;
  
  public static final int hs_message_permission_push_second_cancel = 0x7f1302ac;
  
  public static final int hs_message_permission_push_second_content = 0x7f1302ad;
  
  public static final int hs_message_permission_push_second_title = 0x7f1302ae;
  
  public static final int hs_message_permission_push_sure = 0x7f1302af;
  
  public static final int hs_message_permission_push_tip = 0x7f1302b0;
  
  public static final int hs_message_permission_push_title = 0x7f1302b1;
  
  public static final int hs_message_tab_activity = 0x7f1302b2;
  
  public static final int hs_message_tab_notification = 0x7f1302b3;
  
  public static final int hs_message_title = 0x7f1302b4;
  
  public static final int hs_mgm_bottom_tip = 0x7f1302b5;
  
  public static final int hs_mgm_btn_claim = 0x7f1302b6;
  
  public static final int hs_mgm_btn_no_claim = 0x7f1302b7;
  
  public static final int hs_mgm_claim_cancel = 0x7f1302b8;
  
  public static final int hs_mgm_claim_fail_tip = 0x7f1302b9;
  
  public static final int hs_mgm_claim_gifts = 0x7f1302ba;
  
  public static final int hs_mgm_claim_gifts_history = 0x7f1302bb;
  
  public static final int hs_mgm_claim_gifts_notes = 0x7f1302bc;
  
  public static final int hs_mgm_claim_gifts_status = 0x7f1302bd;
  
  public static final int hs_mgm_claim_introduction = 0x7f1302be;
  
  public static final int hs_mgm_claim_notes = 0x7f1302bf;
  
  public static final int hs_mgm_claim_referral_gift = 0x7f1302c0;
  
  public static final int hs_mgm_claim_styler_days = 0x7f1302c1;
  
  public static final int hs_mgm_claim_text_tip = 0x7f1302c2;
  
  public static final int hs_mgm_copy = 0x7f1302c3;
  
  public static final int hs_mgm_copyhint = 0x7f1302c4;
  
  public static final int hs_mgm_copyhint_tips = 0x7f1302c5;
  
  public static final int hs_mgm_days = 0x7f1302c6;
  
  public static final int hs_mgm_exchange_history_empty = 0x7f1302c7;
  
  public static final int hs_mgm_fillIn_code = 0x7f1302c8;
  
  public static final int hs_mgm_get_award = 0x7f1302c9;
  
  public static final int hs_mgm_gowebsite = 0x7f1302ca;
  
  public static final int hs_mgm_input_InviteCode = 0x7f1302cb;
  
  public static final int hs_mgm_invited_by = 0x7f1302cc;
  
  public static final int hs_mgm_invited_totalNumber = 0x7f1302cd;
  
  public static final int hs_mgm_no_invitedCode = 0x7f1302ce;
  
  public static final int hs_mgm_page_userProfile = 0x7f1302cf;
  
  public static final int hs_mgm_please_input_code = 0x7f1302d0;
  
  public static final int hs_mgm_points = 0x7f1302d1;
  
  public static final int hs_mgm_points_title = 0x7f1302d2;
  
  public static final int hs_mgm_renders = 0x7f1302d3;
  
  public static final int hs_mgm_renders_title = 0x7f1302d4;
  
  public static final int hs_mgm_share = 0x7f1302d5;
  
  public static final int hs_mgm_share_success = 0x7f1302d6;
  
  public static final int hs_mgm_style_claim = 0x7f1302d7;
  
  public static final int hs_mgm_style_register = 0x7f1302d8;
  
  public static final int hs_mgm_success_tip = 0x7f1302d9;
  
  public static final int hs_model_premium_page_title = 0x7f1302da;
  
  public static final int hs_model_sort_enter = 0x7f1302db;
  
  public static final int hs_my_new_guide_tips = 0x7f1302dc;
  
  public static final int hs_new_user_home_room_tips = 0x7f1302dd;
  
  public static final int hs_not_miss_comment = 0x7f1302de;
  
  public static final int hs_not_miss_contest = 0x7f1302df;
  
  public static final int hs_not_miss_message = 0x7f1302e0;
  
  public static final int hs_not_miss_thanks = 0x7f1302e1;
  
  public static final int hs_notnow = 0x7f1302e2;
  
  public static final int hs_nowopen = 0x7f1302e3;
  
  public static final int hs_old_user_home_room_tips = 0x7f1302e4;
  
  public static final int hs_old_user_room_guide = 0x7f1302e5;
  
  public static final int hs_profile_recommend_users_title = 0x7f1302e6;
  
  public static final int hs_push_receive_comment = 0x7f1302e7;
  
  public static final int hs_push_receive_contest = 0x7f1302e8;
  
  public static final int hs_push_receive_message = 0x7f1302e9;
  
  public static final int hs_push_receive_thanks = 0x7f1302ea;
  
  public static final int hs_question_noSelection_tips = 0x7f1302eb;
  
  public static final int hs_question_subTitle_tips = 0x7f1302ec;
  
  public static final int hs_question_submit_btn = 0x7f1302ed;
  
  public static final int hs_question_title_tips = 0x7f1302ee;
  
  public static final int hs_recommend_discover = 0x7f1302ef;
  
  public static final int hs_recommend_discover_tip = 0x7f1302f0;
  
  public static final int hs_recommend_discovery = 0x7f1302f1;
  
  public static final int hs_recommend_more = 0x7f1302f2;
  
  public static final int hs_register_reffer_code = 0x7f1302f3;
  
  public static final int hs_remove_watermark = 0x7f1302f4;
  
  public static final int hs_remove_watermark_btn = 0x7f1302f5;
  
  public static final int hs_render_contribute_tips = 0x7f1302f6;
  
  public static final int hs_render_publish_tips = 0x7f1302f7;
  
  public static final int hs_render_rendered_check = 0x7f1302f8;
  
  public static final int hs_render_rendered_failure = 0x7f1302f9;
  
  public static final int hs_render_rendered_success = 0x7f1302fa;
  
  public static final int hs_render_rendering_tips = 0x7f1302fb;
  
  public static final int hs_search_people_hint = 0x7f1302fc;
  
  public static final int hs_search_recent_search = 0x7f1302fd;
  
  public static final int hs_search_user_guide = 0x7f1302fe;
  
  /**
   * This field (0x2ff) and the next four (0x300 to 0x303) are all filled by the static block. The
   * literal hs_shoot_design_requirement_title at 0x304 ends the run.
   */
  public static final int hs_secondedit_save_after;
  
  public static final int hs_secondedit_save_before;
  
  /**
   * tip1, tip2 and tip3 take 0x301, 0x302 and 0x303 in that order, so their digits line up with
   * consecutive indices.
   */
  public static final int hs_shoot_design_requirement_tip1;
  
  public static final int hs_shoot_design_requirement_tip2;
  
  public static final int hs_shoot_design_requirement_tip3;
  
  public static final int hs_shoot_design_requirement_title = 0x7f130304;
  
  public static final int hs_sort_order_type = 0x7f130305;
  
  public static final int hs_sort_page_title = 0x7f130306;
  
  public static final int hs_styler_member_tip1 = 0x7f130307;
  
  public static final int hs_styler_member_tip2 = 0x7f130308;
  
  public static final int hs_styler_member_tip3 = 0x7f130309;
  
  public static final int hs_styler_member_tip4 = 0x7f13030a;
  
  public static final int hs_styler_member_tip5 = 0x7f13030b;
  
  public static final int hs_sure_clear_account = 0x7f13030c;
  
  public static final int hs_user_mark_skip = 0x7f13030d;
  
  public static final int hs_user_mark_start_app = 0x7f13030e;
  
  public static final int hs_vip_account_tip = 0x7f13030f;
  
  public static final int hs_vip_continue = 0x7f130310;
  
  public static final int hs_vip_expire_including_time = 0x7f130311;
  
  public static final int hs_vip_models = 0x7f130312;
  
  public static final int hs_vip_notice = 0x7f130313;
  
  public static final int hs_vip_styler_membership_name = 0x7f130314;
  
  public static final int hs_vip_subs_price_tip = 0x7f130315;
  
  public static final int hs_vip_subs_tips = 0x7f130316;
  
  public static final int hs_vip_subs_title = 0x7f130317;
  
  public static final int hs_web_add_choose_room = 0x7f130318;
  
  public static final int hs_web_add_choose_style = 0x7f130319;
  
  public static final int hs_web_add_image = 0x7f13031a;
  
  public static final int hs_web_basic_infomation = 0x7f13031b;
  
  public static final int hs_web_choose_stlye_room = 0x7f13031c;
  
  public static final int hs_web_desc_tips = 0x7f13031d;
  
  public static final int hs_web_description = 0x7f13031e;
  
  public static final int hs_web_edit_endContest_tip = 0x7f13031f;
  
  public static final int hs_web_feedlist_title = 0x7f130320;
  
  public static final int hs_web_filter_category = 0x7f130321;
  
  public static final int hs_web_fliter_title = 0x7f130322;
  
  public static final int hs_web_floor_plan = 0x7f130323;
  
  public static final int hs_web_image_desc_tips = 0x7f130324;
  
  public static final int hs_web_location = 0x7f130325;
  
  public static final int hs_web_location_desc = 0x7f130326;
  
  public static final int hs_web_project_visibility = 0x7f130327;
  
  public static final int hs_web_project_visibility_privite = 0x7f130328;
  
  public static final int hs_web_project_visibility_public = 0x7f130329;
  
  public static final int hs_web_save_tips = 0x7f13032a;
  
  public static final int hs_web_space_showcase = 0x7f13032b;
  
  public static final int hs_web_tips = 0x7f13032c;
  
  public static final int hs_web_tips_subtitle1 = 0x7f13032d;
  
  public static final int hs_web_tips_subtitle2 = 0x7f13032e;
  
  public static final int hs_web_tips_subtitle3 = 0x7f13032f;
  
  public static final int hs_web_tips_subtitle4 = 0x7f130330;
  
  public static final int hs_web_tips_title = 0x7f130331;
  
  public static final int icon_advanced_arrow_down = 0x7f130332;
  
  public static final int icon_advanced_arrow_left = 0x7f130333;
  
  public static final int icon_advanced_arrow_right = 0x7f130334;
  
  public static final int icon_advanced_arrow_up = 0x7f130335;
  
  public static final int icon_back = 0x7f130336;
  
  public static final int icon_brand = 0x7f130337;
  
  public static final int icon_brightness = 0x7f130338;
  
  public static final int icon_browser = 0x7f130339;
  
  public static final int icon_camera = 0x7f13033a;
  
  public static final int icon_camera_roll = 0x7f13033b;
  
  public static final int icon_cancel_1 = 0x7f13033c;
  
  public static final int icon_close = 0x7f13033d;
  
  public static final int icon_close_new = 0x7f13033e;
  
  public static final int icon_close_tab = 0x7f13033f;
  
  public static final int icon_content_description = 0x7f130340;
  
  public static final int icon_contrast = 0x7f130341;
  
  public static final int icon_create_new_design = 0x7f130342;
  
  public static final int icon_done_icon = 0x7f130343;
  
  public static final int icon_drop_down_1 = 0x7f130344;
  
  public static final int icon_duplicate_product = 0x7f130345;
  
  public static final int icon_edit = 0x7f130346;
  
  public static final int icon_flooring = 0x7f130347;
  
  public static final int icon_free_style = 0x7f130348;
  
  public static final int icon_like = 0x7f130349;
  
  public static final int icon_liked = 0x7f13034a;
  
  public static final int icon_open_tab = 0x7f13034b;
  
  public static final int icon_paint = 0x7f13034c;
  
  public static final int icon_paint_1 = 0x7f13034d;
  
  public static final int icon_paint_line = 0x7f13034e;
  
  public static final int icon_paint_wall = 0x7f13034f;
  
  public static final int icon_real_scale_arrow_1 = 0x7f130350;
  
  public static final int icon_real_scale_arrow_2 = 0x7f130351;
  
  public static final int icon_real_scale_arrow_3 = 0x7f130352;
  
  public static final int icon_real_scale_arrow_4 = 0x7f130353;
  
  public static final int icon_redesign = 0x7f130354;
  
  public static final int icon_redo = 0x7f130355;
  
  public static final int icon_refreash = 0x7f130356;
  
  public static final int icon_reply = 0x7f130357;
  
  public static final int icon_restore_scale_1 = 0x7f130358;
  
  public static final int icon_ruller_android = 0x7f130359;
  
  public static final int icon_save_design = 0x7f13035a;
  
  public static final int icon_tb_clean = 0x7f13035b;
  
  public static final int icon_tb_trash = 0x7f13035c;
  
  public static final int icon_undo = 0x7f13035d;
  
  public static final int icon_wallpaper = 0x7f13035e;
  
  public static final int icon_walls = 0x7f13035f;
  
  public static final int image_crop_complete = 0x7f130360;
  
  public static final int image_crop_complete_tips = 0x7f130361;
  
  public static final int image_crop_confirm = 0x7f130362;
  
  public static final int image_crop_swipe_rotate = 0x7f130363;
  
  public static final int image_crop_tips = 0x7f130364;
  
  public static final int image_crop_tips_done = 0x7f130365;
  
  public static final int install_facebook = 0x7f130366;
  
  public static final int install_twitter = 0x7f130367;
  
  public static final int invalid_id = 0x7f130368;
  
  public static final int invitation_guide = 0x7f130369;
  
  public static final int invitation_message = 0x7f13036a;
  
  public static final int invite_friends = 0x7f13036b;
  
  public static final int invite_to_follow_her = 0x7f13036c;
  
  public static final int invite_to_follow_him = 0x7f13036d;
  
  public static final int is_ar_unlock = 0x7f13036e;
  
  public static final int issue_description_hint_text = 0x7f13036f;
  
  public static final int issue_description_optional = 0x7f130370;
  
  public static final int issue_report_form = 0x7f130371;
  
  public static final int item_view_role_description = 0x7f130372;
  
  public static final int january = 0x7f130373;
  
  public static final int joda_time_android_date_time = 0x7f130374;
  
  public static final int joda_time_android_preposition_for_date = 0x7f130375;
  
  public static final int joda_time_android_preposition_for_time = 0x7f130376;
  
  public static final int joda_time_android_relative_time = 0x7f130377;
  
  public static final int join_contest_failed = 0x7f130378;
  
  public static final int join_contest_sucess = 0x7f130379;
  
  public static final int july = 0x7f13037a;
  
  public static final int june = 0x7f13037b;
  
  public static final int just_now = 0x7f13037c;
  
  public static final int keep_real_scale = 0x7f13037d;
  
  public static final int language = 0x7f13037e;
  
  public static final int later = 0x7f13037f;
  
  public static final int latest_trends = 0x7f130380;
  
  public static final int like_us_on_facebook_later = 0x7f130381;
  
  public static final int like_us_on_facebook_like = 0x7f130382;
  
  public static final int like_us_on_facebook_message = 0x7f130383;
  
  public static final int like_us_on_facebook_never = 0x7f130384;
  
  public static final int like_us_on_facebook_title = 0x7f130385;
  
  public static final int like_us_on_facebook_toast = 0x7f130386;
  
  public static final int line = 0x7f130387;
  
  public static final int list_search_no_data = 0x7f130388;
  
  public static final int local_design_tip = 0x7f130389;
  
  /**
   * No field holds 0x38a, between local_design_tip (0x389) and login_error (0x38b).
   */
  public static final int login_error = 0x7f13038b;
  
  public static final int login_failed = 0x7f13038c;
  
  /**
   * After login_failed at 0x38c the next value is 0x3a6. The 25 indices from 0x38d through 0x3a5
   * have no field, so these two neighbours differ by 26.
   */
  public static final int make_board_private = 0x7f1303a6;
  
  public static final int make_corners_clear_visible = 0x7f1303a7;
  
  public static final int march = 0x7f1303a8;
  
  public static final int material_clock_display_divider = 0x7f1303a9;
  
  public static final int material_clock_toggle_content_description = 0x7f1303aa;
  
  public static final int material_hour_selection = 0x7f1303ab;
  
  public static final int material_hour_suffix = 0x7f1303ac;
  
  public static final int material_minute_selection = 0x7f1303ad;
  
  public static final int material_minute_suffix = 0x7f1303ae;
  
  public static final int material_motion_easing_accelerated = 0x7f1303af;
  
  public static final int material_motion_easing_decelerated = 0x7f1303b0;
  
  public static final int material_motion_easing_emphasized = 0x7f1303b1;
  
  public static final int material_motion_easing_linear = 0x7f1303b2;
  
  public static final int material_motion_easing_standard = 0x7f1303b3;
  
  public static final int material_slider_range_end = 0x7f1303b4;
  
  public static final int material_slider_range_start = 0x7f1303b5;
  
  public static final int material_timepicker_am = 0x7f1303b6;
  
  public static final int material_timepicker_clock_mode_description = 0x7f1303b7;
  
  public static final int material_timepicker_hour = 0x7f1303b8;
  
  public static final int material_timepicker_minute = 0x7f1303b9;
  
  public static final int material_timepicker_pm = 0x7f1303ba;
  
  public static final int material_timepicker_select_time = 0x7f1303bb;
  
  public static final int material_timepicker_text_input_mode_description = 0x7f1303bc;
  
  public static final int may = 0x7f1303bd;
  
  public static final int medal_badge_system = 0x7f1303be;
  
  public static final int medal_earn_this = 0x7f1303bf;
  
  public static final int medal_empty = 0x7f1303c0;
  
  public static final int medal_my = 0x7f1303c1;
  
  public static final int medal_not_have = 0x7f1303c2;
  
  public static final int medal_show_off = 0x7f1303c3;
  
  public static final int medal_total_earned = 0x7f1303c4;
  
  public static final int medel_total = 0x7f1303c5;
  
  public static final int mediaplay_defaulttime = 0x7f1303c6;
  
  public static final int mediaplay_playrate = 0x7f1303c7;
  
  public static final int mediaplay_playrate_high = 0x7f1303c8;
  
  public static final int mediaplay_playrate_normal = 0x7f1303c9;
  
  public static final int mediaplay_playrate_uphigh = 0x7f1303ca;
  
  public static final int menu_copy = 0x7f1303cb;
  
  public static final int menu_option_feedback = 0x7f1303cc;
  
  public static final int menu_option_log_out = 0x7f1303cd;
  
  public static final int menu_option_new_design = 0x7f1303ce;
  
  public static final int menu_translate = 0x7f1303cf;
  
  public static final int message_not_support = 0x7f1303d0;
  
  public static final int message_title = 0x7f1303d1;
  
  public static final int mins_ago = 0x7f1303d2;
  
  public static final int mode = 0x7f1303d3;
  
  public static final int model_board_change_name = 0x7f1303d4;
  
  public static final int model_board_delete = 0x7f1303d5;
  
  public static final int model_board_detail_move = 0x7f1303d6;
  
  public static final int model_board_manager = 0x7f1303d7;
  
  public static final int model_board_public = 0x7f1303d8;
  
  public static final int model_board_to_collect = 0x7f1303d9;
  
  public static final int model_count_format = 0x7f1303da;
  
  public static final int model_create_board = 0x7f1303db;
  
  public static final int model_create_input_name = 0x7f1303dc;
  
  public static final int model_create_make_public = 0x7f1303dd;
  
  public static final int model_create_name = 0x7f1303de;
  
  public static final int model_delete_board_title = 0x7f1303df;
  
  public static final int model_delete_model_title = 0x7f1303e0;
  
  public static final int model_edit_board = 0x7f1303e1;
  
  public static final int model_tab = 0x7f1303e2;
  
  public static final int model_tab_collect_models = 0x7f1303e3;
  
  public static final int model_tab_filter_brand = 0x7f1303e4;
  
  public static final int model_tab_filter_color = 0x7f1303e5;
  
  public static final int model_tab_filter_meta = 0x7f1303e6;
  
  public static final int model_tab_official_collections = 0x7f1303e7;
  
  public static final int model_to_board = 0x7f1303e8;
  
  public static final int model_user_collects_title = 0x7f1303e9;
  
  public static final int model_vip_unlock = 0x7f1303ea;
  
  public static final int more = 0x7f1303eb;
  
  public static final int mtrl_badge_numberless_content_description = 0x7f1303ec;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f1303ed;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1303ee;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1303ef;
  
  public static final int mtrl_picker_a11y_next_month = 0x7f1303f0;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7f1303f1;
  
  public static final int mtrl_picker_announce_current_selection = 0x7f1303f2;
  
  /**
   * Entry 0x3f3 is distinct from cancel (0xa6) and xpopup_cancel (0x7fd).
   */
  public static final int mtrl_picker_cancel = 0x7f1303f3;
  
  public static final int mtrl_picker_confirm = 0x7f1303f4;
  
  public static final int mtrl_picker_date_header_selected = 0x7f1303f5;
  
  public static final int mtrl_picker_date_header_title = 0x7f1303f6;
  
  public static final int mtrl_picker_date_header_unselected = 0x7f1303f7;
  
  public static final int mtrl_picker_day_of_week_column_header = 0x7f1303f8;
  
  public static final int mtrl_picker_invalid_format = 0x7f1303f9;
  
  public static final int mtrl_picker_invalid_format_example = 0x7f1303fa;
  
  public static final int mtrl_picker_invalid_format_use = 0x7f1303fb;
  
  public static final int mtrl_picker_invalid_range = 0x7f1303fc;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7f1303fd;
  
  public static final int mtrl_picker_out_of_range = 0x7f1303fe;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1303ff;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130400;
  
  public static final int mtrl_picker_range_header_selected = 0x7f130401;
  
  public static final int mtrl_picker_range_header_title = 0x7f130402;
  
  public static final int mtrl_picker_range_header_unselected = 0x7f130403;
  
  public static final int mtrl_picker_save = 0x7f130404;
  
  public static final int mtrl_picker_text_input_date_hint = 0x7f130405;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130406;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130407;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7f130408;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7f130409;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7f13040a;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f13040b;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f13040c;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13040d;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f13040e;
  
  /**
   * No field holds 0x40f, between the last mtrl_picker_ entry (0x40e) and net_error_ok (0x410).
   */
  public static final int net_error_ok = 0x7f130410;
  
  public static final int net_error_tip = 0x7f130411;
  
  public static final int network = 0x7f130412;
  
  public static final int new_password = 0x7f130413;
  
  public static final int next = 0x7f130414;
  
  public static final int no = 0x7f130415;
  
  /**
   * Gets 0x7f130416 from the static block, directly after the literal no at 0x415.
   */
  public static final int no_camera;
  
  public static final int no_contest_data = 0x7f130417;
  
  public static final int no_design_data = 0x7f130418;
  
  public static final int no_followers_yet = 0x7f130419;
  
  public static final int no_followings_yet = 0x7f13041a;
  
  public static final int no_likes_yet = 0x7f13041b;
  
  public static final int no_more_chances_change_homestyle_id = 0x7f13041c;
  
  public static final int no_products_toast = 0x7f13041d;
  
  /**
   * Static-block value 0x7f13041e. It is unrelated to ok_thanks (0x435) even though the names
   * share a word.
   */
  public static final int no_thanks;
  
  public static final int no_user_data = 0x7f13041f;
  
  public static final int noconn = 0x7f130420;
  
  public static final int notice_un_trust = 0x7f130421;
  
  public static final int notification_tip1 = 0x7f130422;
  
  public static final int notification_tip2 = 0x7f130423;
  
  public static final int notification_tip3 = 0x7f130424;
  
  public static final int notify_list_feature = 0x7f130425;
  
  public static final int notify_list_follow = 0x7f130426;
  
  public static final int notify_list_like = 0x7f130427;
  
  public static final int notify_list_like_group = 0x7f130428;
  
  public static final int notify_list_new_tag = 0x7f130429;
  
  public static final int notify_list_no = 0x7f13042a;
  
  public static final int notify_titile = 0x7f13042b;
  
  public static final int notify_you = 0x7f13042c;
  
  public static final int november = 0x7f13042d;
  
  public static final int number_unit_b = 0x7f13042e;
  
  public static final int number_unit_hundred_m = 0x7f13042f;
  
  public static final int number_unit_k = 0x7f130430;
  
  public static final int number_unit_m = 0x7f130431;
  
  public static final int number_unit_ten_thousand = 0x7f130432;
  
  public static final int october = 0x7f130433;
  
  public static final int ok = 0x7f130434;
  
  public static final int ok_thanks = 0x7f130435;
  
  public static final int old_user_popping_head_word = 0x7f130436;
  
  public static final int one_chance_change_homestyle_id = 0x7f130437;
  
  public static final int options = 0x7f130438;
  
  public static final int overwrite = 0x7f130439;
  
  public static final int overwrite_design_question = 0x7f13043a;
  
  public static final int paint = 0x7f13043b;
  
  public static final int paint_vendor_more_info = 0x7f13043c;
  
  public static final int password = 0x7f13043d;
  
  public static final int password_toggle_content_description = 0x7f13043e;
  
  public static final int path_password_eye = 0x7f13043f;
  
  public static final int path_password_eye_mask_strike_through = 0x7f130440;
  
  public static final int path_password_eye_mask_visible = 0x7f130441;
  
  public static final int path_password_strike_through = 0x7f130442;
  
  public static final int pay_feedback_cannot_bind_gpcard = 0x7f130443;
  
  public static final int pay_feedback_dont_want_create_gpaccount = 0x7f130444;
  
  public static final int pay_feedback_expensive = 0x7f130445;
  
  public static final int pay_feedback_no_card = 0x7f130446;
  
  public static final int pay_feedback_reason_gp_account = 0x7f130447;
  
  public static final int pay_feedback_thanks = 0x7f130448;
  
  public static final int pay_feedback_title = 0x7f130449;
  
  public static final int paypal_pay = 0x7f13044a;
  
  public static final int photo_not_in_landscape_device = 0x7f13044b;
  
  public static final int photo_picker_all_photo = 0x7f13044c;
  
  public static final int photopick_tips = 0x7f13044d;
  
  public static final int photopick_widthheight_tips = 0x7f13044e;
  
  public static final int pic_bottom_count = 0x7f13044f;
  
  public static final int pic_transition_name = 0x7f130450;
  
  public static final int please_select = 0x7f130451;
  
  public static final int point = 0x7f130452;
  
  public static final int post_a_design = 0x7f130453;
  
  public static final int privacy = 0x7f130454;
  
  public static final int product_list = 0x7f130455;
  
  public static final int product_list_by_vendor = 0x7f130456;
  
  public static final int profile_about_me = 0x7f130457;
  
  public static final int profile_add_friends = 0x7f130458;
  
  public static final int profile_design_work_render_fail_cancel_text = 0x7f130459;
  
  public static final int profile_design_work_render_fail_confirm_text = 0x7f13045a;
  
  public static final int profile_design_work_render_fail_message = 0x7f13045b;
  
  public static final int profile_design_work_render_fail_title = 0x7f13045c;
  
  public static final int profile_design_work_rendering_toast = 0x7f13045d;
  
  public static final int profile_design_work_status_irregular = 0x7f13045e;
  
  public static final int profile_design_work_status_private = 0x7f13045f;
  
  public static final int profile_design_work_status_rendering = 0x7f130460;
  
  public static final int profile_edit_aboutme_hint = 0x7f130461;
  
  public static final int profile_edit_error_id_already_exsist = 0x7f130462;
  
  public static final int profile_edit_error_id_exceed_modify_limit = 0x7f130463;
  
  public static final int profile_edit_error_id_not_mach_rule = 0x7f130464;
  
  public static final int profile_edit_firstname_hint = 0x7f130465;
  
  public static final int profile_edit_gender_name_female = 0x7f130466;
  
  public static final int profile_edit_gender_name_male = 0x7f130467;
  
  public static final int profile_edit_gender_name_unspecified = 0x7f130468;
  
  public static final int profile_edit_gender_title = 0x7f130469;
  
  public static final int profile_edit_hsid_hint = 0x7f13046a;
  
  public static final int profile_edit_hsid_invalid = 0x7f13046b;
  
  public static final int profile_edit_lastname_hint = 0x7f13046c;
  
  public static final int profile_edit_name_invalid = 0x7f13046d;
  
  public static final int profile_edit_page_title = 0x7f13046e;
  
  public static final int profile_edit_quit_confirm = 0x7f13046f;
  
  public static final int profile_edit_save = 0x7f130470;
  
  public static final int profile_edit_save_success = 0x7f130471;
  
  public static final int profile_edit_title = 0x7f130472;
  
  public static final int profile_edit_unsave_tip = 0x7f130473;
  
  public static final int profile_edit_unsave_title = 0x7f130474;
  
  /**
   * Five indices, 0x475 through 0x479, have no field between profile_edit_unsave_title (0x474) and
   * profile_first_name (0x47a).
   */
  public static final int profile_first_name = 0x7f13047a;
  
  public static final int profile_gender_title = 0x7f13047b;
  
  public static final int profile_guide_text = 0x7f13047c;
  
  /**
   * Entry 0x47d sits between profile_guide_text (0x47c) and profile_last_name (0x47e), out of step
   * with name order.
   */
  public static final int profile_valrinor_id = 0x7f13047d;
  
  public static final int profile_last_name = 0x7f13047e;
  
  public static final int profile_likes_tip_more = 0x7f13047f;
  
  public static final int profile_likes_tip_none = 0x7f130480;
  
  public static final int profile_likes_tip_once = 0x7f130481;
  
  public static final int profile_likes_tip_twice = 0x7f130482;
  
  public static final int profile_main_design_work_empty_action = 0x7f130483;
  
  public static final int profile_main_design_work_empty_title = 0x7f130484;
  
  public static final int profile_main_design_works_title = 0x7f130485;
  
  public static final int profile_main_follower_title = 0x7f130486;
  
  public static final int profile_main_following_title = 0x7f130487;
  
  public static final int profile_main_like_showcase_message = 0x7f130488;
  
  public static final int profile_main_like_title = 0x7f130489;
  
  public static final int profile_name_length_waring = 0x7f13048a;
  
  public static final int profile_no_design = 0x7f13048b;
  
  public static final int profile_other_like_showcase_message = 0x7f13048c;
  
  public static final int profile_page_first_name_too_short_toast = 0x7f13048d;
  
  public static final int profile_private_detail = 0x7f13048e;
  
  public static final int profile_recommend_title = 0x7f13048f;
  
  /**
   * Entry 0x490 comes before profile_settings_about_privacy at 0x491 even though its name sorts
   * after it.
   */
  public static final int profile_settings_about_valrinor = 0x7f130490;
  
  public static final int profile_settings_about_privacy = 0x7f130491;
  
  /**
   * No field holds 0x492, between 0x491 and profile_settings_about_update at 0x493.
   */
  public static final int profile_settings_about_update = 0x7f130493;
  
  public static final int profile_settings_cache = 0x7f130494;
  
  public static final int profile_settings_cache_clear = 0x7f130495;
  
  public static final int profile_settings_cache_clear_success = 0x7f130496;
  
  public static final int profile_settings_feedback = 0x7f130497;
  
  public static final int profile_settings_feedback_subtitle = 0x7f130498;
  
  public static final int profile_settings_language = 0x7f130499;
  
  public static final int profile_settings_notification_off = 0x7f13049a;
  
  public static final int profile_settings_notification_on = 0x7f13049b;
  
  public static final int profile_settings_notification_settings = 0x7f13049c;
  
  public static final int profile_settings_sign_out = 0x7f13049d;
  
  public static final int profile_settings_sign_out_confirm = 0x7f13049e;
  
  public static final int profile_settings_title = 0x7f13049f;
  
  public static final int profile_use_my_location = 0x7f1304a0;
  
  /**
   * No field holds 0x4a1, between profile_use_my_location (0x4a0) and 0x4a2.
   */
  public static final int provision_link_highlight_color = 0x7f1304a2;
  
  public static final int publico = 0x7f1304a3;
  
  public static final int publish = 0x7f1304a4;
  
  public static final int qa_answer_01 = 0x7f1304a5;
  
  public static final int qa_answer_02 = 0x7f1304a6;
  
  public static final int qa_answer_03 = 0x7f1304a7;
  
  public static final int qa_answer_04 = 0x7f1304a8;
  
  public static final int qa_title = 0x7f1304a9;
  
  public static final int qrcode = 0x7f1304aa;
  
  public static final int quit = 0x7f1304ab;
  
  public static final int quit_ar = 0x7f1304ac;
  
  public static final int quit_ar_ask = 0x7f1304ad;
  
  public static final int rate_now = 0x7f1304ae;
  
  public static final int rate_out_app = 0x7f1304af;
  
  public static final int re_enter_email = 0x7f1304b0;
  
  public static final int real_scale = 0x7f1304b1;
  
  public static final int real_scale_cm = 0x7f1304b2;
  
  public static final int real_scale_ft = 0x7f1304b3;
  
  public static final int real_scale_inch = 0x7f1304b4;
  
  public static final int real_scale_m = 0x7f1304b5;
  
  public static final int receive_newsletters = 0x7f1304b6;
  
  public static final int receive_notifications = 0x7f1304b7;
  
  public static final int redesign = 0x7f1304b8;
  
  public static final int redesign_loading_add = 0x7f1304b9;
  
  public static final int redesign_loading_done = 0x7f1304ba;
  
  public static final int redesign_loading_percentage = 0x7f1304bb;
  
  public static final int redesign_local_design_tip = 0x7f1304bc;
  
  public static final int redesign_need_update = 0x7f1304bd;
  
  public static final int redesign_web_designs = 0x7f1304be;
  
  public static final int remove_product = 0x7f1304bf;
  
  public static final int reply = 0x7f1304c0;
  
  public static final int report = 0x7f1304c1;
  
  /**
   * Placed at 0x4c2, between report (0x4c1) and report_attachment (0x4c3), because uppercase 'I'
   * (0x49) sorts before lowercase 'a' (0x61).
   */
  public static final int report_Inappropriate_content = 0x7f1304c2;
  
  public static final int report_attachment = 0x7f1304c3;
  
  public static final int report_copyright = 0x7f1304c4;
  
  public static final int report_description = 0x7f1304c5;
  
  public static final int report_input_title = 0x7f1304c6;
  
  public static final int report_name = 0x7f1304c7;
  
  public static final int report_pic_tip = 0x7f1304c8;
  
  public static final int report_pic_uploading = 0x7f1304c9;
  
  public static final int report_reason_1 = 0x7f1304ca;
  
  public static final int report_reason_2 = 0x7f1304cb;
  
  public static final int report_reason_3 = 0x7f1304cc;
  
  public static final int report_select = 0x7f1304cd;
  
  public static final int report_spam_scam = 0x7f1304ce;
  
  public static final int report_submit = 0x7f1304cf;
  
  public static final int report_uploding_failed = 0x7f1304d0;
  
  public static final int request_product_select_brand = 0x7f1304d1;
  
  public static final int requset_product = 0x7f1304d2;
  
  public static final int requset_product_category = 0x7f1304d3;
  
  public static final int reset = 0x7f1304d4;
  
  public static final int reset_password = 0x7f1304d5;
  
  public static final int restore_scale = 0x7f1304d6;
  
  public static final int right_operation_placeholder = 0x7f1304d7;
  
  public static final int room_empty = 0x7f1304d8;
  
  public static final int room_sort_default = 0x7f1304d9;
  
  public static final int room_sort_new = 0x7f1304da;
  
  public static final int room_sort_popular = 0x7f1304db;
  
  public static final int rotate_the_chair = 0x7f1304dc;
  
  public static final int save = 0x7f1304dd;
  
  public static final int save_design = 0x7f1304de;
  
  public static final int save_design_before_sharing = 0x7f1304df;
  
  public static final int save_design_cancel = 0x7f1304e0;
  
  public static final int save_design_desc = 0x7f1304e1;
  
  public static final int save_design_error_no_room_selected = 0x7f1304e2;
  
  public static final int save_design_error_no_title = 0x7f1304e3;
  
  public static final int save_design_mess = 0x7f1304e4;
  
  public static final int save_design_net_error_mess = 0x7f1304e5;
  
  public static final int save_design_question = 0x7f1304e6;
  
  public static final int save_design_reminder = 0x7f1304e7;
  
  public static final int save_design_submitting = 0x7f1304e8;
  
  public static final int save_design_success_message = 0x7f1304e9;
  
  public static final int save_design_sure = 0x7f1304ea;
  
  public static final int save_design_title = 0x7f1304eb;
  
  public static final int save_error_message = 0x7f1304ec;
  
  public static final int saving_design = 0x7f1304ed;
  
  public static final int saving_error = 0x7f1304ee;
  
  public static final int say_something_about_why_you_think_we_made_a_mistake = 0x7f1304ef;
  
  public static final int scale_restore = 0x7f1304f0;
  
  public static final int scan = 0x7f1304f1;
  
  public static final int scheduled_downtime = 0x7f1304f2;
  
  public static final int search_empty_desc = 0x7f1304f3;
  
  public static final int search_friend = 0x7f1304f4;
  
  public static final int search_history_tag = 0x7f1304f5;
  
  public static final int search_keyword_toSearch = 0x7f1304f6;
  
  public static final int search_menu_title = 0x7f1304f7;
  
  public static final int search_no_result = 0x7f1304f8;
  
  public static final int search_no_result_desc = 0x7f1304f9;
  
  public static final int search_product = 0x7f1304fa;
  
  public static final int search_result_contest = 0x7f1304fb;
  
  public static final int search_result_design = 0x7f1304fc;
  
  public static final int search_result_designer = 0x7f1304fd;
  
  public static final int search_result_filter_have_video = 0x7f1304fe;
  
  public static final int search_result_filter_video = 0x7f1304ff;
  
  public static final int search_result_hashTag = 0x7f130500;
  
  public static final int search_tip = 0x7f130501;
  
  public static final int select_category = 0x7f130502;
  
  public static final int select_picture = 0x7f130503;
  
  public static final int select_room = 0x7f130504;
  
  public static final int send = 0x7f130505;
  
  public static final int send_successfully = 0x7f130506;
  
  public static final int september = 0x7f130507;
  
  public static final int settings = 0x7f130508;
  
  public static final int sg_app_store_not_exist = 0x7f130509;
  
  public static final int sg_app_store_select = 0x7f13050a;
  
  public static final int sg_dialog_ok = 0x7f13050b;
  
  public static final int sg_permission_failed = 0x7f13050c;
  
  public static final int share_facebook = 0x7f13050d;
  
  public static final int share_subject = 0x7f13050e;
  
  public static final int share_text_check_out = 0x7f13050f;
  
  public static final int share_text_postfix = 0x7f130510;
  
  public static final int share_title = 0x7f130511;
  
  public static final int share_using = 0x7f130512;
  
  public static final int shopping_list_email_title1 = 0x7f130513;
  
  public static final int shopping_list_email_title2 = 0x7f130514;
  
  public static final int shopping_list_email_view_design = 0x7f130515;
  
  public static final int sigin = 0x7f130516;
  
  public static final int sign_in = 0x7f130517;
  
  public static final int sign_in_email = 0x7f130518;
  
  public static final int sign_in_facebook = 0x7f130519;
  
  public static final int sign_in_google = 0x7f13051a;
  
  public static final int sign_in_submit_btn = 0x7f13051b;
  
  public static final int sign_in_terms = 0x7f13051c;
  
  public static final int sign_in_title = 0x7f13051d;
  
  public static final int sign_in_warning = 0x7f13051e;
  
  public static final int sign_in_with = 0x7f13051f;
  
  public static final int sign_out = 0x7f130520;
  
  public static final int sign_out_successful = 0x7f130521;
  
  public static final int sign_up = 0x7f130522;
  
  public static final int signin_successful = 0x7f130523;
  
  public static final int signup_ok = 0x7f130524;
  
  public static final int size = 0x7f130525;
  
  public static final int skip = 0x7f130526;
  
  public static final int slider_button = 0x7f130527;
  
  public static final int slider_subtitle = 0x7f130528;
  
  public static final int slider_title = 0x7f130529;
  
  public static final int srl_component_falsify = 0x7f13052a;
  
  public static final int srl_content_empty = 0x7f13052b;
  
  public static final int srl_footer_failed = 0x7f13052c;
  
  public static final int srl_footer_finish = 0x7f13052d;
  
  public static final int srl_footer_loading = 0x7f13052e;
  
  public static final int srl_footer_nothing = 0x7f13052f;
  
  public static final int srl_footer_pulling = 0x7f130530;
  
  public static final int srl_footer_refreshing = 0x7f130531;
  
  public static final int srl_footer_release = 0x7f130532;
  
  public static final int srl_header_failed = 0x7f130533;
  
  public static final int srl_header_finish = 0x7f130534;
  
  public static final int srl_header_loading = 0x7f130535;
  
  public static final int srl_header_pulling = 0x7f130536;
  
  public static final int srl_header_refreshing = 0x7f130537;
  
  public static final int srl_header_release = 0x7f130538;
  
  public static final int srl_header_secondary = 0x7f130539;
  
  public static final int srl_header_update = 0x7f13053a;
  
  public static final int sso_already_register_massage = 0x7f13053b;
  
  public static final int sso_img_code = 0x7f13053c;
  
  public static final int sso_login_already_send_to = 0x7f13053d;
  
  public static final int sso_login_auth_code_back = 0x7f13053e;
  
  public static final int sso_login_massage_code = 0x7f13053f;
  
  public static final int sso_login_resend_massage = 0x7f130540;
  
  public static final int sso_login_reset_password = 0x7f130541;
  
  public static final int sso_login_reset_password_back = 0x7f130542;
  
  public static final int sso_login_retrieve_password = 0x7f130543;
  
  public static final int sso_login_set_password = 0x7f130544;
  
  public static final int sso_login_set_password_back = 0x7f130545;
  
  public static final int sso_login_type_in_cellphone_number = 0x7f130546;
  
  public static final int sso_login_type_sms_code = 0x7f130547;
  
  public static final int sso_login_username_hint = 0x7f130548;
  
  public static final int sso_ok = 0x7f130549;
  
  public static final int sso_reset_password_success = 0x7f13054a;
  
  public static final int sso_set_password_success = 0x7f13054b;
  
  public static final int sso_welcome_home = 0x7f13054c;
  
  public static final int start_design = 0x7f13054d;
  
  public static final int status_bar_notification_info_overflow = 0x7f13054e;
  
  public static final int stepper = 0x7f13054f;
  
  public static final int string_design_mobile = 0x7f130550;
  
  public static final int string_design_web = 0x7f130551;
  
  public static final int string_enter_720 = 0x7f130552;
  
  public static final int string_house_plan = 0x7f130553;
  
  public static final int string_permission_cancel = 0x7f130554;
  
  public static final int string_permission_setting = 0x7f130555;
  
  public static final int string_permission_tip_write = 0x7f130556;
  
  public static final int string_save_gally = 0x7f130557;
  
  public static final int string_see_detail = 0x7f130558;
  
  public static final int string_see_more = 0x7f130559;
  
  public static final int string_view_less = 0x7f13055a;
  
  public static final int string_view_more = 0x7f13055b;
  
  public static final int stripe_pay_with_card = 0x7f13055c;
  
  public static final int style_wall = 0x7f13055d;
  
  public static final int submit = 0x7f13055e;
  
  public static final int suggested_friends = 0x7f13055f;
  
  public static final int suggested_tags = 0x7f130560;
  
  public static final int sync_likes = 0x7f130561;
  
  public static final int take_a_picture = 0x7f130562;
  
  public static final int take_a_rate = 0x7f130563;
  
  public static final int take_picture_in_landscape = 0x7f130564;
  
  public static final int test = 0x7f130565;
  
  public static final int text_loading = 0x7f130566;
  
  public static final int text_original = 0x7f130567;
  
  public static final int text_see_all = 0x7f130568;
  
  public static final int text_suggest_designs = 0x7f130569;
  
  public static final int text_translation = 0x7f13056a;
  
  public static final int texture = 0x7f13056b;
  
  public static final int thanks_for_reporting_this = 0x7f13056c;
  
  public static final int thanks_reporting_detail = 0x7f13056d;
  
  public static final int thanks_reporting_detail_thanks = 0x7f13056e;
  
  public static final int time_day_before = 0x7f13056f;
  
  public static final int time_hour_before = 0x7f130570;
  
  public static final int time_hour_before_new = 0x7f130571;
  
  public static final int time_minu_before = 0x7f130572;
  
  public static final int time_minu_before_new = 0x7f130573;
  
  public static final int time_one_hour = 0x7f130574;
  
  public static final int time_one_minutes = 0x7f130575;
  
  public static final int tip_translate_loading = 0x7f130576;
  
  public static final int tip_web_design_action_end = 0x7f130577;
  
  public static final int tip_web_design_action_start = 0x7f130578;
  
  public static final int tip_your_design_has_featured = 0x7f130579;
  
  public static final int tip_your_design_has_featured0 = 0x7f13057a;
  
  public static final int tip_your_design_has_featured1 = 0x7f13057b;
  
  public static final int tip_your_design_has_featured2 = 0x7f13057c;
  
  public static final int tip_your_design_has_featured3 = 0x7f13057d;
  
  public static final int tm_imlab_picker_v2_toast_max_pic_count = 0x7f13057e;
  
  public static final int tm_imlab_picker_v2_toast_min_pic_count = 0x7f13057f;
  
  public static final int todo = 0x7f130580;
  
  /**
   * This field (0x581) and tool_add_same_tag (0x582) are static-block values. The literal
   * tool_add_tag (0x583) separates them from tool_add_title (0x584), which is also a blank final.
   */
  public static final int tool_add_no_more_than;
  
  public static final int tool_add_same_tag;
  
  public static final int tool_add_tag = 0x7f130583;
  
  public static final int tool_add_title;
  
  public static final int tool_ar_design = 0x7f130585;
  
  public static final int tool_back_design_list = 0x7f130586;
  
  public static final int tool_back_homepage = 0x7f130587;
  
  public static final int tool_back_to_challenge = 0x7f130588;
  
  public static final int tool_back_to_edit = 0x7f130589;
  
  public static final int tool_back_tool = 0x7f13058a;
  
  /**
   * First of five consecutive blank finals, 0x58b through 0x58f (tool_cache_discard through
   * tool_check_contest). None of them can label a switch case.
   */
  public static final int tool_cache_discard;
  
  public static final int tool_cache_homePage_desc;
  
  public static final int tool_cache_homePage_openDraft;
  
  public static final int tool_cache_homePage_title;
  
  public static final int tool_check_contest;
  
  /**
   * The literals resume at 0x590 and 0x591 before tool_choose_contest takes 0x592 from the static
   * block.
   */
  public static final int tool_check_my_design = 0x7f130590;
  
  public static final int tool_check_new_design = 0x7f130591;
  
  /**
   * Static-block value 0x7f130592, just before the literal at 0x593.
   */
  public static final int tool_choose_contest;
  
  public static final int tool_choose_from_valrinor = 0x7f130593;
  
  /**
   * This field and tool_desc_story take 0x594 and 0x595 at class initialization, then the literal
   * tool_desc_subtitle continues at 0x596.
   */
  public static final int tool_continue_publish;
  
  public static final int tool_desc_story;
  
  public static final int tool_desc_subtitle = 0x7f130596;
  
  public static final int tool_design_add_tag = 0x7f130597;
  
  public static final int tool_draft_ask_publish = 0x7f130598;
  
  public static final int tool_draft_ask_publish_desc = 0x7f130599;
  
  public static final int tool_draft_save_success = 0x7f13059a;
  
  public static final int tool_drafts = 0x7f13059b;
  
  public static final int tool_duplicate_design = 0x7f13059c;
  
  public static final int tool_duplicate_success = 0x7f13059d;
  
  /**
   * tool_edit_ask (0x59e) and tool_edit_dont_save (0x59f) are blank finals. The literals
   * tool_edit_profile and tool_edit_project (0x5a0, 0x5a1) come next, then tool_edit_save and
   * tool_edit_title (0x5a2, 0x5a3) return to static-block values.
   */
  public static final int tool_edit_ask;
  
  public static final int tool_edit_dont_save;
  
  public static final int tool_edit_profile = 0x7f1305a0;
  
  public static final int tool_edit_project = 0x7f1305a1;
  
  public static final int tool_edit_save;
  
  public static final int tool_edit_title;
  
  public static final int tool_error_captureimg = 0x7f1305a4;
  
  public static final int tool_error_imgupload = 0x7f1305a5;
  
  /**
   * Gets 0x7f1305a6 at class initialization, between tool_error_imgupload (0x5a5) and
   * tool_exit_tips_description (0x5a7).
   */
  public static final int tool_error_save;
  
  public static final int tool_exit_tips_description = 0x7f1305a7;
  
  public static final int tool_favorite_new_folder_pubic_desc = 0x7f1305a8;
  
  public static final int tool_finish = 0x7f1305a9;
  
  /**
   * This field (0x5aa) and tool_gived_up_publish (0x5ab) are separate ids filled in the static
   * block.
   */
  public static final int tool_give_up_publish;
  
  public static final int tool_gived_up_publish;
  
  public static final int tool_go_it = 0x7f1305ac;
  
  public static final int tool_guide1 = 0x7f1305ad;
  
  public static final int tool_guide2 = 0x7f1305ae;
  
  public static final int tool_me_tip = 0x7f1305af;
  
  public static final int tool_model_tip = 0x7f1305b0;
  
  public static final int tool_new_choose_title = 0x7f1305b1;
  
  public static final int tool_no_detail_page = 0x7f1305b2;
  
  public static final int tool_no_publish_tips = 0x7f1305b3;
  
  public static final int tool_nomore = 0x7f1305b4;
  
  public static final int tool_old_tool_move_tips = 0x7f1305b5;
  
  public static final int tool_old_version_pro = 0x7f1305b6;
  
  /**
   * Static-block value 0x7f1305b7, between 0x5b6 and tool_other_tip at 0x5b8.
   */
  public static final int tool_optional;
  
  public static final int tool_other_tip = 0x7f1305b8;
  
  public static final int tool_out_of_memory = 0x7f1305b9;
  
  public static final int tool_profile_opreration_tips = 0x7f1305ba;
  
  public static final int tool_publish = 0x7f1305bb;
  
  public static final int tool_publish_again_success_desc = 0x7f1305bc;
  
  /**
   * Start of four consecutive blank finals, 0x5bd through 0x5c0, ending before the literal
   * tool_publish_publish at 0x5c1.
   */
  public static final int tool_publish_community;
  
  public static final int tool_publish_exist_desc;
  
  public static final int tool_publish_faliure;
  
  public static final int tool_publish_has_contest;
  
  public static final int tool_publish_publish = 0x7f1305c1;
  
  public static final int tool_publish_render_tip = 0x7f1305c2;
  
  public static final int tool_publish_success = 0x7f1305c3;
  
  /**
   * Holds 0x7f1305c4 from the static block, one above the literal tool_publish_success (0x5c3).
   */
  public static final int tool_publish_success_desc;
  
  public static final int tool_quit = 0x7f1305c5;
  
  public static final int tool_render_failure = 0x7f1305c6;
  
  public static final int tool_retry = 0x7f1305c7;
  
  public static final int tool_room_download_file = 0x7f1305c8;
  
  public static final int tool_room_initializing = 0x7f1305c9;
  
  public static final int tool_room_loading_data = 0x7f1305ca;
  
  public static final int tool_room_parse_data = 0x7f1305cb;
  
  public static final int tool_save_draft = 0x7f1305cc;
  
  public static final int tool_sort_by_char = 0x7f1305cd;
  
  public static final int tool_sort_by_custom = 0x7f1305ce;
  
  public static final int tool_sort_by_time = 0x7f1305cf;
  
  public static final int tool_sort_order_type = 0x7f1305d0;
  
  public static final int tool_submission_success = 0x7f1305d1;
  
  /**
   * This is the last blank final in declaration order, with value 0x5d2. Every id from 0x5d3 up to
   * 0x80a is a literal constant.
   */
  public static final int tool_submission_success_desc;
  
  public static final int tool_subtitle_home_v1 = 0x7f1305d3;
  
  public static final int tool_subtitle_home_v2 = 0x7f1305d4;
  
  public static final int tool_subtitle_home_v3 = 0x7f1305d5;
  
  public static final int tool_success_subtitle = 0x7f1305d6;
  
  public static final int tool_success_title = 0x7f1305d7;
  
  public static final int tool_sure_good = 0x7f1305d8;
  
  public static final int tool_sure_ok = 0x7f1305d9;
  
  public static final int tool_tag_limit_desc = 0x7f1305da;
  
  public static final int tool_tag_search_suggest = 0x7f1305db;
  
  public static final int tool_tag_sensitive_word = 0x7f1305dc;
  
  public static final int tool_unlimited_rendering = 0x7f1305dd;
  
  public static final int tool_unlimited_rendering_sub = 0x7f1305de;
  
  public static final int tool_update_version = 0x7f1305df;
  
  public static final int try_search_friend = 0x7f1305e0;
  
  /**
   * No field holds 0x5e1, between try_search_friend (0x5e0) and twitter (0x5e2).
   */
  public static final int twitter = 0x7f1305e2;
  
  /**
   * Two indices, 0x5e3 and 0x5e4, have no field before this entry at 0x5e5.
   */
  public static final int two_chance_change_homestyle_id = 0x7f1305e5;
  
  public static final int uik_default_empty_subtitle = 0x7f1305e6;
  
  public static final int uik_default_empty_title = 0x7f1305e7;
  
  public static final int uik_default_error_subtitle = 0x7f1305e8;
  
  public static final int uik_default_error_title = 0x7f1305e9;
  
  public static final int uik_default_rule = 0x7f1305ea;
  
  public static final int uik_error_subtitle = 0x7f1305eb;
  
  public static final int uik_error_title = 0x7f1305ec;
  
  public static final int uik_icon_1111 = 0x7f1305ed;
  
  public static final int uik_icon_1212 = 0x7f1305ee;
  
  /**
   * uik_icon_38 (0x5ef) comes after uik_icon_1212 (0x5ee) because names compare character by
   * character, not by numeric value: '3' is greater than '1'.
   */
  public static final int uik_icon_38 = 0x7f1305ef;
  
  public static final int uik_icon_activity = 0x7f1305f0;
  
  public static final int uik_icon_activity_fill = 0x7f1305f1;
  
  public static final int uik_icon_add = 0x7f1305f2;
  
  public static final int uik_icon_add_light = 0x7f1305f3;
  
  public static final int uik_icon_address_book = 0x7f1305f4;
  
  public static final int uik_icon_album = 0x7f1305f5;
  
  public static final int uik_icon_all = 0x7f1305f6;
  
  public static final int uik_icon_appreciate = 0x7f1305f7;
  
  public static final int uik_icon_appreciate_fill = 0x7f1305f8;
  
  public static final int uik_icon_appreciate_fill_light = 0x7f1305f9;
  
  public static final int uik_icon_appreciate_light = 0x7f1305fa;
  
  public static final int uik_icon_appreciated_fill = 0x7f1305fb;
  
  public static final int uik_icon_apps = 0x7f1305fc;
  
  public static final int uik_icon_arrow_left_fill = 0x7f1305fd;
  
  public static final int uik_icon_arrow_up_fill = 0x7f1305fe;
  
  public static final int uik_icon_ask = 0x7f1305ff;
  
  public static final int uik_icon_ask_fill = 0x7f130600;
  
  public static final int uik_icon_attention = 0x7f130601;
  
  public static final int uik_icon_attention_favor = 0x7f130602;
  
  public static final int uik_icon_attention_favor_fill = 0x7f130603;
  
  public static final int uik_icon_attention_fill = 0x7f130604;
  
  public static final int uik_icon_attention_forbid = 0x7f130605;
  
  public static final int uik_icon_attention_forbid_fill = 0x7f130606;
  
  public static final int uik_icon_attention_light = 0x7f130607;
  
  public static final int uik_icon_auction = 0x7f130608;
  
  public static final int uik_icon_baby = 0x7f130609;
  
  public static final int uik_icon_baby_fill = 0x7f13060a;
  
  public static final int uik_icon_back = 0x7f13060b;
  
  /**
   * Entry 0x60c follows uik_icon_back (0x60b): a name that is a prefix of a longer one takes the
   * lower id.
   */
  public static final int uik_icon_back_android = 0x7f13060c;
  
  public static final int uik_icon_back_android_light = 0x7f13060d;
  
  public static final int uik_icon_back_delete = 0x7f13060e;
  
  public static final int uik_icon_back_light = 0x7f13060f;
  
  public static final int uik_icon_backward_fill = 0x7f130610;
  
  public static final int uik_icon_bad = 0x7f130611;
  
  public static final int uik_icon_bar_code = 0x7f130612;
  
  public static final int uik_icon_big = 0x7f130613;
  
  public static final int uik_icon_bomb = 0x7f130614;
  
  public static final int uik_icon_bomb_fill = 0x7f130615;
  
  public static final int uik_icon_brand = 0x7f130616;
  
  public static final int uik_icon_brand_fill = 0x7f130617;
  
  public static final int uik_icon_brand_sale = 0x7f130618;
  
  public static final int uik_icon_brand_sale_fill = 0x7f130619;
  
  public static final int uik_icon_broadcast_fill = 0x7f13061a;
  
  public static final int uik_icon_calendar = 0x7f13061b;
  
  public static final int uik_icon_camera = 0x7f13061c;
  
  public static final int uik_icon_camera_add = 0x7f13061d;
  
  public static final int uik_icon_camera_fill = 0x7f13061e;
  
  public static final int uik_icon_camera_light = 0x7f13061f;
  
  public static final int uik_icon_camera_rotate = 0x7f130620;
  
  public static final int uik_icon_cardboard = 0x7f130621;
  
  public static final int uik_icon_cardboard_fill = 0x7f130622;
  
  public static final int uik_icon_cardboard_forbid = 0x7f130623;
  
  public static final int uik_icon_cart = 0x7f130624;
  
  public static final int uik_icon_cart_fill = 0x7f130625;
  
  public static final int uik_icon_cart_fill_light = 0x7f130626;
  
  public static final int uik_icon_cart_light = 0x7f130627;
  
  public static final int uik_icon_cascades = 0x7f130628;
  
  public static final int uik_icon_change_light = 0x7f130629;
  
  public static final int uik_icon_check = 0x7f13062a;
  
  public static final int uik_icon_choiceness = 0x7f13062b;
  
  public static final int uik_icon_choiceness_fill = 0x7f13062c;
  
  public static final int uik_icon_circle = 0x7f13062d;
  
  public static final int uik_icon_circle_fill = 0x7f13062e;
  
  public static final int uik_icon_close = 0x7f13062f;
  
  public static final int uik_icon_close_light = 0x7f130630;
  
  public static final int uik_icon_clothes = 0x7f130631;
  
  public static final int uik_icon_clothes_fill = 0x7f130632;
  
  public static final int uik_icon_coffee = 0x7f130633;
  
  public static final int uik_icon_coin = 0x7f130634;
  
  public static final int uik_icon_command = 0x7f130635;
  
  public static final int uik_icon_command_fill = 0x7f130636;
  
  public static final int uik_icon_comment = 0x7f130637;
  
  public static final int uik_icon_comment_fill = 0x7f130638;
  
  public static final int uik_icon_comment_fill_light = 0x7f130639;
  
  public static final int uik_icon_comment_light = 0x7f13063a;
  
  public static final int uik_icon_community = 0x7f13063b;
  
  public static final int uik_icon_community_fill = 0x7f13063c;
  
  public static final int uik_icon_community_fill_light = 0x7f13063d;
  
  public static final int uik_icon_community_light = 0x7f13063e;
  
  public static final int uik_icon_copy = 0x7f13063f;
  
  public static final int uik_icon_countdown = 0x7f130640;
  
  public static final int uik_icon_countdown_fill = 0x7f130641;
  
  public static final int uik_icon_crazy = 0x7f130642;
  
  public static final int uik_icon_crazy_fill = 0x7f130643;
  
  public static final int uik_icon_creative = 0x7f130644;
  
  public static final int uik_icon_creative_fill = 0x7f130645;
  
  public static final int uik_icon_crown = 0x7f130646;
  
  public static final int uik_icon_crown_fill = 0x7f130647;
  
  public static final int uik_icon_cut = 0x7f130648;
  
  public static final int uik_icon_delete = 0x7f130649;
  
  public static final int uik_icon_delete_fill = 0x7f13064a;
  
  public static final int uik_icon_delete_light = 0x7f13064b;
  
  public static final int uik_icon_deliver = 0x7f13064c;
  
  public static final int uik_icon_deliver_fill = 0x7f13064d;
  
  public static final int uik_icon_discover = 0x7f13064e;
  
  public static final int uik_icon_discover_fill = 0x7f13064f;
  
  public static final int uik_icon_down = 0x7f130650;
  
  public static final int uik_icon_down_light = 0x7f130651;
  
  public static final int uik_icon_dress = 0x7f130652;
  
  public static final int uik_icon_edit = 0x7f130653;
  
  public static final int uik_icon_edit_light = 0x7f130654;
  
  public static final int uik_icon_emoji = 0x7f130655;
  
  public static final int uik_icon_emoji_add = 0x7f130656;
  
  public static final int uik_icon_emoji_fill = 0x7f130657;
  
  public static final int uik_icon_emoji_flash_fill = 0x7f130658;
  
  public static final int uik_icon_emoji_light = 0x7f130659;
  
  public static final int uik_icon_evaluate = 0x7f13065a;
  
  public static final int uik_icon_evaluate_fill = 0x7f13065b;
  
  public static final int uik_icon_exit = 0x7f13065c;
  
  public static final int uik_icon_explore = 0x7f13065d;
  
  public static final int uik_icon_explore_fill = 0x7f13065e;
  
  public static final int uik_icon_expressman = 0x7f13065f;
  
  public static final int uik_icon_favor = 0x7f130660;
  
  public static final int uik_icon_favor_fill = 0x7f130661;
  
  public static final int uik_icon_favor_fill_light = 0x7f130662;
  
  public static final int uik_icon_favor_light = 0x7f130663;
  
  public static final int uik_icon_female = 0x7f130664;
  
  public static final int uik_icon_file = 0x7f130665;
  
  public static final int uik_icon_filter = 0x7f130666;
  
  public static final int uik_icon_flash_light_close = 0x7f130667;
  
  public static final int uik_icon_flash_light_open = 0x7f130668;
  
  public static final int uik_icon_flashbuy = 0x7f130669;
  
  public static final int uik_icon_flashbuy_fill = 0x7f13066a;
  
  public static final int uik_icon_focus = 0x7f13066b;
  
  public static final int uik_icon_fold = 0x7f13066c;
  
  public static final int uik_icon_footprint = 0x7f13066d;
  
  public static final int uik_icon_form = 0x7f13066e;
  
  public static final int uik_icon_form_favor_light = 0x7f13066f;
  
  public static final int uik_icon_form_fill = 0x7f130670;
  
  public static final int uik_icon_form_fill_light = 0x7f130671;
  
  public static final int uik_icon_form_light = 0x7f130672;
  
  public static final int uik_icon_forward = 0x7f130673;
  
  public static final int uik_icon_forward_fill = 0x7f130674;
  
  public static final int uik_icon_friend = 0x7f130675;
  
  public static final int uik_icon_friend_add = 0x7f130676;
  
  public static final int uik_icon_friend_add_fill = 0x7f130677;
  
  public static final int uik_icon_friend_add_light = 0x7f130678;
  
  public static final int uik_icon_friend_famous = 0x7f130679;
  
  public static final int uik_icon_friend_favor = 0x7f13067a;
  
  public static final int uik_icon_friend_fill = 0x7f13067b;
  
  public static final int uik_icon_friend_light = 0x7f13067c;
  
  public static final int uik_icon_friend_settings_light = 0x7f13067d;
  
  public static final int uik_icon_full = 0x7f13067e;
  
  public static final int uik_icon_furniture = 0x7f13067f;
  
  public static final int uik_icon_game = 0x7f130680;
  
  public static final int uik_icon_global = 0x7f130681;
  
  public static final int uik_icon_global_light = 0x7f130682;
  
  public static final int uik_icon_goods = 0x7f130683;
  
  public static final int uik_icon_goods_favor = 0x7f130684;
  
  public static final int uik_icon_goods_favor_light = 0x7f130685;
  
  public static final int uik_icon_goods_fill = 0x7f130686;
  
  public static final int uik_icon_goods_hot_fill = 0x7f130687;
  
  public static final int uik_icon_goods_light = 0x7f130688;
  
  public static final int uik_icon_goods_new = 0x7f130689;
  
  public static final int uik_icon_goods_new_fill = 0x7f13068a;
  
  public static final int uik_icon_goods_new_fill_light = 0x7f13068b;
  
  public static final int uik_icon_goods_new_light = 0x7f13068c;
  
  public static final int uik_icon_group = 0x7f13068d;
  
  public static final int uik_icon_group_fill = 0x7f13068e;
  
  public static final int uik_icon_group_fill_light = 0x7f13068f;
  
  public static final int uik_icon_group_light = 0x7f130690;
  
  public static final int uik_icon_haodian = 0x7f130691;
  
  public static final int uik_icon_home = 0x7f130692;
  
  public static final int uik_icon_home_fill = 0x7f130693;
  
  public static final int uik_icon_home_fill_light = 0x7f130694;
  
  public static final int uik_icon_home_light = 0x7f130695;
  
  public static final int uik_icon_hot = 0x7f130696;
  
  public static final int uik_icon_hot_fill = 0x7f130697;
  
  public static final int uik_icon_hot_light = 0x7f130698;
  
  public static final int uik_icon_hua = 0x7f130699;
  
  public static final int uik_icon_info = 0x7f13069a;
  
  public static final int uik_icon_info_fill = 0x7f13069b;
  
  public static final int uik_icon_ju = 0x7f13069c;
  
  public static final int uik_icon_juhuasuan = 0x7f13069d;
  
  public static final int uik_icon_keyboard = 0x7f13069e;
  
  public static final int uik_icon_keyboard_light = 0x7f13069f;
  
  public static final int uik_icon_light = 0x7f1306a0;
  
  public static final int uik_icon_light_auto = 0x7f1306a1;
  
  public static final int uik_icon_light_fill = 0x7f1306a2;
  
  public static final int uik_icon_light_forbid = 0x7f1306a3;
  
  public static final int uik_icon_like = 0x7f1306a4;
  
  public static final int uik_icon_like_fill = 0x7f1306a5;
  
  public static final int uik_icon_link = 0x7f1306a6;
  
  public static final int uik_icon_list = 0x7f1306a7;
  
  public static final int uik_icon_living = 0x7f1306a8;
  
  public static final int uik_icon_loading = 0x7f1306a9;
  
  public static final int uik_icon_location = 0x7f1306aa;
  
  public static final int uik_icon_location_fill = 0x7f1306ab;
  
  public static final int uik_icon_location_light = 0x7f1306ac;
  
  public static final int uik_icon_lock = 0x7f1306ad;
  
  public static final int uik_icon_magic = 0x7f1306ae;
  
  public static final int uik_icon_mail = 0x7f1306af;
  
  public static final int uik_icon_male = 0x7f1306b0;
  
  public static final int uik_icon_mall_fill_light = 0x7f1306b1;
  
  public static final int uik_icon_mall_light = 0x7f1306b2;
  
  public static final int uik_icon_mao = 0x7f1306b3;
  
  public static final int uik_icon_mark = 0x7f1306b4;
  
  public static final int uik_icon_mark_fill = 0x7f1306b5;
  
  public static final int uik_icon_medal = 0x7f1306b6;
  
  public static final int uik_icon_medal_fill = 0x7f1306b7;
  
  public static final int uik_icon_medal_fill_light = 0x7f1306b8;
  
  public static final int uik_icon_medal_light = 0x7f1306b9;
  
  public static final int uik_icon_message = 0x7f1306ba;
  
  public static final int uik_icon_message_fill = 0x7f1306bb;
  
  public static final int uik_icon_message_fill_light = 0x7f1306bc;
  
  public static final int uik_icon_message_light = 0x7f1306bd;
  
  public static final int uik_icon_mobile = 0x7f1306be;
  
  public static final int uik_icon_mobile_fill = 0x7f1306bf;
  
  public static final int uik_icon_mobile_taobao = 0x7f1306c0;
  
  public static final int uik_icon_money_bag = 0x7f1306c1;
  
  public static final int uik_icon_money_bag_fill = 0x7f1306c2;
  
  public static final int uik_icon_more = 0x7f1306c3;
  
  public static final int uik_icon_more_android_light = 0x7f1306c4;
  
  public static final int uik_icon_more_light = 0x7f1306c5;
  
  public static final int uik_icon_move = 0x7f1306c6;
  
  public static final int uik_icon_music_fill = 0x7f1306c7;
  
  public static final int uik_icon_music_forbid_fill = 0x7f1306c8;
  
  public static final int uik_icon_my = 0x7f1306c9;
  
  public static final int uik_icon_my_fill = 0x7f1306ca;
  
  public static final int uik_icon_my_fill_light = 0x7f1306cb;
  
  public static final int uik_icon_my_light = 0x7f1306cc;
  
  public static final int uik_icon_new = 0x7f1306cd;
  
  public static final int uik_icon_new_fill = 0x7f1306ce;
  
  public static final int uik_icon_news = 0x7f1306cf;
  
  public static final int uik_icon_news_fill = 0x7f1306d0;
  
  public static final int uik_icon_news_fill_light = 0x7f1306d1;
  
  public static final int uik_icon_news_hot = 0x7f1306d2;
  
  public static final int uik_icon_news_hot_fill = 0x7f1306d3;
  
  public static final int uik_icon_news_hot_fill_light = 0x7f1306d4;
  
  public static final int uik_icon_news_hot_light = 0x7f1306d5;
  
  public static final int uik_icon_news_light = 0x7f1306d6;
  
  public static final int uik_icon_notice = 0x7f1306d7;
  
  public static final int uik_icon_notice_fill = 0x7f1306d8;
  
  public static final int uik_icon_notice_forbid_fill = 0x7f1306d9;
  
  public static final int uik_icon_notification = 0x7f1306da;
  
  public static final int uik_icon_notification_fill = 0x7f1306db;
  
  public static final int uik_icon_notification_forbid_fill = 0x7f1306dc;
  
  public static final int uik_icon_oppose_fill_light = 0x7f1306dd;
  
  public static final int uik_icon_oppose_light = 0x7f1306de;
  
  public static final int uik_icon_order = 0x7f1306df;
  
  public static final int uik_icon_paint = 0x7f1306e0;
  
  public static final int uik_icon_paint_fill = 0x7f1306e1;
  
  public static final int uik_icon_pay = 0x7f1306e2;
  
  public static final int uik_icon_people = 0x7f1306e3;
  
  public static final int uik_icon_people_fill = 0x7f1306e4;
  
  public static final int uik_icon_people_list = 0x7f1306e5;
  
  public static final int uik_icon_people_list_light = 0x7f1306e6;
  
  public static final int uik_icon_phone = 0x7f1306e7;
  
  public static final int uik_icon_phone_light = 0x7f1306e8;
  
  public static final int uik_icon_pic = 0x7f1306e9;
  
  public static final int uik_icon_pic_fill = 0x7f1306ea;
  
  public static final int uik_icon_pic_light = 0x7f1306eb;
  
  public static final int uik_icon_pick = 0x7f1306ec;
  
  public static final int uik_icon_play_fill = 0x7f1306ed;
  
  public static final int uik_icon_post = 0x7f1306ee;
  
  public static final int uik_icon_present = 0x7f1306ef;
  
  public static final int uik_icon_present_fill = 0x7f1306f0;
  
  public static final int uik_icon_profile = 0x7f1306f1;
  
  public static final int uik_icon_profile_fill = 0x7f1306f2;
  
  public static final int uik_icon_profile_light = 0x7f1306f3;
  
  public static final int uik_icon_pull_down = 0x7f1306f4;
  
  public static final int uik_icon_pull_left = 0x7f1306f5;
  
  public static final int uik_icon_pull_right = 0x7f1306f6;
  
  public static final int uik_icon_pull_up = 0x7f1306f7;
  
  public static final int uik_icon_punch = 0x7f1306f8;
  
  public static final int uik_icon_punch_light = 0x7f1306f9;
  
  public static final int uik_icon_qi = 0x7f1306fa;
  
  public static final int uik_icon_qiang = 0x7f1306fb;
  
  public static final int uik_icon_qr_code = 0x7f1306fc;
  
  public static final int uik_icon_qr_code_light = 0x7f1306fd;
  
  public static final int uik_icon_question = 0x7f1306fe;
  
  public static final int uik_icon_question_fill = 0x7f1306ff;
  
  public static final int uik_icon_radio = 0x7f130700;
  
  public static final int uik_icon_radio_box_fill = 0x7f130701;
  
  public static final int uik_icon_rank = 0x7f130702;
  
  public static final int uik_icon_rank_fill = 0x7f130703;
  
  public static final int uik_icon_read = 0x7f130704;
  
  public static final int uik_icon_recharge = 0x7f130705;
  
  public static final int uik_icon_recharge_fill = 0x7f130706;
  
  public static final int uik_icon_record = 0x7f130707;
  
  public static final int uik_icon_record_fill = 0x7f130708;
  
  public static final int uik_icon_record_light = 0x7f130709;
  
  public static final int uik_icon_redpacket = 0x7f13070a;
  
  public static final int uik_icon_redpacket_fill = 0x7f13070b;
  
  public static final int uik_icon_refresh = 0x7f13070c;
  
  public static final int uik_icon_refresh_light = 0x7f13070d;
  
  public static final int uik_icon_refund = 0x7f13070e;
  
  public static final int uik_icon_remind = 0x7f13070f;
  
  public static final int uik_icon_repair = 0x7f130710;
  
  public static final int uik_icon_repair_fill = 0x7f130711;
  
  public static final int uik_icon_repeal = 0x7f130712;
  
  public static final int uik_icon_return = 0x7f130713;
  
  public static final int uik_icon_reward = 0x7f130714;
  
  public static final int uik_icon_reward_fill = 0x7f130715;
  
  public static final int uik_icon_right = 0x7f130716;
  
  public static final int uik_icon_rob = 0x7f130717;
  
  public static final int uik_icon_rob_fill = 0x7f130718;
  
  public static final int uik_icon_round = 0x7f130719;
  
  public static final int uik_icon_round_add = 0x7f13071a;
  
  public static final int uik_icon_round_add_fill = 0x7f13071b;
  
  public static final int uik_icon_round_add_light = 0x7f13071c;
  
  public static final int uik_icon_round_check = 0x7f13071d;
  
  public static final int uik_icon_round_check_fill = 0x7f13071e;
  
  public static final int uik_icon_round_close = 0x7f13071f;
  
  public static final int uik_icon_round_close_fill = 0x7f130720;
  
  public static final int uik_icon_round_close_fill_light = 0x7f130721;
  
  public static final int uik_icon_round_close_light = 0x7f130722;
  
  public static final int uik_icon_round_comment_light = 0x7f130723;
  
  public static final int uik_icon_round_crown_fill = 0x7f130724;
  
  public static final int uik_icon_round_down = 0x7f130725;
  
  public static final int uik_icon_round_down_light = 0x7f130726;
  
  public static final int uik_icon_round_favor_fill = 0x7f130727;
  
  public static final int uik_icon_round_friend_fill = 0x7f130728;
  
  public static final int uik_icon_round_left_fill = 0x7f130729;
  
  public static final int uik_icon_round_light_fill = 0x7f13072a;
  
  public static final int uik_icon_round_like_fill = 0x7f13072b;
  
  public static final int uik_icon_round_link_fill = 0x7f13072c;
  
  public static final int uik_icon_round_list_light = 0x7f13072d;
  
  public static final int uik_icon_round_location_fill = 0x7f13072e;
  
  public static final int uik_icon_round_menu_fill = 0x7f13072f;
  
  public static final int uik_icon_round_pay = 0x7f130730;
  
  public static final int uik_icon_round_pay_fill = 0x7f130731;
  
  public static final int uik_icon_round_people_fill = 0x7f130732;
  
  public static final int uik_icon_round_rank_fill = 0x7f130733;
  
  public static final int uik_icon_round_record_fill = 0x7f130734;
  
  public static final int uik_icon_round_redpacket = 0x7f130735;
  
  public static final int uik_icon_round_redpacket_fill = 0x7f130736;
  
  public static final int uik_icon_round_right = 0x7f130737;
  
  public static final int uik_icon_round_right_fill = 0x7f130738;
  
  public static final int uik_icon_round_shop_fill = 0x7f130739;
  
  public static final int uik_icon_round_skin_fill = 0x7f13073a;
  
  public static final int uik_icon_round_text_fill = 0x7f13073b;
  
  public static final int uik_icon_round_ticket = 0x7f13073c;
  
  public static final int uik_icon_round_ticket_fill = 0x7f13073d;
  
  public static final int uik_icon_round_transfer = 0x7f13073e;
  
  public static final int uik_icon_round_transfer_fill = 0x7f13073f;
  
  public static final int uik_icon_safe = 0x7f130740;
  
  public static final int uik_icon_same = 0x7f130741;
  
  public static final int uik_icon_same_fill = 0x7f130742;
  
  public static final int uik_icon_scan = 0x7f130743;
  
  public static final int uik_icon_scan_light = 0x7f130744;
  
  public static final int uik_icon_search = 0x7f130745;
  
  public static final int uik_icon_search_light = 0x7f130746;
  
  public static final int uik_icon_search_list = 0x7f130747;
  
  public static final int uik_icon_search_list_light = 0x7f130748;
  
  public static final int uik_icon_selection = 0x7f130749;
  
  public static final int uik_icon_selection_fill = 0x7f13074a;
  
  public static final int uik_icon_send = 0x7f13074b;
  
  public static final int uik_icon_service = 0x7f13074c;
  
  public static final int uik_icon_service_fill = 0x7f13074d;
  
  public static final int uik_icon_service_light = 0x7f13074e;
  
  public static final int uik_icon_settings = 0x7f13074f;
  
  public static final int uik_icon_settings_light = 0x7f130750;
  
  public static final int uik_icon_shake = 0x7f130751;
  
  public static final int uik_icon_share = 0x7f130752;
  
  public static final int uik_icon_share_light = 0x7f130753;
  
  public static final int uik_icon_shop = 0x7f130754;
  
  public static final int uik_icon_shop_fill = 0x7f130755;
  
  public static final int uik_icon_shop_light = 0x7f130756;
  
  public static final int uik_icon_similar = 0x7f130757;
  
  public static final int uik_icon_skin = 0x7f130758;
  
  public static final int uik_icon_skin_fill = 0x7f130759;
  
  public static final int uik_icon_skin_light = 0x7f13075a;
  
  public static final int uik_icon_sort = 0x7f13075b;
  
  public static final int uik_icon_sort_light = 0x7f13075c;
  
  public static final int uik_icon_sound = 0x7f13075d;
  
  public static final int uik_icon_sound_light = 0x7f13075e;
  
  public static final int uik_icon_sponsor = 0x7f13075f;
  
  public static final int uik_icon_sponsor_fill = 0x7f130760;
  
  public static final int uik_icon_sports = 0x7f130761;
  
  public static final int uik_icon_square = 0x7f130762;
  
  public static final int uik_icon_square_check = 0x7f130763;
  
  public static final int uik_icon_square_check_fill = 0x7f130764;
  
  public static final int uik_icon_stop = 0x7f130765;
  
  public static final int uik_icon_suan = 0x7f130766;
  
  public static final int uik_icon_subscription = 0x7f130767;
  
  public static final int uik_icon_subscription_light = 0x7f130768;
  
  public static final int uik_icon_subtitle_block_light = 0x7f130769;
  
  public static final int uik_icon_subtitle_unblock_light = 0x7f13076a;
  
  public static final int uik_icon_tag = 0x7f13076b;
  
  public static final int uik_icon_tag_fill = 0x7f13076c;
  
  public static final int uik_icon_tao = 0x7f13076d;
  
  public static final int uik_icon_taoqianggou = 0x7f13076e;
  
  public static final int uik_icon_taoxiaopu = 0x7f13076f;
  
  public static final int uik_icon_taxi = 0x7f130770;
  
  public static final int uik_icon_text = 0x7f130771;
  
  public static final int uik_icon_tian = 0x7f130772;
  
  public static final int uik_icon_tianmao = 0x7f130773;
  
  public static final int uik_icon_ticket = 0x7f130774;
  
  public static final int uik_icon_ticket_fill = 0x7f130775;
  
  public static final int uik_icon_ticket_money_fill = 0x7f130776;
  
  public static final int uik_icon_time = 0x7f130777;
  
  public static final int uik_icon_time_fill = 0x7f130778;
  
  public static final int uik_icon_tmall = 0x7f130779;
  
  public static final int uik_icon_top = 0x7f13077a;
  
  public static final int uik_icon_triangle_down_fill = 0x7f13077b;
  
  public static final int uik_icon_triangle_up_fill = 0x7f13077c;
  
  public static final int uik_icon_unfold = 0x7f13077d;
  
  public static final int uik_icon_unlock = 0x7f13077e;
  
  public static final int uik_icon_up_block = 0x7f13077f;
  
  public static final int uik_icon_upload = 0x7f130780;
  
  public static final int uik_icon_upstage = 0x7f130781;
  
  public static final int uik_icon_upstage_fill = 0x7f130782;
  
  public static final int uik_icon_usefull = 0x7f130783;
  
  public static final int uik_icon_usefull_fill = 0x7f130784;
  
  public static final int uik_icon_video = 0x7f130785;
  
  public static final int uik_icon_video_fill = 0x7f130786;
  
  public static final int uik_icon_video_fill_light = 0x7f130787;
  
  public static final int uik_icon_video_light = 0x7f130788;
  
  public static final int uik_icon_vip = 0x7f130789;
  
  public static final int uik_icon_vip_card = 0x7f13078a;
  
  public static final int uik_icon_vip_code_light = 0x7f13078b;
  
  public static final int uik_icon_voice = 0x7f13078c;
  
  public static final int uik_icon_voice_fill = 0x7f13078d;
  
  public static final int uik_icon_voice_light = 0x7f13078e;
  
  public static final int uik_icon_wang = 0x7f13078f;
  
  public static final int uik_icon_wang_fill = 0x7f130790;
  
  public static final int uik_icon_wang_light = 0x7f130791;
  
  public static final int uik_icon_warn = 0x7f130792;
  
  public static final int uik_icon_warn_fill = 0x7f130793;
  
  public static final int uik_icon_warn_light = 0x7f130794;
  
  public static final int uik_icon_we = 0x7f130795;
  
  public static final int uik_icon_we_block = 0x7f130796;
  
  public static final int uik_icon_we_fill = 0x7f130797;
  
  public static final int uik_icon_we_fill_light = 0x7f130798;
  
  public static final int uik_icon_we_light = 0x7f130799;
  
  public static final int uik_icon_we_unblock = 0x7f13079a;
  
  public static final int uik_icon_weibo = 0x7f13079b;
  
  public static final int uik_icon_wifi = 0x7f13079c;
  
  public static final int uik_icon_write = 0x7f13079d;
  
  public static final int uik_icon_write_fill = 0x7f13079e;
  
  public static final int uik_icon_xiami = 0x7f13079f;
  
  public static final int uik_icon_xiami_forbid = 0x7f1307a0;
  
  public static final int uik_icon_xiaoheiqun = 0x7f1307a1;
  
  public static final int uik_icon_ye = 0x7f1307a2;
  
  /**
   * The uik_icon_ run ends at 0x7a2. uik_image_load_error follows at 0x7a3 because "ima" sorts
   * after "ico".
   */
  public static final int uik_image_load_error = 0x7f1307a3;
  
  public static final int uik_load_more = 0x7f1307a4;
  
  public static final int uik_load_more_finished = 0x7f1307a5;
  
  public static final int uik_loading = 0x7f1307a6;
  
  public static final int uik_mdBackLabel = 0x7f1307a7;
  
  public static final int uik_mdCancelLabel = 0x7f1307a8;
  
  public static final int uik_mdChooseLabel = 0x7f1307a9;
  
  public static final int uik_mdCustomLabel = 0x7f1307aa;
  
  public static final int uik_mdDoneLabel = 0x7f1307ab;
  
  public static final int uik_mdErrorLabel = 0x7f1307ac;
  
  public static final int uik_mdPresetsLabel = 0x7f1307ad;
  
  public static final int uik_mdStoragePermError = 0x7f1307ae;
  
  public static final int uik_network_error_subtitle = 0x7f1307af;
  
  public static final int uik_network_error_title = 0x7f1307b0;
  
  public static final int uik_progressText = 0x7f1307b1;
  
  public static final int uik_pull_to_refresh = 0x7f1307b2;
  
  public static final int uik_refresh_arrow = 0x7f1307b3;
  
  public static final int uik_refresh_finished = 0x7f1307b4;
  
  public static final int uik_refreshing = 0x7f1307b5;
  
  public static final int uik_release_to_load = 0x7f1307b6;
  
  public static final int uik_release_to_refresh = 0x7f1307b7;
  
  public static final int uik_save_image = 0x7f1307b8;
  
  public static final int uik_save_image_fail = 0x7f1307b9;
  
  public static final int uik_save_image_fail_full = 0x7f1307ba;
  
  public static final int uik_save_image_fail_get = 0x7f1307bb;
  
  public static final int uik_save_image_success = 0x7f1307bc;
  
  public static final int uik_see_origin = 0x7f1307bd;
  
  /**
   * Placed at 0x7be, after every uik_ name, because '_' (0x5F) sorts before 'i' (0x69) at the
   * fourth character.
   */
  public static final int uikit_search_text = 0x7f1307be;
  
  public static final int un_install_tip = 0x7f1307bf;
  
  public static final int unblock = 0x7f1307c0;
  
  public static final int unfollow_anynoe = 0x7f1307c1;
  
  public static final int unfollow_capital = 0x7f1307c2;
  
  public static final int unfollow_someone = 0x7f1307c3;
  
  public static final int unheart = 0x7f1307c4;
  
  public static final int unlock = 0x7f1307c5;
  
  public static final int unlock_real_scale = 0x7f1307c6;
  
  public static final int unlock_real_scale_title = 0x7f1307c7;
  
  public static final int unlock_tip = 0x7f1307c8;
  
  public static final int unpublish = 0x7f1307c9;
  
  public static final int update = 0x7f1307ca;
  
  public static final int uploading_photo = 0x7f1307cb;
  
  public static final int used_homestylerid = 0x7f1307cc;
  
  public static final int user_edited_toast = 0x7f1307cd;
  
  public static final int userid = 0x7f1307ce;
  
  public static final int users_likes_design_title_you = 0x7f1307cf;
  
  public static final int version = 0x7f1307d0;
  
  public static final int version_check_available_update_question = 0x7f1307d1;
  
  public static final int version_check_mandatory_update_question = 0x7f1307d2;
  
  public static final int version_check_update_title = 0x7f1307d3;
  
  public static final int vip_agreement_format = 0x7f1307d4;
  
  public static final int vip_agreement_name = 0x7f1307d5;
  
  public static final int vip_best_value = 0x7f1307d6;
  
  public static final int vip_by_now = 0x7f1307d7;
  
  public static final int vip_continue = 0x7f1307d8;
  
  public static final int vip_desc1 = 0x7f1307d9;
  
  public static final int vip_desc2 = 0x7f1307da;
  
  public static final int vip_device_not_support_iap = 0x7f1307db;
  
  public static final int vip_discount_percent = 0x7f1307dc;
  
  public static final int vip_expire_time = 0x7f1307dd;
  
  public static final int vip_first_trial_offer = 0x7f1307de;
  
  public static final int vip_membership = 0x7f1307df;
  
  public static final int vip_month_format = 0x7f1307e0;
  
  public static final int vip_month_format_1 = 0x7f1307e1;
  
  public static final int vip_pay_background = 0x7f1307e2;
  
  public static final int vip_pay_cancel = 0x7f1307e3;
  
  public static final int vip_pay_failure = 0x7f1307e4;
  
  public static final int vip_pay_success = 0x7f1307e5;
  
  public static final int vip_paying = 0x7f1307e6;
  
  public static final int vip_paying_try_later = 0x7f1307e7;
  
  public static final int vip_renew_plan = 0x7f1307e8;
  
  public static final int vip_sku_not_supported = 0x7f1307e9;
  
  public static final int vip_styler_membership = 0x7f1307ea;
  
  public static final int vip_unlock = 0x7f1307eb;
  
  public static final int vip_unlock_collection_items = 0x7f1307ec;
  
  public static final int vip_unlock_furniture = 0x7f1307ed;
  
  public static final int vip_unlock_items = 0x7f1307ee;
  
  public static final int vip_upgrade_now = 0x7f1307ef;
  
  public static final int visit_website = 0x7f1307f0;
  
  public static final int vote_completed = 0x7f1307f1;
  
  public static final int vote_intro = 0x7f1307f2;
  
  public static final int vote_new = 0x7f1307f3;
  
  public static final int vote_oops = 0x7f1307f4;
  
  public static final int vote_rule = 0x7f1307f5;
  
  public static final int vote_take_a_break = 0x7f1307f6;
  
  public static final int vote_thanks = 0x7f1307f7;
  
  public static final int wallpaper = 0x7f1307f8;
  
  public static final int walls = 0x7f1307f9;
  
  public static final int weixin = 0x7f1307fa;
  
  public static final int weixinsuggest = 0x7f1307fb;
  
  public static final int why_are_you_reporting_this_content = 0x7f1307fc;
  
  public static final int xpopup_cancel = 0x7f1307fd;
  
  public static final int xpopup_image_not_exist = 0x7f1307fe;
  
  public static final int xpopup_ok = 0x7f1307ff;
  
  public static final int xpopup_save = 0x7f130800;
  
  public static final int xpopup_saved_fail = 0x7f130801;
  
  public static final int xpopup_saved_to_gallery = 0x7f130802;
  
  public static final int yes = 0x7f130803;
  
  public static final int yesterday = 0x7f130804;
  
  public static final int you_has_news = 0x7f130805;
  
  public static final int you_liked_0_times = 0x7f130806;
  
  public static final int you_liked_1_time = 0x7f130807;
  
  public static final int you_liked_times = 0x7f130808;
  
  public static final int zh_helper_url = 0x7f130809;
  
  /**
   * Highest id in the class: entry 0x80a, decimal 2131953674. Every value here is below
   * 0x7fffffff, so no id is negative as an int.
   */
  public static final int zhankai = 0x7f13080a;
  
  // Assigned at class initialization, so these ids are not compile-time constants
  static {
    // The assignments run once, in textual order, when the class is initialized. A read of a
    // literal field from another class does not trigger that, because javac has already copied the
    // literal into the reader. Each blank final must be assigned here exactly once: dropping a
    // line or adding a second assignment fails compilation.
    autosave_message = 0x7f130096;
    autosave_resume = 0x7f130097;
    autosave_title = 0x7f130099;
    camera_permission_deny_reminder = 0x7f1300a5;
    cancel_cap = 0x7f1300a7;
    // In decimal this is 2131951616 plus 227, giving 2131951843, which is the form such an id
    // takes when printed as a plain int.
    common_error_server_wrong_try_again = 0x7f1300e3;
    common_global_cancel = 0x7f1300ea;
    common_global_quit = 0x7f13010b;
    common_global_success = 0x7f13010f;
    common_quit_confirm = 0x7f130126;
    contest_submit_failed_already_entered = 0x7f130164;
    contest_submit_failed_expired = 0x7f130165;
    contest_submit_failed_not_exist = 0x7f130166;
    design_choose_room = 0x7f13017b;
    design_choose_style = 0x7f13017c;
    design_contribution_tip = 0x7f130184;
    design_count_format = 0x7f130185;
    design_edit_failed_not_exist = 0x7f13018c;
    design_save_success = 0x7f1301b1;
    // The value 0x7f1301b5 is 2131952053 in decimal, entry index 437.
    design_stream_sort_all = 0x7f1301b5;
    enable = 0x7f1301db;
    error_initializing_camera = 0x7f1301e4;
    error_loading_selected_image = 0x7f1301e6;
    error_taking_picture = 0x7f1301ea;
    // Entry 0x2ff, decimal 767, the first of five consecutive static-block values that run to
    // 0x303.
    hs_secondedit_save_after = 0x7f1302ff;
    hs_secondedit_save_before = 0x7f130300;
    hs_shoot_design_requirement_tip1 = 0x7f130301;
    hs_shoot_design_requirement_tip2 = 0x7f130302;
    hs_shoot_design_requirement_tip3 = 0x7f130303;
    // Entry 0x416 (1046), giving 2131952662 as a decimal int.
    no_camera = 0x7f130416;
    no_thanks = 0x7f13041e;
    // The tool_ assignments from here to the end of the block climb from 0x581 (decimal
    // 2131953025) to 0x5d2, in the same order as their declarations.
    tool_add_no_more_than = 0x7f130581;
    tool_add_same_tag = 0x7f130582;
    tool_add_title = 0x7f130584;
    tool_cache_discard = 0x7f13058b;
    tool_cache_homePage_desc = 0x7f13058c;
    tool_cache_homePage_openDraft = 0x7f13058d;
    tool_cache_homePage_title = 0x7f13058e;
    tool_check_contest = 0x7f13058f;
    tool_choose_contest = 0x7f130592;
    tool_continue_publish = 0x7f130594;
    tool_desc_story = 0x7f130595;
    tool_edit_ask = 0x7f13059e;
    tool_edit_dont_save = 0x7f13059f;
    tool_edit_save = 0x7f1305a2;
    tool_edit_title = 0x7f1305a3;
    tool_error_save = 0x7f1305a6;
    tool_give_up_publish = 0x7f1305aa;
    tool_gived_up_publish = 0x7f1305ab;
    tool_optional = 0x7f1305b7;
    tool_publish_community = 0x7f1305bd;
    tool_publish_exist_desc = 0x7f1305be;
    tool_publish_faliure = 0x7f1305bf;
    tool_publish_has_contest = 0x7f1305c0;
    tool_publish_success_desc = 0x7f1305c4;
    // Entry 0x5d2 (1490), decimal 2131953106: the highest value set in this block.
    tool_submission_success_desc = 0x7f1305d2;
  }
}
