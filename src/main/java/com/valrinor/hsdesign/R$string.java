/*
 * Declares a table of 1462 named int constants and nothing else: there are no methods, no instance
 * fields and no static initializer logic, so no state is shared and no call order matters. Each
 * field is public, static, final and set from a literal, which makes it a constant expression that
 * use sites copy in place; a changed value reaches other classes only when they are compiled
 * again. The values rise strictly in declaration order from 2131951650 to 2131953674, so no two
 * fields are equal, yet the 1462 fields leave 563 of the 2025 numbers in that span untaken.
 */
package com.valrinor.hsdesign;

/**
 * Being final blocks subclassing, but the class still gets Java's implicit public no-argument
 * constructor, so new R$string() compiles and yields an object with no state; every member is
 * reached through the class name instead. The dollar sign is an ordinary identifier character
 * here, so code refers to the class by exactly this spelling.
 */
public final class R$string {
  /**
   * Lowest value in the class. The abc_ fields hold 27 consecutive values, 2131951650 to
   * 2131951676, one per field. Adding two of these values overflows int: this one plus
   * abc_action_bar_up_description is 4263903301 in exact arithmetic, which wraps to -31063995, so
   * the values suit equality tests and lookups, not sums.
   */
  public static final int abc_action_bar_home_description = 2131951650;
  
  /**
   * Exactly one above the field before it. Adjacent values follow from declaration order alone, so
   * deriving one constant as another plus an offset holds only for the values written here and
   * breaks as soon as either value is changed.
   */
  public static final int abc_action_bar_up_description = 2131951651;
  
  public static final int abc_action_menu_overflow_description = 2131951652;
  
  /**
   * Distinct from the bare done field (2131952082) and from uik_mdDoneLabel (2131953579); each is
   * a separate key, so code that tests a value against one of them does not match the other two.
   */
  public static final int abc_action_mode_done = 2131951653;
  
  public static final int abc_activity_chooser_view_see_all = 2131951654;
  
  public static final int abc_activitychooserview_choose_application = 2131951655;
  
  /**
   * abc_capital_off is 2131951656 and abc_capital_on one more; mapping a boolean as
   * abc_capital_off + (flag ? 1 : 0) gives the right value only while the two stay adjacent in
   * this order, whereas a plain conditional picking the field does not rely on it.
   */
  public static final int abc_capital_off = 2131951656;
  
  public static final int abc_capital_on = 2131951657;
  
  /**
   * The nine abc_menu_*_shortcut_label fields take consecutive values 2131951658 through
   * 2131951666 in name order (alt, ctrl, delete, enter, function, meta, shift, space, sym), not in
   * any key-code order, so a table from modifier to value must name each field.
   */
  public static final int abc_menu_alt_shortcut_label = 2131951658;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131951659;
  
  public static final int abc_menu_delete_shortcut_label = 2131951660;
  
  public static final int abc_menu_enter_shortcut_label = 2131951661;
  
  public static final int abc_menu_function_shortcut_label = 2131951662;
  
  public static final int abc_menu_meta_shortcut_label = 2131951663;
  
  public static final int abc_menu_shift_shortcut_label = 2131951664;
  
  public static final int abc_menu_space_shortcut_label = 2131951665;
  
  public static final int abc_menu_sym_shortcut_label = 2131951666;
  
  /**
   * abc_prepend_shortcut_label sits right after the nine shortcut labels at 2131951667, so a range
   * test of 2131951658 to 2131951666 for those labels excludes it.
   */
  public static final int abc_prepend_shortcut_label = 2131951667;
  
  public static final int abc_search_hint = 2131951668;
  
  /**
   * The five abc_searchview_description_* fields run from 2131951669 (clear) to 2131951673
   * (voice); abc_search_hint just before them at 2131951668 is outside that group.
   */
  public static final int abc_searchview_description_clear = 2131951669;
  
  public static final int abc_searchview_description_query = 2131951670;
  
  public static final int abc_searchview_description_search = 2131951671;
  
  public static final int abc_searchview_description_submit = 2131951672;
  
  public static final int abc_searchview_description_voice = 2131951673;
  
  public static final int abc_shareactionprovider_share_with = 2131951674;
  
  public static final int abc_shareactionprovider_share_with_application = 2131951675;
  
  /**
   * Highest abc_ value. The next field starts at 2131951678, so no field holds 2131951677 and an
   * inclusive range check over the abc_ fields must end at 2131951676.
   */
  public static final int abc_toolbar_collapse_description = 2131951676;
  
  /**
   * First of 40 account_ fields holding consecutive values 2131951678 to 2131951717. The three
   * account_activate_send_code_* fields that open the run are 2131951678 (again), 2131951679
   * (countdown) and 2131951680 (failed).
   */
  public static final int account_activate_send_code_again = 2131951678;
  
  public static final int account_activate_send_code_countdown = 2131951679;
  
  public static final int account_activate_send_code_failed = 2131951680;
  
  /**
   * No field named account_activate_intro or account_activate_title exists; account_activete_intro
   * and account_activete_title are the declared spellings, so references must use them exactly.
   */
  public static final int account_activete_intro = 2131951681;
  
  public static final int account_activete_title = 2131951682;
  
  /**
   * The account_dialog_forget_pwd_ pair hold 2131951683 (cancel) and 2131951684 (confirm);
   * account_dialog_reset_pwd_title at 2131951686 is not adjacent to them because
   * account_dialog_reset_password_content sits between at 2131951685.
   */
  public static final int account_dialog_forget_pwd_cancel = 2131951683;
  
  public static final int account_dialog_forget_pwd_confirm = 2131951684;
  
  public static final int account_dialog_reset_password_content = 2131951685;
  
  public static final int account_dialog_reset_pwd_title = 2131951686;
  
  /**
   * The three account_dialog_send_code_succeed_* fields take 2131951687 to 2131951689 in the order
   * content, ok, title, so a title does not precede its body in value order.
   */
  public static final int account_dialog_send_code_succeed_content = 2131951687;
  
  public static final int account_dialog_send_code_succeed_ok = 2131951688;
  
  public static final int account_dialog_send_code_succeed_title = 2131951689;
  
  public static final int account_edittext_hint_activate_code = 2131951690;
  
  /**
   * Four account_edittext_hint_*_required fields follow in a row, email 2131951691, firstname
   * 2131951692, lastname 2131951693, password 2131951694, with account_edittext_hint_activate_code
   * just below at 2131951690.
   */
  public static final int account_edittext_hint_email_required = 2131951691;
  
  public static final int account_edittext_hint_firstname_required = 2131951692;
  
  public static final int account_edittext_hint_lastname_required = 2131951693;
  
  public static final int account_edittext_hint_password_required = 2131951694;
  
  /**
   * account_incorrect_activate_code (2131951695), account_invalid_email (2131951696) and
   * account_invalid_password (2131951697) are separate keys; code reporting a failed check must
   * choose the field for that check rather than share one value.
   */
  public static final int account_incorrect_activate_code = 2131951695;
  
  public static final int account_invalid_email = 2131951696;
  
  public static final int account_invalid_password = 2131951697;
  
  public static final int account_locked = 2131951698;
  
  public static final int account_login_email_warning = 2131951699;
  
  /**
   * account_login_error at 2131951700 lies between the two account_login_*_warning fields
   * (2131951699 and 2131951701), so the warnings are not a contiguous pair.
   */
  public static final int account_login_error = 2131951700;
  
  public static final int account_login_password_warning = 2131951701;
  
  public static final int account_login_title = 2131951702;
  
  public static final int account_not_me = 2131951703;
  
  public static final int account_portal_forget_password = 2131951704;
  
  public static final int account_portal_hint_email = 2131951705;
  
  public static final int account_portal_hint_password = 2131951706;
  
  public static final int account_portal_login_with_email = 2131951707;
  
  public static final int account_portal_login_with_others = 2131951708;
  
  public static final int account_portal_welcome = 2131951709;
  
  public static final int account_register_user_already_exist = 2131951710;
  
  /**
   * account_sign_in (2131951711) and account_signin_title (2131951713) differ by one underscore
   * and are two apart, with account_sign_up between them at 2131951712; confusing the spellings
   * picks a different key.
   */
  public static final int account_sign_in = 2131951711;
  
  public static final int account_sign_up = 2131951712;
  
  public static final int account_signin_title = 2131951713;
  
  public static final int account_signup_activate = 2131951714;
  
  public static final int account_signup_create_account = 2131951715;
  
  public static final int account_signup_failed = 2131951716;
  
  /**
   * Last account_ value. androidx_startup follows at 2131951726, so the eight values 2131951718 to
   * 2131951725 belong to no field here.
   */
  public static final int account_signup_protocal = 2131951717;
  
  public static final int androidx_startup = 2131951726;
  
  public static final int app_check = 2131951727;
  
  /**
   * The eight app_coupon_ fields run 2131951728 to 2131951735 without a break;
   * app_coupon_toast_fail and app_coupon_toast_success, the last two, are adjacent at 2131951734
   * and 2131951735.
   */
  public static final int app_coupon_applied = 2131951728;
  
  public static final int app_coupon_apply = 2131951729;
  
  public static final int app_coupon_enter = 2131951730;
  
  public static final int app_coupon_got = 2131951731;
  
  public static final int app_coupon_invalid = 2131951732;
  
  public static final int app_coupon_save = 2131951733;
  
  public static final int app_coupon_toast_fail = 2131951734;
  
  public static final int app_coupon_toast_success = 2131951735;
  
  /**
   * app_name is 2131951736, directly after the coupon group and before
   * appbar_scrolling_view_behavior at 2131951737; its value carries no meaning beyond being a
   * distinct key.
   */
  public static final int app_name = 2131951736;
  
  /**
   * Fields whose names end in behavior are spread across the table (bottom_sheet_behavior
   * 2131951779, fab_transformation_scrim_behavior 2131952111, fab_transformation_sheet_behavior
   * 2131952112, hide_bottom_view_on_scroll_behavior 2131952208), so no single value range covers
   * them.
   */
  public static final int appbar_scrolling_view_behavior = 2131951737;
  
  /**
   * Declared as int like every other field, so appcompat_feedback_url holds a numeric key, not
   * text; the same holds for provision_link_highlight_color and zh_helper_url further down.
   */
  public static final int appcompat_feedback_url = 2131951738;
  
  /**
   * The twelve bare month fields are ordered by name, not by calendar: april 2131951744, august
   * 2131951763, december 2131951987, february 2131952121, january 2131952499 and so on. With
   * calendar index 0 for january, january maps to 2131952499 but february to the smaller
   * 2131952121, so a month index cannot be turned into a value by adding to a base; an array
   * listing the fields in calendar order is needed.
   */
  public static final int april = 2131951744;
  
  public static final int august = 2131951763;
  
  /**
   * The three avsdk_ fields hold 2131951770 to 2131951772; avsdk_defaulttime and
   * mediaplay_defaulttime (2131952582) share a suffix but are separate keys.
   */
  public static final int avsdk_defaulttime = 2131951770;
  
  public static final int avsdk_mobile_network_hint = 2131951771;
  
  public static final int avsdk_status_error_hang = 2131951772;
  
  public static final int bottom_sheet_behavior = 2131951779;
  
  public static final int bottomsheet_action_expand_halfway = 2131951780;
  
  /**
   * The bare cancel field is one of several cancel-named keys: common_global_cancel 2131951850,
   * mtrl_picker_cancel 2131952627, uik_mdCancelLabel 2131953576 and xpopup_cancel 2131953661. They
   * are all different numbers, so a check for a cancel label must list every field it should
   * accept.
   */
  public static final int cancel = 2131951782;
  
  public static final int character_counter_content_description = 2131951792;
  
  public static final int character_counter_overflowed_content_description = 2131951793;
  
  public static final int character_counter_pattern = 2131951794;
  
  public static final int chip_text = 2131951795;
  
  /**
   * choose_from_gallery (2131951796) and common_gallery (2131951845) are unrelated keys 49 apart;
   * swapping them changes which entry code looks up.
   */
  public static final int choose_from_gallery = 2131951796;
  
  public static final int clear_text_end_icon_content_description = 2131951799;
  
  /**
   * Starts a run of 23 consecutive values, 2131951801 through 2131951823, all sharing one
   * field-name prefix; nothing between them belongs to another prefix.
   */
  public static final int com_facebook_device_auth_instructions = 2131951801;
  
  public static final int com_facebook_image_download_unknown_error = 2131951802;
  
  public static final int com_facebook_internet_permission_error_message = 2131951803;
  
  public static final int com_facebook_internet_permission_error_title = 2131951804;
  
  public static final int com_facebook_like_button_liked = 2131951805;
  
  public static final int com_facebook_like_button_not_liked = 2131951806;
  
  public static final int com_facebook_loading = 2131951807;
  
  public static final int com_facebook_loginview_cancel_action = 2131951808;
  
  public static final int com_facebook_loginview_log_in_button = 2131951809;
  
  public static final int com_facebook_loginview_log_in_button_continue = 2131951810;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131951811;
  
  public static final int com_facebook_loginview_log_out_action = 2131951812;
  
  public static final int com_facebook_loginview_log_out_button = 2131951813;
  
  public static final int com_facebook_loginview_logged_in_as = 2131951814;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131951815;
  
  public static final int com_facebook_send_button_text = 2131951816;
  
  public static final int com_facebook_share_button_text = 2131951817;
  
  public static final int com_facebook_smart_device_instructions = 2131951818;
  
  public static final int com_facebook_smart_device_instructions_or = 2131951819;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 2131951820;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131951821;
  
  public static final int com_facebook_smart_login_confirmation_title = 2131951822;
  
  public static final int com_facebook_tooltip_default = 2131951823;
  
  /**
   * comm_gg is used as it stands; it holds 2131951824, and the next field, common_camera, is
   * 2131951834, leaving the nine values 2131951825 to 2131951833 with no field.
   */
  public static final int comm_gg = 2131951824;
  
  /**
   * common_camera (2131951834), take_a_picture (2131952994) and uik_icon_camera (2131953180) are
   * three separate keys; only the one named is matched.
   */
  public static final int common_camera = 2131951834;
  
  /**
   * common_copy and common_copy_success are adjacent at 2131951835 and 2131951836, while
   * copy_toast_msg (2131951981) and hs_mgm_copy (2131952323) lie elsewhere and are not
   * interchangeable with them.
   */
  public static final int common_copy = 2131951835;
  
  public static final int common_copy_success = 2131951836;
  
  public static final int common_download = 2131951837;
  
  public static final int common_empty_room_painting_flooring = 2131951838;
  
  public static final int common_error_inappropriate_content = 2131951839;
  
  /**
   * common_error_no_connection (2131951840), common_global_network_error (2131951874) and
   * uik_network_error_title (2131953584) are three keys, so code choosing a network message must
   * name the one it wants.
   */
  public static final int common_error_no_connection = 2131951840;
  
  public static final int common_error_pic_size = 2131951841;
  
  public static final int common_error_server_wrong = 2131951842;
  
  /**
   * common_error_server_wrong_try_again is one above common_error_server_wrong only because it
   * sorts right after it; the two are separate keys with no rule linking them.
   */
  public static final int common_error_server_wrong_try_again = 2131951843;
  
  public static final int common_error_try_later = 2131951844;
  
  public static final int common_gallery = 2131951845;
  
  /**
   * First of 46 common_global_ fields with consecutive values 2131951846 to 2131951891. Their
   * months are in name order too (april 2131951846, august 2131951848, december 2131951856,
   * february 2131951862, january 2131951865), and they differ from the bare month fields, so
   * january here is 2131951865 while the bare january is 2131952499.
   */
  public static final int common_global_april = 2131951846;
  
  public static final int common_global_assets_count = 2131951847;
  
  public static final int common_global_august = 2131951848;
  
  public static final int common_global_block = 2131951849;
  
  public static final int common_global_cancel = 2131951850;
  
  /**
   * common_global_capital_hot (2131951851) and common_global_capital_new (2131951852) are distinct
   * from design_type_hot (2131952065), design_type_new (2131952066), uik_icon_hot (2131953302) and
   * uik_icon_new (2131953357); each pair is its own set of keys.
   */
  public static final int common_global_capital_hot = 2131951851;
  
  public static final int common_global_capital_new = 2131951852;
  
  public static final int common_global_contest_awarded = 2131951853;
  
  public static final int common_global_contest_in_selection = 2131951854;
  
