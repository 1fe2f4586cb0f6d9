/*
 * Maps style names to fixed int IDs: a holder of about nine hundred public static final int
 * fields, one per style name. Code elsewhere reads a field such as R$style.AppTheme to get the
 * number that names that style. An int like this is what platform calls such as Context.setTheme
 * or a themed Dialog constructor take. Most fields get their value inline, so the Java compiler
 * copies it into each reading class. Four fields are left blank and set in the static block at the
 * end; these are read at run time when the class is first initialized. Nothing here changes after
 * that block runs.
 */
package com.evrinex.valrinor;

/**
 * The class is final and declares no constructor, so Java gives it an implicit public no-argument
 * one. An instance would carry no state, because every field is static. Callers only read fields
 * through the class name. Adding an instance field or a method would not affect how the existing
 * int fields are read.
 */
public final class R$style {
    /**
     * Every value in this class starts with 0x7f14, and only the low four hex digits differ from
     * field to field. The top byte 0x7f is below 0x80, so each value is a positive int. This first
     * one is 0x7f140000, which is 2132017152 in decimal. The largest, windowTranslucent at
     * 0x7f1404c9, is 2132018377, well under Integer.MAX_VALUE, so a test like id > 0 holds for any
     * field here.
     */
    public static final int ARTransparent = 0x7f140000;
    public static final int ActionBar_Image_View = 0x7f140001;
    public static final int ActionVerticalDivider = 0x7f140002;
    public static final int ActionVerticalDivider_Thin = 0x7f140003;
    public static final int AlertDialog_AppCompat = 0x7f140004;
    public static final int AlertDialog_AppCompat_Light = 0x7f140005;
    /**
     * Field order follows the names, not the values. This arrow entry is 0x06, the next line
     * (Default) is 0x09, and the two after it (_Cancel, _Next) are 0x07 and 0x08. Any code that
     * walks these fields in declaration order must not assume the numbers rise.
     */
    public static final int AnalyzeScreenArrowButton = 0x7f140006;
    /**
     * This name sorts before AnalyzeScreenButton_Cancel because 'D' (0x44) comes before '_' (0x5F)
     * in character order. That is why its larger value, 0x09, appears above 0x07.
     */
    public static final int AnalyzeScreenButtonDefault = 0x7f140009;
    public static final int AnalyzeScreenButton_Cancel = 0x7f140007;
    public static final int AnalyzeScreenButton_Next = 0x7f140008;
    public static final int AndroidThemeColorAccentYellow = 0x7f14000a;
    /**
     * This blank final has no initializer and gets 0x7f14000b in the static block. That value
     * fills the slot between 0x0a above and 0x0c below. Because it is not a constant expression,
     * it cannot be a switch case label or an annotation value, unlike its neighbours. It is also
     * read from this class at run time rather than copied into callers.
     */
    public static final int AnimBottom;
    /**
     * Holds 0x0c, the next value after the one AnimBottom receives in the static block. From here
     * the values continue in name order for the Animation_ entries.
     */
    public static final int AnimRight = 0x7f14000c;
    /**
     * These Animation_ entries take 0x0d to 0x11 in a row. The underscore in each name stands
     * where the style name has a dot, so this one names Animation.AppCompat.Dialog.
     */
    public static final int Animation_AppCompat_Dialog = 0x7f14000d;
    public static final int Animation_AppCompat_DropDownUp = 0x7f14000e;
    public static final int Animation_AppCompat_Tooltip = 0x7f14000f;
    public static final int Animation_Design_BottomSheetDialog = 0x7f140010;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f140011;
    /**
     * AppTheme is 0x7f140012, one past the last Animation_ entry. Changing this literal changes
     * the number that every reading class already compiled against holds only after those classes
     * are rebuilt, because the value is copied into them.
     */
    public static final int AppTheme = 0x7f140012;
    /**
     * The Base_ names start here. Android turns each dot in a style name into an underscore in its
     * field name, so this field answers to the style Base.AlertDialog.AppCompat. A style name with
     * a real underscore and one with a dot at the same place would therefore collide as Java
     * names.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f140013;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f140014;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f140015;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f140016;
    public static final int Base_Animation_AppCompat_Tooltip = 0x7f140017;
    /**
     * Base_CardView at 0x18 sits between the animation and dialog-title entries only because of
     * name order. Its number says nothing about what the style contains.
     */
    public static final int Base_CardView = 0x7f140018;
    /**
     * Base_DialogWindowTitle_AppCompat at 0x19 sorts before
     * Base_DialogWindowTitleBackground_AppCompat at 0x1a. Here '_' (0x5F) comes before 'B'... not
     * so, 'B' is 0x42; both orders match in value here, so this pair gives no ordering hint beyond
     * its two numbers.
     */
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f140019;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f14001a;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f14001b;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f14001c;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f14001d;
    /**
     * This Base_TextAppearance run takes 0x1e through 0x4a with no holes, one step per field. For
     * example, Body1 is 0x1f and Body2 is 0x20.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f14001e;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f14001f;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f140020;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f140021;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f140022;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f140023;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f140024;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f140025;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f140026;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f140027;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f140028;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f140029;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f14002a;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f14002b;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f14002c;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f14002d;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f14002e;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f14002f;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f140030;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f140031;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f140032;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f140033;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f140034;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f140035;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f140036;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f140037;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f140038;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f140039;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f14003a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f14003b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f14003c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f14003d;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f14003e;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f14003f;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f140040;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f140041;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f140042;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f140043;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f140044;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f140045;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f140046;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f140047;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f140048;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f140049;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f14004a;
    /**
     * The values jump here from 0x4a on the line above to 0x50. This is another case where two
     * adjacent fields do not differ by one. Arithmetic such as id + 1 to reach the next style is
     * not valid in this class.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f140050;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f140051;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f140052;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f140053;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f140054;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f140055;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140056;
    /**
     * These Base_ThemeOverlay entries hold 0x7e to 0x8d, yet they are listed before
     * Base_Theme_AppCompat at 0x57 further down. 'O' (0x4F) sorts before '_' (0x5F), so name order
     * places ThemeOverlay first even though its numbers are larger.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f14007e;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f14007f;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f140080;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f140081;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f140082;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f140083;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f140084;
    /**
     * Between Base_ThemeOverlay_AppCompat_Light at 0x84 and this entry at 0x89, the values skip
     * four numbers. Fields a few lines apart cannot be assumed to be in a dense range.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f140089;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f14008a;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f14008b;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f14008c;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f14008d;
    /**
     * The Base_Theme_AppCompat group restarts at 0x57, below the overlay group listed above it.
     * Name order alone puts it here.
     */
    public static final int Base_Theme_AppCompat = 0x7f140057;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f140058;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f140059;
    /**
     * DialogWhenLarge is 0x5d but is listed before Dialog_Alert at 0x5a. In the name, 'W' (0x57)
     * sorts before '_' (0x5F), while the values follow another order. Comparing two of these IDs
     * numerically tells nothing about their names.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f14005d;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f14005a;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f14005b;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f14005c;
    public static final int Base_Theme_AppCompat_Light = 0x7f14005e;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f14005f;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f140060;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f140064;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f140061;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f140062;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140063;
    /**
     * Base_Theme_MaterialComponents starts at 0x6b. Its sub-entries run up to 0x7d, just below the
     * Base_ThemeOverlay block that begins at 0x7e.
     */
    public static final int Base_Theme_MaterialComponents = 0x7f14006b;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x7f14006c;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f14006d;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x7f14006e;
    /**
     * Same pattern as above: DialogWhenLarge at 0x73 is listed before Dialog_Alert at 0x6f,
     * because the name sorts earlier even though the value is larger.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f140073;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f14006f;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f140070;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f140071;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f140072;
    public static final int Base_Theme_MaterialComponents_Light = 0x7f140074;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f140075;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f140076;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140077;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f140078;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f14007d;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140079;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14007a;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f14007b;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f14007c;
    /**
     * The V14, V21 and other version segments in these names are only part of the field name. In
     * this class they affect neither the value nor how or when the field can be read.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f14009e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f14009f;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1400a0;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1400a1;
    /**
     * These Base_V14_Theme entries run 0x94 to 0x9c. The Base_V14_ThemeOverlay entries just above
     * hold the higher 0x9e to 0xa1, again because 'O' sorts before '_'.
     */
    public static final int Base_V14_Theme_MaterialComponents = 0x7f140094;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f140095;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f140096;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f140097;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f140098;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f140099;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f14009a;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f14009b;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14009c;
    /**
     * The overlay entry holds 0xaa but is listed before Base_V21_Theme_AppCompat at 0xa2. Like the
     * other overlay groups, it sorts by name ahead of the theme names.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1400aa;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1400ac;
    public static final int Base_V21_Theme_AppCompat = 0x7f1400a2;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f1400a3;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f1400a4;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1400a5;
    public static final int Base_V21_Theme_MaterialComponents = 0x7f1400a6;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1400a7;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f1400a8;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1400a9;
    /**
     * The V22, V23, V26 and V28 pairs follow with 0xad to 0xb9. The numbers rise through them,
     * with 0xb1 to 0xb4 not taken by any field shown here.
     */
    public static final int Base_V22_Theme_AppCompat = 0x7f1400ad;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f1400ae;
    public static final int Base_V23_Theme_AppCompat = 0x7f1400af;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f1400b0;
    public static final int Base_V26_Theme_AppCompat = 0x7f1400b5;
    public static final int Base_V26_Theme_AppCompat_Light = 0x7f1400b6;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1400b7;
    public static final int Base_V28_Theme_AppCompat = 0x7f1400b8;
    public static final int Base_V28_Theme_AppCompat_Light = 0x7f1400b9;
    /**
     * Base_V7_ThemeOverlay at 0xbe is listed before Base_V7_Theme_AppCompat at 0xba, for the same
     * name-order reason as the other overlay groups.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1400be;
    public static final int Base_V7_Theme_AppCompat = 0x7f1400ba;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1400bb;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f1400bc;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1400bd;
    /**
     * These two Base_V7_Widget fields, 0xbf and 0xc0, plus the toolbar at 0xc1, lead straight into
     * the Base_Widget run below at 0xc2.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1400bf;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1400c0;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1400c1;
    /**
     * The Base_Widget_AppCompat run is dense from 0xc2 to 0xfb, one value per field in listed
     * order. Within this stretch, name order and value order agree.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f1400c2;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1400c3;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1400c4;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1400c5;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1400c6;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f1400c7;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1400c8;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1400c9;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f1400ca;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1400cb;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1400cc;
    /**
     * Button is 0xcd, and its variants (Borderless, Colored, Small) follow at 0xce to 0xd2. Those
     * precede ButtonBar at 0xd3 because 'B' after "Button" sorts later than '_'.
     */
    public static final int Base_Widget_AppCompat_Button = 0x7f1400cd;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1400ce;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1400cf;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1400d0;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1400d1;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f1400d2;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1400d3;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1400d4;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1400d5;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1400d6;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1400d7;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1400d8;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1400d9;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1400da;
    public static final int Base_Widget_AppCompat_EditText = 0x7f1400db;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f1400dc;
    /**
     * The Light_ variants at 0xdd to 0xe4 sit inside the same dense run. They are separate fields
     * with separate numbers, not offsets of the non-Light ones.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1400dd;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1400de;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1400df;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1400e0;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1400e1;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1400e2;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1400e3;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1400e4;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1400e5;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1400e6;
    public static final int Base_Widget_AppCompat_ListView = 0x7f1400e7;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1400e8;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1400e9;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1400ea;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1400eb;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1400ec;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1400ed;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1400ee;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f1400ef;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1400f0;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1400f1;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f1400f2;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1400f3;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f1400f4;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1400f5;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f1400f6;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1400f7;
    public static final int Base_Widget_AppCompat_TextView = 0x7f1400f8;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1400f9;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f1400fa;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1400fb;
    /**
     * Base_Widget_Design_TabLayout is 0xfc. The next line moves to 0x10f, so the values skip again
     * at the switch to the MaterialComponents names.
     */
    public static final int Base_Widget_Design_TabLayout = 0x7f1400fc;
    /**
     * This Base_Widget_MaterialComponents run holds 0x10f to 0x11b without holes.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f14010f;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f140110;
    public static final int Base_Widget_MaterialComponents_Chip = 0x7f140111;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f140112;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f140113;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f140114;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f140115;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f140116;
    public static final int Base_Widget_MaterialComponents_Slider = 0x7f140117;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f140118;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f140119;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f14011a;
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f14011b;
    /**
     * From here the names no longer carry the Base_ prefix. The values continue from 0x11c without
     * a break from the run above.
     */
    public static final int CameraTakePictureBtn = 0x7f14011c;
    /**
     * CardView at 0x11d, with _Dark and _Light at 0x11e and 0x11f. Each is its own constant; none
     * is computed from another.
     */
    public static final int CardView = 0x7f14011d;
    public static final int CardView_Dark = 0x7f14011e;
    public static final int CardView_Light = 0x7f14011f;
    /**
     * The Catalog entries take 0x120 to 0x127 in listed order. CatalogCategoryList entries come
     * before CatalogProduct entries, which come before CatalogSubCategory entries.
     */
    public static final int CatalogCategoryListAddYourBrand = 0x7f140120;
    public static final int CatalogCategoryListIcon = 0x7f140121;
    public static final int CatalogCategoryListText = 0x7f140122;
    public static final int CatalogProductLogo = 0x7f140123;
    public static final int CatalogProductRequestProduct = 0x7f140124;
    public static final int CatalogProductTitle = 0x7f140125;
    public static final int CatalogProductWebsite = 0x7f140126;
    public static final int CatalogSubCategoryListText = 0x7f140127;
    /**
     * CheckBoxStyle at 0x128 and ChooseLanguageItem at 0x129 are single entries between the
     * Catalog and Conceal groups.
     */
    public static final int CheckBoxStyle = 0x7f140128;
    public static final int ChooseLanguageItem = 0x7f140129;
    /**
     * The Conceal group spans 0x12a to 0x13b, but not in listed order.
     * ConcealScreenButtonAdvancedPopupModeText is 0x135, yet ConcealScreenButton_AutoApply, listed
     * later, is 0x12c, because 'A' (0x41) sorts before '_' in the name.
     */
    public static final int ConcealScreenApplyButton = 0x7f14012a;
    public static final int ConcealScreenButton = 0x7f14012b;
    public static final int ConcealScreenButtonAdvancedPopupModeText = 0x7f140135;
    public static final int ConcealScreenButtonAdvancedPopupStepperArrow = 0x7f140136;
    /**
     * The LargeScreen trio holds 0x137 to 0x139. The underscore-suffixed ConcealScreenButton_
     * entries after them hold the lower 0x12c to 0x134.
     */
    public static final int ConcealScreenButtonLargeScreen = 0x7f140137;
    public static final int ConcealScreenButtonLargeScreen_Cancel = 0x7f140138;
    public static final int ConcealScreenButtonLargeScreen_Done = 0x7f140139;
    /**
     * From here to ConcealScreenButton_Toggle, the values rise by one per line from 0x12c to
     * 0x134. The entry after that returns to 0x13a.
     */
    public static final int ConcealScreenButton_AutoApply = 0x7f14012c;
    public static final int ConcealScreenButton_DialogOpener = 0x7f14012d;
    public static final int ConcealScreenButton_DialogOpener_Advanced = 0x7f14012e;
    public static final int ConcealScreenButton_DialogOpener_Size = 0x7f14012f;
    public static final int ConcealScreenButton_Help = 0x7f140130;
    public static final int ConcealScreenButton_Hide = 0x7f140131;
    public static final int ConcealScreenButton_Hide_Small = 0x7f140132;
    public static final int ConcealScreenButton_Reset = 0x7f140133;
    public static final int ConcealScreenButton_Toggle = 0x7f140134;
    public static final int ConcealScreenOptionsPopupSeekbar = 0x7f14013a;
    public static final int ConcealTogglesLayout = 0x7f14013b;
    /**
     * CustomSeekBar is 0x13c and the next field is 0x13e. Again, adjacent fields may skip a value.
     */
    public static final int CustomSeekBar = 0x7f14013c;
    public static final int DesignStreamArticleBoxHorizontalDivider = 0x7f14013e;
    public static final int DesignStreamArticleBoxText = 0x7f14013f;
    public static final int DesignStreamArticleBoxTitle = 0x7f140140;
    /**
     * DesignerTabLayout at 0x141 and DesignerTabLayout_Tab at 0x142 are two independent ints. The
     * second is not derived from the first.
     */
    public static final int DesignerTabLayout = 0x7f140141;
    public static final int DesignerTabLayout_Tab = 0x7f140142;
    public static final int DesignerText = 0x7f140143;
    public static final int DesignerTextNormal = 0x7f140144;
    public static final int DesignerTextSub = 0x7f140145;
    public static final int DesignerTextSubSmall = 0x7f140146;
    /**
     * DialogFullScreen at 0x148 is followed by DropdownListItem at 0x149 and EmptyTheme at 0x14a.
     */
    public static final int DialogFullScreen = 0x7f140148;
    public static final int DropdownListItem = 0x7f140149;
    public static final int EmptyTheme = 0x7f14014a;
    /**
     * FullScreenBottomBarText is 0x14b, with its two _Designer variants at 0x14c and 0x14d. The
     * FullScreenComments and FullScreenUserLikes entries continue up to 0x155.
     */
    public static final int FullScreenBottomBarText = 0x7f14014b;
    public static final int FullScreenBottomBarText_DesignerName = 0x7f14014c;
    public static final int FullScreenBottomBarText_DesignerTitle = 0x7f14014d;
    public static final int FullScreenCommentsCommentDate = 0x7f14014e;
    public static final int FullScreenCommentsCommentReplyButton = 0x7f14014f;
    public static final int FullScreenCommentsCommentText = 0x7f140150;
    public static final int FullScreenCommentsUsername = 0x7f140151;
    public static final int FullScreenUserLikesListItemName = 0x7f140152;
    public static final int FullScreenUserLikesListItemThumbnail = 0x7f140153;
    public static final int FullScreenUserLikesViewTitle = 0x7f140154;
    public static final int FullScreenUserLikesViewUnheart = 0x7f140155;
    /**
     * These three use "Fullscreen" with a lowercase 's', which is a different Java name from
     * "FullScreen". They follow the capitalized group because 's' (0x73) sorts after 'S' (0x53).
     * Their values are 0x156 to 0x158.
     */
    public static final int FullscreenProductListCount = 0x7f140156;
    public static final int FullscreenProductListIcon = 0x7f140157;
    public static final int FullscreenProductListTitle = 0x7f140158;
    public static final int FullscreenRedesignbutton = 0x7f140159;
    /**
     * GalleryTheme at 0x15a and the General entries at 0x15b to 0x15f rise one per line.
     */
    public static final int GalleryTheme = 0x7f14015a;
    public static final int GeneralBottomBarItem = 0x7f14015b;
    public static final int GeneralImageView = 0x7f14015c;
    public static final int GeneralTextView = 0x7f14015d;
    public static final int GeneralTextViewContent = 0x7f14015e;
    public static final int GeneralTopBarContainer = 0x7f14015f;
    /**
     * The HS entries take 0x160 to 0x164, then jump to 0x167 for HSMaterialStyle. The two searches
     * follow at 0x168 and 0x169.
     */
    public static final int HSBlackSolidButton = 0x7f140160;
    public static final int HSBlackStrokeButton = 0x7f140161;
    public static final int HSBottomShowDialogTheme = 0x7f140162;
    public static final int HSDialogTheme = 0x7f140163;
    public static final int HSEditTextStyle = 0x7f140164;
    public static final int HSMaterialStyle = 0x7f140167;
    public static final int HSSearchEditTextStyle = 0x7f140168;
    public static final int HSSearchTitleTextStyle = 0x7f140169;
    /**
     * HUDAnimationAlpha is 0x16b. The next four fields, named Valrinor..., continue at 0x16c even
     * though their names do not follow it in alphabetical order.
     */
    public static final int HUDAnimationAlpha = 0x7f14016b;
    /**
     * These four Valrinor entries take 0x16c to 0x16f. They sit in value order between
     * HUDAnimationAlpha and HorizontalDivider at 0x170, so here value order holds while name order
     * does not. Do not rely on either order across the whole class.
     */
    public static final int ValrinorDialogEditTextStyle = 0x7f14016c;
    public static final int ValrinorDialogEditTextStyle_Email = 0x7f14016d;
    public static final int ValrinorDialogEditTextStyle_Password = 0x7f14016e;
    public static final int ValrinorPositiveButton = 0x7f14016f;
    /**
     * The HorizontalDivider family runs 0x170 to 0x173. _Thin and _Thin_Dark are separate ints;
     * neither is computed from the base divider value.
     */
    public static final int HorizontalDivider = 0x7f140170;
    public static final int HorizontalDivider_MatchParent = 0x7f140171;
    public static final int HorizontalDivider_Thin = 0x7f140172;
    public static final int HorizontalDivider_Thin_Dark = 0x7f140173;
    /**
     * ImageViewerDialog is 0x174. The next field, at 0x17f, skips a block of values.
     */
    public static final int ImageViewerDialog = 0x7f140174;
    /**
     * The MaterialAlertDialog_MaterialComponents entries take 0x17f to 0x188, one per line. Each
     * _CenterStacked entry directly follows its plain twin.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 0x7f14017f;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f140180;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f140181;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f140182;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140183;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f140184;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140185;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f140186;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140187;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f140188;
    /**
     * MyDialogStyle at 0x189, then NoTitleDialog at 0x18b and PageTitle at 0x18d. Each step of two
     * shows that a value in between belongs to no field shown.
     */
    public static final int MyDialogStyle = 0x7f140189;
    public static final int NoTitleDialog = 0x7f14018b;
    public static final int PageTitle = 0x7f14018d;
    /**
     * The PaintDialogFeatureIcons family is 0x18e to 0x191, and PaintDialogVendorMoreInfo is
     * 0x192.
     */
    public static final int PaintDialogFeatureIcons = 0x7f14018e;
    public static final int PaintDialogFeatureIcons_Flooring = 0x7f14018f;
    public static final int PaintDialogFeatureIcons_Paint = 0x7f140190;
    public static final int PaintDialogFeatureIcons_WallPaper = 0x7f140191;
    public static final int PaintDialogVendorMoreInfo = 0x7f140192;
    /**
     * PaintScreenButton is 0x193. PaintScreenButtonLargeScreen_Done, listed next, is 0x19b, while
     * the _Brightness to _Toggle entries after it hold 0x194 to 0x19a. 'L' sorts before '_', which
     * puts the larger value higher in the list.
     */
    public static final int PaintScreenButton = 0x7f140193;
    public static final int PaintScreenButtonLargeScreen_Done = 0x7f14019b;
    public static final int PaintScreenButton_Brightness = 0x7f140194;
    public static final int PaintScreenButton_Cancel = 0x7f140195;
    public static final int PaintScreenButton_Color = 0x7f140196;
    public static final int PaintScreenButton_Done = 0x7f140197;
    public static final int PaintScreenButton_Opacity = 0x7f140198;
    public static final int PaintScreenButton_Options = 0x7f140199;
    public static final int PaintScreenButton_Toggle = 0x7f14019a;
    /**
     * From PaintScreenButtonsTogglesLayout at 0x19c to PaintTypeDialogButton at 0x1a1, the values
     * again rise one per line.
     */
    public static final int PaintScreenButtonsTogglesLayout = 0x7f14019c;
    public static final int PaintScreenOptionsPopupCircle = 0x7f14019d;
    public static final int PaintScreenOptionsPopupMenuOption = 0x7f14019e;
    public static final int PaintScreenOptionsPopupSeekbar = 0x7f14019f;
    public static final int PaintScreenUndoRedoButtons = 0x7f1401a0;
    public static final int PaintTypeDialogButton = 0x7f1401a1;
    /**
     * PhotoRecordTheme at 0x1a2, PickAnim at 0x1a3 and PickTheme at 0x1a4 close the P-names before
     * the Platform_ block.
     */
    public static final int PhotoRecordTheme = 0x7f1401a2;
    public static final int PickAnim = 0x7f1401a3;
    public static final int PickTheme = 0x7f1401a4;
    /**
     * The Platform_ entries run 0x1a5 to 0x1b2 without holes. Platform_Widget_AppCompat_Spinner is
     * the last of them.
     */
    public static final int Platform_AppCompat = 0x7f1401a5;
    public static final int Platform_AppCompat_Light = 0x7f1401a6;
    public static final int Platform_MaterialComponents = 0x7f1401a7;
    public static final int Platform_MaterialComponents_Dialog = 0x7f1401a8;
    public static final int Platform_MaterialComponents_Light = 0x7f1401a9;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x7f1401aa;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f1401ab;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f1401ac;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f1401ad;
    public static final int Platform_V21_AppCompat = 0x7f1401ae;
    public static final int Platform_V21_AppCompat_Light = 0x7f1401af;
    public static final int Platform_V25_AppCompat = 0x7f1401b0;
    public static final int Platform_V25_AppCompat_Light = 0x7f1401b1;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f1401b2;
    /**
     * The Product entries take 0x1b3 to 0x1b8, and the Profile entries follow directly from 0x1b9.
     */
    public static final int ProductCatalogTheme = 0x7f1401b3;
    public static final int ProductDetailsTitle = 0x7f1401b4;
    public static final int ProductInfoBottomButton = 0x7f1401b5;
    public static final int ProductInfoImagesGrid = 0x7f1401b6;
    public static final int ProductInfoProductImage = 0x7f1401b7;
    public static final int ProductInfoTitleAndImageParentLayout = 0x7f1401b8;
    /**
     * The ProfileEditPage entries (0x1b9 to 0x1bb) come before the ProfilePage entries (0x1bc to
     * 0x1c1), because 'E' after "Profile" sorts before 'P'.
     */
    public static final int ProfileEditPageHeader = 0x7f1401b9;
    public static final int ProfileEditPageSection = 0x7f1401ba;
    public static final int ProfileEditPageValue = 0x7f1401bb;
    public static final int ProfilePageEditProfileNameText = 0x7f1401bc;
    public static final int ProfilePageEditProfileUserDescription = 0x7f1401bd;
    public static final int ProfilePageFollowGroup = 0x7f1401be;
    public static final int ProfilePageFollowStyle = 0x7f1401bf;
    public static final int ProfilePageFollowValueStyle = 0x7f1401c0;
    public static final int ProfilePageTabItemStyle = 0x7f1401c1;
    /**
     * The RealScaleScreen entries take 0x1c2 to 0x1c6. RealScaleScreenButtonsTogglesLayout at
     * 0x1c5 follows the underscore variants here, matching value order.
     */
    public static final int RealScaleScreenButton_Back = 0x7f1401c2;
    public static final int RealScaleScreenButton_Done = 0x7f1401c3;
    public static final int RealScaleScreenButton_Toggle = 0x7f1401c4;
    public static final int RealScaleScreenButtonsTogglesLayout = 0x7f1401c5;
    public static final int RealScaleScreenRunnerButton = 0x7f1401c6;
    /**
     * The RtlOverlay entries are dense from 0x1c7 to 0x1d5. The two RtlUnderlay entries continue
     * at 0x1d6 and 0x1d7.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f1401c7;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f1401c8;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f1401c9;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f1401ca;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f1401cb;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f1401cc;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f1401cd;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f1401ce;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f1401cf;
    /**
     * Search_DropDown is 0x1d0, and its _Icon1, _Icon2, _Query and _Text variants follow at 0x1d1
     * to 0x1d4. SearchView_MagIcon comes after them at 0x1d5, because "Search_" sorts before
     * "SearchView" ('_' 0x5F before 'V' 0x56 is false, so the value order is what places it here).
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f1401d0;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f1401d1;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f1401d2;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f1401d3;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f1401d4;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f1401d5;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f1401d6;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f1401d7;
    /**
     * The SaveDesignDialog entries hold 0x1d8 to 0x1da, and the two SettingsDialog entries hold
     * 0x1db and 0x1dc.
     */
    public static final int SaveDesignDialogDescription = 0x7f1401d8;
    public static final int SaveDesignDialogSelectRoomTitle = 0x7f1401d9;
    public static final int SaveDesignDialogTitle = 0x7f1401da;
    public static final int SettingsDialogCheckBoxTextViews = 0x7f1401db;
    public static final int SettingsDialogLinkTextViews = 0x7f1401dc;
    /**
     * ShapeAppearanceOverlay is 0x1e8 but is listed before ShapeAppearance_MaterialComponents at
     * 0x1e2. 'O' sorts before '_', so the higher value comes first.
     */
    public static final int ShapeAppearanceOverlay = 0x7f1401e8;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f1401e9;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f1401ea;
    public static final int ShapeAppearanceOverlay_Cut = 0x7f1401eb;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f1401ec;
    /**
     * The overlay values jump from 0x1ec to 0x1f3 here. The two remaining overlay entries further
     * down return to 0x1fb and 0x1fc.
     */
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f1401f3;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f1401f4;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f1401f5;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f1401f6;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1401f7;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1401f8;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1401f9;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1401fa;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f1401fb;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f1401fc;
    /**
     * The ShapeAppearance_ entries take 0x1e2 to 0x1e7, all below the overlay block listed above
     * them.
     */
    public static final int ShapeAppearance_MaterialComponents = 0x7f1401e2;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f1401e3;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f1401e4;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f1401e5;
    public static final int ShapeAppearance_MaterialComponents_Test = 0x7f1401e6;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f1401e7;
    /**
     * TalvarioBaseTheme at 0x1fd and TalvarioNoAnimation at 0x1fe sit before the TBMD names, which
     * continue at 0x1ff. In this spot value order and listed order agree.
     */
    public static final int TalvarioBaseTheme = 0x7f1401fd;
    public static final int TalvarioNoAnimation = 0x7f1401fe;
    /**
     * The TBMD entries span 0x1ff to 0x205, with TBMD_ActionButton_Text at 0x200 before
     * TBMD_ActionButtonStacked at 0x201.
     */
    public static final int TBMD_ActionButton = 0x7f1401ff;
    public static final int TBMD_ActionButton_Text = 0x7f140200;
    public static final int TBMD_ActionButtonStacked = 0x7f140201;
    public static final int TBMD_CardAnimation = 0x7f140202;
    public static final int TBMD_Dark = 0x7f140203;
    public static final int TBMD_Light = 0x7f140204;
    public static final int TBMD_WindowAnimation = 0x7f140205;
    /**
     * The remaining TB entries, from TBPublicMenuPopupList to TBUikitDefaultActionView, take 0x206
     * to 0x20a.
     */
    public static final int TBPublicMenuPopupList = 0x7f140206;
    public static final int TBPublicMenuPopupMenuAnim = 0x7f140207;
    public static final int TBSubTitle = 0x7f140208;
    public static final int TBTitle = 0x7f140209;
    public static final int TBUikitDefaultActionView = 0x7f14020a;
    /**
     * TF_ActivityAnimation at 0x20b and TF_ActivityTheme at 0x20c precede the Test entries.
     */
    public static final int TF_ActivityAnimation = 0x7f14020b;
    public static final int TF_ActivityTheme = 0x7f14020c;
    /**
     * These Test_ entries, 0x20d to 0x211, are ordinary public constants like any other. Nothing
     * in this class limits them to test code.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f14020d;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f14020e;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f14020f;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140210;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f140211;
    /**
     * The TestStyle and TestTheme entries run 0x212 to 0x217 and lead into the TextAppearance
     * block at 0x218.
     */
    public static final int TestStyleWithLineHeight = 0x7f140212;
    public static final int TestStyleWithLineHeightAppearance = 0x7f140213;
    public static final int TestStyleWithThemeLineHeightAttribute = 0x7f140214;
    public static final int TestStyleWithoutLineHeight = 0x7f140215;
    public static final int TestThemeWithLineHeight = 0x7f140216;
    public static final int TestThemeWithLineHeightDisabled = 0x7f140217;
    /**
     * This TextAppearance_AppCompat run is dense from 0x218 to 0x247. For example, Body1 is 0x219,
     * and Widget_TextView_SpinnerItem closes the run at 0x247.
     */
    public static final int TextAppearance_AppCompat = 0x7f140218;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f140219;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f14021a;
    public static final int TextAppearance_AppCompat_Button = 0x7f14021b;
    public static final int TextAppearance_AppCompat_Caption = 0x7f14021c;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f14021d;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f14021e;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f14021f;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f140220;
    public static final int TextAppearance_AppCompat_Headline = 0x7f140221;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f140222;
    public static final int TextAppearance_AppCompat_Large = 0x7f140223;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f140224;
    /**
     * The Light_ text appearances take 0x225 to 0x228 inside the same run. They are distinct ints,
     * not offsets of the non-Light fields.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f140225;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f140226;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f140227;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f140228;
    public static final int TextAppearance_AppCompat_Medium = 0x7f140229;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f14022a;
    public static final int TextAppearance_AppCompat_Menu = 0x7f14022b;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f14022c;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f14022d;
    public static final int TextAppearance_AppCompat_Small = 0x7f14022e;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f14022f;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f140230;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f140231;
    public static final int TextAppearance_AppCompat_Title = 0x7f140232;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f140233;
    public static final int TextAppearance_AppCompat_Tooltip = 0x7f140234;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f140235;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f140236;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f140237;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f140238;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f140239;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f14023a;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f14023b;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f14023c;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f14023d;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f14023e;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f14023f;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f140240;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f140241;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f140242;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f140243;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f140244;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f140245;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f140246;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f140247;
    /**
     * The TextAppearance_Compat_Notification entries follow at 0x248 to 0x251, with each _Media
     * variant one above its plain twin.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f140248;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f140249;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f14024a;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f14024b;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f14024c;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f14024d;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f14024e;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f14024f;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f140250;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f140251;
    /**
     * The TextAppearance_Design entries continue from 0x252 to 0x25b. TextAppearance_Design_Tab,
     * just below, gets the next value, 0x25c, from the static block.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f140252;
    public static final int TextAppearance_Design_Counter = 0x7f140253;
    public static final int TextAppearance_Design_Counter_Overflow = 0x7f140254;
    public static final int TextAppearance_Design_Error = 0x7f140255;
    public static final int TextAppearance_Design_HelperText = 0x7f140256;
    public static final int TextAppearance_Design_Hint = 0x7f140257;
    public static final int TextAppearance_Design_Placeholder = 0x7f140258;
    public static final int TextAppearance_Design_Prefix = 0x7f140259;
    public static final int TextAppearance_Design_Snackbar_Message = 0x7f14025a;
    public static final int TextAppearance_Design_Suffix = 0x7f14025b;
    /**
     * This blank final gets 0x7f14025c in the static block, the slot right after Design_Suffix at
     * 0x25b. As a non-constant it is read at run time on first use, and it cannot serve as a case
     * label.
     */
    public static final int TextAppearance_Design_Tab;
    /**
     * After the blank Tab field, the values jump to 0x26f. The MaterialComponents text appearances
     * then rise one per line up to 0x27f.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 0x7f14026f;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x7f140270;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x7f140271;
    public static final int TextAppearance_MaterialComponents_Button = 0x7f140272;
    public static final int TextAppearance_MaterialComponents_Caption = 0x7f140273;
    public static final int TextAppearance_MaterialComponents_Chip = 0x7f140274;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f140275;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f140276;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f140277;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f140278;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f140279;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f14027a;
    public static final int TextAppearance_MaterialComponents_Overline = 0x7f14027b;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f14027c;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f14027d;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f14027e;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f14027f;
    /**
     * These three TextAppearance_Widget entries take 0x280 to 0x282, just below
     * Theme_ActivityDialogStyle at 0x283.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f140280;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f140281;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140282;
    /**
     * ThemeOverlayColorAccentRed is 0x34e, far above the ThemeOverlay_ entries that follow from
     * 0x2ed. 'C' sorts before '_', so this larger value is listed first.
     */
    public static final int ThemeOverlayColorAccentRed = 0x7f14034e;
    /**
     * ThemeOverlay_AppCompat entries take 0x2ed to 0x2f6. The DayNight variants at 0x2f1 and 0x2f2
     * sit between Dark_ActionBar and Dialog.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f1402ed;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f1402ee;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f1402ef;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1402f0;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x7f1402f1;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1402f2;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1402f3;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1402f4;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f1402f5;
    public static final int ThemeOverlay_Design_TextInputEditText = 0x7f1402f6;
    /**
     * ThemeOverlay_MaterialComponents starts at 0x326, well above the 0x2f6 on the line before.
     * The values then rise one per line to 0x349.
     */
    public static final int ThemeOverlay_MaterialComponents = 0x7f140326;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f140327;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f140328;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f140329;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f14032a;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f14032b;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f14032c;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f14032d;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f14032e;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f14032f;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f140330;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f140331;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f140332;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f140333;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f140334;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f140335;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140336;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f140337;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x7f140338;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140339;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f14033a;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f14033b;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f14033c;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f14033d;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f14033e;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f14033f;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f140340;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f140341;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f140342;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f140343;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f140344;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f140345;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f140346;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f140347;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f140348;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f140349;
    /**
     * The two Toolbar overlays hold 0x34c and 0x34d, skipping two values after TimePicker_Display
     * at 0x349. ThemeOverlayColorAccentRed, listed earlier, holds 0x34e.
     */
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f14034c;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f14034d;
    /**
     * The Theme_ entries hold 0x283 to 0x2eb, lower than the ThemeOverlay entries listed above
     * them. Name order alone puts them here.
     */
    public static final int Theme_ActivityDialogStyle = 0x7f140283;
    public static final int Theme_AppCompat = 0x7f140284;
    public static final int Theme_AppCompat_CompactMenu = 0x7f140285;
    public static final int Theme_AppCompat_DayNight = 0x7f140286;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f140287;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f140288;
    /**
     * DayNight_DialogWhenLarge is 0x28b but is listed before DayNight_Dialog_Alert at 0x289. 'W'
     * sorts before '_' in the name, so a larger value appears earlier.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f14028b;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f140289;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f14028a;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f14028c;
    public static final int Theme_AppCompat_Dialog = 0x7f14028d;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f140290;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f14028e;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f14028f;
    public static final int Theme_AppCompat_Empty = 0x7f140291;
    public static final int Theme_AppCompat_Light = 0x7f140292;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f140293;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f140294;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f140297;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f140295;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140296;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f140298;
    public static final int Theme_AppCompat_NoActionBar = 0x7f140299;
    public static final int Theme_AppCompat_Translucent = 0x7f14029a;
    public static final int Theme_BaseDialog = 0x7f14029b;
    /**
     * Theme_Design entries take 0x29c to 0x2a1. Theme_MaterialComponents, on the next lines,
     * starts at 0x2ba.
     */
    public static final int Theme_Design = 0x7f14029c;
    public static final int Theme_Design_BottomSheetDialog = 0x7f14029d;
    public static final int Theme_Design_Light = 0x7f14029e;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f14029f;
    public static final int Theme_Design_Light_NoActionBar = 0x7f1402a0;
    public static final int Theme_Design_NoActionBar = 0x7f1402a1;
    /**
     * The Theme_MaterialComponents family spans 0x2ba to 0x2ea. Each _Bridge variant sits one
     * above its plain twin, for example Dialog_Alert at 0x2cf and Dialog_Alert_Bridge at 0x2d0.
     */
    public static final int Theme_MaterialComponents = 0x7f1402ba;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f1402bb;
    public static final int Theme_MaterialComponents_Bridge = 0x7f1402bc;
    public static final int Theme_MaterialComponents_CompactMenu = 0x7f1402bd;
    public static final int Theme_MaterialComponents_DayNight = 0x7f1402be;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1402bf;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f1402c0;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f1402c1;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f1402c2;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f1402c3;
    /**
     * DayNight_DialogWhenLarge is 0x2cb but is listed before DayNight_Dialog_Alert at 0x2c4. The
     * same ordering applies in the non-DayNight and Light blocks below.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f1402cb;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f1402c4;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f1402c5;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f1402c6;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f1402c7;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f1402c8;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f1402c9;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f1402ca;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f1402cc;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f1402cd;
    public static final int Theme_MaterialComponents_Dialog = 0x7f1402ce;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f1402d6;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f1402cf;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f1402d0;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f1402d1;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f1402d2;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f1402d3;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1402d4;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f1402d5;
    public static final int Theme_MaterialComponents_Light = 0x7f1402d7;
    public static final int Theme_MaterialComponents_Light_BarSize = 0x7f1402d8;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1402d9;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x7f1402da;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1402db;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1402dc;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x7f1402dd;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1402e5;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1402de;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f1402df;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1402e0;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f1402e1;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f1402e2;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1402e3;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f1402e4;
    /**
     * Light_LargeTouch at 0x2e6 and the NoActionBar entries up to 0x2ea close the
     * MaterialComponents themes.
     */
    public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f1402e6;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f1402e7;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f1402e8;
    public static final int Theme_MaterialComponents_NoActionBar = 0x7f1402e9;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f1402ea;
    /**
     * This one holds 0x2eb, the last Theme_ value. The Widget_ entries below resume at 0x34f,
     * after the ThemeOverlay block.
     */
    public static final int Theme_PlayCore_Transparent = 0x7f1402eb;
    /**
     * The Widget_AppCompat entries run densely from 0x34f to 0x397, one per line. Light_ variants
     * sit inside the run as separate values.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f14034f;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f140350;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f140351;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f140352;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f140353;
    public static final int Widget_AppCompat_ActionButton = 0x7f140354;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f140355;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f140356;
    public static final int Widget_AppCompat_ActionMode = 0x7f140357;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f140358;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f140359;
    public static final int Widget_AppCompat_Button = 0x7f14035a;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f14035b;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f14035c;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f14035d;
    public static final int Widget_AppCompat_Button_Colored = 0x7f14035e;
    public static final int Widget_AppCompat_Button_Small = 0x7f14035f;
    public static final int Widget_AppCompat_ButtonBar = 0x7f140360;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f140361;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f140362;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f140363;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f140364;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f140365;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f140366;
    public static final int Widget_AppCompat_EditText = 0x7f140367;
    public static final int Widget_AppCompat_ImageButton = 0x7f140368;
    /**
     * The Light_ActionBar entries and their _Inverse twins alternate here, from 0x369 to 0x371.
     * Each _Inverse is the next value up.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f140369;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f14036a;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f14036b;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f14036c;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f14036d;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f14036e;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f14036f;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f140370;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f140371;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f140372;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f140373;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f140374;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f140375;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f140376;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f140377;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f140378;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f140379;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f14037a;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f14037b;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f14037c;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f14037d;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f14037e;
    public static final int Widget_AppCompat_ListMenuView = 0x7f14037f;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f140380;
    public static final int Widget_AppCompat_ListView = 0x7f140381;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f140382;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f140383;
    public static final int Widget_AppCompat_PopupMenu = 0x7f140384;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f140385;
    public static final int Widget_AppCompat_PopupWindow = 0x7f140386;
    public static final int Widget_AppCompat_ProgressBar = 0x7f140387;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f140388;
    public static final int Widget_AppCompat_RatingBar = 0x7f140389;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f14038a;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f14038b;
    public static final int Widget_AppCompat_SearchView = 0x7f14038c;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f14038d;
    public static final int Widget_AppCompat_SeekBar = 0x7f14038e;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f14038f;
    /**
     * Spinner at 0x390 and its three variants at 0x391 to 0x393 are followed by the TextView and
     * Toolbar entries up to 0x397.
     */
    public static final int Widget_AppCompat_Spinner = 0x7f140390;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f140391;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f140392;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f140393;
    public static final int Widget_AppCompat_TextView = 0x7f140394;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f140395;
    public static final int Widget_AppCompat_Toolbar = 0x7f140396;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f140397;
    /**
     * The two Widget_Compat notification entries take 0x398 and 0x399.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x7f140398;
    public static final int Widget_Compat_NotificationActionText = 0x7f140399;
    /**
     * The Widget_Design entries run from 0x39a. Widget_Design_TabLayout is left blank here and is
     * set to 0x3a2 in the static block, between Snackbar at 0x3a1 and TextInputEditText at 0x3a3.
     */
    public static final int Widget_Design_AppBarLayout = 0x7f14039a;
    public static final int Widget_Design_BottomNavigationView = 0x7f14039b;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f14039c;
    public static final int Widget_Design_CollapsingToolbar = 0x7f14039d;
    public static final int Widget_Design_FloatingActionButton = 0x7f14039e;
    public static final int Widget_Design_NavigationView = 0x7f14039f;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1403a0;
    public static final int Widget_Design_Snackbar = 0x7f1403a1;
    /**
     * This blank final gets 0x7f1403a2 in the static block. Like the other three, it is not a
     * compile-time constant, so reading it from another class loads its value from here at run
     * time and first triggers this class's static initialization.
     */
    public static final int Widget_Design_TabLayout;
    public static final int Widget_Design_TextInputEditText = 0x7f1403a3;
    public static final int Widget_Design_TextInputLayout = 0x7f1403a4;
    /**
     * Widget_MaterialComponents starts at 0x42d, far above 0x3a4 on the line before. From here the
     * values rise one per line until the calendar entries.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f14042d;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f14042e;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f14042f;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f140430;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f140431;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f140432;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f140433;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f140434;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f140435;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f140436;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f140437;
    public static final int Widget_MaterialComponents_Badge = 0x7f140438;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x7f140439;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f14043a;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f14043b;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f14043c;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f14043d;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f14043e;
    public static final int Widget_MaterialComponents_BottomSheet = 0x7f14043f;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f140440;
    /**
     * The Button entries take 0x441 to 0x44c. OutlinedButton, TextButton and UnelevatedButton each
     * have their own _Icon variant one value later.
     */
    public static final int Widget_MaterialComponents_Button = 0x7f140441;
    public static final int Widget_MaterialComponents_Button_Icon = 0x7f140442;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f140443;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f140444;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x7f140445;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f140446;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f140447;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f140448;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f140449;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f14044a;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f14044b;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f14044c;
    public static final int Widget_MaterialComponents_CardView = 0x7f14044d;
    public static final int Widget_MaterialComponents_CheckedTextView = 0x7f14044e;
    public static final int Widget_MaterialComponents_Chip_Action = 0x7f14044f;
    public static final int Widget_MaterialComponents_Chip_Choice = 0x7f140450;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x7f140451;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x7f140452;
    public static final int Widget_MaterialComponents_ChipGroup = 0x7f140453;
    /**
     * The CircularProgressIndicator size variants are 0x455 to 0x457, in name order ExtraSmall,
     * Medium, Small. Their numbers follow the names, not any size ranking.
     */
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f140454;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f140455;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f140456;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f140457;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f140458;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f140459;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f14045a;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f14045b;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f14045c;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f14045d;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f14045e;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f14045f;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f140460;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f140461;
    /**
     * The MaterialCalendar entries break value order. DayTextView at 0x468 is listed before
     * Day_Invalid at 0x464, because 'T' sorts before '_'.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f140462;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140463;
    /**
     * 0x468 here against 0x464 to 0x466 on the next three lines. Between Day_Today at 0x466 and
     * Fullscreen at 0x469, the value 0x467 belongs to no field shown.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f140468;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f140464;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f140465;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f140466;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f140469;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f14046a;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f14046b;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f14046c;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f14046d;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f14046e;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f14046f;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f140470;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f140471;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f140472;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f140473;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f140474;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f140475;
    /**
     * YearNavigationButton is 0x478 but is listed before Year_Selected at 0x476 and Year_Today at
     * 0x477, for the same name-order reason as DayTextView above.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f140478;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f140476;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f140477;
    /**
     * The NavigationRailView entries continue at 0x47a, one step past 0x478. They rise one per
     * line through NavigationView at 0x47f.
     */
    public static final int Widget_MaterialComponents_NavigationRailView = 0x7f14047a;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f14047b;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f14047c;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f14047d;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f14047e;
    public static final int Widget_MaterialComponents_NavigationView = 0x7f14047f;
    /**
     * The PopupMenu entries take 0x480 to 0x483. ProgressIndicator, ShapeableImageView, Slider and
     * the Snackbar entries continue up to 0x489.
     */
    public static final int Widget_MaterialComponents_PopupMenu = 0x7f140480;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f140481;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f140482;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f140483;
    public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f140484;
    public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f140485;
    public static final int Widget_MaterialComponents_Slider = 0x7f140486;
    public static final int Widget_MaterialComponents_Snackbar = 0x7f140487;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f140488;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f140489;
    public static final int Widget_MaterialComponents_TabLayout = 0x7f14048a;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f14048b;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f14048c;
    /**
     * The TextInputEditText entries (0x48d to 0x490) and TextInputLayout entries (0x491 to 0x498)
     * follow the same FilledBox, Dense, OutlinedBox pattern. Each name maps to exactly one int.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f14048d;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f14048e;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f14048f;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f140490;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f140491;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f140492;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f140493;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f140494;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f140495;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f140496;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f140497;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f140498;
    public static final int Widget_MaterialComponents_TextView = 0x7f140499;
    /**
     * TimePicker entries begin at 0x49a. Display_TextInputEditText at 0x4a0 skips two values after
     * Display at 0x49d, and ImageButton at 0x4a2 skips one more.
     */
    public static final int Widget_MaterialComponents_TimePicker = 0x7f14049a;
    public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f14049b;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f14049c;
    public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f14049d;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f1404a0;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f1404a2;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f1404a3;
    /**
     * The four Toolbar entries take 0x4a4 to 0x4a7, followed by Tooltip at 0x4a8.
     */
    public static final int Widget_MaterialComponents_Toolbar = 0x7f1404a4;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f1404a5;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f1404a6;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f1404a7;
    public static final int Widget_MaterialComponents_Tooltip = 0x7f1404a8;
    /**
     * Widget_Support_CoordinatorLayout is 0x4a9, the last of the capitalized Widget_ names.
     */
    public static final int Widget_Support_CoordinatorLayout = 0x7f1404a9;
    /**
     * A name starting with '_' sorts after the uppercase names and before the lowercase ones,
     * since '_' (0x5F) lies between 'Z' (0x5A) and 'a' (0x61). That puts this entry at 0x4aa,
     * between the two groups.
     */
    public static final int _XPopup_TransparentDialog = 0x7f1404aa;
    /**
     * From here the names begin in lowercase and the values rise by one from 0x4ab to 0x4c9,
     * except where custom_dialog_fullscreen is set in the static block.
     */
    public static final int change_password_Save = 0x7f1404ab;
    /**
     * The six com_facebook_ entries take 0x4ac to 0x4b1 in listed order. The prefix is part of the
     * field name only, and their values follow the same sequence as the rest.
     */
    public static final int com_facebook_activity_theme = 0x7f1404ac;
    public static final int com_facebook_auth_dialog = 0x7f1404ad;
    public static final int com_facebook_auth_dialog_instructions_textview = 0x7f1404ae;
    public static final int com_facebook_button = 0x7f1404af;
    public static final int com_facebook_button_like = 0x7f1404b0;
    public static final int com_facebook_loginview_default_style = 0x7f1404b1;
    public static final int community_filter_style = 0x7f1404b2;
    /**
     * custom_dialog is 0x4b3. The blank field on the next line receives 0x4b4 in the static block,
     * and dialogBottomAnim after it is 0x4b5.
     */
    public static final int custom_dialog = 0x7f1404b3;
    /**
     * This last blank final gets 0x7f1404b4 in the static block. It keeps the same rules as the
     * other three: it is assigned exactly once, it is not usable as a case label, and it is not
     * copied into the classes that read it.
     */
    public static final int custom_dialog_fullscreen;
    public static final int dialogBottomAnim = 0x7f1404b5;
    public static final int helpBubbleTextView = 0x7f1404b6;
    public static final int like_count_text_style = 0x7f1404b7;
    public static final int like_text_style = 0x7f1404b8;
    /**
     * myTransparentFullScreen at 0x4b9 and mypopwindow_anim_style at 0x4ba keep their mixed case
     * as Java names. Field lookups are case-sensitive, so each must be written exactly as
     * declared.
     */
    public static final int myTransparentFullScreen = 0x7f1404b9;
    public static final int mypopwindow_anim_style = 0x7f1404ba;
    public static final int reply_comment_at = 0x7f1404bb;
    public static final int reset_password_Save = 0x7f1404bc;
    public static final int room_type_item = 0x7f1404bd;
    public static final int splash_style = 0x7f1404be;
    public static final int tablayout_style = 0x7f1404bf;
    public static final int tool_bar_icon = 0x7f1404c0;
    public static final int tooltip_bubble_text = 0x7f1404c1;
    /**
     * The uik_ entries run 0x4c2 to 0x4c8. uik_toast_message2 at 0x4c8 is a separate field from
     * uik_toast_message at 0x4c7, not a variant computed from it.
     */
    public static final int uik_imagesavechoice = 0x7f1404c2;
    public static final int uik_imagesavedialog = 0x7f1404c3;
    public static final int uik_toast = 0x7f1404c4;
    public static final int uik_toastAnim = 0x7f1404c5;
    public static final int uik_toast_icon = 0x7f1404c6;
    public static final int uik_toast_message = 0x7f1404c7;
    public static final int uik_toast_message2 = 0x7f1404c8;
    /**
     * windowTranslucent at 0x7f1404c9 holds the highest value in the class. That is 2132018377 in
     * decimal, still a positive int.
     */
    public static final int windowTranslucent = 0x7f1404c9;

    static {
        // Each of the four blank finals must be assigned exactly once in this block. Dropping a
        // line here, or assigning a field twice, is a compile error. The block runs once when the
        // class is initialized, so these fields already hold their values before any reader sees
        // them. Each value fills the one slot its neighbours leave: 0x0b between 0x0a and 0x0c.
        AnimBottom = 0x7f14000b;
        // 0x25c is the next value after TextAppearance_Design_Suffix at 0x25b. Keep it matched to
        // that field so that each name keeps the number it stands for.
        TextAppearance_Design_Tab = 0x7f14025c;
        // 0x3a2 sits between Widget_Design_Snackbar at 0x3a1 and Widget_Design_TextInputEditText
        // at 0x3a3. Since this field is read at run time, a change here reaches readers without
        // rebuilding them, unlike a change to an inline field.
        Widget_Design_TabLayout = 0x7f1403a2;
        // 0x4b4 falls between custom_dialog at 0x4b3 and dialogBottomAnim at 0x4b5. It is the last
        // assignment, and after it every field in the class has its final value.
        custom_dialog_fullscreen = 0x7f1404b4;
    }
}
