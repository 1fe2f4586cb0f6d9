/*
 * Binds 1291 names to fixed int values, from 2131427328 in the first field to 2131429408 in the
 * last, with no methods, no mutable state and no call order to respect. Every field is a public
 * static final int set from an integer literal, which makes each one a Java constant expression.
 * Code compiled against this class copies the number into its own bytecode instead of reading the
 * field at run time, and any of these names may serve as a case label in a switch. Because of that
 * copying, a changed value here only reaches callers once they are compiled again.
 */
package com.valrinor.hstoolv2;

/**
 * Declared final, so no subclass can add or shadow entries. With no constructor written, Java
 * supplies a public no-argument one, but every member is static and none needs an instance. Two
 * fields may look alike yet hold different numbers, so each lookup has to name the exact field it
 * means.
 */
public final class R$id {
  /**
   * ALT holds 2131427328, the first value in the list. The next field, BOTTOM_END, jumps to
   * 2131427330, so 2131427329 is skipped between these two neighbours. Code that derives one of
   * these values from another by adding an offset would land on that unused number.
   */
  public static final int ALT = 2131427328;

  public static final int BOTTOM_END = 2131427330;

  public static final int BOTTOM_START = 2131427331;

  /**
   * CTRL, ALT, SHIFT, META, SYM and FUNCTION are six separate constants: 2131427332, 2131427328,
   * 2131427346, 2131427341, 2131427350 and 2131427336. None is a power of two, so they are not bit
   * flags. OR-ing two of them gives a number that need not equal either input, and a test must
   * compare against one field at a time.
   */
  public static final int CTRL = 2131427332;

  public static final int FUNCTION = 2131427336;

  /**
   * FixedBehind (2131427337) and FixedFront (2131427338) sit one apart. A value that is off by one
   * therefore matches the neighbouring name instead of failing outright, so a comparison must use
   * the named field and not a computed number.
   */
  public static final int FixedBehind = 2131427337;

  public static final int FixedFront = 2131427338;

  public static final int LoadingImageLayout = 2131427340;

  public static final int META = 2131427341;

  public static final int MatchLayout = 2131427342;

  public static final int NO_DEBUG = 2131427343;

  public static final int PopUpViewList = 2131427344;

  public static final int RelativeLayoutLst = 2131427345;

  public static final int SHIFT = 2131427346;

  public static final int SHOW_ALL = 2131427347;

  public static final int SHOW_PATH = 2131427348;

  public static final int SHOW_PROGRESS = 2131427349;

  public static final int SYM = 2131427350;

  /**
   * Scale here (2131427351) and the lower-case scale further down (2131428708) are two distinct
   * fields, 1357 apart. Java names are case-sensitive, so using the wrong spelling still compiles
   * but refers to a different number, and a view found with one will not match the other.
   */
  public static final int Scale = 2131427351;

  public static final int TOP_END = 2131427352;

  public static final int TOP_START = 2131427353;

  /**
   * Translate (2131427354) and the lower-case translate further down (2131428896) differ by 1542.
   * As with Scale and scale, they are separate entries, and both may appear as case labels in the
   * same switch without a duplicate-label error.
   */
  public static final int Translate = 2131427354;

  /**
   * UC_WEB_VIEW_CLIENT_DELEGATE is 2131427355 and WEB_VIEW_CLIENT_DELEGATE below is 2131427357,
   * with 2131427356 skipped between them. The prefixed name is a field of its own, not an alias of
   * the shorter one, so a check for one never succeeds on the other.
   */
  public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 2131427355;

  public static final int WEB_VIEW_CLIENT_DELEGATE = 2131427357;

  /**
   * __arcore_cancelButton, __arcore_continueButton and __arcore_messageText take 2131427358,
   * 2131427359 and 2131427360 in turn. The double leading underscore is part of each Java
   * identifier and has to be written in full at every use.
   */
  public static final int __arcore_cancelButton = 2131427358;

  public static final int __arcore_continueButton = 2131427359;

  public static final int __arcore_messageText = 2131427360;

  /**
   * _ll_temp is 2131427361, and the next field, accelerate, holds 2131427369. The seven numbers
   * from 2131427362 to 2131427368 are skipped between these two neighbours.
   */
  public static final int _ll_temp = 2131427361;

  public static final int accelerate = 2131427369;

  /**
   * accessibility_action_clickable_span is 2131427370, directly before the custom action series
   * that starts at 2131427371. It is not element zero of that series, so a loop over the custom
   * actions must not start here.
   */
  public static final int accessibility_action_clickable_span = 2131427370;

  /**
   * accessibility_custom_action_0 through _31 are 32 fields that fill 2131427371 to 2131427402
   * with no gaps. Their numbers follow the text order of the names, not the numeric suffix: _0,
   * _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. So the value for index n is not
   * 2131427371 + n.
   */
  public static final int accessibility_custom_action_0 = 2131427371;

  public static final int accessibility_custom_action_1 = 2131427372;

  /**
   * Worked example of the ordering: _10 is 2131427373, only two above _0. The sum 2131427371 + 10
   * gives 2131427381, which is the value of accessibility_custom_action_18, so adding to a base
   * would silently pick the wrong action.
   */
  public static final int accessibility_custom_action_10 = 2131427373;

  public static final int accessibility_custom_action_11 = 2131427374;

  public static final int accessibility_custom_action_12 = 2131427375;

  public static final int accessibility_custom_action_13 = 2131427376;

  public static final int accessibility_custom_action_14 = 2131427377;

  public static final int accessibility_custom_action_15 = 2131427378;

  public static final int accessibility_custom_action_16 = 2131427379;

  public static final int accessibility_custom_action_17 = 2131427380;

  public static final int accessibility_custom_action_18 = 2131427381;

  public static final int accessibility_custom_action_19 = 2131427382;

  /**
   * _2 comes after _19 in the list, so it holds 2131427383 and not 2131427373. Mapping an integer
   * index to one of these constants therefore needs an explicit table or a switch over the names,
   * not arithmetic.
   */
  public static final int accessibility_custom_action_2 = 2131427383;

  public static final int accessibility_custom_action_20 = 2131427384;

  public static final int accessibility_custom_action_21 = 2131427385;

  public static final int accessibility_custom_action_22 = 2131427386;

  public static final int accessibility_custom_action_23 = 2131427387;

  public static final int accessibility_custom_action_24 = 2131427388;

  public static final int accessibility_custom_action_25 = 2131427389;

  public static final int accessibility_custom_action_26 = 2131427390;

  public static final int accessibility_custom_action_27 = 2131427391;

  public static final int accessibility_custom_action_28 = 2131427392;

  public static final int accessibility_custom_action_29 = 2131427393;

  /**
   * _3 is 2131427394, one above _29 (2131427393), and _30 and _31 follow at 2131427395 and
   * 2131427396. The suffixes 3, 30 and 31 therefore sit together in the number range.
   */
  public static final int accessibility_custom_action_3 = 2131427394;

  public static final int accessibility_custom_action_30 = 2131427395;

  /**
   * _31 carries the highest suffix but not the highest value of the series: it is 2131427396. _9
   * at 2131427402 closes the block, so checking whether a value belongs to the series needs the
   * range 2131427371 to 2131427402.
   */
  public static final int accessibility_custom_action_31 = 2131427396;

  public static final int accessibility_custom_action_4 = 2131427397;

  public static final int accessibility_custom_action_5 = 2131427398;

  public static final int accessibility_custom_action_6 = 2131427399;

  public static final int accessibility_custom_action_7 = 2131427400;

  public static final int accessibility_custom_action_8 = 2131427401;

  /**
   * _9 ends the block at 2131427402. action0 follows at 2131427403, so a range test that stops at
   * 2131427403 would wrongly take action0 in as a thirty-third custom action.
   */
  public static final int accessibility_custom_action_9 = 2131427402;

  /**
   * action0 (2131427403) is unrelated to the accessibility_custom_action_0 series despite the
   * similar name, and it has no action1 counterpart in this class.
   */
  public static final int action0 = 2131427403;

  public static final int actionDown = 2131427404;

  /**
   * actionDownUp is a constant of its own, 2131427405, between actionDown (2131427404) and
   * actionUp (2131427406). It is not the two neighbours combined: 2131427404 | 2131427406 yields
   * 2131427406, which is actionUp, so callers must test for actionDownUp directly.
   */
  public static final int actionDownUp = 2131427405;

  public static final int actionUp = 2131427406;

  /**
   * action_back (2131427407) and action_back_icon (2131427408) are adjacent but separate. Other
   * back-named fields, such as btBack (2131427500), back_image (2131427468), iv_back and tv_back,
   * hold their own values too.
   */
  public static final int action_back = 2131427407;

  public static final int action_back_icon = 2131427408;

  /**
   * action_bar through action_bar_title take 2131427409 to 2131427415 back to back.
   * actionbar_title further down (2131427430) has no underscore after action and is a different
   * entry from action_bar_title.
   */
  public static final int action_bar = 2131427409;

  public static final int action_bar_activity_content = 2131427410;

  public static final int action_bar_container = 2131427411;

  public static final int action_bar_root = 2131427412;

  public static final int action_bar_spinner = 2131427413;

  public static final int action_bar_subtitle = 2131427414;

  public static final int action_bar_title = 2131427415;

  public static final int action_container = 2131427416;

  public static final int action_context_bar = 2131427417;

  public static final int action_divider = 2131427418;

  public static final int action_image = 2131427419;

  public static final int action_menu_divider = 2131427420;

  public static final int action_menu_presenter = 2131427421;

  public static final int action_mode_bar = 2131427422;

  public static final int action_mode_bar_stub = 2131427423;

  public static final int action_mode_close_button = 2131427424;

  public static final int action_text = 2131427425;

  public static final int actionbar_center_container = 2131427426;

  public static final int actionbar_operation_left = 2131427427;

  public static final int actionbar_operation_right = 2131427428;

  public static final int actionbar_right_container = 2131427429;

  public static final int actionbar_title = 2131427430;

  public static final int actions = 2131427431;

  /**
   * activity_chooser_view_content is 2131427433, while actions just above is 2131427431, so
   * 2131427432 is skipped between them.
   */
  public static final int activity_chooser_view_content = 2131427433;

  public static final int add = 2131427434;

  public static final int adjust_height = 2131427435;

  public static final int adjust_width = 2131427436;

  public static final int alertTitle = 2131427437;

  public static final int align = 2131427438;

  public static final int aligned = 2131427439;

  public static final int all = 2131427441;

  public static final int allStates = 2131427442;