  public static final int common_global_day = 2131951855;
  
  public static final int common_global_december = 2131951856;
  
  /**
   * common_global_delete (2131951857) and global_delete_failed (2131952172) differ in prefix as
   * well as value; code looking up a delete failure uses the latter.
   */
  public static final int common_global_delete = 2131951857;
  
  public static final int common_global_design = 2131951858;
  
  public static final int common_global_edit = 2131951859;
  
  public static final int common_global_error = 2131951860;
  
  public static final int common_global_failure = 2131951861;
  
  public static final int common_global_february = 2131951862;
  
  /**
   * common_global_follow (2131951863) and community_tofollow (2131951950) are separate keys 87
   * apart, as are common_global_follower_count (2131951864) and profile_main_follower_title
   * (2131952774).
   */
  public static final int common_global_follow = 2131951863;
  
  public static final int common_global_follower_count = 2131951864;
  
  public static final int common_global_january = 2131951865;
  
  public static final int common_global_july = 2131951866;
  
  public static final int common_global_june = 2131951867;
  
  /**
   * common_global_just_now (2131951868), common_global_minutes_ago (2131951872) and
   * common_global_yesterday (2131951891) are not a contiguous set; name order puts left_days,
   * march and may between the first two, so relative-time code must map each case by field name.
   */
  public static final int common_global_just_now = 2131951868;
  
  public static final int common_global_left_days = 2131951869;
  
  public static final int common_global_march = 2131951870;
  
  public static final int common_global_may = 2131951871;
  
  public static final int common_global_minutes_ago = 2131951872;
  
  public static final int common_global_more = 2131951873;
  
  public static final int common_global_network_error = 2131951874;
  
  /**
   * common_global_no_data and common_global_no_more_data are adjacent at 2131951875 and
   * 2131951876, separate from no_contest_data, no_design_data and no_user_data at 2131952663,
   * 2131952664 and 2131952671.
   */
  public static final int common_global_no_data = 2131951875;
  
  public static final int common_global_no_more_data = 2131951876;
  
  public static final int common_global_november = 2131951877;
  
  public static final int common_global_october = 2131951878;
  
  /**
   * common_global_ok (2131951879), sg_dialog_ok (2131952907) and xpopup_ok (2131953663) are three
   * different keys; a value comparison against one does not recognise the others.
   */
  public static final int common_global_ok = 2131951879;
  
  public static final int common_global_please_select = 2131951880;
  
  /**
   * Not the same field as commone_global_private_comment_disable_toast (2131951923): the two
   * spellings hold values 42 apart, and the like-toast pair below differs by the same 42
   * (2131951882 against 2131951924). Either spelling resolves only to its own value.
   */
  public static final int common_global_private_comment_disable_toast = 2131951881;
  
  public static final int common_global_private_like_disable_toast = 2131951882;
  
  public static final int common_global_quit = 2131951883;
  
  public static final int common_global_report = 2131951884;
  
  public static final int common_global_september = 2131951885;
  
  public static final int common_global_share = 2131951886;
  
  /**
   * common_global_success (2131951887) and common_global_failure (2131951861) are 26 apart, so no
   * single offset links them as a pair.
   */
  public static final int common_global_success = 2131951887;
  
  public static final int common_global_unblock = 2131951888;
  
  public static final int common_global_unblock_confirm = 2131951889;
  
  public static final int common_global_unfollow_confirm = 2131951890;
  
  /**
   * common_global_yesterday, at 2131951891, ends the common_global_ run; the bare yesterday field
   * near the end of the class holds 2131953668, a different key.
   */
  public static final int common_global_yesterday = 2131951891;
  
  /**
   * Opens a block of 15 consecutive values, 2131951892 to 2131951906, whose fields share one
   * prefix; the block ends before common_load_more_error at 2131951907.
   */
  public static final int common_google_play_services_enable_button = 2131951892;
  
  public static final int common_google_play_services_enable_text = 2131951893;
  
  public static final int common_google_play_services_enable_title = 2131951894;
  
  public static final int common_google_play_services_install_button = 2131951895;
  
  public static final int common_google_play_services_install_text = 2131951896;
  
  public static final int common_google_play_services_install_title = 2131951897;
  
  public static final int common_google_play_services_notification_channel_name = 2131951898;
  
  public static final int common_google_play_services_notification_ticker = 2131951899;
  
  public static final int common_google_play_services_unknown_issue = 2131951900;
  
  public static final int common_google_play_services_unsupported_text = 2131951901;
  
  public static final int common_google_play_services_update_button = 2131951902;
  
  public static final int common_google_play_services_update_text = 2131951903;
  
  public static final int common_google_play_services_update_title = 2131951904;
  
  public static final int common_google_play_services_updating_text = 2131951905;
  
  public static final int common_google_play_services_wear_update_text = 2131951906;
  
  public static final int common_load_more_error = 2131951907;
  
  /**
   * common_new_version (2131951908), common_version_update (2131951922), tool_update_version
   * (2131953119) and version (2131953616) are four distinct keys.
   */
  public static final int common_new_version = 2131951908;
  
  public static final int common_open_on_phone = 2131951909;
  
  public static final int common_quit_confirm = 2131951910;
  
  public static final int common_retry = 2131951911;
  
  public static final int common_save_album_success = 2131951912;
  
  public static final int common_share_poster_qr_hint = 2131951913;
  
  /**
   * common_show_origin (2131951914), community_see_origin (2131951945) and uik_see_origin
   * (2131953597) are three keys with no fixed spacing between them.
   */
  public static final int common_show_origin = 2131951914;
  
  public static final int common_signin_button_text = 2131951915;
  
  public static final int common_signin_button_text_long = 2131951916;
  
  /**
   * common_start_design (2131951917) and the bare start_design (2131952973) are separate fields
   * 1056 apart.
   */
  public static final int common_start_design = 2131951917;
  
  public static final int common_time = 2131951918;
  
  public static final int common_translate = 2131951919;
  
  public static final int common_translate_fail = 2131951920;
  
  public static final int common_translating = 2131951921;
  
  public static final int common_version_update = 2131951922;
  
  /**
   * Holds 2131951923, just past common_version_update at 2131951922. The commone_ prefix is a
   * separate spelling with its own two fields, so references must use it exactly as written to
   * reach these values.
   */
  public static final int commone_global_private_comment_disable_toast = 2131951923;
  
  public static final int commone_global_private_like_disable_toast = 2131951924;
  
  /**
   * community_ fields span 2131951926 to 2131951950 but leave 2131951932, 2131951933, 2131951936,
   * 2131951943 and 2131951949 to no field; a range test over the prefix would accept those five
   * numbers too.
   */
  public static final int community_ask_delete_comment = 2131951926;
  
  public static final int community_ask_delete_design = 2131951927;
  
  public static final int community_comment_reply_hint = 2131951928;
  
  public static final int community_comment_reply_to = 2131951929;
  
  /**
   * community_design (2131951930) and design_title (2131952063) are different keys; community_edit
   * (2131951931) likewise differs from common_global_edit (2131951859).
   */
  public static final int community_design = 2131951930;
  
  public static final int community_edit = 2131951931;
  
  public static final int community_like_list_title = 2131951934;
  
  public static final int community_name = 2131951935;
  
  public static final int community_nocomment = 2131951937;
  
  public static final int community_nofollow = 2131951938;
  
  /**
   * community_number_like (2131951939) and design_like_people_count (2131952029) are separate
   * keys, as are community_number_product (2131951940) and model_count_format (2131952602).
   */
  public static final int community_number_like = 2131951939;
  
  public static final int community_number_product = 2131951940;
  
  public static final int community_recommend = 2131951941;
  
  public static final int community_reply = 2131951942;
  
  public static final int community_search_tip = 2131951944;
  
  public static final int community_see_origin = 2131951945;
  
  /**
   * The three community_tab_ fields are consecutive in name order: featured 2131951946, following
   * 2131951947, new 2131951948. A tab position p maps to community_tab_featured + p only while the
   * tabs appear in that same order; community_tofollow at 2131951950 is not part of the run.
   */
  public static final int community_tab_featured = 2131951946;
  
  public static final int community_tab_following = 2131951947;
  
  public static final int community_tab_new = 2131951948;
  
  public static final int community_tofollow = 2131951950;
  
  public static final int compat_uik_icon_message = 2131951952;
  
  public static final int compat_uik_icon_more_vertical = 2131951953;
  
  /**
   * First of 20 contest_ fields with consecutive values 2131951960 to 2131951979. Six values,
   * 2131951954 to 2131951959, lie between compat_uik_icon_more_vertical and this field and belong
   * to no field.
   */
  public static final int contest_apptoolname = 2131951960;
  
  /**
   * The three award fields are adjacent in name order, creative 2131951961, pop 2131951962, top
   * 2131951963; a table in any other order must list them by name.
   */
  public static final int contest_award_creative = 2131951961;
  
  public static final int contest_award_pop = 2131951962;
  
  public static final int contest_award_top = 2131951963;
  
  public static final int contest_awardeddesign = 2131951964;
  
  public static final int contest_awardeddesignapp = 2131951965;
  
  public static final int contest_awardeddesignweb = 2131951966;
  
  public static final int contest_choose_stage = 2131951967;
  
  public static final int contest_choose_theme = 2131951968;
  
  public static final int contest_choose_year = 2131951969;
  
  public static final int contest_filter_condition = 2131951970;
  
  public static final int contest_prizes = 2131951971;
  
  /**
   * The three contest_submit_failed_ outcomes are consecutive: already_entered 2131951972, expired
   * 2131951973, not_exist 2131951974. design_edit_failed_not_exist (2131952012) is a separate key
   * despite the shared ending.
   */
  public static final int contest_submit_failed_already_entered = 2131951972;
  
  public static final int contest_submit_failed_expired = 2131951973;
  
  public static final int contest_submit_failed_not_exist = 2131951974;
  
  /**
   * contest_submit_success_sub (2131951975) sits just below contest_sumit_success (2131951976);
   * the two names differ in spelling and each must be written as declared.
   */
  public static final int contest_submit_success_sub = 2131951975;
  
  public static final int contest_sumit_success = 2131951976;
  
  public static final int contest_toolrequireweb = 2131951977;
  
  public static final int contest_weborapptool = 2131951978;
  
  public static final int contest_webtoolname = 2131951979;
  
  public static final int copy_toast_msg = 2131951981;
  
  public static final int crop_size_check_error = 2131951984;
  
  public static final int december = 2131951987;
  
  /**
   * design_ fields run from here at 2131951991 to design_with_photo at 2131952069: 64 fields
   * across 79 numbers, so 15 values in that span, including 2131952006, 2131952007 and 2131952054
   * to 2131952060, belong to no field.
   */
  public static final int design_challenge_requirements = 2131951991;
  
  /**
   * design_challenge_requirements and its _tool_v1 and _tool_v2 variants are consecutive at
   * 2131951991 to 2131951993; v1 and v2 are distinct keys.
   */
  public static final int design_challenge_requirements_tool_v1 = 2131951992;
  
  public static final int design_challenge_requirements_tool_v2 = 2131951993;
  
  public static final int design_challenge_works = 2131951994;
  
  public static final int design_choose_room = 2131951995;
  
  public static final int design_choose_style = 2131951996;
  
  public static final int design_choose_tips = 2131951997;
  
  /**
   * design_contest_detail_join (2131951998), design_join_challenge (2131952028),
   * hs_contest_join_now (2131952258) and hs_join_a_challenge (2131952293) are four separate keys.
   */
  public static final int design_contest_detail_join = 2131951998;
  
  public static final int design_contest_list_guide_text = 2131951999;
  
  public static final int design_contest_select_room_title = 2131952000;
  
  public static final int design_continue_design = 2131952001;
  
  public static final int design_contribute_empty = 2131952002;
  
  public static final int design_contribution = 2131952003;
  
  public static final int design_contribution_tip = 2131952004;
  
  public static final int design_count_format = 2131952005;
  
  public static final int design_design_now = 2131952008;
  
  public static final int design_detail_edit_information = 2131952009;
  
  public static final int design_detail_start_with_empty = 2131952010;
  
  public static final int design_edit_failed_not_exist = 2131952012;
  
  public static final int design_filter_condition = 2131952013;
  
  public static final int design_filter_reset = 2131952014;
  
  /**
   * The six design_func_tool_ fields run 2131952015 to 2131952020, v1 first (ar_title,
   * photo_title, subtitle, title) then v2 (subtitle, title), so v1 has four keys and v2 two.
   */
  public static final int design_func_tool_v1_ar_title = 2131952015;
  
  public static final int design_func_tool_v1_photo_title = 2131952016;
  
  public static final int design_func_tool_v1_subtitle = 2131952017;
  
  public static final int design_func_tool_v1_title = 2131952018;
  
  public static final int design_func_tool_v2_subtitle = 2131952019;
  
  public static final int design_func_tool_v2_title = 2131952020;
  
  /**
   * design_guide_ fields are consecutive 2131952021 to 2131952026: tap_continue, tap_finish, then
   * tool_v1_contest, tool_v1_func, tool_v2_contest, tool_v2_func. Within each version contest
   * comes before func.
   */
  public static final int design_guide_tap_continue = 2131952021;
  
  public static final int design_guide_tap_finish = 2131952022;
  
  public static final int design_guide_tool_v1_contest = 2131952023;
  
  public static final int design_guide_tool_v1_func = 2131952024;
  
  public static final int design_guide_tool_v2_contest = 2131952025;
  
  public static final int design_guide_tool_v2_func = 2131952026;
  
  public static final int design_have_not_submit_tip = 2131952027;
  
  public static final int design_join_challenge = 2131952028;
  
  public static final int design_like_people_count = 2131952029;
  
  /**
   * design_my_design (2131952030) and design_new_design (2131952033) are three apart; no field
   * holds 2131952031 or 2131952032.
   */
  public static final int design_my_design = 2131952030;
  
  public static final int design_new_design = 2131952033;
  
  /**
   * design_room_junior (2131952036) and design_room_professional (2131952038) have
   * design_room_list_guide_text between them at 2131952037.
   */
  public static final int design_room_junior = 2131952036;
  
  public static final int design_room_list_guide_text = 2131952037;
  
  public static final int design_room_professional = 2131952038;
  
  /**
   * design_room_subtitle_ has both pro (2131952041) and professional (2131952042) alongside casual
   * (2131952039) and junior (2131952040); pro and professional are separate keys, and the
   * design_room_tab_ pair (2131952043, 2131952044) offers only casual and professional.
   */
  public static final int design_room_subtitle_casual = 2131952039;
  
  public static final int design_room_subtitle_junior = 2131952040;
  
  public static final int design_room_subtitle_pro = 2131952041;
  
  public static final int design_room_subtitle_professional = 2131952042;
  
  public static final int design_room_tab_casual = 2131952043;
  
  public static final int design_room_tab_professional = 2131952044;
  
  public static final int design_room_templates = 2131952045;
  
  public static final int design_room_title = 2131952046;
  
  public static final int design_room_type = 2131952047;
  
  public static final int design_save_failed_describe = 2131952048;
  
  public static final int design_save_success = 2131952049;
  
  public static final int design_select_room = 2131952050;
  
  public static final int design_start_with_same_tool = 2131952051;
  
  /**
   * design_status_ended (2131952052) and design_stream_sort_all (2131952053) precede design_submit
   * at 2131952061; the seven values between belong to no field.
   */
  public static final int design_status_ended = 2131952052;
  
  public static final int design_stream_sort_all = 2131952053;
  
  public static final int design_submit = 2131952061;
  
  public static final int design_templates_subtitle = 2131952062;
  
  public static final int design_title = 2131952063;
  
  /**
   * design_type_hot and design_type_new are adjacent at 2131952065 and 2131952066; no field holds
   * 2131952064, just below them.
   */
  public static final int design_type_hot = 2131952065;
  
  public static final int design_type_new = 2131952066;
  
  /**
   * design_vote (2131952067) and design_vote_tip (2131952068) are distinct from the seven vote_
   * fields near the end of the class, 2131953649 to 2131953655.
   */
  public static final int design_vote = 2131952067;
  
  public static final int design_vote_tip = 2131952068;
  
  /**
   * Last design_ value. document_design_origin follows at 2131952080, so the ten numbers
   * 2131952070 to 2131952079 have no field.
   */
  public static final int design_with_photo = 2131952069;
  
