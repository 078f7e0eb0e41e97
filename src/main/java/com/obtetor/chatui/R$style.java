/*
 * Declares integer identifiers for the style and theme resources of the com.obtetor.chatui
 * package, one public static final int field per style, with no methods and no run-time logic.
 * Each field is a compile-time constant that Java copies into any class that reads it, so there is
 * no shared mutable state and no call order to respect. All 380 values start with 0x7f0a, no two
 * are equal, and together they fill 0x7f0a0000 through 0x7f0a017b with no gap. Fields are listed
 * in ASCII order of their names, while the numbers follow a separate order, so a value can't be
 * predicted from a field's position.
 */
package com.obtetor.chatui;

/**
 * In Java source the '$' is an ordinary identifier character, so this top-level class is named
 * R$style as written; a reference spelled R.style.X would instead resolve to a nested class style
 * inside some class R. Declaring the class final stops subclasses from adding fields under this
 * type. Because every field is a constant variable, a class that uses one keeps its own copy of
 * the number, and a change made here only reaches classes that are compiled again against this
 * file.
 */
public final class R$style {
    /**
     * Android resource IDs pack three parts into one int: the top byte (0x7f here) marks the
     * application's own package, the next byte is a type index shared by every field in this class
     * (0x0a), and the low 16 bits are the entry index. For AlertDialog_AppCompat, 0x7f0a0082
     * splits into 0x7f, 0x0a and entry 0x0082, which is 130. Because the top byte is nonzero, no
     * value here equals 0, which Android treats as "no resource".
     */
    public static final int AlertDialog_AppCompat = 0x7f0a0082;
    public static final int AlertDialog_AppCompat_Light = 0x7f0a0083;
    public static final int AnimBottom = 0x7f0a0084;
    public static final int AnimFade = 0x7f0a0085;
    public static final int AnimFade2 = 0x7f0a0086;
    public static final int AnimHead = 0x7f0a0087;
    public static final int AnimTop = 0x7f0a0088;
    public static final int AnimTop2 = 0x7f0a0089;
    public static final int Anim_style = 0x7f0a008a;
    /**
     * Name order and number order differ. Anim_style2 sits between Anim_style (0x7f0a008a) and
     * Animation_AppCompat_Dialog (0x7f0a008b) in the listing, yet its value is 0x7f0a0004. So code
     * must read the field by name and never compute an ID from a neighbour's value plus an offset.
     */
    public static final int Anim_style2 = 0x7f0a0004;
    public static final int Animation_AppCompat_Dialog = 0x7f0a008b;
    public static final int Animation_AppCompat_DropDownUp = 0x7f0a008c;
    public static final int AppTheme = 0x7f0a008d;
    public static final int Base_AlertDialog_AppCompat = 0x7f0a008e;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f0a008f;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f0a0090;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0a0091;
    /**
     * These two lines show the ASCII ordering at work.
     * "Base_DialogWindowTitleBackground_AppCompat" sorts before "Base_DialogWindowTitle_AppCompat"
     * because after the shared prefix 'B' (66) comes before '_' (95). Their values run the other
     * way: 0x7f0a0093 here and 0x7f0a0092 on the next line.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0a0093;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f0a0092;
    /**
     * The Base_TextAppearance_AppCompat group mostly takes the consecutive entries 0x0034 through
     * 0x0054 in listing order. Its Inverse variants are the exception: they use the low entries
     * 0x0005 through 0x000a, and Button uses 0x001e. A new style added to this group needs its own
     * lookup by name, not a guessed position in this run.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f0a0034;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0a0035;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0a0036;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f0a001e;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0a0037;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0a0038;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0a0039;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0a003a;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0a003b;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0a003c;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0a0005;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f0a003d;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0a0006;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a003e;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a003f;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0a0040;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0007;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0a0041;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0a0094;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a0042;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0a0043;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f0a0044;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0a0008;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0a0045;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a0009;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f0a0046;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0a000a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a0047;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a0048;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a0049;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a004a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a004b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a004c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a004d;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0a004e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a007e;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0095;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a004f;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a0050;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0a0051;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a0052;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0096;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a0053;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a0054;
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0a009f;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0a00a0;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0a00a1;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a00a2;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0a00a3;
    public static final int Base_Theme_AppCompat = 0x7f0a0055;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0a0097;
    /**
     * The Dialog and DialogWhenLarge base themes take single-digit and low two-digit entries
     * (0x000b, 0x0001) even though the neighbouring Base_Theme fields hold values near 0x0055 and
     * 0x0097. This is the same split between name order and number order seen in the text
     * appearance group.
     */
    public static final int Base_Theme_AppCompat_Dialog = 0x7f0a000b;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0a0001;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0a0098;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0a0099;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0a009a;
    public static final int Base_Theme_AppCompat_Light = 0x7f0a0056;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0a009b;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0a000c;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a0002;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0a009c;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0a009d;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a009e;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0a000d;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0a000e;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0a001a;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0a001b;
    public static final int Base_V21_Theme_AppCompat = 0x7f0a0057;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0a0058;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f0a0059;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0a005a;
    public static final int Base_V22_Theme_AppCompat = 0x7f0a007c;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f0a007d;
    public static final int Base_V23_Theme_AppCompat = 0x7f0a007f;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f0a0080;
    public static final int Base_V7_Theme_AppCompat = 0x7f0a00a4;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0a00a5;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0a00a6;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0a00a7;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0a00a8;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0a00a9;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0a00aa;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0a00ab;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0a00ac;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0a005b;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0a005c;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f0a005d;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0a005e;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0a005f;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0a00ad;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0a00ae;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0a001c;
    public static final int Base_Widget_AppCompat_Button = 0x7f0a0060;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0a0064;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a00b0;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0a0061;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0a0062;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a00af;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0a0081;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f0a0063;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0065;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a0066;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0a00b1;
    /**
     * Base_Widget_AppCompat_DrawerArrowToggle holds the lowest value in the class, 0x7f0a0000,
     * whose entry index is zero. The whole int is still nonzero because of the 0x7f top byte, so a
     * check of the form "id != 0" still treats it as a real resource.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0a0000;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0a00b2;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0a0067;
    public static final int Base_Widget_AppCompat_EditText = 0x7f0a001d;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f0a0068;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0a00b3;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a00b4;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a00b5;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0069;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a006a;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a006b;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0a006c;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a006d;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0a006e;
    public static final int Base_Widget_AppCompat_ListView = 0x7f0a006f;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0a0070;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0a0071;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0a0072;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0a0073;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0a00b6;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0a000f;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0010;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f0a0074;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0a00b7;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0a00b8;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f0a0075;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f0a0076;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0a0003;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0077;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0a00b9;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0078;
    /**
     * Button is listed before ButtonBar, and ButtonBar before Button_AutoWidth, by ASCII order:
     * the bare name is a prefix of the others, and 'B' (66) sorts before '_' (95). The numbers
     * instead run Button 0x00ba, Button_AutoWidth 0x00bb–0x00bd, ButtonBar 0x00be, ButtonBarButton
     * 0x00bf, so the next three lines break numeric order and the three after them restore it.
     */
    public static final int Button = 0x7f0a00ba;
    public static final int ButtonBar = 0x7f0a00be;
    public static final int ButtonBarButton = 0x7f0a00bf;
    public static final int Button_AutoWidth = 0x7f0a00bb;
    public static final int Button_AutoWidth_Blue = 0x7f0a00bc;
    public static final int Button_AutoWidth_Solid = 0x7f0a00bd;
    /**
     * CheckBox through MyDialogStyleTop take consecutive entries 0x00c0 to 0x00c9 in listing
     * order. FullscreenActionBarStyle and FullscreenTheme are the exception: they sit at 0x0011
     * and 0x0012, far from their alphabetical neighbours.
     */
    public static final int CheckBox = 0x7f0a00c0;
    public static final int CheckBox_WithText = 0x7f0a00c1;
    public static final int CheckBox_WithText_Green = 0x7f0a00c2;
    public static final int CustomCheckboxTheme = 0x7f0a00c3;
    public static final int CustomDialog = 0x7f0a00c4;
    public static final int FullscreenActionBarStyle = 0x7f0a0011;
    public static final int FullscreenTheme = 0x7f0a0012;
    public static final int HeadScale = 0x7f0a00c5;
    public static final int MyAlertDialog = 0x7f0a00c6;
    public static final int MyDialogStyle = 0x7f0a00c7;
    public static final int MyDialogStyleBottom = 0x7f0a00c8;
    public static final int MyDialogStyleTop = 0x7f0a00c9;
    public static final int Page = 0x7f0a00ca;
    public static final int Page_Secondary = 0x7f0a00cb;
    /**
     * The Platform_ and Platform_V11_ fields take low entries (0x0013–0x0016), Platform_V14_ takes
     * 0x001f–0x0020, and Platform_ThemeOverlay_ takes 0x0079–0x007b. In this part of the listing,
     * position and value are unrelated.
     */
    public static final int Platform_AppCompat = 0x7f0a0013;
    public static final int Platform_AppCompat_Light = 0x7f0a0014;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f0a0079;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0a007a;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0a007b;
    public static final int Platform_V11_AppCompat = 0x7f0a0015;
    public static final int Platform_V11_AppCompat_Light = 0x7f0a0016;
    public static final int Platform_V14_AppCompat = 0x7f0a001f;
    public static final int Platform_V14_AppCompat_Light = 0x7f0a0020;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f0a0017;
    public static final int RadioButtonContactTab = 0x7f0a00cc;
    public static final int RadioButtonStatusDetailTab = 0x7f0a00cd;
    /**
     * The RtlOverlay_ fields take entries 0x0026 through 0x0031. SearchView_MagIcon (0x0031) is
     * listed before Search_DropDown (0x002c) because 'V' (86) sorts before '_' (95), even though
     * its value is higher.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a0026;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a0027;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a0028;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a0029;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a002a;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a002b;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a0031;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a002c;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0a002d;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0a002e;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0a002f;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0a0030;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0a0032;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0a0033;
    /**
     * From here to TextAppearance_AppCompat_Widget_TextView_SpinnerItem, the 44 fields take the 44
     * consecutive entries 0x00ce to 0x00f9 in exactly listing order: 0xf9 − 0xce = 43, plus one.
     * This is the longest run so far where file position and value agree.
     */
    public static final int TextAppearance_AppCompat = 0x7f0a00ce;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0a00cf;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0a00d0;
    public static final int TextAppearance_AppCompat_Button = 0x7f0a00d1;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0a00d2;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0a00d3;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0a00d4;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f0a00d5;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f0a00d6;
    public static final int TextAppearance_AppCompat_Headline = 0x7f0a00d7;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f0a00d8;
    public static final int TextAppearance_AppCompat_Large = 0x7f0a00d9;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0a00da;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0a00db;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0a00dc;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a00dd;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a00de;
    public static final int TextAppearance_AppCompat_Medium = 0x7f0a00df;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0a00e0;
    public static final int TextAppearance_AppCompat_Menu = 0x7f0a00e1;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a00e2;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0a00e3;
    public static final int TextAppearance_AppCompat_Small = 0x7f0a00e4;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0a00e5;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f0a00e6;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a00e7;
    public static final int TextAppearance_AppCompat_Title = 0x7f0a00e8;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0a00e9;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a00ea;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a00eb;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a00ec;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a00ed;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a00ee;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a00ef;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0a00f0;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a00f1;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0a00f2;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0a00f3;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a00f4;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a00f5;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a00f6;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a00f7;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0a00f8;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a00f9;
    /**
     * The TextAppearance_StatusBar_ fields break that run: they use entries 0x0021–0x0025, then
     * listing order resumes with TextAppearance_Widget_ at 0x00fa.
     */
    public static final int TextAppearance_StatusBar_EventContent = 0x7f0a0021;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f0a0022;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f0a0023;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f0a0024;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f0a0025;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a00fa;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a00fb;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a00fc;
    public static final int TextViewSubhead = 0x7f0a00fd;
    /**
     * ThemeOverlay_AppCompat (0x010e–0x0112) is listed before Theme_AppCompat (0x00fe onward)
     * because 'O' (79) sorts before '_' (95). Numerically the Theme_ block comes first, so the
     * values on the next five lines are higher than those on the sixteen lines after them.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f0a010e;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0a010f;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f0a0110;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a0111;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f0a0112;
    /**
     * Inside the Theme_AppCompat block the values are a shuffled run. Dialog is 0x0100,
     * Dialog_Alert 0x0101 and Dialog_MinWidth 0x0102, but DialogWhenLarge (0x0103) is listed
     * before them because 'W' (87) sorts before '_' (95). The same pattern holds for the Light
     * dialog themes at 0x0106–0x0109.
     */
    public static final int Theme_AppCompat = 0x7f0a00fe;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0a00ff;
    public static final int Theme_AppCompat_Dialog = 0x7f0a0100;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0a0103;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f0a0101;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0a0102;
    public static final int Theme_AppCompat_Light = 0x7f0a0104;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0a0105;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f0a0106;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a0109;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0a0107;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a0108;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0a010a;
    public static final int Theme_AppCompat_NoActionBar = 0x7f0a010b;
    /**
     * Theme_UMDefault and Theme_UMDialog close the Theme_ block at 0x010c and 0x010d, which sit
     * directly below ThemeOverlay_AppCompat at 0x010e. That is why the Theme_ and ThemeOverlay_
     * blocks together cover 0x00fe–0x0112 with no gap.
     */
    public static final int Theme_UMDefault = 0x7f0a010c;
    public static final int Theme_UMDialog = 0x7f0a010d;
    public static final int Txt = 0x7f0a0113;
    public static final int Txt_Main = 0x7f0a0114;
    public static final int Txt_Main_Weighted = 0x7f0a0115;
    /**
     * The 68 Widget_AppCompat_ fields from here through Widget_AppCompat_Toolbar_Button_Navigation
     * fill entries 0x0116 to 0x0159 (0x159 − 0x116 = 67, plus one). Inside the block the Button
     * and ButtonBar entries are swapped in the same way as the top-level Button fields: ButtonBar
     * takes 0x0127–0x0128 while the Button_ variants listed after it take 0x0122–0x0126.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f0a0116;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0a0117;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0a0118;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0a0119;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0a011a;
    public static final int Widget_AppCompat_ActionButton = 0x7f0a011b;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0a011c;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0a011d;
    public static final int Widget_AppCompat_ActionMode = 0x7f0a011e;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0a011f;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0a0120;
    public static final int Widget_AppCompat_Button = 0x7f0a0121;
    public static final int Widget_AppCompat_ButtonBar = 0x7f0a0127;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a0128;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f0a0122;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0a0123;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a0124;
    public static final int Widget_AppCompat_Button_Colored = 0x7f0a0125;
    public static final int Widget_AppCompat_Button_Small = 0x7f0a0126;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0129;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a012a;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0a012b;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0a012c;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0a012d;
    public static final int Widget_AppCompat_EditText = 0x7f0a012e;
    public static final int Widget_AppCompat_ImageButton = 0x7f0a012f;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0a0130;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a0131;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0a0132;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a0133;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0a0134;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0135;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0136;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0137;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0a0138;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0a0139;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0a013a;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0a013b;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0a013c;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0a013d;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0a013e;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0a013f;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0a0140;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0a0141;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0a0142;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0143;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f0a0144;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0a0145;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0a0146;
    public static final int Widget_AppCompat_ListView = 0x7f0a0147;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0a0148;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0a0149;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0a014a;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0a014b;
    public static final int Widget_AppCompat_PopupWindow = 0x7f0a014c;
    public static final int Widget_AppCompat_ProgressBar = 0x7f0a014d;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a014e;
    public static final int Widget_AppCompat_RatingBar = 0x7f0a014f;
    public static final int Widget_AppCompat_SearchView = 0x7f0a0150;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0a0151;
    public static final int Widget_AppCompat_SeekBar = 0x7f0a0152;
    public static final int Widget_AppCompat_Spinner = 0x7f0a0153;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0a0154;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0a0155;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0a0156;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0157;
    public static final int Widget_AppCompat_Toolbar = 0x7f0a0158;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0159;
    /**
     * All-lowercase names come after every capitalised name because ASCII lowercase letters (97
     * and up) sort after uppercase letters and '_'. These fields mostly take entries from 0x015a
     * upward in listing order; horizontal_slide and nornal_style are the exceptions below.
     */
    public static final int bady_text1_type = 0x7f0a015a;
    public static final int bady_text2_type = 0x7f0a015b;
    public static final int bady_text3_type = 0x7f0a015c;
    public static final int body_text_type = 0x7f0a015d;
    public static final int bottom_line_edit_text_style = 0x7f0a015e;
    public static final int chat_content_date_style = 0x7f0a015f;
    public static final int chat_text_date_style = 0x7f0a0160;
    public static final int chat_text_name_style = 0x7f0a0161;
    public static final int devide_line_eee = 0x7f0a0162;
    public static final int empting_text = 0x7f0a0163;
    /**
     * horizontal_slide is 0x7f0a0018 although its neighbours are 0x0163 and 0x0164. Because the
     * fields are int constants, one of these values can serve as a switch case label, and since no
     * two values in this class are equal, case labels drawn from this class never clash.
     */
    public static final int horizontal_slide = 0x7f0a0018;
    public static final int loading_text = 0x7f0a0164;
    public static final int lock = 0x7f0a0165;
    public static final int myset_branch_content = 0x7f0a0166;
    public static final int myset_branch_title = 0x7f0a0167;
    /**
     * nornal_style takes 0x7f0a0019, right after horizontal_slide's 0x0018, and then listing order
     * resumes with online_wait at 0x0168.
     */
    public static final int nornal_style = 0x7f0a0019;
    public static final int online_wait = 0x7f0a0168;
    public static final int personal_info_branch_content = 0x7f0a0169;
    public static final int personal_info_branch_title = 0x7f0a016a;
    public static final int search_branch_content = 0x7f0a016b;
    public static final int search_branch_content_reminder = 0x7f0a016c;
    public static final int search_branch_title = 0x7f0a016d;
    public static final int set_content = 0x7f0a016e;
    public static final int title_text_type = 0x7f0a016f;
    public static final int topPopustyle = 0x7f0a0170;
    /**
     * The umeng_socialize_ fields fill the last eleven entries, 0x0171 to 0x017b, in listing
     * order. The name prefix is used here exactly as it stands in the field names.
     */
    public static final int umeng_socialize_action_bar_item_im = 0x7f0a0171;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0a0172;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a0173;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f0a0174;
    public static final int umeng_socialize_dialog_animations = 0x7f0a0175;
    public static final int umeng_socialize_divider = 0x7f0a0176;
    public static final int umeng_socialize_edit_padding = 0x7f0a0177;
    public static final int umeng_socialize_list_item = 0x7f0a0178;
    public static final int umeng_socialize_popup_dialog = 0x7f0a0179;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f0a017a;
    /**
     * umeng_socialize_shareboard_animation holds the highest value, 0x7f0a017b, whose entry index
     * is 379. With 380 fields, distinct values and a lowest entry of 0, this means every entry
     * index from 0 to 379 is used exactly once in this class.
     */
    public static final int umeng_socialize_shareboard_animation = 0x7f0a017b;
}