  /**
   * always (2131427443), display_always (2131427729) and enterAlways (2131427783) share a word but
   * are three unrelated values, each to be matched by its own name.
   */
  public static final int always = 2131427443;

  public static final int alwaysScroll = 2131427444;

  public static final int animateToEnd = 2131427445;

  public static final int animateToStart = 2131427446;

  /**
   * antiClockwise (2131427447), counterclockwise (2131427681) and dragAnticlockwise (2131427746)
   * are three separate fields. A comparison against one never matches the others, even where they
   * look like the same idea.
   */
  public static final int antiClockwise = 2131427447;

  public static final int anticipate = 2131427448;

  public static final int apm_page_root_view = 2131427449;

  public static final int apm_view_token = 2131427450;

  public static final int appBar = 2131427452;

  public static final int arc = 2131427455;

  public static final int asConfigured = 2131427456;

  public static final int async = 2131427457;

  public static final int attachPopupContainer = 2131427458;

  public static final int auto = 2131427459;

  public static final int autoApplyCheckbox = 2131427460;

  public static final int autoComplete = 2131427461;

  public static final int autoCompleteToEnd = 2131427462;

  public static final int autoCompleteToStart = 2131427463;

  /**
   * auto is 2131427459, auto_fit 2131427464 and automatic 2131427465. Between auto and auto_fit
   * sit autoApplyCheckbox and the three autoComplete fields, so the five auto-prefixed names in
   * that stretch are consecutive numbers.
   */
  public static final int auto_fit = 2131427464;

  public static final int automatic = 2131427465;

  public static final int back_image = 2131427468;

  public static final int barrier = 2131427469;

  public static final int baseline = 2131427470;

  public static final int beginning = 2131427472;

  public static final int bestChoice = 2131427473;

  public static final int block = 2131427474;

  public static final int blocking = 2131427476;

  /**
   * bottom is 2131427478, unrelated to BOTTOM_END (2131427330) and BOTTOM_START (2131427331),
   * which differ only in case and suffix. bottomCrop follows at 2131427480, so 2131427479 is
   * skipped.
   */
  public static final int bottom = 2131427478;

  public static final int bottomCrop = 2131427480;

  public static final int bottomPopupContainer = 2131427481;

  public static final int bottom_tools = 2131427482;

  public static final int bottom_tools_wheel = 2131427483;

  public static final int bottom_view = 2131427484;

  public static final int bounce = 2131427485;

  public static final int box_count = 2131427489;

  public static final int brand_icon = 2131427492;

  public static final int browser_actions_header_text = 2131427493;

  public static final int browser_actions_menu_item_icon = 2131427494;

  public static final int browser_actions_menu_item_text = 2131427495;

  public static final int browser_actions_menu_items = 2131427496;

  public static final int browser_actions_menu_view = 2131427497;

  public static final int browser_menu = 2131427498;

  public static final int browser_menu_share = 2131427499;

  /**
   * Fields prefixed bt (btBack 2131427500 to btTexture 2131427510) and btn (btn2D 2131427512
   * onward) form two separate runs. btnCancel, btn_cancel and the bt names never share a value
   * with one another.
   */
  public static final int btBack = 2131427500;

  public static final int btCatalog = 2131427501;

  public static final int btDel = 2131427502;

  public static final int btDelPic = 2131427503;

  public static final int btDimention = 2131427504;

  public static final int btDimentionLayer = 2131427505;

  public static final int btGoIt = 2131427506;

  public static final int btPhoto = 2131427507;

  public static final int btPlay = 2131427508;

  public static final int btShare = 2131427509;

  public static final int btTexture = 2131427510;

  /**
   * btn2D (2131427512) and btn3D (2131427513) are one apart. No field takes 2131427514, since
   * btnAdvanced follows at 2131427515.
   */
  public static final int btn2D = 2131427512;

  public static final int btn3D = 2131427513;

  public static final int btnAdvanced = 2131427515;

  public static final int btnApply = 2131427516;

  /**
   * btnBrightness (2131427517) and btnOpacity (2131427533) are unrelated to circleViewBrightness,
   * circleViewOpacity, seekBartBrightness and seekBartOpacity further down, each of which holds
   * its own value.
   */
  public static final int btnBrightness = 2131427517;

  /**
   * btnCancel (2131427518), btn_cancel (2131427546), cancel_action (2131427554), cancel_button
   * (2131427555), tv_cancel (2131429185) and tvToolQuitCancel (2131429135) are six different
   * numbers. A handler written for one cancel control will not fire on another.
   */
  public static final int btnCancel = 2131427518;

  public static final int btnCapture = 2131427519;

  public static final int btnCm = 2131427521;

  public static final int btnColors = 2131427522;

  /**
   * btnConfirmDialogCancel (2131427523) and btnConfirmDialogConfirm (2131427524) are adjacent. The
   * message and title fields of the same prefix family are far below: tvConfirmDialogMessage is
   * 2131428937 and tvConfirmDialogTitle is 2131428938.
   */
  public static final int btnConfirmDialogCancel = 2131427523;

  public static final int btnConfirmDialogConfirm = 2131427524;

  public static final int btnDefault = 2131427525;

  public static final int btnDisplay = 2131427527;

  public static final int btnDone = 2131427528;

  public static final int btnFlooring = 2131427529;

  public static final int btnFt = 2131427530;

  public static final int btnHelp = 2131427531;

  public static final int btnHide = 2131427532;

  public static final int btnOpacity = 2131427533;

  public static final int btnRedo = 2131427534;

  public static final int btnRemove = 2131427536;

  public static final int btnReset = 2131427537;

  public static final int btnScribbleOptions = 2131427538;

  /**
   * btnShow is 2131427540 and btnScribbleOptions just above is 2131427538, so 2131427539 is
   * skipped. btnHide (2131427532) is not adjacent to btnShow.
   */
  public static final int btnShow = 2131427540;

  public static final int btnSize = 2131427541;

  public static final int btnTextures = 2131427544;

  public static final int btnUndo = 2131427545;

  public static final int btn_cancel = 2131427546;

  /**
   * btn_sure is 2131427548, two above btn_cancel (2131427546), with 2131427547 skipped between
   * them.
   */
  public static final int btn_sure = 2131427548;

  public static final int bubbleContainer = 2131427549;

  public static final int button = 2131427550;

  public static final int buttonPanel = 2131427551;

  public static final int callMeasure = 2131427553;

  public static final int cancel_action = 2131427554;

  public static final int cancel_button = 2131427555;

  public static final int canvasContainer = 2131427556;

  public static final int card = 2131427557;

  public static final int cardPay = 2131427558;

  public static final int carryVelocity = 2131427559;

  public static final int catalogTip = 2131427560;

  public static final int category_divider = 2131427561;

  public static final int cb_select = 2131427562;

  /**
   * center (2131427563), centerPopupContainer (2131427564), center_horizontal (2131427565) and
   * center_vertical (2131427566) run consecutively. circle_center (2131427583) is a separate value
   * further on.
   */
  public static final int center = 2131427563;

  public static final int centerPopupContainer = 2131427564;

  public static final int center_horizontal = 2131427565;

  public static final int center_vertical = 2131427566;

  /**
   * chain (2131427567), chain2 (2131427568) and chains (2131427569) are consecutive, and no chain1
   * field exists in this class. Code that builds names or numbers from a suffix must treat the
   * plain chain as the first member.
   */
  public static final int chain = 2131427567;

  public static final int chain2 = 2131427568;

  public static final int chains = 2131427569;

  public static final int check_view = 2131427570;

  public static final int checkbox = 2131427571;

  public static final int checked = 2131427572;

  public static final int childList = 2131427573;

  public static final int chip = 2131427574;

  /**
   * chip1, chip2 and chip3 hold 2131427575, 2131427576 and 2131427577, one apart. chip
   * (2131427574) sits just before them and chip_group (2131427578) just after, so the five chip
   * fields form one run of consecutive numbers.
   */
  public static final int chip1 = 2131427575;

  public static final int chip2 = 2131427576;

  public static final int chip3 = 2131427577;

  public static final int chip_group = 2131427578;

  public static final int chronometer = 2131427579;

  /**
   * circleViewBrightness, circleViewOpacity and circleViewThickness are 2131427580, 2131427581 and
   * 2131427582. Their seekBart counterparts further down are 2131428733, 2131428734 and
   * 2131428735, each exactly 1153 higher, though nothing here links the pairs beyond their names.
   */
  public static final int circleViewBrightness = 2131427580;

  public static final int circleViewOpacity = 2131427581;

  public static final int circleViewThickness = 2131427582;

  public static final int circle_center = 2131427583;

  public static final int clGiftCodeDesc = 2131427587;

  public static final int clear_text = 2131427592;

  public static final int clip_horizontal = 2131427593;

  public static final int clip_vertical = 2131427594;

  public static final int clockwise = 2131427595;

  public static final int close = 2131427596;

  public static final int closest = 2131427597;

  public static final int cm = 2131427598;

  public static final int cmText = 2131427599;

  public static final int collapseActionView = 2131427600;

  /**
   * colorPickerItemThumbnail1 to 4 take 2131427605 to 2131427608. colorPickerItemTitle1 to 3
   * follow at 2131427609 to 2131427611, and there is no Title4 field, so a loop pairing thumbnails
   * with titles by number runs out after three.
   */
  public static final int colorPickerItemThumbnail1 = 2131427605;

  public static final int colorPickerItemThumbnail2 = 2131427606;

  public static final int colorPickerItemThumbnail3 = 2131427607;

  public static final int colorPickerItemThumbnail4 = 2131427608;

  public static final int colorPickerItemTitle1 = 2131427609;

  public static final int colorPickerItemTitle2 = 2131427610;

  public static final int colorPickerItemTitle3 = 2131427611;

  /**
   * column (2131427613), columnWidth (2131427614) and column_reverse (2131427615) are consecutive,
   * mirroring row (2131428681), row_index_key (2131428682) and row_reverse (2131428683) further
   * down, where an unrelated field sits between row and its reverse.
   */
  public static final int column = 2131427613;

  public static final int columnWidth = 2131427614;

  public static final int column_reverse = 2131427615;

  /**
   * Ten com_facebook_ fields run back to back from com_facebook_body_frame at 2131427616 to
   * com_facebook_tooltip_bubble_view_top_pointer at 2131427625, in the text order of their names.
   */
  public static final int com_facebook_body_frame = 2131427616;

  public static final int com_facebook_button_xout = 2131427617;

  public static final int com_facebook_device_auth_instructions = 2131427618;

  public static final int com_facebook_fragment_container = 2131427619;