  public static final int document_design_origin = 2131952080;
  
  /**
   * The bare done field sits between document_design_origin (2131952080) and dxc_load_error_retry
   * (2131952085), with 2131952081, 2131952083 and 2131952084 held by no field.
   */
  public static final int done = 2131952082;
  
  public static final int dxc_load_error_retry = 2131952085;
  
  public static final int dxc_load_no_more = 2131952086;
  
  /**
   * error_check_notify (2131952096) and error_icon_content_description (2131952098) are two apart;
   * icon_content_description (2131952448) is a separate key despite sharing the suffix.
   */
  public static final int error_check_notify = 2131952096;
  
  public static final int error_icon_content_description = 2131952098;
  
  public static final int exposed_dropdown_menu_content_description = 2131952110;
  
  public static final int fab_transformation_scrim_behavior = 2131952111;
  
  public static final int fab_transformation_sheet_behavior = 2131952112;
  
  public static final int facebook_app_id = 2131952114;
  
  public static final int facebook_client_token = 2131952115;
  
  public static final int fallback_menu_item_copy_link = 2131952116;
  
  public static final int fallback_menu_item_open_in_browser = 2131952117;
  
  public static final int fallback_menu_item_share_link = 2131952118;
  
  public static final int fb_login_protocol_scheme = 2131952119;
  
  /**
   * february at 2131952121 is smaller than january at 2131952499, so sorting these values does not
   * sort the months.
   */
  public static final int february = 2131952121;
  
  public static final int fgh_mask_bottom = 2131952127;
  
  public static final int fgh_mask_top_pull = 2131952128;
  
  public static final int fgh_mask_top_release = 2131952129;
  
  public static final int fgh_text_game_over = 2131952130;
  
  public static final int fgh_text_loading = 2131952131;
  
  public static final int fgh_text_loading_failed = 2131952132;
  
  public static final int fgh_text_loading_finish = 2131952133;
  
  /**
   * global_delete_failed (2131952172) starts with global_, not common_global_, so it lies well
   * outside the 2131951846 to 2131951891 run.
   */
  public static final int global_delete_failed = 2131952172;
  
  public static final int google_login_server_id = 2131952176;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131952208;
  
  /**
   * homepage_ fields are consecutive 2131952210 to 2131952217: three homepage_guide_ fields,
   * homepage_main_back_hint, then four tab fields.
   */
  public static final int homepage_guide_action = 2131952210;
  
  public static final int homepage_guide_desc = 2131952211;
  
  public static final int homepage_guide_title = 2131952212;
  
  public static final int homepage_main_back_hint = 2131952213;
  
  /**
   * The four homepage_main_tab_ fields take 2131952214 to 2131952217 in the order community,
   * design, message, my. A tab index i gives homepage_main_tab_community + i only when tabs are
   * numbered in that same order, 0 to 3; an index of 4 lands on 2131952218, which no field holds.
   */
  public static final int homepage_main_tab_community = 2131952214;
  
  public static final int homepage_main_tab_design = 2131952215;
  
  public static final int homepage_main_tab_message = 2131952216;
  
  public static final int homepage_main_tab_my = 2131952217;
  
  /**
   * First of 212 hs_ fields holding every value from 2131952222 to 2131952433 with no break;
   * hs_account_manger is used as it stands.
   */
  public static final int hs_account_clear_out = 2131952222;
  
  public static final int hs_account_go_store = 2131952223;
  
  public static final int hs_account_manger = 2131952224;
  
  public static final int hs_account_no_again = 2131952225;
  
  public static final int hs_account_sure = 2131952226;
  
  /**
   * hs_account_sure (2131952226) and hs_account_sure_to_clear (2131952227) are adjacent but
   * separate; hs_sure_clear_account (2131952396) is a third key.
   */
  public static final int hs_account_sure_to_clear = 2131952227;
  
  public static final int hs_add_image_btn = 2131952228;
  
  public static final int hs_add_image_tips = 2131952229;
  
  public static final int hs_add_my_contribute_contest = 2131952230;
  
  public static final int hs_ai_credits = 2131952231;
  
  public static final int hs_ai_designer = 2131952232;
  
  /**
   * The seven hs_aigc_pricing_ fields run 2131952233 to 2131952239: credits_ctn, ctn1, ctn2,
   * tagleft, tagright, title1, title2. ctn1 + 1 gives ctn2 and title1 + 1 gives title2 here, but
   * that rests on these values alone.
   */
  public static final int hs_aigc_pricing_credits_ctn = 2131952233;
  
  public static final int hs_aigc_pricing_ctn1 = 2131952234;
  
  public static final int hs_aigc_pricing_ctn2 = 2131952235;
  
  public static final int hs_aigc_pricing_tagleft = 2131952236;
  
  public static final int hs_aigc_pricing_tagright = 2131952237;
  
  public static final int hs_aigc_pricing_title1 = 2131952238;
  
  public static final int hs_aigc_pricing_title2 = 2131952239;
  
  public static final int hs_apply_mgm_styler = 2131952240;
  
  /**
   * hs_cancel_subcribe_desc (2131952241) and hs_cancle_subcribe (2131952242) use different
   * spellings of their stems; each name is exact, and neither is the other plus a suffix as Java
   * sees it.
   */
  public static final int hs_cancel_subcribe_desc = 2131952241;
  
  public static final int hs_cancle_subcribe = 2131952242;
  
  public static final int hs_clear_account_extra = 2131952243;
  
  public static final int hs_clear_account_other = 2131952244;
  
  /**
   * hs_clear_account_reason is 2131952245, reason1 to reason4 follow at 2131952246 to 2131952249,
   * and reason_desc ends the set at 2131952250. In this class reasonN equals
   * hs_clear_account_reason + N for N from 1 to 4, e.g. N = 3 gives 2131952248, reason3; N = 5
   * would give reason_desc, not a fifth reason.
   */
  public static final int hs_clear_account_reason = 2131952245;
  
  public static final int hs_clear_account_reason1 = 2131952246;
  
  public static final int hs_clear_account_reason2 = 2131952247;
  
  public static final int hs_clear_account_reason3 = 2131952248;
  
  public static final int hs_clear_account_reason4 = 2131952249;
  
  public static final int hs_clear_account_reason_desc = 2131952250;
  
  /**
   * hs_community_fliter_by_tool keeps its spelling; hs_web_filter_category (2131952417) and
   * hs_web_fliter_title (2131952418) show both spellings declared side by side, so names must be
   * copied exactly.
   */
  public static final int hs_community_fliter_by_tool = 2131952251;
  
  public static final int hs_community_web_detail_design_with = 2131952252;
  
  public static final int hs_community_web_detail_floor_plan = 2131952253;
  
  public static final int hs_community_web_detail_valrinor_web_name = 2131952254;
  
  public static final int hs_community_web_detail_space_showcase = 2131952255;
  
  public static final int hs_community_web_detail_update_at = 2131952256;
  
  /**
   * The seven hs_contest_ fields take 2131952257 to 2131952263; names such as
   * hs_contest_design_delete_confrim and hs_contest_my_entry_challlenge_hint must be copied letter
   * for letter.
   */
  public static final int hs_contest_design_delete_confrim = 2131952257;
  
  public static final int hs_contest_join_now = 2131952258;
  
  public static final int hs_contest_my_contribute_chanllege = 2131952259;
  
  public static final int hs_contest_my_contribute_title = 2131952260;
  
  public static final int hs_contest_my_entry_challlenge_hint = 2131952261;
  
  public static final int hs_contest_submit_tips = 2131952262;
  
  public static final int hs_contest_view_details = 2131952263;
  
  public static final int hs_create_a_design = 2131952264;
  
  public static final int hs_design_empty_room = 2131952265;
  
  public static final int hs_design_with_furniture = 2131952266;
  
  public static final int hs_draft_design_for_posting = 2131952267;
  
  public static final int hs_drafts_secondedit_save = 2131952268;
  
  public static final int hs_empty_btn_check_now = 2131952269;
  
  public static final int hs_empty_tip_web = 2131952270;
  
  public static final int hs_feedback_attchment_tips = 2131952271;
  
  public static final int hs_feedback_desc_tip = 2131952272;
  
  public static final int hs_feedback_select_revant_design = 2131952273;
  
  public static final int hs_feedback_subject = 2131952274;
  
  public static final int hs_feedback_subject_suggestion = 2131952275;
  
  public static final int hs_feedback_subject_suggestion_model = 2131952276;
  
  public static final int hs_feedback_subject_type = 2131952277;
  
  /**
   * hs_force_update (2131952278) and hs_force_update_tip (2131952279) are adjacent; they are
   * separate from common_version_update and tool_update_version.
   */
  public static final int hs_force_update = 2131952278;
  
  public static final int hs_force_update_tip = 2131952279;
  
  public static final int hs_go_mgm_action = 2131952280;
  
  public static final int hs_go_mgm_page = 2131952281;
  
  public static final int hs_home_contest_creat_design = 2131952282;
  
  public static final int hs_home_contest_creat_webDesign = 2131952283;
  
  public static final int hs_home_go_seeWeb = 2131952284;
  
  public static final int hs_home_go_web_to_create = 2131952285;
  
  public static final int hs_home_no_design_yet = 2131952286;
  
  public static final int hs_home_room_filter_condition = 2131952287;
  
  /**
   * hs_homepage_fill_inviteCode and its _btn_title variant hold 2131952288 and 2131952289; mixed
   * case is part of the name, so hs_homepage_fill_invitecode would not compile.
   */
  public static final int hs_homepage_fill_inviteCode = 2131952288;
  
  public static final int hs_homepage_fill_inviteCode_btn_title = 2131952289;
  
  /**
   * The three hs_islike_ fields are consecutive: desc 2131952290, like 2131952291, unlike
   * 2131952292. Picking like or unlike as hs_islike_like + (liked ? 0 : 1) works only for these
   * exact values.
   */
  public static final int hs_islike_desc = 2131952290;
  
  public static final int hs_islike_like = 2131952291;
  
  public static final int hs_islike_unlike = 2131952292;
  
  public static final int hs_join_a_challenge = 2131952293;
  
  public static final int hs_login_banner_designed_by = 2131952294;
  
  public static final int hs_message_go = 2131952295;
  
  /**
   * The ten hs_message_permission_push_ fields run 2131952296 to 2131952305; the second_ trio
   * (cancel 2131952300, content 2131952301, title 2131952302) sits inside the set rather than
   * after it.
   */
  public static final int hs_message_permission_push_cancel = 2131952296;
  
  public static final int hs_message_permission_push_msg_comment = 2131952297;
  
  public static final int hs_message_permission_push_msg_login = 2131952298;
  
  public static final int hs_message_permission_push_notify_me = 2131952299;
  
  public static final int hs_message_permission_push_second_cancel = 2131952300;
  
  public static final int hs_message_permission_push_second_content = 2131952301;
  
  public static final int hs_message_permission_push_second_title = 2131952302;
  
  public static final int hs_message_permission_push_sure = 2131952303;
  
  public static final int hs_message_permission_push_tip = 2131952304;
  
  public static final int hs_message_permission_push_title = 2131952305;
  
  /**
   * hs_message_tab_activity (2131952306) and hs_message_tab_notification (2131952307) are separate
   * from homepage_main_tab_message (2131952216); hs_message_title (2131952308) and message_title
   * (2131952593) are also two keys.
   */
  public static final int hs_message_tab_activity = 2131952306;
  
  public static final int hs_message_tab_notification = 2131952307;
  
  public static final int hs_message_title = 2131952308;
  
  /**
   * The 37 hs_mgm_ fields occupy every value from 2131952309 to 2131952345. Mixed-case names such
   * as hs_mgm_fillIn_code and hs_mgm_input_InviteCode must keep their capitals to compile.
   */
  public static final int hs_mgm_bottom_tip = 2131952309;
  
  public static final int hs_mgm_btn_claim = 2131952310;
  
  public static final int hs_mgm_btn_no_claim = 2131952311;
  
  public static final int hs_mgm_claim_cancel = 2131952312;
  
  public static final int hs_mgm_claim_fail_tip = 2131952313;
  
  public static final int hs_mgm_claim_gifts = 2131952314;
  
  public static final int hs_mgm_claim_gifts_history = 2131952315;
  
  public static final int hs_mgm_claim_gifts_notes = 2131952316;
  
  public static final int hs_mgm_claim_gifts_status = 2131952317;
  
  public static final int hs_mgm_claim_introduction = 2131952318;
  
  public static final int hs_mgm_claim_notes = 2131952319;
  
  public static final int hs_mgm_claim_referral_gift = 2131952320;
  
  /**
   * hs_mgm_claim_styler_days (2131952321) and hs_mgm_days (2131952326) are five apart and separate
   * keys.
   */
  public static final int hs_mgm_claim_styler_days = 2131952321;
  
  public static final int hs_mgm_claim_text_tip = 2131952322;
  
  public static final int hs_mgm_copy = 2131952323;
  
  public static final int hs_mgm_copyhint = 2131952324;
  
  public static final int hs_mgm_copyhint_tips = 2131952325;
  
  public static final int hs_mgm_days = 2131952326;
  
  public static final int hs_mgm_exchange_history_empty = 2131952327;
  
  public static final int hs_mgm_fillIn_code = 2131952328;
  
  public static final int hs_mgm_get_award = 2131952329;
  
  public static final int hs_mgm_gowebsite = 2131952330;
  
  public static final int hs_mgm_input_InviteCode = 2131952331;
  
  public static final int hs_mgm_invited_by = 2131952332;
  
  public static final int hs_mgm_invited_totalNumber = 2131952333;
  
  public static final int hs_mgm_no_invitedCode = 2131952334;
  
  public static final int hs_mgm_page_userProfile = 2131952335;
  
  public static final int hs_mgm_please_input_code = 2131952336;
  
  /**
   * Each of these two _title fields is one above its base: hs_mgm_points 2131952337 with
   * hs_mgm_points_title 2131952338, hs_mgm_renders 2131952339 with hs_mgm_renders_title
   * 2131952340.
   */
  public static final int hs_mgm_points = 2131952337;
  
  public static final int hs_mgm_points_title = 2131952338;
  
  public static final int hs_mgm_renders = 2131952339;
  
  public static final int hs_mgm_renders_title = 2131952340;
  
  public static final int hs_mgm_share = 2131952341;
  
  public static final int hs_mgm_share_success = 2131952342;
  
  public static final int hs_mgm_style_claim = 2131952343;
  
  public static final int hs_mgm_style_register = 2131952344;
  
  public static final int hs_mgm_success_tip = 2131952345;
  
  public static final int hs_model_premium_page_title = 2131952346;
  
  public static final int hs_model_sort_enter = 2131952347;
  
  public static final int hs_my_new_guide_tips = 2131952348;
  
  public static final int hs_new_user_home_room_tips = 2131952349;
  
  /**
   * hs_not_miss_comment, _contest, _message and _thanks (2131952350 to 2131952353) line up with
   * hs_push_receive_comment, _contest, _message and _thanks (2131952359 to 2131952362): each push
   * field is nine above its not_miss partner, e.g. 2131952351 + 9 = 2131952360 for contest. That
   * spacing holds only for these values.
   */
  public static final int hs_not_miss_comment = 2131952350;
  
  public static final int hs_not_miss_contest = 2131952351;
  
  public static final int hs_not_miss_message = 2131952352;
  
  public static final int hs_not_miss_thanks = 2131952353;
  
  public static final int hs_notnow = 2131952354;
  
  public static final int hs_nowopen = 2131952355;
  
  /**
   * hs_old_user_home_room_tips (2131952356) and hs_new_user_home_room_tips (2131952349) are seven
   * apart; hs_old_user_room_guide (2131952357) is a third key.
   */
  public static final int hs_old_user_home_room_tips = 2131952356;
  
  public static final int hs_old_user_room_guide = 2131952357;
  
  public static final int hs_profile_recommend_users_title = 2131952358;
  
  public static final int hs_push_receive_comment = 2131952359;
  
  public static final int hs_push_receive_contest = 2131952360;
  
  public static final int hs_push_receive_message = 2131952361;
  
  public static final int hs_push_receive_thanks = 2131952362;
  
  /**
   * The four hs_question_ fields run 2131952363 to 2131952366; mixed-case parts such as
   * noSelection and subTitle are part of the names.
   */
  public static final int hs_question_noSelection_tips = 2131952363;
  
  public static final int hs_question_subTitle_tips = 2131952364;
  
  public static final int hs_question_submit_btn = 2131952365;
  
  public static final int hs_question_title_tips = 2131952366;
  
  /**
   * hs_recommend_discover (2131952367), hs_recommend_discover_tip (2131952368) and
   * hs_recommend_discovery (2131952369) are three keys; discover and discovery are not the same
   * field.
   */
  public static final int hs_recommend_discover = 2131952367;
  
  public static final int hs_recommend_discover_tip = 2131952368;
  
  public static final int hs_recommend_discovery = 2131952369;
  
  public static final int hs_recommend_more = 2131952370;
  
  public static final int hs_register_reffer_code = 2131952371;
  
  public static final int hs_remove_watermark = 2131952372;
  
  public static final int hs_remove_watermark_btn = 2131952373;
  
  /**
   * The six hs_render_ fields run 2131952374 to 2131952379. hs_render_rendered_failure
   * (2131952377) differs from tool_render_failure (2131953094) and
   * profile_design_work_render_fail_title (2131952732).
   */
  public static final int hs_render_contribute_tips = 2131952374;
  
  public static final int hs_render_publish_tips = 2131952375;
  
  public static final int hs_render_rendered_check = 2131952376;
  
  public static final int hs_render_rendered_failure = 2131952377;
  
  public static final int hs_render_rendered_success = 2131952378;
  
  public static final int hs_render_rendering_tips = 2131952379;
  
  public static final int hs_search_people_hint = 2131952380;
  
  public static final int hs_search_recent_search = 2131952381;
  
  public static final int hs_search_user_guide = 2131952382;
  
  /**
   * hs_secondedit_save_after (2131952383) is below hs_secondedit_save_before (2131952384) because
   * after sorts first by name; value order does not say which step comes first.
   */
  public static final int hs_secondedit_save_after = 2131952383;
  
  public static final int hs_secondedit_save_before = 2131952384;
  
  /**
   * hs_shoot_design_requirement_tip1 to tip3 are 2131952385 to 2131952387 and the title follows at
   * 2131952388, after the tips rather than before.
   */
  public static final int hs_shoot_design_requirement_tip1 = 2131952385;
  
  public static final int hs_shoot_design_requirement_tip2 = 2131952386;
  
  public static final int hs_shoot_design_requirement_tip3 = 2131952387;
  
  public static final int hs_shoot_design_requirement_title = 2131952388;
  
  /**
   * hs_sort_order_type (2131952389) and tool_sort_order_type (2131953104) are separate keys.
   */
  public static final int hs_sort_order_type = 2131952389;
  
  public static final int hs_sort_page_title = 2131952390;
  
  /**
   * hs_styler_member_tip1 to tip5 hold 2131952391 to 2131952395, so tipN is hs_styler_member_tip1
   * + N - 1 for N from 1 to 5 here; N = 6 gives 2131952396, which is hs_sure_clear_account, not a
   * sixth tip.
   */
  public static final int hs_styler_member_tip1 = 2131952391;
  
  public static final int hs_styler_member_tip2 = 2131952392;
  
  public static final int hs_styler_member_tip3 = 2131952393;
  
  public static final int hs_styler_member_tip4 = 2131952394;
  
  public static final int hs_styler_member_tip5 = 2131952395;
  
  /**
   * hs_sure_clear_account (2131952396) and hs_account_sure_to_clear (2131952227) use the same
   * words in different order and are separate keys.
   */
  public static final int hs_sure_clear_account = 2131952396;
  
  public static final int hs_user_mark_skip = 2131952397;
  
  public static final int hs_user_mark_start_app = 2131952398;
  
  /**
   * The nine hs_vip_ fields (2131952399 to 2131952407) are separate from the vip_ group at
   * 2131953620 to 2131953647; hs_vip_continue 2131952400 and vip_continue 2131953624 differ, for
   * instance.
   */
  public static final int hs_vip_account_tip = 2131952399;
  
  public static final int hs_vip_continue = 2131952400;
  
  public static final int hs_vip_expire_including_time = 2131952401;
  
  public static final int hs_vip_models = 2131952402;
  
  public static final int hs_vip_notice = 2131952403;
  
  public static final int hs_vip_styler_membership_name = 2131952404;
  
  public static final int hs_vip_subs_price_tip = 2131952405;
  
  public static final int hs_vip_subs_tips = 2131952406;
  
  public static final int hs_vip_subs_title = 2131952407;
  
  /**
   * The 26 hs_web_ fields take every value from 2131952408 to 2131952433 and close the hs_ run.
   */
  public static final int hs_web_add_choose_room = 2131952408;
  
  public static final int hs_web_add_choose_style = 2131952409;
  
  public static final int hs_web_add_image = 2131952410;
  
  public static final int hs_web_basic_infomation = 2131952411;
  
  public static final int hs_web_choose_stlye_room = 2131952412;
  
  public static final int hs_web_desc_tips = 2131952413;
  
  public static final int hs_web_description = 2131952414;
  
  public static final int hs_web_edit_endContest_tip = 2131952415;
  
  public static final int hs_web_feedlist_title = 2131952416;
  
  public static final int hs_web_filter_category = 2131952417;
  
  public static final int hs_web_fliter_title = 2131952418;
  
  public static final int hs_web_floor_plan = 2131952419;
  
  public static final int hs_web_image_desc_tips = 2131952420;
  
  public static final int hs_web_location = 2131952421;
  
  public static final int hs_web_location_desc = 2131952422;
  
  /**
   * hs_web_project_visibility (2131952423) is followed by _privite (2131952424) and _public
   * (2131952425); the first variant keeps its written spelling.
   */
  public static final int hs_web_project_visibility = 2131952423;
  
  public static final int hs_web_project_visibility_privite = 2131952424;
  
  public static final int hs_web_project_visibility_public = 2131952425;
  
  public static final int hs_web_save_tips = 2131952426;
  
  public static final int hs_web_space_showcase = 2131952427;
  
  /**
   * hs_web_tips (2131952428), hs_web_tips_subtitle1 to 4 (2131952429 to 2131952432) and
   * hs_web_tips_title (2131952433) are consecutive, with the title last. subtitleN is hs_web_tips
   * + N for N from 1 to 4 here.
   */
  public static final int hs_web_tips = 2131952428;
  
  public static final int hs_web_tips_subtitle1 = 2131952429;
  
  public static final int hs_web_tips_subtitle2 = 2131952430;
  
  public static final int hs_web_tips_subtitle3 = 2131952431;
  
  public static final int hs_web_tips_subtitle4 = 2131952432;
  
  /**
   * Last hs_ value. icon_content_description follows at 2131952448, so the 14 values 2131952434 to
   * 2131952447 have no field.
   */
  public static final int hs_web_tips_title = 2131952433;
  
  /**
   * icon_content_description (2131952448) and error_icon_content_description (2131952098) share a
   * suffix but differ by 350.
   */
  public static final int icon_content_description = 2131952448;
  
  /**
   * The six image_crop_ fields are consecutive, 2131952480 to 2131952485, ending with
   * image_crop_tips and image_crop_tips_done; crop_size_check_error (2131951984) is outside this
   * run.
   */
  public static final int image_crop_complete = 2131952480;
  
  public static final int image_crop_complete_tips = 2131952481;
  
  public static final int image_crop_confirm = 2131952482;
  
  public static final int image_crop_swipe_rotate = 2131952483;
  
  public static final int image_crop_tips = 2131952484;
  
  public static final int image_crop_tips_done = 2131952485;
  
  public static final int item_view_role_description = 2131952498;
  
  /**
   * january, the first month by calendar, holds 2131952499, above the bare december, february,
   * april and august values.
   */
  public static final int january = 2131952499;
  
  /**
   * Opens a run of four consecutive values, 2131952500 to 2131952503, under one prefix;
   * join_contest_failed follows right after at 2131952504.
   */
  public static final int joda_time_android_date_time = 2131952500;
  
  public static final int joda_time_android_preposition_for_date = 2131952501;
  
  public static final int joda_time_android_preposition_for_time = 2131952502;
  
  public static final int joda_time_android_relative_time = 2131952503;
  
  public static final int join_contest_failed = 2131952504;
  
  public static final int join_contest_sucess = 2131952505;
  
  /**
   * july (2131952506) comes before june (2131952507) by name, the reverse of calendar order.
   */
  public static final int july = 2131952506;
  
  public static final int june = 2131952507;
  
  /**
   * First of 25 m3_ fields with every value from 2131952525 to 2131952549: five typeface fields,
   * five motion easing fields, then fifteen typescale fields.
   */
  public static final int m3_ref_typeface_brand_display_regular = 2131952525;
  
  public static final int m3_ref_typeface_brand_medium = 2131952526;
  
  public static final int m3_ref_typeface_brand_regular = 2131952527;
  
  public static final int m3_ref_typeface_plain_medium = 2131952528;
  
  public static final int m3_ref_typeface_plain_regular = 2131952529;
  
  /**
   * The five m3_sys_motion_easing_ fields (2131952530 to 2131952534) and the five
   * material_motion_easing_ fields (2131952559 to 2131952563) have the same suffixes in the same
   * order, each material_ value 29 above its m3_ partner; that spacing is a fact of these values
   * only.
   */
  public static final int m3_sys_motion_easing_accelerated = 2131952530;
  
  public static final int m3_sys_motion_easing_decelerated = 2131952531;
  
  public static final int m3_sys_motion_easing_emphasized = 2131952532;
  
  public static final int m3_sys_motion_easing_linear = 2131952533;
  
  public static final int m3_sys_motion_easing_standard = 2131952534;
  
  /**
   * The 15 typescale fields form five roles (body, display, headline, label, title) times three
   * sizes in name order (large, medium, small). In this class a field equals
   * m3_sys_typescale_body_large_font + 3 * role + size with both counted from 0, e.g. title small
   * is 2131952535 + 3 * 4 + 2 = 2131952549; small is the largest offset, not the smallest.
   */
  public static final int m3_sys_typescale_body_large_font = 2131952535;
  
  public static final int m3_sys_typescale_body_medium_font = 2131952536;
  
  public static final int m3_sys_typescale_body_small_font = 2131952537;
  
  public static final int m3_sys_typescale_display_large_font = 2131952538;
  
  public static final int m3_sys_typescale_display_medium_font = 2131952539;
  
  public static final int m3_sys_typescale_display_small_font = 2131952540;
  
  public static final int m3_sys_typescale_headline_large_font = 2131952541;
  
  public static final int m3_sys_typescale_headline_medium_font = 2131952542;
  
  public static final int m3_sys_typescale_headline_small_font = 2131952543;
  
  public static final int m3_sys_typescale_label_large_font = 2131952544;
  
  public static final int m3_sys_typescale_label_medium_font = 2131952545;
  
  public static final int m3_sys_typescale_label_small_font = 2131952546;
  
  public static final int m3_sys_typescale_title_large_font = 2131952547;
  
  public static final int m3_sys_typescale_title_medium_font = 2131952548;
  
  public static final int m3_sys_typescale_title_small_font = 2131952549;
  
  /**
   * make_board_private (2131952550) is a separate key from model_create_make_public (2131952605),
   * model_board_public (2131952600) and hs_web_project_visibility_privite (2131952424).
   */
  public static final int make_board_private = 2131952550;
  
  /**
   * march holds 2131952552; no field holds 2131952551 between make_board_private and march.
   */
  public static final int march = 2131952552;
  
  /**
   * First of 20 material_ fields holding every value from 2131952553 to 2131952572.
   */
  public static final int material_clock_display_divider = 2131952553;
  
  public static final int material_clock_toggle_content_description = 2131952554;
  
  /**
   * material_hour_selection, material_hour_suffix, material_minute_selection and
   * material_minute_suffix are 2131952555 to 2131952558, so each suffix is its selection plus one
   * here.
   */
  public static final int material_hour_selection = 2131952555;
  
  public static final int material_hour_suffix = 2131952556;
  
  public static final int material_minute_selection = 2131952557;
  
  public static final int material_minute_suffix = 2131952558;
  
  public static final int material_motion_easing_accelerated = 2131952559;
  
  public static final int material_motion_easing_decelerated = 2131952560;
  
  public static final int material_motion_easing_emphasized = 2131952561;
  
  public static final int material_motion_easing_linear = 2131952562;
  
  public static final int material_motion_easing_standard = 2131952563;
  
  /**
   * material_slider_range_end (2131952564) is below material_slider_range_start (2131952565)
   * because end sorts first; value order does not put start before end. The slider_ fields at
   * 2131952935 to 2131952937 are unrelated keys.
   */
  public static final int material_slider_range_end = 2131952564;
  
  public static final int material_slider_range_start = 2131952565;
  
  /**
   * material_timepicker_am (2131952566) and material_timepicker_pm (2131952570) are four apart
   * with clock_mode_description, hour and minute between them, so pm is not am plus one.
   */
  public static final int material_timepicker_am = 2131952566;
  
  public static final int material_timepicker_clock_mode_description = 2131952567;
  
  public static final int material_timepicker_hour = 2131952568;
  
  public static final int material_timepicker_minute = 2131952569;
  
  public static final int material_timepicker_pm = 2131952570;
  
  public static final int material_timepicker_select_time = 2131952571;
  
  public static final int material_timepicker_text_input_mode_description = 2131952572;
  
  /**
   * may holds 2131952573, directly after the material_ run and before medal_badge_system at
   * 2131952574.
   */
  public static final int may = 2131952573;
  
  /**
   * medal_ fields take 2131952574 to 2131952580 and medel_total follows at 2131952581; medel_ is
   * its own spelling and sits after medal_total_earned.
   */
  public static final int medal_badge_system = 2131952574;
  
  public static final int medal_earn_this = 2131952575;
  
  public static final int medal_empty = 2131952576;
  
  public static final int medal_my = 2131952577;
  
  public static final int medal_not_have = 2131952578;
  
  public static final int medal_show_off = 2131952579;
  
  public static final int medal_total_earned = 2131952580;
  
  public static final int medel_total = 2131952581;
  
  /**
   * The five mediaplay_ fields run 2131952582 to 2131952586. The playrate set sorts as plain,
   * high, normal, uphigh, so normal at 2131952585 lies between high (2131952584) and uphigh
   * (2131952586), and value order follows the names only.
   */
  public static final int mediaplay_defaulttime = 2131952582;
  
  public static final int mediaplay_playrate = 2131952583;
  
  public static final int mediaplay_playrate_high = 2131952584;
  
  public static final int mediaplay_playrate_normal = 2131952585;
  
  public static final int mediaplay_playrate_uphigh = 2131952586;
  
  /**
   * message_not_support (2131952592) and message_title (2131952593) follow
   * mediaplay_playrate_uphigh at 2131952586, with the five numbers 2131952587 to 2131952591 held
   * by no field.
   */
  public static final int message_not_support = 2131952592;
  
  public static final int message_title = 2131952593;
  
  /**
   * First of 23 model_ fields holding every value from 2131952596 to 2131952618.
   */
  public static final int model_board_change_name = 2131952596;
  
  public static final int model_board_delete = 2131952597;
  
  public static final int model_board_detail_move = 2131952598;
  
  public static final int model_board_manager = 2131952599;
  
  public static final int model_board_public = 2131952600;
  
  public static final int model_board_to_collect = 2131952601;
  
  public static final int model_count_format = 2131952602;
  
  /**
   * model_create_board, model_create_input_name, model_create_make_public and model_create_name
   * take 2131952603 to 2131952606 in name order; model_create_board and model_edit_board
   * (2131952609) are separate keys.
   */
  public static final int model_create_board = 2131952603;
  
  public static final int model_create_input_name = 2131952604;
  
  public static final int model_create_make_public = 2131952605;
  
  public static final int model_create_name = 2131952606;
  
  public static final int model_delete_board_title = 2131952607;
  
  public static final int model_delete_model_title = 2131952608;
  
  public static final int model_edit_board = 2131952609;
  
  /**
   * model_tab (2131952610) is followed by five model_tab_ fields at 2131952611 to 2131952615;
   * among them the filter fields are brand 2131952612, color 2131952613 and meta 2131952614.
   */
  public static final int model_tab = 2131952610;
  
  public static final int model_tab_collect_models = 2131952611;
  
  public static final int model_tab_filter_brand = 2131952612;
  