  public static final int com_facebook_login_fragment_progress_bar = 2131427620;

  public static final int com_facebook_smart_instructions_0 = 2131427621;

  public static final int com_facebook_smart_instructions_or = 2131427622;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427623;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131427624;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427625;

  /**
   * community_0 to community_22 are 23 fields that fill 2131427628 to 2131427650. As with the
   * accessibility series, their order is by text: _0, _1, _10 to _19, _2, _20 to _22, then _3 to
   * _9. So 2131427628 + 2 is 2131427630, which is community_10 and not community_2.
   */
  public static final int community_0 = 2131427628;

  public static final int community_1 = 2131427629;

  public static final int community_10 = 2131427630;

  public static final int community_11 = 2131427631;

  public static final int community_12 = 2131427632;

  public static final int community_13 = 2131427633;

  public static final int community_14 = 2131427634;

  public static final int community_15 = 2131427635;

  public static final int community_16 = 2131427636;

  public static final int community_17 = 2131427637;

  public static final int community_18 = 2131427638;

  public static final int community_19 = 2131427639;

  /**
   * community_2 holds 2131427640, after _19 at 2131427639. Converting an index to one of these
   * fields needs a lookup by name, since the suffix and the offset from community_0 agree only for
   * _0 and _1.
   */
  public static final int community_2 = 2131427640;

  public static final int community_20 = 2131427641;

  public static final int community_21 = 2131427642;

  public static final int community_22 = 2131427643;

  public static final int community_3 = 2131427644;

  public static final int community_4 = 2131427645;

  public static final int community_5 = 2131427646;

  public static final int community_6 = 2131427647;

  public static final int community_7 = 2131427648;

  public static final int community_8 = 2131427649;

  /**
   * community_9 closes the series at 2131427650. concealImgMain follows at 2131427652, so
   * 2131427651 is skipped, and a range test for the series should stop at 2131427650.
   */
  public static final int community_9 = 2131427650;

  public static final int concealImgMain = 2131427652;

  /**
   * concealModeBlend, concealModeCopy, concealModeTV, concealModeTexture and
   * concealModeTogglesLayout take 2131427653 to 2131427657. The upper-case V in TV sorts before
   * the lower-case e in Texture, which is why concealModeTV precedes concealModeTexture.
   */
  public static final int concealModeBlend = 2131427653;

  public static final int concealModeCopy = 2131427654;

  public static final int concealModeTV = 2131427655;

  public static final int concealModeTexture = 2131427656;

  public static final int concealModeTogglesLayout = 2131427657;

  /**
   * concealStepperDown (2131427658), Left (2131427659), Right (2131427660), TV (2131427661) and Up
   * (2131427662) follow text order. Opposite directions are therefore not adjacent: Down and Up
   * are four apart, and Left and Right are one apart.
   */
  public static final int concealStepperDown = 2131427658;

  public static final int concealStepperLeft = 2131427659;

  public static final int concealStepperRight = 2131427660;

  public static final int concealStepperTV = 2131427661;

  public static final int concealStepperUp = 2131427662;

  public static final int confirm_button = 2131427663;

  public static final int confirmation_code = 2131427664;

  public static final int constraint = 2131427665;

  public static final int contact = 2131427666;

  /**
   * container is 2131427667, distinct from fl_container (2131427890), ll_container (2131428384),
   * rl_container (2131428658) and dialog_container (2131427719), each of which has its own value.
   */
  public static final int container = 2131427667;

  public static final int container_loading_indicator = 2131427668;

  public static final int container_no_more_indicator = 2131427669;

  /**
   * content (2131427670) through contentTop (2131427674) are consecutive. ll_content, rl_content,
   * tv_content, tvContent (2131428939) and viewContent (2131429352) are further separate entries.
   */
  public static final int content = 2131427670;

  public static final int contentButton = 2131427671;

  public static final int contentDesc = 2131427672;

  public static final int contentPanel = 2131427673;

  public static final int contentTop = 2131427674;

  public static final int contiguous = 2131427675;

  public static final int continuousVelocity = 2131427676;

  public static final int coordinator = 2131427677;

  public static final int copy = 2131427678;

  /**
   * cos is 2131427679 and sin is 2131428753. These are plain int constants like all the others,
   * with no numeric link between the pair.
   */
  public static final int cos = 2131427679;

  public static final int count = 2131427680;

  public static final int counterclockwise = 2131427681;

  public static final int cover_image = 2131427683;

  public static final int crop_complete_tips = 2131427684;

  public static final int currentState = 2131427688;

  /**
   * curtain_bottom (2131427689) and curtain_top (2131427690) are adjacent. v_camera_curtain
   * (2131429330) is a separate field.
   */
  public static final int curtain_bottom = 2131427689;

  public static final int curtain_top = 2131427690;

  public static final int custom = 2131427691;

  public static final int customPanel = 2131427692;

  public static final int cut = 2131427693;

  /**
   * dark is 2131427695. Its opposite-sounding light (2131428304) is 609 higher, with nothing in
   * this class tying the two together.
   */
  public static final int dark = 2131427695;

  public static final int date = 2131427696;

  public static final int date_picker_actions = 2131427697;

  public static final int decelerate = 2131427698;

  public static final int decelerateAndComplete = 2131427699;

  public static final int decision_slice = 2131427700;

  public static final int decor_content_parent = 2131427701;

  public static final int default_activity_button = 2131427702;

  /**
   * delete (2131427703), document_delete (2131427733), imgDelete (2131428036) and iv_tool_delete
   * (2131428274) are four different numbers.
   */
  public static final int delete = 2131427703;

  public static final int deltaRelative = 2131427704;

  public static final int demote_common_words = 2131427705;

  public static final int demote_rfc822_hostnames = 2131427706;

  public static final int design_bg = 2131427710;

  public static final int design_bottom_sheet = 2131427711;

  public static final int design_menu_item_action_area = 2131427712;

  public static final int design_menu_item_action_area_stub = 2131427713;

  public static final int design_menu_item_text = 2131427714;

  public static final int design_navigation_view = 2131427715;

  public static final int design_top_bar_container = 2131427716;

  public static final int dialog_button = 2131427718;

  public static final int dialog_container = 2131427719;

  /**
   * dimensions is 2131427720. btDimention (2131427504) and btDimentionLayer (2131427505) are
   * spelled differently and hold unrelated values, so a search by spelling will not find all
   * three.
   */
  public static final int dimensions = 2131427720;

  public static final int direct = 2131427721;

  public static final int disableHome = 2131427722;

  /**
   * disabled is 2131427726 and iv_disable is 2131428254. The two are separate fields despite the
   * shared stem.
   */
  public static final int disabled = 2131427726;

  public static final int disjoint = 2131427727;

  public static final int display_always = 2131427729;

  public static final int display_iv = 2131427730;

  /**
   * divider (2131427731) is separate from action_divider, category_divider, group_divider,
   * scribble_divider, vertical_divider, vv_divider and the three xpopup_divider fields, each of
   * which has its own number.
   */
  public static final int divider = 2131427731;

  /**
   * The thirteen document_ fields run without gaps from document_action_waiting at 2131427732 to
   * document_redesign at 2131427744, in text order, so document_delete (2131427733) directly
   * follows the waiting entry.
   */
  public static final int document_action_waiting = 2131427732;

  public static final int document_delete = 2131427733;

  public static final int document_design_empty = 2131427734;

  public static final int document_design_origin = 2131427735;

  public static final int document_detail_edit = 2131427736;

  public static final int document_detail_share = 2131427737;

  public static final int document_duplicate = 2131427738;

  public static final int document_edit_description = 2131427739;

  public static final int document_image_view = 2131427740;

  public static final int document_meta_bottom_bar = 2131427741;

  public static final int document_name_value = 2131427742;

  public static final int document_public_state_switch = 2131427743;

  public static final int document_redesign = 2131427744;

  /**
   * dragAnticlockwise to dragUp are eight consecutive values, 2131427746 to 2131427753, in text
   * order: Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up.
   */
  public static final int dragAnticlockwise = 2131427746;

  public static final int dragClockwise = 2131427747;

  public static final int dragDown = 2131427748;

  public static final int dragEnd = 2131427749;

  public static final int dragLeft = 2131427750;

  public static final int dragRight = 2131427751;

  public static final int dragStart = 2131427752;

  public static final int dragUp = 2131427753;

  public static final int drawerContentContainer = 2131427754;

  public static final int drawerLayout = 2131427755;

  public static final int dropdown_menu = 2131427756;

  /**
   * easeIn (2131427760), easeInOut (2131427761) and easeOut (2131427762) are consecutive.
   * easeInOut is its own value and is not derived from the other two.
   */
  public static final int easeIn = 2131427760;

  public static final int easeInOut = 2131427761;

  public static final int easeOut = 2131427762;

  /**
   * east is 2131427763. north (2131428513), south (2131428769) and west (2131429393) lie far
   * apart, so the four compass fields form no numeric pattern.
   */
  public static final int east = 2131427763;

  public static final int edit = 2131427764;

  public static final int edit_query = 2131427772;

  public static final int edt_search_value = 2131427773;

  public static final int elastic = 2131427774;

  public static final int email = 2131427775;

  public static final int empty = 2131427776;

  public static final int emptyViewContainer = 2131427779;

  /**
   * end (2131427780) and endToStart (2131427781) are adjacent. start (2131428795) and startToEnd
   * (2131428797) are 1015 and 1016 above them respectively.
   */
  public static final int end = 2131427780;

  public static final int endToStart = 2131427781;

  public static final int end_padder = 2131427782;

  public static final int enterAlways = 2131427783;

  public static final int enterAlwaysCollapsed = 2131427784;

  /**
   * error_code is 2131427785 and error_view is 2131427789, so three numbers are skipped between
   * them. flErrorContainer and tv_error_tip are further separate entries.
   */
  public static final int error_code = 2131427785;

  public static final int error_view = 2131427789;

  public static final int etDesc = 2131427790;

  public static final int etFpDescription = 2131427791;

  public static final int etGiftCode = 2131427792;

  public static final int etLocation = 2131427795;

  public static final int etTag = 2131427800;

  public static final int etTitle = 2131427801;

  public static final int et_design_description = 2131427802;

  public static final int et_design_title = 2131427803;

  public static final int et_hash_tag = 2131427804;

  public static final int et_input = 2131427805;

  public static final int exitUntilCollapsed = 2131427806;

  public static final int expandMenu = 2131427807;

  public static final int expand_activities_button = 2131427808;

  public static final int expanded_menu = 2131427809;