  public static final int model_tab_filter_color = 2131952613;
  
  public static final int model_tab_filter_meta = 2131952614;
  
  public static final int model_tab_official_collections = 2131952615;
  
  public static final int model_to_board = 2131952616;
  
  public static final int model_user_collects_title = 2131952617;
  
  /**
   * model_vip_unlock (2131952618) is separate from vip_unlock (2131953643) and the vip_unlock_
   * fields after it.
   */
  public static final int model_vip_unlock = 2131952618;
  
  /**
   * First of 36 mtrl_ fields holding every value from 2131952620 to 2131952655; 31 of them, from
   * 2131952624 to 2131952654, carry the mtrl_picker_ prefix.
   */
  public static final int mtrl_badge_numberless_content_description = 2131952620;
  
  public static final int mtrl_chip_close_icon_content_description = 2131952621;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131952622;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131952623;
  
  public static final int mtrl_picker_a11y_next_month = 2131952624;
  
  public static final int mtrl_picker_a11y_prev_month = 2131952625;
  
  public static final int mtrl_picker_announce_current_selection = 2131952626;
  
  public static final int mtrl_picker_cancel = 2131952627;
  
  public static final int mtrl_picker_confirm = 2131952628;
  
  /**
   * The mtrl_picker_date_header_ trio (selected 2131952629, title 2131952630, unselected
   * 2131952631) and the mtrl_picker_range_header_ set (only_end_selected 2131952639,
   * only_start_selected 2131952640, selected 2131952641, title 2131952642, unselected 2131952643)
   * both sort title between selected and unselected.
   */
  public static final int mtrl_picker_date_header_selected = 2131952629;
  
  public static final int mtrl_picker_date_header_title = 2131952630;
  
  public static final int mtrl_picker_date_header_unselected = 2131952631;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131952632;
  
  public static final int mtrl_picker_invalid_format = 2131952633;
  
  public static final int mtrl_picker_invalid_format_example = 2131952634;
  
  public static final int mtrl_picker_invalid_format_use = 2131952635;
  
  public static final int mtrl_picker_invalid_range = 2131952636;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131952637;
  
  public static final int mtrl_picker_out_of_range = 2131952638;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131952639;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131952640;
  
  public static final int mtrl_picker_range_header_selected = 2131952641;
  
  public static final int mtrl_picker_range_header_title = 2131952642;
  
  public static final int mtrl_picker_range_header_unselected = 2131952643;
  
  public static final int mtrl_picker_save = 2131952644;
  
  /**
   * mtrl_picker_text_input_date_hint (2131952645) precedes the range end hint (2131952646) and
   * start hint (2131952647); end again sorts before start.
   */
  public static final int mtrl_picker_text_input_date_hint = 2131952645;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952646;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952647;
  
  /**
   * The three abbreviation fields run day 2131952648, month 2131952649, year 2131952650; an index
   * of 0 for day to 2 for year may be added to the day value only because of this order.
   */
  public static final int mtrl_picker_text_input_day_abbr = 2131952648;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131952649;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131952650;
  
  /**
   * The four mtrl_picker_toggle_to_ fields take 2131952651 to 2131952654: calendar_input_mode,
   * day_selection, text_input_mode, year_selection. Paired toggles are not adjacent, e.g.
   * day_selection and year_selection are two apart.
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952651;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131952652;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952653;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131952654;
  
  /**
   * mtrl_timepicker_confirm (2131952655) ends the mtrl_ run and is separate from the
   * material_timepicker_ fields at 2131952566 to 2131952572.
   */
  public static final int mtrl_timepicker_confirm = 2131952655;
  
  /**
   * no_contest_data (2131952663) and no_design_data (2131952664) are adjacent, but no_user_data is
   * 2131952671, seven above.
   */
  public static final int no_contest_data = 2131952663;
  
  public static final int no_design_data = 2131952664;
  
  public static final int no_user_data = 2131952671;
  
  public static final int notice_un_trust = 2131952673;
  
  public static final int november = 2131952685;
  
  /**
   * The five number_unit_ fields are consecutive in name order: b 2131952686, hundred_m
   * 2131952687, k 2131952688, m 2131952689, ten_thousand 2131952690. That is not size order:
   * number_unit_k + 1 happens to give number_unit_m, but number_unit_m + 1 gives
   * number_unit_ten_thousand, while number_unit_b is the lowest of the five, so code choosing a
   * unit must name each field.
   */
  public static final int number_unit_b = 2131952686;
  
  public static final int number_unit_hundred_m = 2131952687;
  
  public static final int number_unit_k = 2131952688;
  
  public static final int number_unit_m = 2131952689;
  
  public static final int number_unit_ten_thousand = 2131952690;
  
  /**
   * october holds 2131952691, above november (2131952685), matching calendar order only by chance
   * of the names.
   */
  public static final int october = 2131952691;
  
  public static final int password_toggle_content_description = 2131952702;
  
  public static final int path_password_eye = 2131952703;
  
  public static final int path_password_eye_mask_strike_through = 2131952704;
  
  public static final int path_password_eye_mask_visible = 2131952705;
  
  public static final int path_password_strike_through = 2131952706;
  
  /**
   * The seven pay_feedback_ fields run 2131952707 to 2131952713, ending with pay_feedback_thanks
   * and pay_feedback_title; password_toggle_content_description and the four path_password_ fields
   * fill 2131952702 to 2131952706 just before.
   */
  public static final int pay_feedback_cannot_bind_gpcard = 2131952707;
  
  public static final int pay_feedback_dont_want_create_gpaccount = 2131952708;
  
  public static final int pay_feedback_expensive = 2131952709;
  
  public static final int pay_feedback_no_card = 2131952710;
  
  public static final int pay_feedback_reason_gp_account = 2131952711;
  
  public static final int pay_feedback_thanks = 2131952712;
  
  public static final int pay_feedback_title = 2131952713;
  
  public static final int paypal_pay = 2131952714;
  
  /**
   * photo_not_in_landscape_device, photo_picker_all_photo, photopick_tips and
   * photopick_widthheight_tips are consecutive, 2131952715 to 2131952718; photo_ and photopick_
   * are different prefixes yet adjacent here.
   */
  public static final int photo_not_in_landscape_device = 2131952715;
  
  public static final int photo_picker_all_photo = 2131952716;
  
  public static final int photopick_tips = 2131952717;
  
  public static final int photopick_widthheight_tips = 2131952718;
  
  /**
   * pic_bottom_count (2131952719) and pic_transition_name (2131952720) are followed by
   * profile_design_work_render_fail_cancel_text at 2131952729, leaving eight numbers with no
   * field.
   */
  public static final int pic_bottom_count = 2131952719;
  
  public static final int pic_transition_name = 2131952720;
  
  /**
   * The eight profile_design_work_ fields run 2131952729 to 2131952736: four render_fail_ fields,
   * rendering_toast, then three status_ fields (irregular, private, rendering).
   */
  public static final int profile_design_work_render_fail_cancel_text = 2131952729;
  
  public static final int profile_design_work_render_fail_confirm_text = 2131952730;
  
  public static final int profile_design_work_render_fail_message = 2131952731;
  
  public static final int profile_design_work_render_fail_title = 2131952732;
  
  public static final int profile_design_work_rendering_toast = 2131952733;
  
  /**
   * profile_design_work_status_rendering (2131952736) and profile_design_work_rendering_toast
   * (2131952733) are separate keys three apart.
   */
  public static final int profile_design_work_status_irregular = 2131952734;
  
  public static final int profile_design_work_status_private = 2131952735;
  
  public static final int profile_design_work_status_rendering = 2131952736;
  
  /**
   * profile_edit_ fields run 2131952737 to 2131952754 with 2131952750 held by no field; the three
   * profile_edit_error_id_ names keep their written spellings.
   */
  public static final int profile_edit_aboutme_hint = 2131952737;
  
  public static final int profile_edit_error_id_already_exsist = 2131952738;
  
  public static final int profile_edit_error_id_exceed_modify_limit = 2131952739;
  
  public static final int profile_edit_error_id_not_mach_rule = 2131952740;
  
  public static final int profile_edit_firstname_hint = 2131952741;
  
  /**
   * The gender fields take female 2131952742, male 2131952743, unspecified 2131952744 and title
   * 2131952745; a gender index mapped by offset from female holds only for that name order.
   */
  public static final int profile_edit_gender_name_female = 2131952742;
  
  public static final int profile_edit_gender_name_male = 2131952743;
  
  public static final int profile_edit_gender_name_unspecified = 2131952744;
  
  public static final int profile_edit_gender_title = 2131952745;
  
  public static final int profile_edit_hsid_hint = 2131952746;
  
  public static final int profile_edit_hsid_invalid = 2131952747;
  
  public static final int profile_edit_lastname_hint = 2131952748;
  
  public static final int profile_edit_name_invalid = 2131952749;
  
  /**
   * profile_edit_quit_confirm (2131952751) is distinct from common_quit_confirm (2131951910);
   * profile_edit_save (2131952752) and profile_edit_save_success (2131952753) are adjacent.
   */
  public static final int profile_edit_quit_confirm = 2131952751;
  
  public static final int profile_edit_save = 2131952752;
  
  public static final int profile_edit_save_success = 2131952753;
  
  public static final int profile_edit_title = 2131952754;
  
  /**
   * profile_guide_text holds 2131952764; the nine numbers from 2131952755 up to it belong to no
   * field.
   */
  public static final int profile_guide_text = 2131952764;
  
  /**
   * profile_main_ fields run 2131952771 to 2131952777. profile_main_design_work_empty_action and
   * _title (2131952771, 2131952772) differ from profile_main_design_works_title (2131952773) by
   * the plural.
   */
  public static final int profile_main_design_work_empty_action = 2131952771;
  
  public static final int profile_main_design_work_empty_title = 2131952772;
  
  public static final int profile_main_design_works_title = 2131952773;
  
  public static final int profile_main_follower_title = 2131952774;
  
  public static final int profile_main_following_title = 2131952775;
  
  public static final int profile_main_like_showcase_message = 2131952776;
  
  public static final int profile_main_like_title = 2131952777;
  
  /**
   * profile_other_like_showcase_message (2131952780) and profile_main_like_showcase_message
   * (2131952776) are four apart.
   */
  public static final int profile_other_like_showcase_message = 2131952780;
  
  /**
   * profile_recommend_title (2131952783) is a separate key from hs_profile_recommend_users_title
   * (2131952358).
   */
  public static final int profile_recommend_title = 2131952783;
  
  public static final int profile_settings_about_valrinor = 2131952784;
  
  /**
   * profile_settings_ fields run 2131952784 to 2131952799 with 2131952786 held by no field, so
   * about_privacy (2131952785) and about_update (2131952787) are two apart.
   */
  public static final int profile_settings_about_privacy = 2131952785;
  
  public static final int profile_settings_about_update = 2131952787;
  
  public static final int profile_settings_cache = 2131952788;
  
  public static final int profile_settings_cache_clear = 2131952789;
  
  public static final int profile_settings_cache_clear_success = 2131952790;
  
  public static final int profile_settings_feedback = 2131952791;
  
  public static final int profile_settings_feedback_subtitle = 2131952792;
  
  public static final int profile_settings_language = 2131952793;
  
  /**
   * profile_settings_notification_off and _on are 2131952794 and 2131952795, with
   * profile_settings_notification_settings after them at 2131952796.
   */
  public static final int profile_settings_notification_off = 2131952794;
  
  public static final int profile_settings_notification_on = 2131952795;
  
  public static final int profile_settings_notification_settings = 2131952796;
  
  public static final int profile_settings_sign_out = 2131952797;
  
  public static final int profile_settings_sign_out_confirm = 2131952798;
  
  public static final int profile_settings_title = 2131952799;
  
  /**
   * provision_link_highlight_color holds 2131952802, with 2131952800, 2131952801, 2131952803 and
   * 2131952804 held by no field.
   */
  public static final int provision_link_highlight_color = 2131952802;
  
  /**
   * qa_answer_01 to qa_answer_04 hold 2131952805 to 2131952808 and qa_title 2131952809, so answer
   * N is qa_answer_01 + N - 1 for N from 1 to 4 here; N = 5 gives qa_title, not a fifth answer.
   */
  public static final int qa_answer_01 = 2131952805;
  
  public static final int qa_answer_02 = 2131952806;
  
  public static final int qa_answer_03 = 2131952807;
  
  public static final int qa_answer_04 = 2131952808;
  
  public static final int qa_title = 2131952809;
  
  /**
   * report_ fields start at 2131952834 after 24 numbers with no field.
   * report_Inappropriate_content keeps its capital I; Java names are case-sensitive, so
   * report_inappropriate_content would not compile.
   */
  public static final int report_Inappropriate_content = 2131952834;
  
  public static final int report_attachment = 2131952835;
  
  public static final int report_copyright = 2131952836;
  
  /**
   * report_description, report_input_title and report_name are consecutive (2131952837 to
   * 2131952839); report_description is separate from hs_web_description (2131952414).
   */
  public static final int report_description = 2131952837;
  
  public static final int report_input_title = 2131952838;
  
  public static final int report_name = 2131952839;
  
  /**
   * report_pic_tip (2131952840) and report_pic_uploading (2131952841) are followed by
   * report_select at 2131952845, with 2131952842 to 2131952844 held by no field.
   */
  public static final int report_pic_tip = 2131952840;
  
  public static final int report_pic_uploading = 2131952841;
  
  public static final int report_select = 2131952845;
  
  public static final int report_spam_scam = 2131952846;
  
  public static final int report_submit = 2131952847;
  
  public static final int report_uploding_failed = 2131952848;
  
  /**
   * search_ fields spread from 2131952883 to 2131952896 with 2131952884, 2131952885, 2131952888
   * and 2131952890 held by no field; search_keyword_toSearch keeps its mixed case.
   */
  public static final int search_empty_desc = 2131952883;
  
  public static final int search_keyword_toSearch = 2131952886;
  
  public static final int search_menu_title = 2131952887;
  
  public static final int search_no_result_desc = 2131952889;
  
  /**
   * The six search_result_ fields run 2131952891 to 2131952896: contest, design, designer,
   * filter_have_video, filter_video, hashTag. search_result_design and search_result_designer are
   * separate keys one apart.
   */
  public static final int search_result_contest = 2131952891;
  
  public static final int search_result_design = 2131952892;
  
  public static final int search_result_designer = 2131952893;
  
  public static final int search_result_filter_have_video = 2131952894;
  
  public static final int search_result_filter_video = 2131952895;
  
  public static final int search_result_hashTag = 2131952896;
  
  /**
   * september holds 2131952903, the highest of the twelve bare month fields.
   */
  public static final int september = 2131952903;
  
  /**
   * The four sg_ fields run 2131952905 to 2131952908, app_store_not_exist and app_store_select
   * first, then dialog_ok and permission_failed.
   */
  public static final int sg_app_store_not_exist = 2131952905;
  
  public static final int sg_app_store_select = 2131952906;
  
  public static final int sg_dialog_ok = 2131952907;
  
  public static final int sg_permission_failed = 2131952908;
  
  /**
   * slider_button, slider_subtitle and slider_title hold 2131952935 to 2131952937, after 26
   * numbers with no field following sg_permission_failed.
   */
  public static final int slider_button = 2131952935;
  
  public static final int slider_subtitle = 2131952936;
  
  public static final int slider_title = 2131952937;
  
  /**
   * The 17 srl_ fields hold every value from 2131952938 to 2131952954: component_falsify,
   * content_empty, seven footer fields, then eight header fields.
   */
  public static final int srl_component_falsify = 2131952938;
  
  public static final int srl_content_empty = 2131952939;
  
  /**
   * Footer and header fields with the same suffix are not a fixed distance apart: failed, finish
   * and loading differ by 7 (2131952940 against 2131952947), while pulling, refreshing and release
   * differ by 6 (2131952944 against 2131952950), because srl_footer_nothing has no header partner.
   * Converting one to the other must map by name.
   */
  public static final int srl_footer_failed = 2131952940;
  
  public static final int srl_footer_finish = 2131952941;
  
  public static final int srl_footer_loading = 2131952942;
  
  public static final int srl_footer_nothing = 2131952943;
  
  public static final int srl_footer_pulling = 2131952944;
  
  public static final int srl_footer_refreshing = 2131952945;
  
  public static final int srl_footer_release = 2131952946;
  
  public static final int srl_header_failed = 2131952947;
  
  public static final int srl_header_finish = 2131952948;
  
  public static final int srl_header_loading = 2131952949;
  
  public static final int srl_header_pulling = 2131952950;
  
  public static final int srl_header_refreshing = 2131952951;
  
  public static final int srl_header_release = 2131952952;
  
  /**
   * srl_header_secondary (2131952953) and srl_header_update (2131952954) have no footer
   * counterparts.
   */
  public static final int srl_header_secondary = 2131952953;
  
  public static final int srl_header_update = 2131952954;
  
  /**
   * start_design holds 2131952973, after 18 numbers with no field following srl_header_update.
   */
  public static final int start_design = 2131952973;
  
  /**
   * status_bar_notification_info_overflow holds 2131952974, one above start_design.
   */
  public static final int status_bar_notification_info_overflow = 2131952974;
  
  public static final int stripe_pay_with_card = 2131952988;
  
  public static final int take_a_picture = 2131952994;
  
  /**
   * test holds 2131952997, three above take_a_picture; it is a public constant like the rest and
   * resolves only to its own value.
   */
  public static final int test = 2131952997;
  
  /**
   * The seven time_ fields run 2131953007 to 2131953013. Each _new field is one above its base,
   * time_hour_before 2131953008 with _new 2131953009 and time_minu_before 2131953010 with _new
   * 2131953011; time_day_before (2131953007) has no _new form.
   */
  public static final int time_day_before = 2131953007;
  
  public static final int time_hour_before = 2131953008;
  
  public static final int time_hour_before_new = 2131953009;
  
  public static final int time_minu_before = 2131953010;
  
  public static final int time_minu_before_new = 2131953011;
  
  public static final int time_one_hour = 2131953012;
  
  public static final int time_one_minutes = 2131953013;
  
  /**
   * tm_imlab_picker_v2_toast_max_pic_count (2131953022) is below _min_pic_count (2131953023)
   * because max sorts first.
   */
  public static final int tm_imlab_picker_v2_toast_max_pic_count = 2131953022;
  
  public static final int tm_imlab_picker_v2_toast_min_pic_count = 2131953023;
  
  /**
   * First of 91 tool_ fields spanning 2131953025 to 2131953119; the four numbers 2131953068,
   * 2131953071, 2131953080 and 2131953081 in that span have no field, so a range test would admit
   * them.
   */
  public static final int tool_add_no_more_than = 2131953025;
  
  /**
   * tool_add_same_tag (2131953026), tool_add_tag (2131953027) and tool_design_add_tag (2131953047)
   * are three separate keys.
   */
  public static final int tool_add_same_tag = 2131953026;
  
  public static final int tool_add_tag = 2131953027;
  
  public static final int tool_add_title = 2131953028;
  
  public static final int tool_ar_design = 2131953029;
  
  /**
   * The five tool_back_ fields run 2131953030 to 2131953034 in name order: design_list, homepage,
   * to_challenge, to_edit, tool.
   */
  public static final int tool_back_design_list = 2131953030;
  
  public static final int tool_back_homepage = 2131953031;
  
  public static final int tool_back_to_challenge = 2131953032;
  
  public static final int tool_back_to_edit = 2131953033;
  
  public static final int tool_back_tool = 2131953034;
  
  /**
   * tool_cache_discard (2131953035) precedes the three tool_cache_homePage_ fields (2131953036 to
   * 2131953038); homePage keeps its capital P.
   */
  public static final int tool_cache_discard = 2131953035;
  
  public static final int tool_cache_homePage_desc = 2131953036;
  
  public static final int tool_cache_homePage_openDraft = 2131953037;
  
  public static final int tool_cache_homePage_title = 2131953038;
  
  public static final int tool_check_contest = 2131953039;
  
  public static final int tool_check_my_design = 2131953040;
  
  public static final int tool_check_new_design = 2131953041;
  
  public static final int tool_choose_contest = 2131953042;
  
  public static final int tool_choose_from_valrinor = 2131953043;
  
  public static final int tool_continue_publish = 2131953044;
  
  public static final int tool_desc_story = 2131953045;
  
  public static final int tool_desc_subtitle = 2131953046;
  
  public static final int tool_design_add_tag = 2131953047;
  
  /**
   * tool_draft_ask_publish, its _desc variant and tool_draft_save_success take 2131953048 to
   * 2131953050, and tool_drafts follows at 2131953051; tool_save_draft (2131953100) and
   * hs_draft_design_for_posting (2131952267) are further keys.
   */
  public static final int tool_draft_ask_publish = 2131953048;
  
  public static final int tool_draft_ask_publish_desc = 2131953049;
  
  public static final int tool_draft_save_success = 2131953050;
  
  public static final int tool_drafts = 2131953051;
  
  public static final int tool_duplicate_design = 2131953052;
  
  public static final int tool_duplicate_success = 2131953053;
  
  /**
   * The six tool_edit_ fields run 2131953054 to 2131953059: ask, dont_save, profile, project,
   * save, title. tool_edit_save and tool_edit_dont_save are three apart.
   */
  public static final int tool_edit_ask = 2131953054;
  
  public static final int tool_edit_dont_save = 2131953055;
  
  public static final int tool_edit_profile = 2131953056;
  
  public static final int tool_edit_project = 2131953057;
  
  public static final int tool_edit_save = 2131953058;
  
  public static final int tool_edit_title = 2131953059;
  
  /**
   * tool_error_captureimg, tool_error_imgupload and tool_error_save are 2131953060 to 2131953062;
   * tool_error_save and hs_drafts_secondedit_save (2131952268) are separate keys.
   */
  public static final int tool_error_captureimg = 2131953060;
  
  public static final int tool_error_imgupload = 2131953061;
  
  public static final int tool_error_save = 2131953062;
  
  public static final int tool_exit_tips_description = 2131953063;
  
  public static final int tool_favorite_new_folder_pubic_desc = 2131953064;
  
  public static final int tool_finish = 2131953065;
  
  /**
   * tool_give_up_publish (2131953066) and tool_gived_up_publish (2131953067) are adjacent and
   * spelled as written; no field holds 2131953068, just after them.
   */
  public static final int tool_give_up_publish = 2131953066;
  
  public static final int tool_gived_up_publish = 2131953067;
  
  /**
   * tool_guide1 (2131953069) and tool_guide2 (2131953070) are adjacent, but tool_model_tip at
   * 2131953072 is two above because no field holds 2131953071.
   */
  public static final int tool_guide1 = 2131953069;
  
  public static final int tool_guide2 = 2131953070;
  
  public static final int tool_model_tip = 2131953072;
  
  public static final int tool_new_choose_title = 2131953073;
  
  public static final int tool_no_detail_page = 2131953074;
  
  public static final int tool_no_publish_tips = 2131953075;
  
  public static final int tool_nomore = 2131953076;
  
  public static final int tool_old_tool_move_tips = 2131953077;
  
  public static final int tool_old_version_pro = 2131953078;
  
  /**
   * tool_optional holds 2131953079; tool_profile_opreration_tips follows at 2131953082, with
   * 2131953080 and 2131953081 held by no field.
   */
  public static final int tool_optional = 2131953079;
  
  public static final int tool_profile_opreration_tips = 2131953082;
  
  /**
   * The ten tool_publish fields run 2131953083 to 2131953092, bare tool_publish first;
   * tool_publish_faliure keeps its spelling and is distinct from tool_publish_success
   * (2131953091).
   */
  public static final int tool_publish = 2131953083;
  
  public static final int tool_publish_again_success_desc = 2131953084;
  
  public static final int tool_publish_community = 2131953085;
  
  public static final int tool_publish_exist_desc = 2131953086;
  
  public static final int tool_publish_faliure = 2131953087;
  
  public static final int tool_publish_has_contest = 2131953088;
  
  public static final int tool_publish_publish = 2131953089;
  
  public static final int tool_publish_render_tip = 2131953090;
  
  public static final int tool_publish_success = 2131953091;
  
  public static final int tool_publish_success_desc = 2131953092;
  
  /**
   * tool_quit (2131953093) differs from common_global_quit (2131951883).
   */
  public static final int tool_quit = 2131953093;
  
  public static final int tool_render_failure = 2131953094;
  
  public static final int tool_retry = 2131953095;
  
  /**
   * The four tool_room_ fields are in name order, download_file 2131953096, initializing
   * 2131953097, loading_data 2131953098, parse_data 2131953099; any step order among them comes
   * from the code that shows them, not from these values.
   */
  public static final int tool_room_download_file = 2131953096;
  
  public static final int tool_room_initializing = 2131953097;
  
  public static final int tool_room_loading_data = 2131953098;
  
  public static final int tool_room_parse_data = 2131953099;
  
  public static final int tool_save_draft = 2131953100;
  
  /**
   * tool_sort_by_char, tool_sort_by_custom and tool_sort_by_time hold 2131953101 to 2131953103; an
   * index 0 to 2 added to tool_sort_by_char yields them only in this name order.
   */
  public static final int tool_sort_by_char = 2131953101;
  
  public static final int tool_sort_by_custom = 2131953102;
  
  public static final int tool_sort_by_time = 2131953103;
  
  public static final int tool_sort_order_type = 2131953104;
  
  /**
   * tool_submission_success (2131953105) and its _desc variant (2131953106) are separate from
   * tool_publish_success (2131953091) and tool_success_title (2131953111).
   */
  public static final int tool_submission_success = 2131953105;
  
  public static final int tool_submission_success_desc = 2131953106;
  
  /**
   * tool_subtitle_home_v1 to v3 hold 2131953107 to 2131953109, so vN is tool_subtitle_home_v1 + N
   * - 1 for N from 1 to 3 here.
   */
  public static final int tool_subtitle_home_v1 = 2131953107;
  
  public static final int tool_subtitle_home_v2 = 2131953108;
  
  public static final int tool_subtitle_home_v3 = 2131953109;
  
  /**
   * tool_success_subtitle (2131953110) sits below tool_success_title (2131953111) because subtitle
   * sorts first.
   */
  public static final int tool_success_subtitle = 2131953110;
  
  public static final int tool_success_title = 2131953111;
  
  public static final int tool_sure_good = 2131953112;
  
  public static final int tool_sure_ok = 2131953113;
  
  /**
   * The three tool_tag_ fields run 2131953114 to 2131953116; tool_add_no_more_than (2131953025) is
   * a separate key.
   */
  public static final int tool_tag_limit_desc = 2131953114;
  
  public static final int tool_tag_search_suggest = 2131953115;
  
  public static final int tool_tag_sensitive_word = 2131953116;
  
  /**
   * tool_unlimited_rendering (2131953117) and its _sub variant (2131953118) precede
   * tool_update_version, the last tool_ value at 2131953119.
   */
  public static final int tool_unlimited_rendering = 2131953117;
  
  public static final int tool_unlimited_rendering_sub = 2131953118;
  
  public static final int tool_update_version = 2131953119;
  
  /**
   * tw__login_btn_txt holds 2131953121; the double underscore is part of the name, so a
   * single-underscore spelling names nothing here.
   */
  public static final int tw__login_btn_txt = 2131953121;
  
  public static final int twitter_key = 2131953123;
  
  public static final int twitter_secret = 2131953124;
  
  /**
   * uik_default_ fields take 2131953126 to 2131953130; in each empty and error pair the subtitle
   * is below the title (2131953126 before 2131953127, 2131953128 before 2131953129).
   */
  public static final int uik_default_empty_subtitle = 2131953126;
  
  public static final int uik_default_empty_title = 2131953127;
  
  public static final int uik_default_error_subtitle = 2131953128;
  
  public static final int uik_default_error_title = 2131953129;
  
  public static final int uik_default_rule = 2131953130;
  
  /**
   * uik_error_subtitle (2131953131) and uik_error_title (2131953132) are separate from
   * uik_default_error_subtitle and uik_default_error_title three below, and from the
   * uik_network_error_ pair at 2131953583 and 2131953584.
   */
  public static final int uik_error_subtitle = 2131953131;
  
  public static final int uik_error_title = 2131953132;
  
  /**
   * First of 438 uik_icon_ fields holding every value from 2131953133 to 2131953570, the largest
   * unbroken run in the class.
   */
  public static final int uik_icon_1111 = 2131953133;
  
  public static final int uik_icon_1212 = 2131953134;
  
  /**
   * uik_icon_38 is a legal name because Java forbids a digit only as the very first character of
   * an identifier; the digits here follow an underscore.
   */
  public static final int uik_icon_38 = 2131953135;
  
  public static final int uik_icon_activity = 2131953136;
  
  public static final int uik_icon_activity_fill = 2131953137;
  
  /**
   * uik_icon_add (2131953138) and uik_icon_add_light (2131953139) are adjacent, but a shared
   * suffix does not mean a fixed offset across icons, as the next entries show.
   */
  public static final int uik_icon_add = 2131953138;
  
  public static final int uik_icon_add_light = 2131953139;
  
  public static final int uik_icon_address_book = 2131953140;
  
  public static final int uik_icon_album = 2131953141;
  
  public static final int uik_icon_all = 2131953142;
  
  /**
   * Variant offsets depend on how many names sort between them: uik_icon_appreciate is 2131953143
   * and its _light form 2131953146, three above, while uik_icon_attention (2131953153) has its
   * _light form at 2131953159, six above. Code finding a variant must name the field.
   */
  public static final int uik_icon_appreciate = 2131953143;
  
  public static final int uik_icon_appreciate_fill = 2131953144;
  
  public static final int uik_icon_appreciate_fill_light = 2131953145;
  
  public static final int uik_icon_appreciate_light = 2131953146;
  
  public static final int uik_icon_appreciated_fill = 2131953147;
  
  public static final int uik_icon_apps = 2131953148;
  
  public static final int uik_icon_arrow_left_fill = 2131953149;
  
  public static final int uik_icon_arrow_up_fill = 2131953150;
  
  public static final int uik_icon_ask = 2131953151;
  
  public static final int uik_icon_ask_fill = 2131953152;
  
  /**
   * uik_icon_attention_fill (2131953156) is three above uik_icon_attention because the two _favor
   * fields sort between them, whereas uik_icon_appreciate_fill is one above its base.
   */
  public static final int uik_icon_attention = 2131953153;
  
  public static final int uik_icon_attention_favor = 2131953154;
  
  public static final int uik_icon_attention_favor_fill = 2131953155;
  
  public static final int uik_icon_attention_fill = 2131953156;
  
  public static final int uik_icon_attention_forbid = 2131953157;
  
  public static final int uik_icon_attention_forbid_fill = 2131953158;
  
  public static final int uik_icon_attention_light = 2131953159;
  
  public static final int uik_icon_auction = 2131953160;
  
  public static final int uik_icon_baby = 2131953161;
  
  public static final int uik_icon_baby_fill = 2131953162;
  
  /**
   * The five uik_icon_back fields run 2131953163 to 2131953167: back, back_android,
   * back_android_light, back_delete, back_light.
   */
  public static final int uik_icon_back = 2131953163;
  
  public static final int uik_icon_back_android = 2131953164;
  
  public static final int uik_icon_back_android_light = 2131953165;
  
  public static final int uik_icon_back_delete = 2131953166;
  
  public static final int uik_icon_back_light = 2131953167;
  
  public static final int uik_icon_backward_fill = 2131953168;
  
  public static final int uik_icon_bad = 2131953169;
  
  public static final int uik_icon_bar_code = 2131953170;
  
  public static final int uik_icon_big = 2131953171;
  
  public static final int uik_icon_bomb = 2131953172;
  
  public static final int uik_icon_bomb_fill = 2131953173;
  
  public static final int uik_icon_brand = 2131953174;
  
  public static final int uik_icon_brand_fill = 2131953175;
  
  public static final int uik_icon_brand_sale = 2131953176;
  
  public static final int uik_icon_brand_sale_fill = 2131953177;
  
  public static final int uik_icon_broadcast_fill = 2131953178;
  
  public static final int uik_icon_calendar = 2131953179;
  
  /**
   * The five uik_icon_camera fields run 2131953180 to 2131953184; uik_icon_camera_rotate ends the
   * set.
   */
  public static final int uik_icon_camera = 2131953180;
  
  public static final int uik_icon_camera_add = 2131953181;
  
  public static final int uik_icon_camera_fill = 2131953182;
  
  public static final int uik_icon_camera_light = 2131953183;
  