  public static final int fade = 2131427810;

  public static final int fill = 2131427813;

  public static final int fill_horizontal = 2131427814;

  public static final int fill_vertical = 2131427815;

  public static final int filled = 2131427816;

  public static final int fixed = 2131427820;

  /**
   * flAigc (2131427824), llAigc (2131428318) and tvAigcTab (2131428907) share a stem but not a
   * value.
   */
  public static final int flAigc = 2131427824;

  public static final int flCropSimpleModeContainer = 2131427837;

  public static final int flCropSimpleModelToolContainer = 2131427838;

  public static final int flEmptyContainer = 2131427842;

  public static final int flErrorContainer = 2131427843;

  public static final int flFollowerToolbar = 2131427846;

  public static final int flImagePickActionBar = 2131427849;

  public static final int flLoading = 2131427851;

  public static final int flLoadingContainer = 2131427852;

  public static final int flPopupLoadingContainer = 2131427857;

  public static final int flPromotionBtn = 2131427860;

  public static final int flRoot = 2131427868;

  public static final int flSelectionDialogTitle = 2131427871;

  public static final int flToolbar = 2131427882;

  public static final int flVip = 2131427887;

  /**
   * The fl_ fields from fl_bg (2131427888) to fl_top (2131427897) are separate from the camel-case
   * fl fields above them. 2131427896 is skipped between fl_select and fl_top.
   */
  public static final int fl_bg = 2131427888;

  public static final int fl_close = 2131427889;

  public static final int fl_container = 2131427890;

  public static final int fl_drop_down_layout = 2131427891;

  public static final int fl_forground = 2131427892;

  public static final int fl_preview = 2131427893;

  public static final int fl_rootview = 2131427894;

  public static final int fl_select = 2131427895;

  public static final int fl_top = 2131427897;

  /**
   * flex_end (2131427898) and flex_start (2131427899) are adjacent, and in text order end comes
   * before start.
   */
  public static final int flex_end = 2131427898;

  public static final int flex_start = 2131427899;

  public static final int flip = 2131427900;

  public static final int flipCameraImg = 2131427901;

  public static final int flipTip = 2131427902;

  public static final int flip_warn_main_rl = 2131427903;

  public static final int floating = 2131427904;

  public static final int floorPlanImage = 2131427905;

  public static final int flooringImage = 2131427906;

  public static final int flooringName = 2131427907;

  /**
   * footerView (2131427910), footer_layout (2131427911), footer_noMore (2131427912) and
   * footer_view (2131427913) are consecutive. footerView and footer_view differ only by case and
   * underscore but are two distinct IDs, 3 apart, as are tvFooter and tv_footer_view.
   */
  public static final int footerView = 2131427910;

  public static final int footer_layout = 2131427911;

  public static final int footer_noMore = 2131427912;

  public static final int footer_view = 2131427913;

  public static final int forever = 2131427914;

  public static final int fpViewPager = 2131427915;

  public static final int fragment_container_view_tag = 2131427916;

  public static final int framework_slice = 2131427917;

  public static final int frost = 2131427918;

  public static final int fullPopupContainer = 2131427919;

  public static final int fun_photo_pager = 2131427920;

  public static final int gestureView = 2131427924;

  public static final int ghost_view = 2131427925;

  public static final int ghost_view_holder = 2131427926;

  public static final int glide_custom_view_target_tag = 2131427927;

  public static final int gone = 2131427928;

  /**
   * googlePay is 2131427929. paypal (2131428547), paypalBottom (2131428548) and cardPay
   * (2131427558) are separate values.
   */
  public static final int googlePay = 2131427929;

  /**
   * gridViewColors, gridViewFloor, gridViewProductTag and gridViewTextures take 2131427932 to
   * 2131427935. The lower-case gridview further down (2131427937) is a different field.
   */
  public static final int gridViewColors = 2131427932;

  public static final int gridViewFloor = 2131427933;

  public static final int gridViewProductTag = 2131427934;

  public static final int gridViewTextures = 2131427935;

  public static final int grid_list_no_data = 2131427936;

  public static final int gridview = 2131427937;

  public static final int group_divider = 2131427942;

  public static final int groups = 2131427944;

  public static final int guideline = 2131427945;

  public static final int hardware = 2131427946;

  public static final int hashTagLayout = 2131427947;

  public static final int header_title = 2131427948;

  public static final int help3dItemLiftImage = 2131427949;

  public static final int help3dItemRotate = 2131427950;

  public static final int help3dItemScaleIamge = 2131427951;

  public static final int helpLift = 2131427952;

  public static final int helpScreen3dItemNote = 2131427953;

  public static final int helpScreen3dItemScale = 2131427954;

  public static final int helpScreenCameraNote = 2131427955;

  public static final int helpScreenPaintNote = 2131427956;

  public static final int help_camera_image = 2131427957;

  /**
   * home (2131427960) and homeAsUp (2131427961) are adjacent. uik_menu_home (2131429262) is
   * unrelated.
   */
  public static final int home = 2131427960;

  public static final int homeAsUp = 2131427961;

  /**
   * valrinorBorderLine to valrinorInnerContainer are six consecutive values, 2131427962 to
   * 2131427967, between homeAsUp (2131427961) and honorRequest (2131427968).
   */
  public static final int valrinorBorderLine = 2131427962;

  public static final int valrinorBtnBack = 2131427963;

  public static final int valrinorBtnTitle = 2131427964;

  public static final int valrinorDialogContainer = 2131427965;

  public static final int valrinorDialogTopBar = 2131427966;

  public static final int valrinorInnerContainer = 2131427967;

  public static final int honorRequest = 2131427968;

  public static final int horizontal = 2131427969;

  public static final int horizontal_only = 2131427970;

  /**
   * hsGuideMaskView (2131427971) and hsLoadingDialog (2131427972) are adjacent.
   * hs_topbar_container (2131427980) and hs_waiting_tips (2131427981) use underscores and sit
   * eight numbers higher.
   */
  public static final int hsGuideMaskView = 2131427971;

  public static final int hsLoadingDialog = 2131427972;

  public static final int hs_topbar_container = 2131427980;

  public static final int hs_waiting_tips = 2131427981;

  public static final int html = 2131427982;

  public static final int icUpload = 2131427987;

  public static final int icon = 2131427988;

  public static final int icon_back = 2131427990;

  public static final int icon_group = 2131427991;

  public static final int icon_only = 2131427992;

  public static final int icon_uri = 2131427993;

  public static final int id_image_pick_camera_view = 2131427995;

  public static final int ifRoom = 2131427996;

  public static final int ignore = 2131427997;

  public static final int ignoreRequest = 2131427998;

  public static final int image = 2131427999;

  /**
   * imageDownloaderHeight, imageDownloaderId and imageDownloaderWidth are 2131428006, 2131428007
   * and 2131428008, in text order rather than width before height.
   */
  public static final int imageDownloaderHeight = 2131428006;

  public static final int imageDownloaderId = 2131428007;

  public static final int imageDownloaderWidth = 2131428008;

  public static final int imageView = 2131428013;

  public static final int image_choice = 2131428015;

  public static final int image_preview = 2131428016;

  public static final int image_uri = 2131428017;

  public static final int image_view_crop = 2131428018;

  /**
   * img (2131428019), img1 (2131428020) and img2 (2131428021) are consecutive, so img plays no
   * part in the numbered pair. imageView, ivImage and iv_image are further separate fields.
   */
  public static final int img = 2131428019;

  public static final int img1 = 2131428020;

  public static final int img2 = 2131428021;

  public static final int imgClose = 2131428031;

  public static final int imgContestIcon = 2131428033;

  public static final int imgContestSelect = 2131428034;

  public static final int imgCover = 2131428035;

  public static final int imgDelete = 2131428036;

  public static final int imgDesign = 2131428037;

  public static final int imgIcon = 2131428043;

  public static final int imgSelected = 2131428052;

  public static final int img_arrow = 2131428057;

  public static final int img_desc = 2131428058;

  public static final int img_desc_layout = 2131428059;

  public static final int img_model_cover = 2131428060;

  public static final int img_pic = 2131428061;

  public static final int img_selected = 2131428062;

  public static final int immediateStop = 2131428063;

  public static final int immersive_has_set = 2131428064;

  public static final int include_actionbar = 2131428065;

  public static final int included = 2131428066;

  public static final int index_entity_types = 2131428067;

  public static final int indicator = 2131428068;

  public static final int info = 2131428069;

  public static final int infoLayer = 2131428070;

  public static final int inline = 2131428071;

  public static final int inner = 2131428072;

  public static final int instant_message = 2131428073;

  public static final int intent_action = 2131428074;

  public static final int intent_activity = 2131428075;

  public static final int intent_data = 2131428076;

  public static final int intent_data_id = 2131428077;

  public static final int intent_extra_data = 2131428078;

  public static final int invisible = 2131428079;

  public static final int inward = 2131428080;

  public static final int italic = 2131428081;

  /**
   * item1 to item4 are 2131428082 to 2131428085, one apart. itemId (2131428089) and itemImage
   * (2131428090) follow after a gap of three.
   */
  public static final int item1 = 2131428082;

  public static final int item2 = 2131428083;

  public static final int item3 = 2131428084;

  public static final int item4 = 2131428085;

  public static final int itemId = 2131428089;

  public static final int itemImage = 2131428090;

  public static final int item_touch_helper_previous_elevation = 2131428097;

  /**
   * ivBg (2131428105) and iv_bg (2131428244) differ only by case and underscore but are 139 apart.
   * fl_bg, design_bg and vBg are further separate values.
   */
  public static final int ivBg = 2131428105;

  /**
   * ivClose (2131428110) and iv_close (2131428250) are separate fields, as are imgClose, fl_close,
   * close, iv_close_tool_bar and ivSelectionDialogClose. A click handler keyed on one will not
   * match the others.
   */
  public static final int ivClose = 2131428110;

  public static final int ivEmpty = 2131428137;

  public static final int ivFollowingClose = 2131428141;

  public static final int ivGif = 2131428144;

  public static final int ivIcon = 2131428147;

  public static final int ivImage = 2131428149;

  public static final int ivModelPackageBack = 2131428164;

  public static final int ivPrivate = 2131428174;

  public static final int ivPromotionClose = 2131428180;

  public static final int ivPromotionImage = 2131428181;

  public static final int ivPublic = 2131428182;

  public static final int ivSelectionDialogClose = 2131428199;

  public static final int iv_add_tag = 2131428241;

  public static final int iv_back = 2131428243;

  public static final int iv_bg = 2131428244;

  public static final int iv_camera_switch = 2131428245;

  public static final int iv_capture = 2131428246;

  /**
   * iv_circle_01, iv_circle_02 and iv_circle_03 are 2131428247, 2131428248 and 2131428249. The
   * zero-padded suffix keeps text order and numeric order the same for these three.
   */
  public static final int iv_circle_01 = 2131428247;

  public static final int iv_circle_02 = 2131428248;

  public static final int iv_circle_03 = 2131428249;

  public static final int iv_close = 2131428250;

  public static final int iv_close_tool_bar = 2131428251;

  public static final int iv_del = 2131428252;

  public static final int iv_delete_hash_tag = 2131428253;

  public static final int iv_disable = 2131428254;

  public static final int iv_empty_room_bg = 2131428255;

  public static final int iv_gallery_photo = 2131428256;

  public static final int iv_guide_anim = 2131428257;

  public static final int iv_image = 2131428258;

  public static final int iv_left = 2131428260;

  public static final int iv_mask = 2131428262;

  public static final int iv_model = 2131428263;

  public static final int iv_ratio_switch = 2131428264;

  public static final int iv_right = 2131428265;

  public static final int iv_scribble = 2131428266;

  public static final int iv_simple_mode_close = 2131428268;

  public static final int iv_thumbnail = 2131428270;

  public static final int iv_tips = 2131428271;

  /**
   * The seventeen iv_tool_ fields run from iv_tool_brush at 2131428272 to iv_tool_undo at
   * 2131428288 with no gaps, in text order, so iv_tool_redo (2131428280) and iv_tool_undo are
   * eight apart.
   */
  public static final int iv_tool_brush = 2131428272;

  public static final int iv_tool_catalog = 2131428273;

  public static final int iv_tool_delete = 2131428274;

  public static final int iv_tool_duplicate_product = 2131428275;

  public static final int iv_tool_empty = 2131428276;

  public static final int iv_tool_eraser = 2131428277;

  public static final int iv_tool_guide = 2131428278;

  public static final int iv_tool_product_info = 2131428279;

  public static final int iv_tool_redo = 2131428280;

  public static final int iv_tool_remove_product = 2131428281;

  public static final int iv_tool_restore_scale = 2131428282;

  public static final int iv_tool_ruler = 2131428283;

  public static final int iv_tool_save = 2131428284;

  public static final int iv_tool_screenshot = 2131428285;

  public static final int iv_tool_share = 2131428286;

  public static final int iv_tool_show = 2131428287;

  /**
   * iv_tool_undo (2131428288) and btnUndo (2131427545) are separate values, as are iv_tool_redo
   * and btnRedo (2131427534).
   */
  public static final int iv_tool_undo = 2131428288;

  public static final int jumpToEnd = 2131428289;

  public static final int jumpToStart = 2131428290;

  public static final int labeled = 2131428291;

  public static final int large = 2131428292;

  public static final int large_icon_uri = 2131428293;

  public static final int lavGuide = 2131428294;

  public static final int layout = 2131428295;

  public static final int layout_aspect_ratio = 2131428297;

  public static final int lcc_radio_icon_item = 2131428298;

  public static final int lccrop_container = 2131428299;

  /**
   * left (2131428300), leftCrop (2131428301) and leftToRight (2131428302) are consecutive. right
   * (2131428620), rightCrop (2131428621) and rightToLeft (2131428622) form the same pattern 320
   * higher. x_left and x_right are separate again.
   */
  public static final int left = 2131428300;

  public static final int leftCrop = 2131428301;

  public static final int leftToRight = 2131428302;

  public static final int light = 2131428304;

  public static final int line = 2131428307;

  /**
   * line1 (2131428308) and line3 (2131428309) are consecutive numbers. No line2 field exists, so
   * numbering by suffix breaks here.
   */
  public static final int line1 = 2131428308;

  public static final int line3 = 2131428309;

  public static final int linear = 2131428310;

  public static final int list = 2131428311;

  public static final int listContainer = 2131428312;

  public static final int listMode = 2131428313;

  public static final int list_item = 2131428314;

  public static final int list_item_check = 2131428315;

  public static final int list_item_icon = 2131428316;

  public static final int list_item_text = 2131428317;

  public static final int llAigc = 2131428318;

  public static final int llContent = 2131428325;

  public static final int llContestInfo = 2131428328;

  public static final int llCropToolContainer = 2131428330;

  public static final int llGiftCode = 2131428340;

  public static final int llGuideCharacter = 2131428341;

  public static final int llPrivate = 2131428347;

  public static final int llPublic = 2131428349;

  /**
   * llSelect01 (2131428354) and llSelect02 (2131428355) are adjacent. Their zero-padded suffixes
   * match the numeric order.
   */
  public static final int llSelect01 = 2131428354;

  public static final int llSelect02 = 2131428355;

  public static final int llVip = 2131428375;

  public static final int llWallOrFloorFloor = 2131428379;

  public static final int llWallOrFloorWalls = 2131428380;

  public static final int ll_bottom_bar = 2131428381;

  public static final int ll_container = 2131428384;

  public static final int ll_content = 2131428385;

  public static final int ll_dir = 2131428386;

  public static final int ll_hash_tag_container = 2131428387;

  public static final int ll_index = 2131428388;

  public static final int ll_pick_content = 2131428390;

  public static final int ll_pop_content = 2131428391;

  public static final int ll_public = 2131428392;

  public static final int ll_save = 2131428393;

  public static final int ll_suggested_tags = 2131428394;

  public static final int ll_tips = 2131428395;

  public static final int ll_title = 2131428396;

  public static final int ll_top_undo_redo_bar = 2131428397;

  public static final int loadMoreLayout = 2131428398;

  public static final int loadMoreProgressBar = 2131428399;

  public static final int loadMoreText = 2131428400;

  public static final int loading = 2131428401;

  public static final int loadingContainer = 2131428402;

  public static final int loadingView = 2131428408;

  public static final int loading_root = 2131428409;

  public static final int loadview = 2131428411;

  public static final int loginContainer = 2131428413;

  public static final int logo = 2131428420;

  public static final int lottie_layer_name = 2131428421;

  public static final int lv_category = 2131428422;

  public static final int m = 2131428423;

  public static final int mLoadingMessageSnackbar = 2131428424;

  public static final int mText = 2131428425;

  public static final int mask = 2131428427;

  public static final int masked = 2131428428;

  public static final int match_constraint = 2131428429;

  public static final int match_global_nicknames = 2131428430;

  public static final int match_parent = 2131428431;

  /**
   * The nineteen material_ fields fill 2131428432 to 2131428450 without gaps, starting at
   * material_clock_display and ending at material_value_index.
   */
  public static final int material_clock_display = 2131428432;

  public static final int material_clock_face = 2131428433;

  public static final int material_clock_hand = 2131428434;

  public static final int material_clock_period_am_button = 2131428435;

  public static final int material_clock_period_pm_button = 2131428436;

  public static final int material_clock_period_toggle = 2131428437;

  public static final int material_hour_text_input = 2131428438;

  public static final int material_hour_tv = 2131428439;

  public static final int material_label = 2131428440;

  public static final int material_minute_text_input = 2131428441;

  public static final int material_minute_tv = 2131428442;

  public static final int material_textinput_timepicker = 2131428443;

  public static final int material_timepicker_cancel_button = 2131428444;

  public static final int material_timepicker_container = 2131428445;

  public static final int material_timepicker_edit_text = 2131428446;

  public static final int material_timepicker_mode_button = 2131428447;

  public static final int material_timepicker_ok_button = 2131428448;

  public static final int material_timepicker_view = 2131428449;

  public static final int material_value_index = 2131428450;

  public static final int media_actions = 2131428452;

  /**
   * mediaplay_controller_current_time to mediaplay_controller_total_time take 2131428453 to
   * 2131428456. The video_controller_ fields further down (2131429343 onward) are separate, so the
   * two families cannot be swapped.
   */
  public static final int mediaplay_controller_current_time = 2131428453;

  public static final int mediaplay_controller_layout = 2131428454;

  public static final int mediaplay_controller_seekBar = 2131428455;

  public static final int mediaplay_controller_total_time = 2131428456;

  public static final int message = 2131428457;

  public static final int middle = 2131428458;

  public static final int mini = 2131428459;

  public static final int modelList = 2131428460;

  public static final int modelViewPager = 2131428461;

  public static final int month_grid = 2131428462;

  public static final int month_navigation_bar = 2131428463;

  public static final int month_navigation_fragment_toggle = 2131428464;

  public static final int month_navigation_next = 2131428465;

  public static final int month_navigation_previous = 2131428466;

  public static final int month_title = 2131428467;

  public static final int motion_base = 2131428470;

  /**
   * The 23 mtrl_ fields fill 2131428472 to 2131428494 without gaps, from mtrl_anchor_parent to
   * mtrl_view_tag_bottom_padding.
   */
  public static final int mtrl_anchor_parent = 2131428472;

  public static final int mtrl_calendar_day_selector_frame = 2131428473;

  public static final int mtrl_calendar_days_of_week = 2131428474;

  public static final int mtrl_calendar_frame = 2131428475;

  public static final int mtrl_calendar_main_pane = 2131428476;

  public static final int mtrl_calendar_months = 2131428477;

  public static final int mtrl_calendar_selection_frame = 2131428478;

  public static final int mtrl_calendar_text_input_frame = 2131428479;

  public static final int mtrl_calendar_year_selector_frame = 2131428480;

  public static final int mtrl_card_checked_layer_id = 2131428481;

  public static final int mtrl_child_content_container = 2131428482;

  public static final int mtrl_internal_children_alpha_tag = 2131428483;

  public static final int mtrl_motion_snapshot_view = 2131428484;

  public static final int mtrl_picker_fullscreen = 2131428485;

  public static final int mtrl_picker_header = 2131428486;

  public static final int mtrl_picker_header_selection_text = 2131428487;

  public static final int mtrl_picker_header_title_and_selection = 2131428488;

  public static final int mtrl_picker_header_toggle = 2131428489;

  public static final int mtrl_picker_text_input_date = 2131428490;

  public static final int mtrl_picker_text_input_range_end = 2131428491;

  public static final int mtrl_picker_text_input_range_start = 2131428492;

  public static final int mtrl_picker_title_text = 2131428493;

  public static final int mtrl_view_tag_bottom_padding = 2131428494;

  public static final int multiply = 2131428495;

  public static final int name = 2131428496;

  public static final int navigation_bar_item_icon_view = 2131428499;