  public static final int uik_icon_camera_rotate = 2131953184;
  
  public static final int uik_icon_cardboard = 2131953185;
  
  public static final int uik_icon_cardboard_fill = 2131953186;
  
  public static final int uik_icon_cardboard_forbid = 2131953187;
  
  public static final int uik_icon_cart = 2131953188;
  
  public static final int uik_icon_cart_fill = 2131953189;
  
  public static final int uik_icon_cart_fill_light = 2131953190;
  
  public static final int uik_icon_cart_light = 2131953191;
  
  public static final int uik_icon_cascades = 2131953192;
  
  public static final int uik_icon_change_light = 2131953193;
  
  public static final int uik_icon_check = 2131953194;
  
  public static final int uik_icon_choiceness = 2131953195;
  
  public static final int uik_icon_choiceness_fill = 2131953196;
  
  public static final int uik_icon_circle = 2131953197;
  
  public static final int uik_icon_circle_fill = 2131953198;
  
  /**
   * uik_icon_close (2131953199) and uik_icon_close_light (2131953200) are separate from the four
   * uik_icon_round_close fields at 2131953439 to 2131953442.
   */
  public static final int uik_icon_close = 2131953199;
  
  public static final int uik_icon_close_light = 2131953200;
  
  public static final int uik_icon_clothes = 2131953201;
  
  public static final int uik_icon_clothes_fill = 2131953202;
  
  public static final int uik_icon_coffee = 2131953203;
  
  public static final int uik_icon_coin = 2131953204;
  
  public static final int uik_icon_command = 2131953205;
  
  public static final int uik_icon_command_fill = 2131953206;
  
  /**
   * uik_icon_comment and its three variants take 2131953207 to 2131953210 in the order base, fill,
   * fill_light, light, the same shape as the appreciate set.
   */
  public static final int uik_icon_comment = 2131953207;
  
  public static final int uik_icon_comment_fill = 2131953208;
  
  public static final int uik_icon_comment_fill_light = 2131953209;
  
  public static final int uik_icon_comment_light = 2131953210;
  
  public static final int uik_icon_community = 2131953211;
  
  public static final int uik_icon_community_fill = 2131953212;
  
  public static final int uik_icon_community_fill_light = 2131953213;
  
  public static final int uik_icon_community_light = 2131953214;
  
  public static final int uik_icon_copy = 2131953215;
  
  public static final int uik_icon_countdown = 2131953216;
  
  public static final int uik_icon_countdown_fill = 2131953217;
  
  public static final int uik_icon_crazy = 2131953218;
  
  public static final int uik_icon_crazy_fill = 2131953219;
  
  public static final int uik_icon_creative = 2131953220;
  
  public static final int uik_icon_creative_fill = 2131953221;
  
  public static final int uik_icon_crown = 2131953222;
  
  public static final int uik_icon_crown_fill = 2131953223;
  
  public static final int uik_icon_cut = 2131953224;
  
  public static final int uik_icon_delete = 2131953225;
  
  public static final int uik_icon_delete_fill = 2131953226;
  
  public static final int uik_icon_delete_light = 2131953227;
  
  public static final int uik_icon_deliver = 2131953228;
  
  public static final int uik_icon_deliver_fill = 2131953229;
  
  public static final int uik_icon_discover = 2131953230;
  
  public static final int uik_icon_discover_fill = 2131953231;
  
  public static final int uik_icon_down = 2131953232;
  
  public static final int uik_icon_down_light = 2131953233;
  
  public static final int uik_icon_dress = 2131953234;
  
  public static final int uik_icon_edit = 2131953235;
  
  public static final int uik_icon_edit_light = 2131953236;
  
  public static final int uik_icon_emoji = 2131953237;
  
  public static final int uik_icon_emoji_add = 2131953238;
  
  public static final int uik_icon_emoji_fill = 2131953239;
  
  public static final int uik_icon_emoji_flash_fill = 2131953240;
  
  public static final int uik_icon_emoji_light = 2131953241;
  
  public static final int uik_icon_evaluate = 2131953242;
  
  public static final int uik_icon_evaluate_fill = 2131953243;
  
  public static final int uik_icon_exit = 2131953244;
  
  public static final int uik_icon_explore = 2131953245;
  
  public static final int uik_icon_explore_fill = 2131953246;
  
  public static final int uik_icon_expressman = 2131953247;
  
  public static final int uik_icon_favor = 2131953248;
  
  public static final int uik_icon_favor_fill = 2131953249;
  
  public static final int uik_icon_favor_fill_light = 2131953250;
  
  public static final int uik_icon_favor_light = 2131953251;
  
  /**
   * uik_icon_female (2131953252) and uik_icon_male (2131953328) are 76 apart.
   */
  public static final int uik_icon_female = 2131953252;
  
  public static final int uik_icon_file = 2131953253;
  
  public static final int uik_icon_filter = 2131953254;
  
  public static final int uik_icon_flash_light_close = 2131953255;
  
  public static final int uik_icon_flash_light_open = 2131953256;
  
  public static final int uik_icon_flashbuy = 2131953257;
  
  public static final int uik_icon_flashbuy_fill = 2131953258;
  
  public static final int uik_icon_focus = 2131953259;
  
  public static final int uik_icon_fold = 2131953260;
  
  public static final int uik_icon_footprint = 2131953261;
  
  public static final int uik_icon_form = 2131953262;
  
  public static final int uik_icon_form_favor_light = 2131953263;
  
  public static final int uik_icon_form_fill = 2131953264;
  
  public static final int uik_icon_form_fill_light = 2131953265;
  
  public static final int uik_icon_form_light = 2131953266;
  
  public static final int uik_icon_forward = 2131953267;
  
  public static final int uik_icon_forward_fill = 2131953268;
  
  public static final int uik_icon_friend = 2131953269;
  
  public static final int uik_icon_friend_add = 2131953270;
  
  public static final int uik_icon_friend_add_fill = 2131953271;
  
  public static final int uik_icon_friend_add_light = 2131953272;
  
  public static final int uik_icon_friend_famous = 2131953273;
  
  public static final int uik_icon_friend_favor = 2131953274;
  
  public static final int uik_icon_friend_fill = 2131953275;
  
  public static final int uik_icon_friend_light = 2131953276;
  
  public static final int uik_icon_friend_settings_light = 2131953277;
  
  public static final int uik_icon_full = 2131953278;
  
  public static final int uik_icon_furniture = 2131953279;
  
  public static final int uik_icon_game = 2131953280;
  
  public static final int uik_icon_global = 2131953281;
  
  public static final int uik_icon_global_light = 2131953282;
  
  public static final int uik_icon_goods = 2131953283;
  
  public static final int uik_icon_goods_favor = 2131953284;
  
  public static final int uik_icon_goods_favor_light = 2131953285;
  
  public static final int uik_icon_goods_fill = 2131953286;
  
  public static final int uik_icon_goods_hot_fill = 2131953287;
  
  public static final int uik_icon_goods_light = 2131953288;
  
  public static final int uik_icon_goods_new = 2131953289;
  
  public static final int uik_icon_goods_new_fill = 2131953290;
  
  public static final int uik_icon_goods_new_fill_light = 2131953291;
  
  public static final int uik_icon_goods_new_light = 2131953292;
  
  public static final int uik_icon_group = 2131953293;
  
  public static final int uik_icon_group_fill = 2131953294;
  
  public static final int uik_icon_group_fill_light = 2131953295;
  
  public static final int uik_icon_group_light = 2131953296;
  
  public static final int uik_icon_haodian = 2131953297;
  
  public static final int uik_icon_home = 2131953298;
  
  public static final int uik_icon_home_fill = 2131953299;
  
  public static final int uik_icon_home_fill_light = 2131953300;
  
  public static final int uik_icon_home_light = 2131953301;
  
  public static final int uik_icon_hot = 2131953302;
  
  public static final int uik_icon_hot_fill = 2131953303;
  
  public static final int uik_icon_hot_light = 2131953304;
  
  public static final int uik_icon_hua = 2131953305;
  
  public static final int uik_icon_info = 2131953306;
  
  public static final int uik_icon_info_fill = 2131953307;
  
  public static final int uik_icon_ju = 2131953308;
  
  public static final int uik_icon_juhuasuan = 2131953309;
  
  public static final int uik_icon_keyboard = 2131953310;
  
  public static final int uik_icon_keyboard_light = 2131953311;
  
  /**
   * uik_icon_light (2131953312) is an icon name of its own, not a variant: the fields
   * uik_icon_light_auto, _fill and _forbid follow it at 2131953313 to 2131953315.
   */
  public static final int uik_icon_light = 2131953312;
  
  public static final int uik_icon_light_auto = 2131953313;
  
  public static final int uik_icon_light_fill = 2131953314;
  
  public static final int uik_icon_light_forbid = 2131953315;
  
  public static final int uik_icon_like = 2131953316;
  
  public static final int uik_icon_like_fill = 2131953317;
  
  public static final int uik_icon_link = 2131953318;
  
  public static final int uik_icon_list = 2131953319;
  
  public static final int uik_icon_living = 2131953320;
  
  public static final int uik_icon_loading = 2131953321;
  
  public static final int uik_icon_location = 2131953322;
  
  public static final int uik_icon_location_fill = 2131953323;
  
  public static final int uik_icon_location_light = 2131953324;
  
  public static final int uik_icon_lock = 2131953325;
  
  public static final int uik_icon_magic = 2131953326;
  
  public static final int uik_icon_mail = 2131953327;
  
  public static final int uik_icon_male = 2131953328;
  
  public static final int uik_icon_mall_fill_light = 2131953329;
  
  public static final int uik_icon_mall_light = 2131953330;
  
  public static final int uik_icon_mao = 2131953331;
  
  public static final int uik_icon_mark = 2131953332;
  
  public static final int uik_icon_mark_fill = 2131953333;
  
  public static final int uik_icon_medal = 2131953334;
  
  public static final int uik_icon_medal_fill = 2131953335;
  
  public static final int uik_icon_medal_fill_light = 2131953336;
  
  public static final int uik_icon_medal_light = 2131953337;
  
  public static final int uik_icon_message = 2131953338;
  
  public static final int uik_icon_message_fill = 2131953339;
  
  public static final int uik_icon_message_fill_light = 2131953340;
  
  public static final int uik_icon_message_light = 2131953341;
  
  public static final int uik_icon_mobile = 2131953342;
  
  public static final int uik_icon_mobile_fill = 2131953343;
  
  public static final int uik_icon_mobile_taobao = 2131953344;
  
  public static final int uik_icon_money_bag = 2131953345;
  
  public static final int uik_icon_money_bag_fill = 2131953346;
  
  /**
   * uik_icon_more (2131953347), uik_icon_more_android_light (2131953348) and uik_icon_more_light
   * (2131953349) are three keys; the plain _light form is two above the base here.
   */
  public static final int uik_icon_more = 2131953347;
  
  public static final int uik_icon_more_android_light = 2131953348;
  
  public static final int uik_icon_more_light = 2131953349;
  
  public static final int uik_icon_move = 2131953350;
  
  public static final int uik_icon_music_fill = 2131953351;
  
  public static final int uik_icon_music_forbid_fill = 2131953352;
  
  public static final int uik_icon_my = 2131953353;
  
  public static final int uik_icon_my_fill = 2131953354;
  
  public static final int uik_icon_my_fill_light = 2131953355;
  
  public static final int uik_icon_my_light = 2131953356;
  
  public static final int uik_icon_new = 2131953357;
  
  public static final int uik_icon_new_fill = 2131953358;
  
  public static final int uik_icon_news = 2131953359;
  
  public static final int uik_icon_news_fill = 2131953360;
  
  public static final int uik_icon_news_fill_light = 2131953361;
  
  public static final int uik_icon_news_hot = 2131953362;
  
  public static final int uik_icon_news_hot_fill = 2131953363;
  
  public static final int uik_icon_news_hot_fill_light = 2131953364;
  
  public static final int uik_icon_news_hot_light = 2131953365;
  
  public static final int uik_icon_news_light = 2131953366;
  
  public static final int uik_icon_notice = 2131953367;
  
  public static final int uik_icon_notice_fill = 2131953368;
  
  public static final int uik_icon_notice_forbid_fill = 2131953369;
  
  public static final int uik_icon_notification = 2131953370;
  
  public static final int uik_icon_notification_fill = 2131953371;
  
  public static final int uik_icon_notification_forbid_fill = 2131953372;
  
  public static final int uik_icon_oppose_fill_light = 2131953373;
  
  public static final int uik_icon_oppose_light = 2131953374;
  
  public static final int uik_icon_order = 2131953375;
  
  public static final int uik_icon_paint = 2131953376;
  
  public static final int uik_icon_paint_fill = 2131953377;
  
  public static final int uik_icon_pay = 2131953378;
  
  public static final int uik_icon_people = 2131953379;
  
  public static final int uik_icon_people_fill = 2131953380;
  
  public static final int uik_icon_people_list = 2131953381;
  
  public static final int uik_icon_people_list_light = 2131953382;
  
  public static final int uik_icon_phone = 2131953383;
  
  public static final int uik_icon_phone_light = 2131953384;
  
  public static final int uik_icon_pic = 2131953385;
  
  public static final int uik_icon_pic_fill = 2131953386;
  
  public static final int uik_icon_pic_light = 2131953387;
  
  public static final int uik_icon_pick = 2131953388;
  
  public static final int uik_icon_play_fill = 2131953389;
  
  public static final int uik_icon_post = 2131953390;
  
  public static final int uik_icon_present = 2131953391;
  
  public static final int uik_icon_present_fill = 2131953392;
  
  public static final int uik_icon_profile = 2131953393;
  
  public static final int uik_icon_profile_fill = 2131953394;
  
  public static final int uik_icon_profile_light = 2131953395;
  
  /**
   * The four uik_icon_pull_ fields hold down 2131953396, left 2131953397, right 2131953398, up
   * 2131953399, so a direction table must follow this name order, not a clockwise one.
   */
  public static final int uik_icon_pull_down = 2131953396;
  
  public static final int uik_icon_pull_left = 2131953397;
  
  public static final int uik_icon_pull_right = 2131953398;
  
  public static final int uik_icon_pull_up = 2131953399;
  
  public static final int uik_icon_punch = 2131953400;
  
  public static final int uik_icon_punch_light = 2131953401;
  
  public static final int uik_icon_qi = 2131953402;
  
  public static final int uik_icon_qiang = 2131953403;
  
  public static final int uik_icon_qr_code = 2131953404;
  
  public static final int uik_icon_qr_code_light = 2131953405;
  
  public static final int uik_icon_question = 2131953406;
  
  public static final int uik_icon_question_fill = 2131953407;
  
  public static final int uik_icon_radio = 2131953408;
  
  public static final int uik_icon_radio_box_fill = 2131953409;
  
  public static final int uik_icon_rank = 2131953410;
  
  public static final int uik_icon_rank_fill = 2131953411;
  
  public static final int uik_icon_read = 2131953412;
  
  public static final int uik_icon_recharge = 2131953413;
  
  public static final int uik_icon_recharge_fill = 2131953414;
  
  public static final int uik_icon_record = 2131953415;
  
  public static final int uik_icon_record_fill = 2131953416;
  
  public static final int uik_icon_record_light = 2131953417;
  
  public static final int uik_icon_redpacket = 2131953418;
  
  public static final int uik_icon_redpacket_fill = 2131953419;
  
  public static final int uik_icon_refresh = 2131953420;
  
  public static final int uik_icon_refresh_light = 2131953421;
  
  public static final int uik_icon_refund = 2131953422;
  
  public static final int uik_icon_remind = 2131953423;
  
  public static final int uik_icon_repair = 2131953424;
  
  public static final int uik_icon_repair_fill = 2131953425;
  
  public static final int uik_icon_repeal = 2131953426;
  
  public static final int uik_icon_return = 2131953427;
  
  public static final int uik_icon_reward = 2131953428;
  
  public static final int uik_icon_reward_fill = 2131953429;
  
  public static final int uik_icon_right = 2131953430;
  
  public static final int uik_icon_rob = 2131953431;
  
  public static final int uik_icon_rob_fill = 2131953432;
  
  /**
   * The 39 uik_icon_round fields hold every value from 2131953433 to 2131953471, starting with the
   * bare uik_icon_round.
   */
  public static final int uik_icon_round = 2131953433;
  