  public static final int navigation_bar_item_labels_group = 2131428500;

  public static final int navigation_bar_item_large_label_view = 2131428501;

  public static final int navigation_bar_item_small_label_view = 2131428502;

  public static final int navigation_header_container = 2131428503;

  /**
   * never (2131428504), neverCompleteToEnd (2131428505), neverCompleteToStart (2131428506) and
   * never_display (2131428507) are consecutive, with display_always far above at 2131427729.
   */
  public static final int never = 2131428504;

  public static final int neverCompleteToEnd = 2131428505;

  public static final int neverCompleteToStart = 2131428506;

  public static final int never_display = 2131428507;

  public static final int next = 2131428508;

  public static final int noState = 2131428510;

  public static final int none = 2131428511;

  public static final int normal = 2131428512;

  public static final int north = 2131428513;

  public static final int notification_background = 2131428515;

  public static final int notification_main_column = 2131428516;

  public static final int notification_main_column_container = 2131428517;

  public static final int nowrap = 2131428518;

  /**
   * off is 2131428520 and on is 2131428524. The omnibox fields sit between them at 2131428522 and
   * 2131428523, and 2131428521 is skipped.
   */
  public static final int off = 2131428520;

  public static final int omnibox_title_section = 2131428522;

  public static final int omnibox_url_section = 2131428523;

  public static final int on = 2131428524;

  public static final int open_graph = 2131428526;

  public static final int outer = 2131428527;

  public static final int outline = 2131428528;

  public static final int outward = 2131428529;

  public static final int overshoot = 2131428530;

  /**
   * pBand (2131428531), pName (2131428532) and pSize (2131428533) are consecutive. They are
   * distinct from name (2131428496) and product_name (2131428574).
   */
  public static final int pBand = 2131428531;

  public static final int pName = 2131428532;

  public static final int pSize = 2131428533;

  public static final int packed = 2131428534;

  public static final int page = 2131428535;

  public static final int page_num = 2131428536;

  public static final int pager = 2131428537;

  public static final int parallax = 2131428538;

  public static final int parent = 2131428539;

  public static final int parentPanel = 2131428541;

  public static final int parentRelative = 2131428542;

  public static final int parent_matrix = 2131428543;

  public static final int password_toggle = 2131428544;

  public static final int path = 2131428545;

  public static final int pathRelative = 2131428546;

  public static final int paypal = 2131428547;

  public static final int paypalBottom = 2131428548;

  public static final int percent = 2131428550;

  public static final int photoTip = 2131428551;

  public static final int photoView = 2131428552;

  public static final int photoViewContainer = 2131428553;

  public static final int picLayer = 2131428554;

  public static final int pin = 2131428555;

  public static final int placeholderView = 2131428556;

  public static final int plain = 2131428557;

  public static final int pmvGuide = 2131428558;

  public static final int position = 2131428561;

  public static final int positionPopupContainer = 2131428562;

  public static final int postLayout = 2131428563;

  public static final int preview = 2131428565;

  public static final int preview_retake = 2131428566;

  public static final int preview_take_done = 2131428567;

  public static final int productTagImagesRL = 2131428568;

  public static final int productTagTitle = 2131428569;

  public static final int productTagVendorImg = 2131428570;

  public static final int product_content_container = 2131428571;

  public static final int product_icon = 2131428572;

  public static final int product_last_search_words = 2131428573;

  public static final int product_name = 2131428574;

  public static final int product_search_group = 2131428575;

  public static final int product_search_input_container = 2131428576;

  public static final int product_search_trigger_view = 2131428577;

  public static final int productsCatalogSelectRelativeLayout = 2131428578;

  public static final int progress = 2131428579;

  public static final int progress_bar = 2131428580;

  public static final int progress_circular = 2131428581;

  public static final int progress_horizontal = 2131428582;

  public static final int progressbar = 2131428583;

  public static final int progressbar_footer_view = 2131428584;

  public static final int radio = 2131428586;

  public static final int reUpload = 2131428595;

  public static final int readyText = 2131428596;

  public static final int real_scale_runner_btn = 2131428597;

  public static final int recommendTip = 2131428599;

  public static final int recordTime = 2131428600;

  public static final int recordTip = 2131428601;

  public static final int rectangles = 2131428602;

  /**
   * recyclerView (2131428604), recycler_view (2131428605) and recyclerview (2131428606) are three
   * distinct fields that differ only by case and underscore. Finding a view by one spelling will
   * not find a view tagged with another.
   */
  public static final int recyclerView = 2131428604;

  public static final int recycler_view = 2131428605;

  public static final int recyclerview = 2131428606;

  public static final int redDot = 2131428607;

  public static final int refreshLayout = 2131428608;

  public static final int renderImage = 2131428613;

  public static final int renderView = 2131428614;

  public static final int report = 2131428615;

  public static final int restart = 2131428616;

  public static final int reverse = 2131428617;

  public static final int reverseSawtooth = 2131428618;

  public static final int rfc822 = 2131428619;

  public static final int right = 2131428620;

  public static final int rightCrop = 2131428621;

  public static final int rightToLeft = 2131428622;

  public static final int right_icon = 2131428623;

  public static final int right_side = 2131428624;

  public static final int rlBasicInfo = 2131428627;

  public static final int rlCropContainer = 2131428631;

  public static final int rlFloorPlan = 2131428633;

  public static final int rlPublic = 2131428641;

  public static final int rlSpaceShowcase = 2131428648;

  public static final int rl_container = 2131428658;

  public static final int rl_content = 2131428659;

  public static final int rl_input_box = 2131428660;

  public static final int rl_save_dialog_container = 2131428661;

  public static final int rl_tip = 2131428662;

  public static final int roomStyleView = 2131428665;

  public static final int roomTag = 2131428666;

  /**
   * room_sort_default, room_sort_new and room_sort_popular are 2131428669, 2131428670 and
   * 2131428671.
   */
  public static final int room_sort_default = 2131428669;

  public static final int room_sort_new = 2131428670;

  public static final int room_sort_popular = 2131428671;

  public static final int root = 2131428672;

  public static final int rootview_activity = 2131428677;

  public static final int roundRectShape = 2131428678;

  public static final int roundShape = 2131428679;

  public static final int rounded = 2131428680;

  public static final int row = 2131428681;

  public static final int row_index_key = 2131428682;

  public static final int row_reverse = 2131428683;

  public static final int rvRoomType = 2131428692;

  public static final int rvRoot = 2131428693;

  public static final int rvSelectionDialogList = 2131428695;

  public static final int rv_folder_list = 2131428696;

  public static final int rv_hash_tags = 2131428697;

  public static final int rv_media_list = 2131428698;

  public static final int rv_suggest_hash_tags = 2131428699;

  public static final int save_non_transition_alpha = 2131428703;

  public static final int save_overlay_view = 2131428704;

  public static final int sawtooth = 2131428705;

  public static final int scale = 2131428708;

  public static final int scanImage = 2131428709;

  public static final int screen = 2131428710;

  public static final int scribble_divider = 2131428711;

  /**
   * scribble_fill_btn, scribble_freestyle_btn and scribble_line_btn are 2131428712 to 2131428714,
   * directly after scribble_divider (2131428711).
   */
  public static final int scribble_fill_btn = 2131428712;

  public static final int scribble_freestyle_btn = 2131428713;

  public static final int scribble_line_btn = 2131428714;

  public static final int scroll = 2131428715;

  public static final int scrollIndicatorDown = 2131428716;

  public static final int scrollIndicatorUp = 2131428717;

  public static final int scrollView = 2131428718;

  public static final int scrollable = 2131428719;

  /**
   * The ten search_ fields run without gaps from search_badge at 2131428722 to search_voice_btn at
   * 2131428731. edt_search_value and product_search_group are separate values.
   */
  public static final int search_badge = 2131428722;

  public static final int search_bar = 2131428723;

  public static final int search_button = 2131428724;

  public static final int search_close_btn = 2131428725;

  public static final int search_edit_frame = 2131428726;

  public static final int search_go_btn = 2131428727;

  public static final int search_mag_icon = 2131428728;

  public static final int search_plate = 2131428729;

  public static final int search_src_text = 2131428730;

  public static final int search_voice_btn = 2131428731;

  /**
   * seekBarConcealSize (2131428732) is followed by seekBartBrightness, seekBartOpacity and
   * seekBartThickness at 2131428733 to 2131428735. The seekBart spelling must be used exactly as
   * written.
   */
  public static final int seekBarConcealSize = 2131428732;

  public static final int seekBartBrightness = 2131428733;

  public static final int seekBartOpacity = 2131428734;

  public static final int seekBartThickness = 2131428735;

  public static final int select_dialog_listview = 2131428736;

  public static final int selected = 2131428737;

  public static final int selection_type = 2131428739;

  public static final int share = 2131428740;

  public static final int shareContent = 2131428741;

  public static final int shareIcon = 2131428742;

  public static final int shareImage = 2131428743;

  public static final int shareName = 2131428744;

  public static final int sharedValueSet = 2131428746;

  public static final int sharedValueUnset = 2131428747;

  public static final int shortcut = 2131428748;

  public static final int showCustom = 2131428749;

  public static final int showHome = 2131428750;

  public static final int showTitle = 2131428751;

  public static final int sin = 2131428753;

  public static final int skipped = 2131428755;

  public static final int slide = 2131428759;

  public static final int small = 2131428760;

  public static final int smartRefreshLayout = 2131428761;

  /**
   * snackbar_action (2131428762) and snackbar_text (2131428763) are adjacent.
   * mLoadingMessageSnackbar (2131428424) is unrelated.
   */
  public static final int snackbar_action = 2131428762;

  public static final int snackbar_text = 2131428763;

  public static final int snap = 2131428764;

  public static final int software = 2131428768;

  public static final int south = 2131428769;

  /**
   * space_around, space_between and space_evenly take 2131428770 to 2131428772, in text order.
   */
  public static final int space_around = 2131428770;

  public static final int space_between = 2131428771;

  public static final int space_evenly = 2131428772;

  public static final int spacer = 2131428773;

  public static final int spacingWidth = 2131428774;

  public static final int spacingWidthUniform = 2131428775;

  public static final int special_effects_controller_view_tag = 2131428776;

  public static final int spline = 2131428777;

  public static final int split_action_bar = 2131428778;

  public static final int spread = 2131428779;

  public static final int spread_inside = 2131428780;

  public static final int spring = 2131428781;

  public static final int square = 2131428782;

  /**
   * src_atop, src_in and src_over are 2131428783 to 2131428785. multiply (2131428495) and screen
   * (2131428710) are separate values outside that run.
   */
  public static final int src_atop = 2131428783;

  public static final int src_in = 2131428784;

  public static final int src_over = 2131428785;

  /**
   * srl_classics_arrow to srl_classics_update fill 2131428788 to 2131428792, five consecutive
   * numbers.
   */
  public static final int srl_classics_arrow = 2131428788;

  public static final int srl_classics_center = 2131428789;

  public static final int srl_classics_progress = 2131428790;

  public static final int srl_classics_title = 2131428791;

  public static final int srl_classics_update = 2131428792;

  public static final int standard = 2131428794;

  public static final int start = 2131428795;

  public static final int startHorizontal = 2131428796;

  public static final int startToEnd = 2131428797;

  public static final int startVertical = 2131428798;

  public static final int staticLayout = 2131428801;

  public static final int staticPostLayout = 2131428802;

  public static final int status_bar_latest_event_content = 2131428804;

  public static final int stop = 2131428805;

  public static final int stretch = 2131428806;

  public static final int styleTag = 2131428807;

  public static final int stylerDesc = 2131428808;

  public static final int subTitle = 2131428809;

  public static final int submenuarrow = 2131428810;

  public static final int submit_area = 2131428812;

  public static final int surfaceview = 2131428814;

  public static final int sv_camera_preview = 2131428815;

  public static final int swipeRefreshLayout = 2131428816;

  public static final int switch_btn = 2131428817;

  public static final int tabLayout = 2131428819;

  public static final int tabMode = 2131428820;

  /**
   * tag is 2131428821. The thirteen tag_ fields begin at 2131428823, so 2131428822 is skipped and
   * tag is not the first of that run.
   */
  public static final int tag = 2131428821;

  public static final int tag_accessibility_actions = 2131428823;

  public static final int tag_accessibility_clickable_spans = 2131428824;

  public static final int tag_accessibility_heading = 2131428825;

  public static final int tag_accessibility_pane_title = 2131428826;

  public static final int tag_on_apply_window_listener = 2131428827;

  public static final int tag_on_receive_content_listener = 2131428828;

  public static final int tag_on_receive_content_mime_types = 2131428829;

  public static final int tag_screen_reader_focusable = 2131428830;

  public static final int tag_state_description = 2131428831;

  public static final int tag_transition_group = 2131428832;

  public static final int tag_unhandled_key_event_manager = 2131428833;

  public static final int tag_unhandled_key_listeners = 2131428834;

  public static final int tag_window_insets_animation_callback = 2131428835;

  /**
   * test_checkbox_android_button_tint to test_radiobutton_app_button_tint take 2131428836 to
   * 2131428839.
   */
  public static final int test_checkbox_android_button_tint = 2131428836;

  public static final int test_checkbox_app_button_tint = 2131428837;

  public static final int test_radiobutton_android_button_tint = 2131428838;

  public static final int test_radiobutton_app_button_tint = 2131428839;

  /**
   * text (2131428840), text1 (2131428841) and text2 (2131428842) are consecutive. text_1
   * (2131428849) and text_2 (2131428850) are different fields eight numbers higher, so text1 and
   * text_1 must not be used interchangeably.
   */
  public static final int text = 2131428840;

  public static final int text1 = 2131428841;

  public static final int text2 = 2131428842;

  public static final int textSpacerNoButtons = 2131428844;

  public static final int textSpacerNoTitle = 2131428845;

  public static final int text_1 = 2131428849;

  public static final int text_2 = 2131428850;

  public static final int text_input_end_icon = 2131428851;

  public static final int text_input_error_icon = 2131428852;

  public static final int text_input_start_icon = 2131428853;

  /**
   * The six textinput_ fields fill 2131428854 to 2131428859. The text_input_ fields just above
   * (2131428851 to 2131428853) are a separate group spelled with an extra underscore.
   */
  public static final int textinput_counter = 2131428854;

  public static final int textinput_error = 2131428855;

  public static final int textinput_helper_text = 2131428856;

  public static final int textinput_placeholder = 2131428857;

  public static final int textinput_prefix_text = 2131428858;

  public static final int textinput_suffix_text = 2131428859;

  public static final int thing_proto = 2131428860;

  public static final int time = 2131428861;

  public static final int tip = 2131428862;

  public static final int tip_content = 2131428863;

  /**
   * title (2131428864), tvTitle (2131429132), tv_title (2131429222), header_title,
   * action_bar_title and actionbar_title are all separate values, so a lookup by one title field
   * will not return a view tagged with another.
   */
  public static final int title = 2131428864;

  public static final int titleDividerNoCustom = 2131428865;

  public static final int title_template = 2131428866;

  public static final int titlebar = 2131428867;

  public static final int tlModelPackageList = 2131428872;

  /**
   * toastId (2131428874), toastIdLayer (2131428875) and toast_text (2131428876) are consecutive.
   * tvHSToastText (2131429026) and the uik_toast fields are separate.
   */
  public static final int toastId = 2131428874;

  public static final int toastIdLayer = 2131428875;

  public static final int toast_text = 2131428876;

  public static final int toggleLinearLayout = 2131428878;

  public static final int toggleRelativeLayoutSeperaor = 2131428879;

  public static final int togglesLayout = 2131428880;

  public static final int tool_style_wall = 2131428881;

  public static final int toolbar = 2131428882;

  /**
   * top (2131428884) and topCrop (2131428885) are adjacent. TOP_END (2131427352) and TOP_START
   * (2131427353) are distinct upper-case fields far below them.
   */
  public static final int top = 2131428884;

  public static final int topCrop = 2131428885;

  public static final int topPanel = 2131428886;

  public static final int touch_outside = 2131428888;

  public static final int transition_current_scene = 2131428891;

  public static final int transition_layout_save = 2131428892;

  public static final int transition_position = 2131428893;

  public static final int transition_scene_layoutid_cache = 2131428894;

  public static final int transition_transform = 2131428895;

  public static final int translate = 2131428896;

  public static final int triangle = 2131428898;

  public static final int tv = 2131428899;

  public static final int tvAdd = 2131428904;

  public static final int tvAgreement = 2131428905;

  public static final int tvAigcTab = 2131428907;

  public static final int tvApply = 2131428909;

  public static final int tvArea = 2131428910;

  public static final int tvBasicInfo = 2131428916;

  public static final int tvBrowseGalleryIndicator = 2131428918;

  public static final int tvCheckContest = 2131428922;

  public static final int tvCheckMyDesign = 2131428923;

  public static final int tvConfirm = 2131428936;

  public static final int tvConfirmDialogMessage = 2131428937;

  public static final int tvConfirmDialogTitle = 2131428938;

  public static final int tvContent = 2131428939;

  public static final int tvContestName = 2131428953;

  public static final int tvContestTip = 2131428956;

  public static final int tvContributeSuccessDesc = 2131428957;

  public static final int tvContribution = 2131428958;

  public static final int tvCopy = 2131428960;

  public static final int tvCount = 2131428963;

  public static final int tvCountLeft = 2131428964;

  public static final int tvCropSimpleModeDone = 2131428966;

  public static final int tvDelTip = 2131428968;

  public static final int tvDesc = 2131428970;

  public static final int tvDescription = 2131428971;

  public static final int tvEmpty = 2131429005;

  public static final int tvFinish = 2131429015;

  public static final int tvFloorPlan = 2131429016;

  public static final int tvFooter = 2131429019;

  public static final int tvGoHome = 2131429022;

  public static final int tvGuideTapHint = 2131429024;

  public static final int tvGuideTitle = 2131429025;

  public static final int tvHSToastText = 2131429026;

  public static final int tvModelPackageListTitle = 2131429048;

  public static final int tvName = 2131429053;

  public static final int tvOk = 2131429057;

  public static final int tvPageName = 2131429059;

  public static final int tvPrice = 2131429060;

  public static final int tvPricingCtn2 = 2131429061;

  public static final int tvPrivate = 2131429062;

  public static final int tvPromotionBtn = 2131429067;

  public static final int tvPromotionBubble = 2131429068;

  public static final int tvPromotionSubTitle = 2131429069;

  public static final int tvPromotionTitle = 2131429070;

  public static final int tvPublic = 2131429071;

  public static final int tvPublish = 2131429072;

  public static final int tvRenderTip = 2131429082;

  public static final int tvRetry = 2131429086;

  public static final int tvSavePrice = 2131429093;

  public static final int tvSelectionDialogItem = 2131429097;

  public static final int tvSelectionDialogTitle = 2131429098;

  public static final int tvSpaceShowcase = 2131429109;

  public static final int tvSubsDesc = 2131429118;

  public static final int tvSubtitle = 2131429119;

  public static final int tvTagTip = 2131429126;

  public static final int tvTip = 2131429130;

  public static final int tvTipsDescription = 2131429131;

  public static final int tvTitle = 2131429132;

  public static final int tvTitleSmall = 2131429134;

  /**
   * tvToolQuitCancel, tvToolQuitDiscard and tvToolQuitSave are 2131429135 to 2131429137.
   */
  public static final int tvToolQuitCancel = 2131429135;

  public static final int tvToolQuitDiscard = 2131429136;

  public static final int tvToolQuitSave = 2131429137;

  public static final int tvTxt = 2131429140;

  public static final int tvVipTab = 2131429171;

  public static final int tvWrongCode = 2131429181;

  public static final int tv_add_hash_tag = 2131429182;

  public static final int tv_back = 2131429184;

  public static final int tv_cancel = 2131429185;

  public static final int tv_confirm = 2131429187;

  public static final int tv_content = 2131429188;

  public static final int tv_desc_desc = 2131429189;

  public static final int tv_dir_name = 2131429190;

  public static final int tv_ensure = 2131429191;

  public static final int tv_error_tip = 2131429192;

  public static final int tv_folder_count = 2131429193;

  public static final int tv_folder_name = 2131429194;

  public static final int tv_footer_view = 2131429195;

  public static final int tv_guide_msg = 2131429196;

  public static final int tv_hash_tag_count = 2131429197;

  public static final int tv_hash_tag_name = 2131429198;

  public static final int tv_hashtag = 2131429199;

  public static final int tv_index = 2131429200;

  public static final int tv_like = 2131429201;

  public static final int tv_model_count = 2131429202;

  public static final int tv_name = 2131429203;

  public static final int tv_next = 2131429204;

  public static final int tv_pager_indicator = 2131429205;

  public static final int tv_pickview = 2131429206;

  public static final int tv_public = 2131429207;

  public static final int tv_remain_character = 2131429208;

  public static final int tv_save = 2131429210;