  public static final int uik_icon_round_add = 2131953434;
  
  public static final int uik_icon_round_add_fill = 2131953435;
  
  public static final int uik_icon_round_add_light = 2131953436;
  
  /**
   * uik_icon_round_check (2131953437) and its _fill form (2131953438) are separate from
   * uik_icon_square_check (2131953507) and uik_icon_check (2131953194).
   */
  public static final int uik_icon_round_check = 2131953437;
  
  public static final int uik_icon_round_check_fill = 2131953438;
  
  public static final int uik_icon_round_close = 2131953439;
  
  public static final int uik_icon_round_close_fill = 2131953440;
  
  public static final int uik_icon_round_close_fill_light = 2131953441;
  
  public static final int uik_icon_round_close_light = 2131953442;
  
  public static final int uik_icon_round_comment_light = 2131953443;
  
  public static final int uik_icon_round_crown_fill = 2131953444;
  
  public static final int uik_icon_round_down = 2131953445;
  
  public static final int uik_icon_round_down_light = 2131953446;
  
  public static final int uik_icon_round_favor_fill = 2131953447;
  
  public static final int uik_icon_round_friend_fill = 2131953448;
  
  public static final int uik_icon_round_left_fill = 2131953449;
  
  public static final int uik_icon_round_light_fill = 2131953450;
  
  public static final int uik_icon_round_like_fill = 2131953451;
  
  public static final int uik_icon_round_link_fill = 2131953452;
  
  public static final int uik_icon_round_list_light = 2131953453;
  
  public static final int uik_icon_round_location_fill = 2131953454;
  
  public static final int uik_icon_round_menu_fill = 2131953455;
  
  public static final int uik_icon_round_pay = 2131953456;
  
  public static final int uik_icon_round_pay_fill = 2131953457;
  
  public static final int uik_icon_round_people_fill = 2131953458;
  
  public static final int uik_icon_round_rank_fill = 2131953459;
  
  public static final int uik_icon_round_record_fill = 2131953460;
  
  public static final int uik_icon_round_redpacket = 2131953461;
  
  public static final int uik_icon_round_redpacket_fill = 2131953462;
  
  public static final int uik_icon_round_right = 2131953463;
  
  public static final int uik_icon_round_right_fill = 2131953464;
  
  public static final int uik_icon_round_shop_fill = 2131953465;
  
  public static final int uik_icon_round_skin_fill = 2131953466;
  
  public static final int uik_icon_round_text_fill = 2131953467;
  
  public static final int uik_icon_round_ticket = 2131953468;
  
  public static final int uik_icon_round_ticket_fill = 2131953469;
  
  public static final int uik_icon_round_transfer = 2131953470;
  
  public static final int uik_icon_round_transfer_fill = 2131953471;
  
  public static final int uik_icon_safe = 2131953472;
  
  public static final int uik_icon_same = 2131953473;
  
  public static final int uik_icon_same_fill = 2131953474;
  
  public static final int uik_icon_scan = 2131953475;
  
  public static final int uik_icon_scan_light = 2131953476;
  
  public static final int uik_icon_search = 2131953477;
  
  public static final int uik_icon_search_light = 2131953478;
  
  public static final int uik_icon_search_list = 2131953479;
  
  public static final int uik_icon_search_list_light = 2131953480;
  
  public static final int uik_icon_selection = 2131953481;
  
  public static final int uik_icon_selection_fill = 2131953482;
  
  public static final int uik_icon_send = 2131953483;
  
  public static final int uik_icon_service = 2131953484;
  
  public static final int uik_icon_service_fill = 2131953485;
  
  public static final int uik_icon_service_light = 2131953486;
  
  public static final int uik_icon_settings = 2131953487;
  
  public static final int uik_icon_settings_light = 2131953488;
  
  public static final int uik_icon_shake = 2131953489;
  
  public static final int uik_icon_share = 2131953490;
  
  public static final int uik_icon_share_light = 2131953491;
  
  public static final int uik_icon_shop = 2131953492;
  
  public static final int uik_icon_shop_fill = 2131953493;
  
  public static final int uik_icon_shop_light = 2131953494;
  
  public static final int uik_icon_similar = 2131953495;
  
  public static final int uik_icon_skin = 2131953496;
  
  public static final int uik_icon_skin_fill = 2131953497;
  
  public static final int uik_icon_skin_light = 2131953498;
  
  /**
   * uik_icon_sort (2131953499) and uik_icon_sort_light (2131953500) are adjacent; neither relates
   * to the tool_sort_ or hs_sort_ fields.
   */
  public static final int uik_icon_sort = 2131953499;
  
  public static final int uik_icon_sort_light = 2131953500;
  
  public static final int uik_icon_sound = 2131953501;
  
  public static final int uik_icon_sound_light = 2131953502;
  
  public static final int uik_icon_sponsor = 2131953503;
  
  public static final int uik_icon_sponsor_fill = 2131953504;
  
  public static final int uik_icon_sports = 2131953505;
  
  public static final int uik_icon_square = 2131953506;
  
  public static final int uik_icon_square_check = 2131953507;
  
  public static final int uik_icon_square_check_fill = 2131953508;
  
  public static final int uik_icon_stop = 2131953509;
  
  public static final int uik_icon_suan = 2131953510;
  
  public static final int uik_icon_subscription = 2131953511;
  
  public static final int uik_icon_subscription_light = 2131953512;
  
  public static final int uik_icon_subtitle_block_light = 2131953513;
  
  public static final int uik_icon_subtitle_unblock_light = 2131953514;
  
  public static final int uik_icon_tag = 2131953515;
  
  public static final int uik_icon_tag_fill = 2131953516;
  
  public static final int uik_icon_tao = 2131953517;
  
  public static final int uik_icon_taoqianggou = 2131953518;
  
  public static final int uik_icon_taoxiaopu = 2131953519;
  
  public static final int uik_icon_taxi = 2131953520;
  
  public static final int uik_icon_text = 2131953521;
  
  public static final int uik_icon_tian = 2131953522;
  
  public static final int uik_icon_tianmao = 2131953523;
  
  public static final int uik_icon_ticket = 2131953524;
  
  public static final int uik_icon_ticket_fill = 2131953525;
  
  public static final int uik_icon_ticket_money_fill = 2131953526;
  
  public static final int uik_icon_time = 2131953527;
  
  public static final int uik_icon_time_fill = 2131953528;
  
  public static final int uik_icon_tmall = 2131953529;
  
  public static final int uik_icon_top = 2131953530;
  
  public static final int uik_icon_triangle_down_fill = 2131953531;
  
  public static final int uik_icon_triangle_up_fill = 2131953532;
  
  public static final int uik_icon_unfold = 2131953533;
  
  public static final int uik_icon_unlock = 2131953534;
  
  public static final int uik_icon_up_block = 2131953535;
  
  public static final int uik_icon_upload = 2131953536;
  
  public static final int uik_icon_upstage = 2131953537;
  
  public static final int uik_icon_upstage_fill = 2131953538;
  
  public static final int uik_icon_usefull = 2131953539;
  
  public static final int uik_icon_usefull_fill = 2131953540;
  
  public static final int uik_icon_video = 2131953541;
  
  public static final int uik_icon_video_fill = 2131953542;
  
  public static final int uik_icon_video_fill_light = 2131953543;
  
  public static final int uik_icon_video_light = 2131953544;
  
  /**
   * uik_icon_vip (2131953545), uik_icon_vip_card (2131953546) and uik_icon_vip_code_light
   * (2131953547) are separate from the vip_ fields starting at 2131953620.
   */
  public static final int uik_icon_vip = 2131953545;
  
  public static final int uik_icon_vip_card = 2131953546;
  
  public static final int uik_icon_vip_code_light = 2131953547;
  
  public static final int uik_icon_voice = 2131953548;
  
  public static final int uik_icon_voice_fill = 2131953549;
  
  public static final int uik_icon_voice_light = 2131953550;
  
  public static final int uik_icon_wang = 2131953551;
  
  public static final int uik_icon_wang_fill = 2131953552;
  
  public static final int uik_icon_wang_light = 2131953553;
  
  public static final int uik_icon_warn = 2131953554;
  
  public static final int uik_icon_warn_fill = 2131953555;
  
  public static final int uik_icon_warn_light = 2131953556;
  
  public static final int uik_icon_we = 2131953557;
  
  public static final int uik_icon_we_block = 2131953558;
  
  public static final int uik_icon_we_fill = 2131953559;
  
  public static final int uik_icon_we_fill_light = 2131953560;
  
  public static final int uik_icon_we_light = 2131953561;
  
  public static final int uik_icon_we_unblock = 2131953562;
  
  public static final int uik_icon_weibo = 2131953563;
  
  public static final int uik_icon_wifi = 2131953564;
  
  public static final int uik_icon_write = 2131953565;
  
  public static final int uik_icon_write_fill = 2131953566;
  
  public static final int uik_icon_xiami = 2131953567;
  
  public static final int uik_icon_xiami_forbid = 2131953568;
  
  public static final int uik_icon_xiaoheiqun = 2131953569;
  
  /**
   * Last uik_icon_ value. uik_image_load_error follows at 2131953571 with no number skipped.
   */
  public static final int uik_icon_ye = 2131953570;
  
  public static final int uik_image_load_error = 2131953571;
  
  /**
   * uik_load_more (2131953572), uik_load_more_finished (2131953573) and uik_loading (2131953574)
   * are consecutive and separate from common_load_more_error and the srl_ and dxc_ load fields.
   */
  public static final int uik_load_more = 2131953572;
  
  public static final int uik_load_more_finished = 2131953573;
  
  public static final int uik_loading = 2131953574;
  
  /**
   * The eight uik_md fields run 2131953575 to 2131953582: seven ending in Label (Back, Cancel,
   * Choose, Custom, Done, Error, Presets) then uik_mdStoragePermError. Capital letters are part of
   * each name.
   */
  public static final int uik_mdBackLabel = 2131953575;
  
  public static final int uik_mdCancelLabel = 2131953576;
  
  public static final int uik_mdChooseLabel = 2131953577;
  
  public static final int uik_mdCustomLabel = 2131953578;
  
  public static final int uik_mdDoneLabel = 2131953579;
  
  public static final int uik_mdErrorLabel = 2131953580;
  
  public static final int uik_mdPresetsLabel = 2131953581;
  
  public static final int uik_mdStoragePermError = 2131953582;
  
  /**
   * uik_network_error_subtitle (2131953583) precedes uik_network_error_title (2131953584), the
   * same subtitle-first order as the uik_default_ and uik_error_ pairs.
   */
  public static final int uik_network_error_subtitle = 2131953583;
  
  public static final int uik_network_error_title = 2131953584;
  
  public static final int uik_progressText = 2131953585;
  
  /**
   * The six refresh fields from uik_pull_to_refresh to uik_release_to_refresh run 2131953586 to
   * 2131953591; uik_refresh_finished (2131953588) and uik_refreshing (2131953589) are adjacent but
   * separate.
   */
  public static final int uik_pull_to_refresh = 2131953586;
  
  public static final int uik_refresh_arrow = 2131953587;
  
  public static final int uik_refresh_finished = 2131953588;
  
  public static final int uik_refreshing = 2131953589;
  
  public static final int uik_release_to_load = 2131953590;
  
  public static final int uik_release_to_refresh = 2131953591;
  
  /**
   * The five uik_save_image fields run 2131953592 to 2131953596: base, fail, fail_full, fail_get,
   * success; they differ from xpopup_save (2131953664) and common_save_album_success (2131951912).
   */
  public static final int uik_save_image = 2131953592;
  
  public static final int uik_save_image_fail = 2131953593;
  
  public static final int uik_save_image_fail_full = 2131953594;
  
  public static final int uik_save_image_fail_get = 2131953595;
  
  public static final int uik_save_image_success = 2131953596;
  
  public static final int uik_see_origin = 2131953597;
  
  /**
   * uikit_search_text holds 2131953598; uikit_ is a different prefix from uik_, yet a name test
   * for the prefix uik without the underscore also matches it.
   */
  public static final int uikit_search_text = 2131953598;
  
  /**
   * version holds 2131953616; the 17 numbers from 2131953599 to 2131953615 have no field.
   */
  public static final int version = 2131953616;
  
  /**
   * First of 28 vip_ fields holding every value from 2131953620 to 2131953647; 2131953617 to
   * 2131953619 have no field.
   */
  public static final int vip_agreement_format = 2131953620;
  
  public static final int vip_agreement_name = 2131953621;
  
  public static final int vip_best_value = 2131953622;
  
  public static final int vip_by_now = 2131953623;
  
  public static final int vip_continue = 2131953624;
  
  public static final int vip_desc1 = 2131953625;
  
  public static final int vip_desc2 = 2131953626;
  
  public static final int vip_device_not_support_iap = 2131953627;
  
  public static final int vip_discount_percent = 2131953628;
  
  public static final int vip_expire_time = 2131953629;
  
  public static final int vip_first_trial_offer = 2131953630;
  
  public static final int vip_membership = 2131953631;
  
  /**
   * vip_month_format (2131953632) and vip_month_format_1 (2131953633) are separate keys one apart.
   */
  public static final int vip_month_format = 2131953632;
  
  public static final int vip_month_format_1 = 2131953633;
  
  /**
   * The vip_pay_ and vip_paying fields run 2131953634 to 2131953639 in name order (background,
   * cancel, failure, success, paying, paying_try_later); vip_pay_success is one above
   * vip_pay_failure only because of sorting, so a mapping to them must name each field.
   */
  public static final int vip_pay_background = 2131953634;
  
  public static final int vip_pay_cancel = 2131953635;
  
  public static final int vip_pay_failure = 2131953636;
  
  public static final int vip_pay_success = 2131953637;
  
  public static final int vip_paying = 2131953638;
  
  public static final int vip_paying_try_later = 2131953639;
  
  public static final int vip_renew_plan = 2131953640;
  
  /**
   * vip_sku_not_supported (2131953641) is separate from vip_device_not_support_iap (2131953627).
   */
  public static final int vip_sku_not_supported = 2131953641;
  
  public static final int vip_styler_membership = 2131953642;
  
  /**
   * vip_unlock (2131953643) precedes vip_unlock_collection_items, vip_unlock_furniture and
   * vip_unlock_items at 2131953644 to 2131953646.
   */
  public static final int vip_unlock = 2131953643;
  
  public static final int vip_unlock_collection_items = 2131953644;
  
  public static final int vip_unlock_furniture = 2131953645;
  
  public static final int vip_unlock_items = 2131953646;
  
  public static final int vip_upgrade_now = 2131953647;
  
  /**
   * The seven vote_ fields hold every value from 2131953649 to 2131953655, with 2131953648 held by
   * no field after vip_upgrade_now.
   */
  public static final int vote_completed = 2131953649;
  
  public static final int vote_intro = 2131953650;
  
  public static final int vote_new = 2131953651;
  
  public static final int vote_oops = 2131953652;
  
  public static final int vote_rule = 2131953653;
  
  public static final int vote_take_a_break = 2131953654;
  
  public static final int vote_thanks = 2131953655;
  
  /**
   * The six xpopup_ fields run 2131953661 to 2131953666; xpopup_save, xpopup_saved_fail and
   * xpopup_saved_to_gallery are 2131953664 to 2131953666.
   */
  public static final int xpopup_cancel = 2131953661;
  
  public static final int xpopup_image_not_exist = 2131953662;
  
  public static final int xpopup_ok = 2131953663;
  
  public static final int xpopup_save = 2131953664;
  
  public static final int xpopup_saved_fail = 2131953665;
  
  public static final int xpopup_saved_to_gallery = 2131953666;
  
  /**
   * The bare yesterday field holds 2131953668; 2131953667, just below it, has no field.
   */
  public static final int yesterday = 2131953668;
  
  /**
   * zh_helper_url holds 2131953673, an int key like the rest; the four numbers 2131953669 to
   * 2131953672 have no field.
   */
  public static final int zh_helper_url = 2131953673;
  
  /**
   * Highest value in the class, used as it stands. It leaves 2147483647 - 2131953674 = 15529973 of
   * headroom below Integer.MAX_VALUE. A binary search over these sorted values must take the
   * midpoint as lo + (hi - lo) / 2: (2131951650 + 2131953674) / 2 wraps to -15530986 in int, while
   * the safe form gives 2131952662.
   */
  public static final int zhankai = 2131953674;
}