  public static final int tv_select = 2131429211;

  public static final int tv_skip = 2131429213;

  public static final int tv_start = 2131429214;

  public static final int tv_suggested_title = 2131429215;

  public static final int tv_tab = 2131429216;

  public static final int tv_tag = 2131429217;

  public static final int tv_text = 2131429218;

  public static final int tv_time = 2131429219;

  public static final int tv_tip = 2131429220;

  public static final int tv_tips = 2131429221;

  public static final int tv_title = 2131429222;

  public static final int tv_video_duration = 2131429224;

  public static final int txtCatName = 2131429227;

  public static final int txtVisitDetails = 2131429228;

  /**
   * The 76 uik_ fields fill 2131429230 to 2131429305 without gaps, from uik_action_overflow to
   * uik_toast_message2, in text order, so upper-case letters inside a name sort before lower-case
   * ones.
   */
  public static final int uik_action_overflow = 2131429230;

  public static final int uik_circularProgress = 2131429231;

  public static final int uik_errorButtonNag = 2131429232;

  public static final int uik_errorButtonPos = 2131429233;

  public static final int uik_error_button = 2131429234;

  public static final int uik_error_icon = 2131429235;

  public static final int uik_error_subTitle = 2131429236;

  public static final int uik_error_title = 2131429237;

  public static final int uik_item_pic = 2131429238;

  public static final int uik_item_title = 2131429239;

  public static final int uik_lite_program_icon = 2131429240;

  public static final int uik_lite_program_title = 2131429241;

  public static final int uik_load_more_footer_progress = 2131429242;

  public static final int uik_load_more_footer_text = 2131429243;

  public static final int uik_mapping_code = 2131429244;

  public static final int uik_mdButtonClose = 2131429245;

  public static final int uik_mdButtonDefaultNegative = 2131429246;

  public static final int uik_mdButtonDefaultNeutral = 2131429247;

  public static final int uik_mdButtonDefaultPositive = 2131429248;

  public static final int uik_mdContent = 2131429249;

  public static final int uik_mdContentListView = 2131429250;

  public static final int uik_mdContentListViewFrame = 2131429251;

  public static final int uik_mdContentScrollView = 2131429252;

  public static final int uik_mdControl = 2131429253;

  public static final int uik_mdCustomViewFrame = 2131429254;

  public static final int uik_mdIcon = 2131429255;

  public static final int uik_mdRoot = 2131429256;

  public static final int uik_mdTitle = 2131429257;

  public static final int uik_mdTitleFrame = 2131429258;

  public static final int uik_md_divider = 2131429259;

  public static final int uik_mdcontentScrollView = 2131429260;

  public static final int uik_menu_feedback = 2131429261;

  public static final int uik_menu_home = 2131429262;

  /**
   * uik_menu_message1 to uik_menu_message5 are 2131429263 to 2131429267, so message n is
   * 2131429262 + n for n from 1 to 5. That base is uik_menu_home, not a message field.
   */
  public static final int uik_menu_message1 = 2131429263;

  public static final int uik_menu_message2 = 2131429264;

  public static final int uik_menu_message3 = 2131429265;

  public static final int uik_menu_message4 = 2131429266;

  public static final int uik_menu_message5 = 2131429267;

  public static final int uik_menu_overflow = 2131429268;

  public static final int uik_menu_service = 2131429269;

  public static final int uik_menu_wangxin = 2131429270;

  public static final int uik_navigation_tab_background = 2131429271;

  public static final int uik_page_progressbar = 2131429272;

  public static final int uik_progressText = 2131429273;

  public static final int uik_public_menu_action_fr = 2131429274;

  public static final int uik_public_menu_action_icon = 2131429275;

  public static final int uik_public_menu_action_image = 2131429276;

  public static final int uik_public_menu_action_message = 2131429277;

  public static final int uik_public_menu_action_text = 2131429278;

  public static final int uik_public_menu_close = 2131429279;

  public static final int uik_public_menu_content = 2131429280;

  public static final int uik_public_menu_direct = 2131429281;

  public static final int uik_public_menu_item_divider = 2131429282;

  public static final int uik_public_menu_item_divider2 = 2131429283;

  public static final int uik_public_menu_item_fr = 2131429284;

  public static final int uik_public_menu_item_icon = 2131429285;

  public static final int uik_public_menu_item_image = 2131429286;

  public static final int uik_public_menu_item_message = 2131429287;

  public static final int uik_public_menu_item_title = 2131429288;

  public static final int uik_public_menu_lite_content = 2131429289;

  public static final int uik_public_menu_overflow = 2131429290;

  public static final int uik_public_menu_recent = 2131429291;

  public static final int uik_public_menu_recent_rl = 2131429292;

  public static final int uik_public_menu_top_rl = 2131429293;

  public static final int uik_refresh_header = 2131429294;

  public static final int uik_refresh_header_fl = 2131429295;

  /**
   * uik_refresh_header_progress1 to 3 take 2131429296 to 2131429298, between uik_refresh_header_fl
   * (2131429295) and uik_refresh_header_second_floor (2131429299).
   */
  public static final int uik_refresh_header_progress1 = 2131429296;

  public static final int uik_refresh_header_progress2 = 2131429297;

  public static final int uik_refresh_header_progress3 = 2131429298;

  public static final int uik_refresh_header_second_floor = 2131429299;

  public static final int uik_refresh_header_view = 2131429300;

  public static final int uik_refresh_layout = 2131429301;

  public static final int uik_toast = 2131429302;

  public static final int uik_toast_icon = 2131429303;

  public static final int uik_toast_message = 2131429304;

  public static final int uik_toast_message2 = 2131429305;

  public static final int unchecked = 2131429306;

  public static final int uniform = 2131429307;

  public static final int unknown = 2131429308;

  public static final int unlabeled = 2131429309;

  public static final int up = 2131429310;

  public static final int update = 2131429311;

  public static final int upload = 2131429312;

  public static final int url = 2131429315;

  public static final int useLogo = 2131429316;

  public static final int vBasicInfo = 2131429318;

  public static final int vBg = 2131429319;

  public static final int vFloorPlan = 2131429322;

  public static final int vModelPackageTitleDivider = 2131429324;

  public static final int vSpaceShowcase = 2131429327;

  public static final int vTab = 2131429328;

  public static final int v_arrow = 2131429329;

  public static final int v_camera_curtain = 2131429330;

  public static final int v_foreground = 2131429331;

  public static final int vendorIcon = 2131429332;

  public static final int vendorMoreInfo = 2131429333;

  public static final int vendorRelativeLayoutSeperaor = 2131429334;

  public static final int vendorsItem = 2131429335;

  public static final int vendorsList = 2131429336;

  public static final int vendorsRelativeLayout = 2131429337;

  public static final int vertical = 2131429338;

  public static final int vertical_divider = 2131429339;

  public static final int vertical_only = 2131429340;

  public static final int videoText = 2131429341;

  public static final int videoView = 2131429342;

  /**
   * The eight video_controller_ fields take 2131429343 to 2131429350. video_view (2131429351)
   * follows directly but is a different field from videoView (2131429342) above.
   */
  public static final int video_controller_current_time = 2131429343;

  public static final int video_controller_fullscreen = 2131429344;

  public static final int video_controller_layout = 2131429345;

  public static final int video_controller_play_btn = 2131429346;

  public static final int video_controller_play_layout = 2131429347;

  public static final int video_controller_playrate_icon = 2131429348;

  public static final int video_controller_seekBar = 2131429349;

  public static final int video_controller_total_time = 2131429350;

  public static final int video_view = 2131429351;

  public static final int viewContent = 2131429352;

  public static final int viewEmpty = 2131429353;

  public static final int viewProgress = 2131429355;

  public static final int view_flex_box = 2131429357;

  public static final int view_last_click_time = 2131429358;

  public static final int view_manual_calculate = 2131429359;

  public static final int view_offset_helper = 2131429360;

  public static final int view_overlay = 2131429361;

  public static final int view_public = 2131429362;

  public static final int view_save_design_select_room_title = 2131429363;

  public static final int view_scroll = 2131429364;

  public static final int view_suggested_flex_box = 2131429365;

  public static final int view_tag_index = 2131429366;

  public static final int view_transition = 2131429367;

  public static final int view_tree_lifecycle_owner = 2131429368;

  public static final int view_tree_saved_state_registry_owner = 2131429369;

  public static final int view_tree_view_model_store_owner = 2131429370;

  /**
   * viewpager (2131429371) is separate from pager (2131428537), fpViewPager (2131427915) and
   * modelViewPager (2131428461), each with its own value.
   */
  public static final int viewpager = 2131429371;

  public static final int vipBtn = 2131429373;

  public static final int visible = 2131429374;

  public static final int visible_removing_fragment_view_tag = 2131429375;

  public static final int voice_thinking = 2131429376;

  public static final int vpBrowseGallery = 2131429377;

  public static final int vpModelList = 2131429383;

  /**
   * vp_banner is 2131429385 and vp_grallery is 2131429387, with 2131429386 skipped. The spelling
   * grallery must be kept as written.
   */
  public static final int vp_banner = 2131429385;

  public static final int vp_grallery = 2131429387;

  public static final int vv_divider = 2131429388;

  public static final int waitingBar = 2131429389;

  public static final int waiting_mask = 2131429390;

  public static final int webview = 2131429392;

  public static final int west = 2131429393;

  public static final int wheelViewChooser = 2131429394;

  public static final int wide = 2131429395;

  public static final int withText = 2131429396;

  public static final int withinBounds = 2131429397;

  /**
   * wrap (2131429398), wrap_content (2131429399), wrap_content_constrained (2131429400) and
   * wrap_reverse (2131429401) are consecutive. They are unrelated to match_parent (2131428431).
   */
  public static final int wrap = 2131429398;

  public static final int wrap_content = 2131429399;

  public static final int wrap_content_constrained = 2131429400;

  public static final int wrap_reverse = 2131429401;

  public static final int x_left = 2131429402;

  public static final int x_right = 2131429403;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 are 2131429404 to 2131429406. As with
   * chain and img, the unsuffixed name comes first.
   */
  public static final int xpopup_divider = 2131429404;

  public static final int xpopup_divider1 = 2131429405;

  public static final int xpopup_divider2 = 2131429406;

  public static final int zero_corner_chip = 2131429407;

  /**
   * zhankai is the last field at 2131429408, 2080 above ALT. With 1291 fields spread over those
   * 2081 possible values, 790 numbers in the range belong to no field in this class.
   */
  public static final int zhankai = 2131429408;
}
