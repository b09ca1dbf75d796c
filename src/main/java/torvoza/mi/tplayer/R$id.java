/*
 * Holds 1017 named int constants that other code reads directly through the class name, with no
 * methods, instance fields or mutable state, so no call order matters. The values start at
 * 0x7f090000 and rise by exactly one per declaration, ending at 0x7f0903f8, so no two fields share
 * a value. The declarations are sorted by the character codes of their names: digits (0x30 to
 * 0x39) come before uppercase letters (0x41 to 0x5A), which come before '_' (0x5F), which comes
 * before lowercase letters (0x61 to 0x7A). That sort order alone fixes each field's value.
 */
package torvoza.mi.tplayer;

/**
 * The class is final, so it cannot be extended, and every member is static, so it is read without
 * creating an instance. It is a top-level class whose name contains '$', which Java accepts in
 * identifiers, so code refers to it by the full name R$id.
 */
public final class R$id {
  /**
   * This is the base of the sequence at position 0, so it holds 0x7f090000 + 0. Each later field
   * adds its zero-based position: the field at position n holds 0x7f090000 + n. Names starting
   * with an uppercase letter come first because 'A' through 'Z' sort below every lowercase letter.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Every field here is a static final int with a constant initializer, so each is a compile-time
   * constant and can serve as a case label in a switch. Two such labels taken from this class
   * never clash, because no value appears twice.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int CTRL = 0x7f090003;

  public static final int FUNCTION = 0x7f090004;

  /**
   * This field follows FUNCTION because the second characters compare 'U' (0x55) against 'i'
   * (0x69). Mixed-case names are not grouped apart from all-caps names; each one falls wherever
   * its character codes place it, here at position 5, which gives 0x7f090005.
   */
  public static final int FixedBehind = 0x7f090005;

  public static final int FixedFront = 0x7f090006;

  public static final int META = 0x7f090007;

  public static final int MatchLayout = 0x7f090008;

  public static final int MinWindowBtn = 0x7f090009;

  public static final int NO_DEBUG = 0x7f09000a;

  public static final int SHIFT = 0x7f09000b;

  public static final int SHOW_ALL = 0x7f09000c;

  public static final int SHOW_PATH = 0x7f09000d;

  public static final int SHOW_PROGRESS = 0x7f09000e;

  public static final int SYM = 0x7f09000f;

  /**
   * This is a separate constant from the lowercase scale declared much later, which holds
   * 0x7f0902da. Java names are case-sensitive, so the two are distinct identifiers, and using one
   * in place of the other selects a different id without any compile error. It sits at 0x7f090010
   * because 'Y' in SYM (0x59) is below 'c' (0x63).
   */
  public static final int Scale = 0x7f090010;

  public static final int TOP_END = 0x7f090011;

  public static final int TOP_START = 0x7f090012;

  /**
   * This field comes after TOP_START because 'O' (0x4F) is below 'o' (0x6F) in the second
   * position. That places it at position 19, which gives 0x7f090013.
   */
  public static final int Top_layout = 0x7f090013;

  public static final int Translate = 0x7f090014;

  /**
   * This is the first name that starts with a lowercase letter, at position 21 (0x15), so it holds
   * 0x7f090015. Adding any name that starts with an uppercase letter would move this value and
   * every value after it up by one.
   */
  public static final int about_view = 0x7f090015;

  public static final int accelerate = 0x7f090016;

  public static final int accessibility_action_clickable_span = 0x7f090017;

  /**
   * The numbered family is ordered as text, not as numbers. After _0 (0x18) and _1 (0x19) come _10
   * through _19 (0x1a to 0x23), so _2 only appears at 0x7f090024, twelve places after _0. Adding
   * an offset to _0 therefore does not give the constant with that number.
   */
  public static final int accessibility_custom_action_0 = 0x7f090018;

  public static final int accessibility_custom_action_1 = 0x7f090019;

  public static final int accessibility_custom_action_10 = 0x7f09001a;

  public static final int accessibility_custom_action_11 = 0x7f09001b;

  public static final int accessibility_custom_action_12 = 0x7f09001c;

  public static final int accessibility_custom_action_13 = 0x7f09001d;

  public static final int accessibility_custom_action_14 = 0x7f09001e;

  public static final int accessibility_custom_action_15 = 0x7f09001f;

  public static final int accessibility_custom_action_16 = 0x7f090020;

  public static final int accessibility_custom_action_17 = 0x7f090021;

  public static final int accessibility_custom_action_18 = 0x7f090022;

  public static final int accessibility_custom_action_19 = 0x7f090023;

  /**
   * This field sorts after _19 because '2' (0x32) is above '1' (0x31) at the first character that
   * differs. Its value is 0x7f090018 + 12 = 0x7f090024, since _1 and the ten names _10 to _19 come
   * before it.
   */
  public static final int accessibility_custom_action_2 = 0x7f090024;

  public static final int accessibility_custom_action_20 = 0x7f090025;

  public static final int accessibility_custom_action_21 = 0x7f090026;

  public static final int accessibility_custom_action_22 = 0x7f090027;

  public static final int accessibility_custom_action_23 = 0x7f090028;

  public static final int accessibility_custom_action_24 = 0x7f090029;

  public static final int accessibility_custom_action_25 = 0x7f09002a;

  public static final int accessibility_custom_action_26 = 0x7f09002b;

  public static final int accessibility_custom_action_27 = 0x7f09002c;

  public static final int accessibility_custom_action_28 = 0x7f09002d;

  public static final int accessibility_custom_action_29 = 0x7f09002e;

  /**
   * This field follows _29 at 0x7f09002f. Next come _30 and _31, and _4 does not appear until
   * 0x7f090032.
   */
  public static final int accessibility_custom_action_3 = 0x7f09002f;

  public static final int accessibility_custom_action_30 = 0x7f090030;

  public static final int accessibility_custom_action_31 = 0x7f090031;

  public static final int accessibility_custom_action_4 = 0x7f090032;

  public static final int accessibility_custom_action_5 = 0x7f090033;

  public static final int accessibility_custom_action_6 = 0x7f090034;

  public static final int accessibility_custom_action_7 = 0x7f090035;

  public static final int accessibility_custom_action_8 = 0x7f090036;

  /**
   * This is the last of the 32 numbered constants, _0 through _31. Together they fill 0x7f090018
   * to 0x7f090037 with no gaps, since 0x37 - 0x18 + 1 = 32.
   */
  public static final int accessibility_custom_action_9 = 0x7f090037;

  /**
   * This field comes before action_bar because '0' (0x30) sorts below '_' (0x5F). The result is
   * action0 at 0x7f090038, directly followed by action_bar at 0x7f090039.
   */
  public static final int action0 = 0x7f090038;

  public static final int action_bar = 0x7f090039;

  public static final int action_bar_activity_content = 0x7f09003a;

  public static final int action_bar_container = 0x7f09003b;

  public static final int action_bar_root = 0x7f09003c;

  public static final int action_bar_spinner = 0x7f09003d;

  public static final int action_bar_subtitle = 0x7f09003e;

  public static final int action_bar_title = 0x7f09003f;

  public static final int action_container = 0x7f090040;

  public static final int action_context_bar = 0x7f090041;

  public static final int action_divider = 0x7f090042;

  public static final int action_image = 0x7f090043;

  public static final int action_menu_divider = 0x7f090044;

  public static final int action_menu_presenter = 0x7f090045;

  public static final int action_mode_bar = 0x7f090046;

  public static final int action_mode_bar_stub = 0x7f090047;

  public static final int action_mode_close_button = 0x7f090048;

  public static final int action_text = 0x7f090049;

  /**
   * This field sorts after every action_ name because '_' (0x5F) is below 's' (0x73). It lands at
   * 0x7f09004a, thirteen places after action_bar.
   */
  public static final int actions = 0x7f09004a;

  public static final int activity_chooser_view_content = 0x7f09004b;

  public static final int add = 0x7f09004c;

  public static final int add_friend_user = 0x7f09004d;

  public static final int add_friend_view = 0x7f09004e;

  public static final int add_view = 0x7f09004f;

  public static final int address_edit_view = 0x7f090050;

  public static final int address_left_view = 0x7f090051;

  public static final int address_right_view = 0x7f090052;

  public static final int adjust_height = 0x7f090053;

  public static final int adjust_width = 0x7f090054;

  public static final int age_left_view = 0x7f090055;

  public static final int age_right_view = 0x7f090056;

  public static final int age_view = 0x7f090057;

  public static final int agree_view = 0x7f090058;

  public static final int album_cover = 0x7f090059;

  public static final int album_media_count = 0x7f09005a;

  public static final int album_name = 0x7f09005b;

  /**
   * 'T' (0x54) is below '_' (0x5F), so alertTitle (0x7f09005c) comes before alert_message
   * (0x7f09005d), even though the two share the prefix alert.
   */
  public static final int alertTitle = 0x7f09005c;

  public static final int alert_message = 0x7f09005d;

  public static final int aligned = 0x7f09005e;

  public static final int all = 0x7f09005f;

  public static final int all_flow_layout = 0x7f090060;

  public static final int always = 0x7f090061;

  public static final int amount_view = 0x7f090062;

  public static final int animateToEnd = 0x7f090063;

  public static final int animateToStart = 0x7f090064;

  public static final int asConfigured = 0x7f090065;

  public static final int async = 0x7f090066;

  public static final int auto = 0x7f090067;

  public static final int autoComplete = 0x7f090068;

  public static final int autoCompleteToEnd = 0x7f090069;

  public static final int autoCompleteToStart = 0x7f09006a;

  public static final int avatar = 0x7f09006b;

  public static final int avatar_container = 0x7f09006c;

  public static final int avi = 0x7f09006d;

  public static final int back = 0x7f09006e;

  public static final int back_layout = 0x7f09006f;

  public static final int back_tiny = 0x7f090070;

  public static final int back_view = 0x7f090071;

  public static final int banner_view = 0x7f090072;

  public static final int barrier = 0x7f090073;

  public static final int base_info_view = 0x7f090074;

  public static final int baseline = 0x7f090075;

  public static final int battery_level = 0x7f090076;

  public static final int battery_time_layout = 0x7f090077;

  public static final int beginOnFirstDraw = 0x7f090078;

  public static final int beginning = 0x7f090079;

  public static final int bg_dynamic = 0x7f09007a;

  public static final int bg_room = 0x7f09007b;

  public static final int bg_tag_all = 0x7f09007c;

  public static final int bg_tag_man = 0x7f09007d;

  public static final int bg_tag_open = 0x7f09007e;

  public static final int bg_tag_woman = 0x7f09007f;

  public static final int bg_topic = 0x7f090080;

  public static final int bg_user = 0x7f090081;

  public static final int bg_view = 0x7f090082;

  public static final int bidirectional = 0x7f090083;

  public static final int bind_phone_layout = 0x7f090084;

  public static final int bind_wx_layout = 0x7f090085;

  public static final int black_view = 0x7f090086;

  public static final int blocking = 0x7f090087;

  public static final int bmapView = 0x7f090088;

  public static final int bottom = 0x7f090089;

  public static final int bottom_comment_view = 0x7f09008a;

  public static final int bottom_praise_view = 0x7f09008b;

  public static final int bottom_progress = 0x7f09008c;

  public static final int bottom_seek_progress = 0x7f09008d;

  public static final int bottom_toolbar = 0x7f09008e;

  public static final int bounce = 0x7f09008f;

  public static final int brightness_progressbar = 0x7f090090;

  public static final int bt_submit_profile = 0x7f090091;

  /**
   * This field and btn_cancel (0x7f090097) are separate constants. 'C' sorts below '_', so the
   * camel-case spelling comes first at 0x7f090092, and bt_submit_profile comes earlier still
   * because '_' is below 'n'.
   */
  public static final int btnCancel = 0x7f090092;

  public static final int btnPositive = 0x7f090093;

  public static final int btn_add = 0x7f090094;

  public static final int btn_answer_call = 0x7f090095;

  public static final int btn_bind = 0x7f090096;

  /**
   * The gap of 0x97 - 0x92 = 5 from btnCancel counts the four names declared between them
   * (btnPositive, btn_add, btn_answer_call, btn_bind) plus one.
   */
  public static final int btn_cancel = 0x7f090097;

  public static final int btn_coming_reject_call = 0x7f090098;

  public static final int btn_dialog_cancel = 0x7f090099;

  public static final int btn_dialog_ok = 0x7f09009a;

  public static final int btn_hang_up_call = 0x7f09009b;

  public static final int btn_hang_up_call_layout = 0x7f09009c;

  public static final int btn_invite = 0x7f09009d;

  public static final int btn_location_send = 0x7f09009e;

  public static final int btn_login = 0x7f09009f;

  public static final int btn_more = 0x7f0900a0;

  public static final int btn_next = 0x7f0900a1;

  public static final int btn_ok = 0x7f0900a2;

  public static final int btn_press_to_speak = 0x7f0900a3;

  public static final int btn_register = 0x7f0900a4;

  public static final int btn_send = 0x7f0900a5;

  public static final int btn_set_mode_keyboard = 0x7f0900a6;

  public static final int btn_set_mode_voice = 0x7f0900a7;

  public static final int btn_sounds = 0x7f0900a8;

  public static final int btn_speaker_layout = 0x7f0900a9;

  public static final int btn_speaker_view = 0x7f0900aa;

  public static final int btn_submit = 0x7f0900ab;

  public static final int bubble = 0x7f0900ac;

  public static final int buffer_layout = 0x7f0900ad;

  public static final int buffer_loading = 0x7f0900ae;

  public static final int buffer_text = 0x7f0900af;

  public static final int buttonPanel = 0x7f0900b0;

  public static final int button_apply = 0x7f0900b1;

  public static final int button_back = 0x7f0900b2;

  public static final int button_preview = 0x7f0900b3;

  public static final int call_image = 0x7f0900b4;

  public static final int cancel_action = 0x7f0900b5;

  public static final int cancel_button = 0x7f0900b6;

  public static final int cancel_down = 0x7f0900b7;

  public static final int cancel_text = 0x7f0900b8;

  public static final int case_count_layout = 0x7f0900b9;

  public static final int case_count_view = 0x7f0900ba;

  public static final int case_text_view = 0x7f0900bb;

  public static final int case_view = 0x7f0900bc;

  /**
   * A shorter name sorts before any longer name that starts with it. That puts center (0x7f0900bd)
   * ahead of center_horizontal (0xbe) and center_vertical (0xbf), and '_h' sorts below '_v'.
   */
  public static final int center = 0x7f0900bd;

  public static final int center_horizontal = 0x7f0900be;

  public static final int center_vertical = 0x7f0900bf;

  public static final int chain = 0x7f0900c0;

  public static final int chains = 0x7f0900c1;

  public static final int change_view = 0x7f0900c2;

  public static final int chat_menu_container = 0x7f0900c3;

  public static final int chat_swipe_layout = 0x7f0900c4;

  public static final int chat_title_view = 0x7f0900c5;

  public static final int chatting_content_iv = 0x7f0900c6;

  public static final int chatting_length_iv = 0x7f0900c7;

  public static final int chatting_size_iv = 0x7f0900c8;

  public static final int chatting_status_btn = 0x7f0900c9;

  public static final int chatting_video_data_area = 0x7f0900ca;

  public static final int check_view = 0x7f0900cb;

  public static final int checkbox = 0x7f0900cc;

  public static final int checked = 0x7f0900cd;

  /**
   * Because a prefix sorts first, chip (0x7f0900ce) comes before chip1, chip2 and chip3 (0xcf to
   * 0xd1). Those three come before chip_group (0xd2), because digits sort below '_'.
   */
  public static final int chip = 0x7f0900ce;

  public static final int chip1 = 0x7f0900cf;

  public static final int chip2 = 0x7f0900d0;

  public static final int chip3 = 0x7f0900d1;

  public static final int chip_group = 0x7f0900d2;

  public static final int chronometer = 0x7f0900d3;

  public static final int circle_center = 0x7f0900d4;

  public static final int circular = 0x7f0900d5;

  /**
   * 'C' (0x43) is below 'a' (0x61), so clContact and clCountry (0x7f0900d6, 0x7f0900d7) come
   * before clarity at 0x7f0900d8.
   */
  public static final int clContact = 0x7f0900d6;

  public static final int clCountry = 0x7f0900d7;

  public static final int clarity = 0x7f0900d8;

  public static final int clear_text = 0x7f0900d9;

  public static final int clip_horizontal = 0x7f0900da;

  public static final int clip_vertical = 0x7f0900db;

  public static final int close = 0x7f0900dc;

  public static final int close_ad = 0x7f0900dd;

  public static final int close_view = 0x7f0900de;

  public static final int code_view = 0x7f0900df;

  public static final int collapseActionView = 0x7f0900e0;

  public static final int collapsing_layout = 0x7f0900e1;

  /**
   * '_' (0x5F) is below 'e' (0x65), so the five comm_ names fill 0x7f0900e2 to 0x7f0900e6, ahead
   * of comment_count_view at 0x7f0900e7.
   */
  public static final int comm_count_view = 0x7f0900e2;

  public static final int comm_layout = 0x7f0900e3;

  public static final int comm_one_name = 0x7f0900e4;

  public static final int comm_three_name = 0x7f0900e5;

  public static final int comm_two_name = 0x7f0900e6;

  public static final int comment_count_view = 0x7f0900e7;

  public static final int comment_praise_layout = 0x7f0900e8;

  public static final int comment_view = 0x7f0900e9;

  /**
   * The eight common_dialog_ names are consecutive from 0x7f0900ea to 0x7f0900f1, because no other
   * name sorts between them. Adding one in the middle would shift complete_view and every later
   * value.
   */
  public static final int common_dialog_bottom_ll = 0x7f0900ea;

  public static final int common_dialog_cancel_tv = 0x7f0900eb;

  public static final int common_dialog_close_iv = 0x7f0900ec;

  public static final int common_dialog_confirm_tv = 0x7f0900ed;

  public static final int common_dialog_message_tv = 0x7f0900ee;

  public static final int common_dialog_title_tv = 0x7f0900ef;

  public static final int common_dialog_top_rl = 0x7f0900f0;

  public static final int common_dialog_vertical_line = 0x7f0900f1;

  public static final int complete_view = 0x7f0900f2;

  public static final int confirm_button = 0x7f0900f3;

  public static final int contact_list = 0x7f0900f4;

  public static final int contacts_view = 0x7f0900f5;

  public static final int container = 0x7f0900f6;

  public static final int content = 0x7f0900f7;

  public static final int contentPanel = 0x7f0900f8;

  public static final int content_container = 0x7f0900f9;

  public static final int content_layout = 0x7f0900fa;

  public static final int content_view = 0x7f0900fb;

  public static final int context_view = 0x7f0900fc;

  public static final int controls_shadow = 0x7f0900fd;

  public static final int controls_wrapper = 0x7f0900fe;

  public static final int conv_item_name = 0x7f0900ff;

  public static final int coordinator = 0x7f090100;

  public static final int copy_icon = 0x7f090101;

  public static final int cos = 0x7f090102;

  public static final int create_room_view = 0x7f090103;

  public static final int create_text = 0x7f090104;

  public static final int create_view = 0x7f090105;

  public static final int current = 0x7f090106;

  public static final int custom = 0x7f090107;

  public static final int customPanel = 0x7f090108;

  public static final int cut = 0x7f090109;

  public static final int danmaku_view = 0x7f09010a;

  public static final int dark = 0x7f09010b;

  public static final int dataBinding = 0x7f09010c;

  public static final int date_picker_actions = 0x7f09010d;

  public static final int decelerate = 0x7f09010e;

  public static final int decelerateAndComplete = 0x7f09010f;

  public static final int decor_content_parent = 0x7f090110;

  public static final int default_activity_button = 0x7f090111;

  /**
   * '_' sorts below 'e', so this field comes before delete_view. The two similar names still hold
   * unrelated adjacent values, 0x7f090112 and 0x7f090113.
   */
  public static final int del_view = 0x7f090112;

  public static final int delete_view = 0x7f090113;

  public static final int deltaRelative = 0x7f090114;

  public static final int design_bottom_sheet = 0x7f090115;

  public static final int design_menu_item_action_area = 0x7f090116;

  public static final int design_menu_item_action_area_stub = 0x7f090117;

  public static final int design_menu_item_text = 0x7f090118;

  public static final int design_navigation_view = 0x7f090119;

  public static final int dialog_button = 0x7f09011a;

  public static final int dimensions = 0x7f09011b;

  public static final int direct = 0x7f09011c;

  public static final int dis_view = 0x7f09011d;

  public static final int disableHome = 0x7f09011e;

  public static final int disablePostScroll = 0x7f09011f;

  public static final int disableScroll = 0x7f090120;

  public static final int discuss_count_view = 0x7f090121;

  public static final int discuss_left_view = 0x7f090122;

  public static final int dragDown = 0x7f090123;

  public static final int dragEnd = 0x7f090124;

  public static final int dragLeft = 0x7f090125;

  public static final int dragRight = 0x7f090126;

  public static final int dragStart = 0x7f090127;

  public static final int dragUp = 0x7f090128;

  public static final int dropdown_menu = 0x7f090129;

  public static final int duration_image_tip = 0x7f09012a;

  public static final int duration_progressbar = 0x7f09012b;

  public static final int dynamic_view = 0x7f09012c;

  public static final int easeIn = 0x7f09012d;

  public static final int easeInOut = 0x7f09012e;

  public static final int easeOut = 0x7f09012f;

  public static final int edit_query = 0x7f090130;

  public static final int edit_view = 0x7f090131;

  public static final int edittext_layout = 0x7f090132;

  /**
   * The uppercase 'T' (0x54) sorts below 'i' (0x69), so this name takes 0x7f090133, the lower
   * value of the pair, and em_bigview_imageView takes 0x7f090134.
   */
  public static final int em_bigview_TextView = 0x7f090133;

  public static final int em_bigview_imageView = 0x7f090134;

  public static final int em_notification_content = 0x7f090135;

  public static final int em_notification_date = 0x7f090136;

  public static final int em_notification_icon = 0x7f090137;

  public static final int em_notification_style = 0x7f090138;

  public static final int em_notification_title = 0x7f090139;

  public static final int emojicon = 0x7f09013a;

  public static final int emojicon_menu_container = 0x7f09013b;

  public static final int emotion_left_view = 0x7f09013c;

  public static final int emotion_right_view = 0x7f09013d;

  public static final int emotion_view = 0x7f09013e;

  public static final int empty_image_view = 0x7f09013f;

  public static final int empty_layout = 0x7f090140;

  public static final int empty_text_view = 0x7f090141;

  public static final int empty_view = 0x7f090142;

  public static final int empty_view_content = 0x7f090143;

  public static final int end = 0x7f090144;

  public static final int end_padder = 0x7f090145;

  public static final int enterAlways = 0x7f090146;

  public static final int enterAlwaysCollapsed = 0x7f090147;

  public static final int et_nickname = 0x7f090148;

  public static final int et_put_identify = 0x7f090149;

  public static final int et_sendmessage = 0x7f09014a;

  public static final int et_write_phone = 0x7f09014b;

  public static final int exitPositive = 0x7f09014c;

  public static final int exitUntilCollapsed = 0x7f09014d;

  /**
   * The exo_ names fill 25 consecutive values from 0x7f09014e to 0x7f090166 (0x166 - 0x14e + 1 =
   * 25), because no other name sorts between exo_ad_overlay and exo_vr.
   */
  public static final int exo_ad_overlay = 0x7f09014e;

  public static final int exo_artwork = 0x7f09014f;

  public static final int exo_buffering = 0x7f090150;

  public static final int exo_content_frame = 0x7f090151;

  public static final int exo_controller = 0x7f090152;

  public static final int exo_controller_placeholder = 0x7f090153;

  public static final int exo_duration = 0x7f090154;

  public static final int exo_error_message = 0x7f090155;

  public static final int exo_ffwd = 0x7f090156;

  public static final int exo_next = 0x7f090157;

  public static final int exo_overlay = 0x7f090158;

  public static final int exo_pause = 0x7f090159;

  public static final int exo_play = 0x7f09015a;

  public static final int exo_player = 0x7f09015b;

  public static final int exo_position = 0x7f09015c;

  public static final int exo_prev = 0x7f09015d;

  public static final int exo_progress = 0x7f09015e;

  public static final int exo_progress_placeholder = 0x7f09015f;

  public static final int exo_repeat_toggle = 0x7f090160;

  public static final int exo_rew = 0x7f090161;

  public static final int exo_shuffle = 0x7f090162;

  public static final int exo_shutter = 0x7f090163;

  public static final int exo_subtitles = 0x7f090164;

  public static final int exo_track_selection_view = 0x7f090165;

  public static final int exo_vr = 0x7f090166;

  public static final int expand_activities_button = 0x7f090167;

  public static final int expand_disturb = 0x7f090168;

  public static final int expanded_menu = 0x7f090169;

  public static final int extend_menu = 0x7f09016a;

  public static final int extend_menu_container = 0x7f09016b;

  public static final int fade = 0x7f09016c;

  public static final int fans_count_layout = 0x7f09016d;

  public static final int fans_count_view = 0x7f09016e;

  public static final int fill = 0x7f09016f;

  public static final int fill_horizontal = 0x7f090170;

  public static final int fill_vertical = 0x7f090171;

  /**
   * fill_horizontal and fill_vertical (0x170, 0x171) come before filled (0x7f090172), because '_'
   * (0x5F) is below 'e' (0x65) at the fifth character.
   */
  public static final int filled = 0x7f090172;

  public static final int fit = 0x7f090173;

  public static final int fitToContents = 0x7f090174;

  public static final int fixed = 0x7f090175;

  public static final int fixed_height = 0x7f090176;

  public static final int fixed_width = 0x7f090177;

  public static final int fl_error_item = 0x7f090178;

  public static final int flip = 0x7f090179;

  public static final int floating = 0x7f09017a;

  public static final int floating_header = 0x7f09017b;

  public static final int flow_layout = 0x7f09017c;

  public static final int forever = 0x7f09017d;

  public static final int forget_password = 0x7f09017e;

  public static final int fragment_container_view_tag = 0x7f09017f;

  public static final int fragment_layout = 0x7f090180;

  /**
   * This field and frame_layout are two separate constants, 0x7f090181 and 0x7f090182. 'L' sorts
   * below '_', which puts the camel-case name first.
   */
  public static final int frameLayout = 0x7f090181;

  public static final int frame_layout = 0x7f090182;

  public static final int friend_count_layout = 0x7f090183;

  public static final int friend_count_view = 0x7f090184;

  public static final int full_edit_view = 0x7f090185;

  public static final int full_message_layout = 0x7f090186;

  public static final int full_recycler_view = 0x7f090187;

  public static final int fullscreen = 0x7f090188;

  public static final int fvip_text_view = 0x7f090189;

  public static final int fvip_view = 0x7f09018a;

  public static final int get_address_view = 0x7f09018b;

  public static final int ghost_view = 0x7f09018c;

  public static final int ghost_view_holder = 0x7f09018d;

  public static final int gif = 0x7f09018e;

  public static final int glide_custom_view_target_tag = 0x7f09018f;

  public static final int gone = 0x7f090190;

  public static final int graph = 0x7f090191;

  public static final int graph_wrap = 0x7f090192;

  public static final int gridview = 0x7f090193;

  public static final int group_divider = 0x7f090194;

  public static final int groups = 0x7f090195;

  public static final int guideline = 0x7f090196;

  public static final int gv_avator = 0x7f090197;

  public static final int head_array_view = 0x7f090198;

  public static final int head_left_view = 0x7f090199;

  public static final int head_photo = 0x7f09019a;

  public static final int head_right_view = 0x7f09019b;

  public static final int head_view = 0x7f09019c;

  public static final int head_view1 = 0x7f09019d;

  /**
   * This field lands after every head_ name because '_' sorts below 'e'. head_view1 holds
   * 0x7f09019d just before it, by the rule that a prefix sorts first.
   */
  public static final int header = 0x7f09019e;

  public static final int header_title = 0x7f09019f;

  public static final int height_left_view = 0x7f0901a0;

  public static final int height_right_view = 0x7f0901a1;

  public static final int hideable = 0x7f0901a2;

  public static final int hint = 0x7f0901a3;

  public static final int home = 0x7f0901a4;

  public static final int homeAsUp = 0x7f0901a5;

  public static final int honorRequest = 0x7f0901a6;

  public static final int icon = 0x7f0901a7;

  public static final int icon_group = 0x7f0901a8;

  public static final int icon_only = 0x7f0901a9;

  public static final int icon_view = 0x7f0901aa;

  public static final int icons_recycler_view = 0x7f0901ab;

  public static final int id_view = 0x7f0901ac;

  public static final int ifRoom = 0x7f0901ad;

  public static final int ignore = 0x7f0901ae;

  public static final int ignoreRequest = 0x7f0901af;

  public static final int image = 0x7f0901b0;

  public static final int image_layout_view = 0x7f0901b1;

  public static final int image_recycler_view = 0x7f0901b2;

  public static final int image_view = 0x7f0901b3;

  public static final int image_view_crop = 0x7f0901b4;

  public static final int image_view_logo = 0x7f0901b5;

  public static final int image_view_state_aspect_ratio = 0x7f0901b6;

  public static final int image_view_state_rotate = 0x7f0901b7;

  public static final int image_view_state_scale = 0x7f0901b8;

  public static final int incoming = 0x7f0901b9;

  public static final int index_view = 0x7f0901ba;

  public static final int indicator_view = 0x7f0901bb;

  public static final int info = 0x7f0901bc;

  public static final int info_bg_view = 0x7f0901bd;

  public static final int info_view = 0x7f0901be;

  public static final int input_menu = 0x7f0901bf;

  public static final int integral_layout = 0x7f0901c0;

  public static final int invisible = 0x7f0901c1;

  public static final int italic = 0x7f0901c2;

  public static final int item_touch_helper_previous_elevation = 0x7f0901c3;

  /**
   * 'C', 'I' and 'S' all sort below '_', so the six camel-case iv names fill 0x7f0901c4 to
   * 0x7f0901c9, ahead of iv_avatar at 0x7f0901ca.
   */
  public static final int ivClose = 0x7f0901c4;

  public static final int ivImg = 0x7f0901c5;

  public static final int ivImg2 = 0x7f0901c6;

  public static final int ivImg3 = 0x7f0901c7;

  public static final int ivImg4 = 0x7f0901c8;

  public static final int ivSearch = 0x7f0901c9;

  public static final int iv_avatar = 0x7f0901ca;

  public static final int iv_avator_item = 0x7f0901cb;

  public static final int iv_call_icon = 0x7f0901cc;

  public static final int iv_clear = 0x7f0901cd;

  public static final int iv_contact = 0x7f0901ce;

  public static final int iv_contact_icon = 0x7f0901cf;

  public static final int iv_expression = 0x7f0901d0;

  public static final int iv_face_checked = 0x7f0901d1;

  public static final int iv_face_normal = 0x7f0901d2;

  public static final int iv_icon = 0x7f0901d3;

  public static final int iv_switch_close = 0x7f0901d4;

  public static final int iv_switch_open = 0x7f0901d5;

  public static final int iv_unread_voice = 0x7f0901d6;

  public static final int iv_userhead = 0x7f0901d7;

  public static final int iv_voice = 0x7f0901d8;

  public static final int jmui_dialog_view = 0x7f0901d9;

  public static final int jmui_loading_txt = 0x7f0901da;

  public static final int jumpToEnd = 0x7f0901db;

  public static final int jumpToStart = 0x7f0901dc;

  public static final int jz_fullscreen_id = 0x7f0901dd;

  public static final int jz_tiny_id = 0x7f0901de;

  public static final int key_view = 0x7f0901df;

  public static final int kill_user = 0x7f0901e0;

  public static final int kill_user_btn = 0x7f0901e1;

  public static final int labeled = 0x7f0901e2;

  public static final int largeLabel = 0x7f0901e3;

  public static final int layout = 0x7f0901e4;

  public static final int layout_alert_kicked_off = 0x7f0901e5;

  public static final int layout_aspect_ratio = 0x7f0901e6;

  public static final int layout_bottom = 0x7f0901e7;

  public static final int layout_rotate_wheel = 0x7f0901e8;

  public static final int layout_scale_wheel = 0x7f0901e9;

  public static final int layout_top = 0x7f0901ea;

  public static final int left = 0x7f0901eb;

  public static final int left_image = 0x7f0901ec;

  public static final int left_image_view = 0x7f0901ed;

  public static final int left_image_view2 = 0x7f0901ee;

  public static final int left_layout = 0x7f0901ef;

  public static final int level_view = 0x7f0901f0;

  public static final int light = 0x7f0901f1;

  /**
   * Digits sort below letters, so line1 and line3 (0x7f0901f2, 0x7f0901f3) sit between light and
   * linear. Values follow declaration order, not the digit in the name, so line3 is simply line1 +
   * 1.
   */
  public static final int line1 = 0x7f0901f2;

  public static final int line3 = 0x7f0901f3;

  public static final int linear = 0x7f0901f4;

  public static final int linear_layout = 0x7f0901f5;

  public static final int list = 0x7f0901f6;

  /**
   * 'M' (0x4D) is below '_', so listMode takes 0x7f0901f7 between list (0x7f0901f6) and
   * list_itease_layout (0x7f0901f8).
   */
  public static final int listMode = 0x7f0901f7;

  public static final int list_itease_layout = 0x7f0901f8;

  public static final int list_item = 0x7f0901f9;

  public static final int list_text_view = 0x7f0901fa;

  public static final int list_view = 0x7f0901fb;

  /**
   * This field follows list_view (0x7f0901fb) because 'i' sorts below 'l'. The five camel-case ll
   * names then come before ll_back at 0x7f090201.
   */
  public static final int llBtnGroup = 0x7f0901fc;

  public static final int llSearch = 0x7f0901fd;

  public static final int llTitle = 0x7f0901fe;

  public static final int llTop = 0x7f0901ff;

  public static final int llView = 0x7f090200;

  public static final int ll_back = 0x7f090201;

  public static final int ll_face_container = 0x7f090202;

  public static final int ll_loading = 0x7f090203;

  public static final int ll_phone2 = 0x7f090204;

  public static final int ll_phone_container = 0x7f090205;

  public static final int ll_profile = 0x7f090206;

  public static final int ll_scroll = 0x7f090207;

  public static final int ll_voice = 0x7f090208;

  public static final int loading = 0x7f090209;

  public static final int loading_layout = 0x7f09020a;

  public static final int lock_view = 0x7f09020b;

  public static final int login_desc = 0x7f09020c;

  public static final int login_out_btn = 0x7f09020d;

  public static final int login_privacy_policy = 0x7f09020e;

  public static final int login_wechat = 0x7f09020f;

  /**
   * This field sorts after login_wechat because the fourth characters compare 'i' against 'o'.
   * That gives 0x7f090210, the first value after the login names.
   */
  public static final int logoIv = 0x7f090210;

  public static final int mark_layout = 0x7f090211;

  public static final int mark_left_view = 0x7f090212;

  public static final int mark_show_view = 0x7f090213;

  public static final int mark_view = 0x7f090214;

  public static final int masked = 0x7f090215;

  public static final int mate_view = 0x7f090216;

  /**
   * mate_view (0x7f090216) comes just before this group because '_' is below 'r'. The 19 material_
   * names then fill 0x7f090217 to 0x7f090229.
   */
  public static final int material_clock_display = 0x7f090217;

  public static final int material_clock_face = 0x7f090218;

  public static final int material_clock_hand = 0x7f090219;

  public static final int material_clock_period_am_button = 0x7f09021a;

  public static final int material_clock_period_pm_button = 0x7f09021b;

  public static final int material_clock_period_toggle = 0x7f09021c;

  public static final int material_hour_text_input = 0x7f09021d;

  public static final int material_hour_tv = 0x7f09021e;

  public static final int material_label = 0x7f09021f;

  public static final int material_minute_text_input = 0x7f090220;

  public static final int material_minute_tv = 0x7f090221;

  public static final int material_textinput_timepicker = 0x7f090222;

  public static final int material_timepicker_cancel_button = 0x7f090223;

  public static final int material_timepicker_container = 0x7f090224;

  public static final int material_timepicker_edit_text = 0x7f090225;

  public static final int material_timepicker_mode_button = 0x7f090226;

  public static final int material_timepicker_ok_button = 0x7f090227;

  public static final int material_timepicker_view = 0x7f090228;

  public static final int material_value_index = 0x7f090229;

  public static final int media_actions = 0x7f09022a;

  public static final int media_thumbnail = 0x7f09022b;

  public static final int mentioned = 0x7f09022c;

  public static final int menu_crop = 0x7f09022d;

  public static final int menu_loader = 0x7f09022e;

  public static final int message = 0x7f09022f;

  public static final int message_comments = 0x7f090230;

  public static final int message_comments_text = 0x7f090231;

  public static final int message_list = 0x7f090232;

  public static final int message_notice = 0x7f090233;

  public static final int message_praise = 0x7f090234;

  public static final int mic_image = 0x7f090235;

  public static final int middle = 0x7f090236;

  public static final int mini = 0x7f090237;

  public static final int month_grid = 0x7f090238;

  public static final int month_navigation_bar = 0x7f090239;

  public static final int month_navigation_fragment_toggle = 0x7f09023a;

  public static final int month_navigation_next = 0x7f09023b;

  public static final int month_navigation_previous = 0x7f09023c;

  public static final int month_title = 0x7f09023d;

  public static final int more_view = 0x7f09023e;

  public static final int motion_base = 0x7f09023f;

  public static final int msg_item_content = 0x7f090240;

  public static final int msg_item_date = 0x7f090241;

  public static final int msg_item_head_icon = 0x7f090242;

  public static final int msg_state = 0x7f090243;

  public static final int msg_status = 0x7f090244;

  public static final int msg_view = 0x7f090245;

  /**
   * The 21 mtrl_ names fill 0x7f090246 to 0x7f09025a with no other name between them, since 0x25a
   * - 0x246 + 1 = 21.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f090246;

  public static final int mtrl_calendar_days_of_week = 0x7f090247;

  public static final int mtrl_calendar_frame = 0x7f090248;

  public static final int mtrl_calendar_main_pane = 0x7f090249;

  public static final int mtrl_calendar_months = 0x7f09024a;

  public static final int mtrl_calendar_selection_frame = 0x7f09024b;

  public static final int mtrl_calendar_text_input_frame = 0x7f09024c;

  public static final int mtrl_calendar_year_selector_frame = 0x7f09024d;

  public static final int mtrl_card_checked_layer_id = 0x7f09024e;

  public static final int mtrl_child_content_container = 0x7f09024f;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090250;

  public static final int mtrl_motion_snapshot_view = 0x7f090251;

  public static final int mtrl_picker_fullscreen = 0x7f090252;

  public static final int mtrl_picker_header = 0x7f090253;

  public static final int mtrl_picker_header_selection_text = 0x7f090254;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090255;

  public static final int mtrl_picker_header_toggle = 0x7f090256;

  public static final int mtrl_picker_text_input_date = 0x7f090257;

  public static final int mtrl_picker_text_input_range_end = 0x7f090258;

  public static final int mtrl_picker_text_input_range_start = 0x7f090259;

  public static final int mtrl_picker_title_text = 0x7f09025a;

  public static final int multiply = 0x7f09025b;

  public static final int music_image_view = 0x7f09025c;

  public static final int my_info_layout = 0x7f09025d;

  public static final int my_view = 0x7f09025e;

  public static final int name = 0x7f09025f;

  public static final int name_edit_view = 0x7f090260;

  public static final int name_left_view = 0x7f090261;

  public static final int name_right_view = 0x7f090262;

  public static final int name_view = 0x7f090263;

  public static final int navigation_header_container = 0x7f090264;

  public static final int never = 0x7f090265;

  public static final int new_address_view = 0x7f090266;

  public static final int new_msg_number = 0x7f090267;

  public static final int nickname_view = 0x7f090268;

  /**
   * 'S' (0x53) is below '_' (0x5F), so noScroll (0x7f090269) comes before no_address_view
   * (0x7f09026a).
   */
  public static final int noScroll = 0x7f090269;

  public static final int no_address_view = 0x7f09026a;

  public static final int no_agree_view = 0x7f09026b;

  public static final int no_pass_view = 0x7f09026c;

  public static final int none = 0x7f09026d;

  public static final int normal = 0x7f09026e;

  public static final int notification_background = 0x7f09026f;

  public static final int notification_main_column = 0x7f090270;

  public static final int notification_main_column_container = 0x7f090271;

  public static final int off = 0x7f090272;

  public static final int on = 0x7f090273;

  public static final int onAttachStateChangeListener = 0x7f090274;

  public static final int onDateChanged = 0x7f090275;

  /**
   * onAttachStateChangeListener and onDateChanged (0x274, 0x275) come before this field because
   * 'A' and 'D' are below 'e' at the third character. That puts one at 0x7f090276.
   */
  public static final int one = 0x7f090276;

  public static final int open = 0x7f090277;

  public static final int opt_down = 0x7f090278;

  public static final int opt_view = 0x7f090279;

  public static final int original = 0x7f09027a;

  public static final int originalLayout = 0x7f09027b;

  public static final int outgoing = 0x7f09027c;

  public static final int outline = 0x7f09027d;

  public static final int packed = 0x7f09027e;

  public static final int pager = 0x7f09027f;

  public static final int pager_view = 0x7f090280;

  public static final int parallax = 0x7f090281;

  public static final int parent = 0x7f090282;

  public static final int parentPanel = 0x7f090283;

  public static final int parentRelative = 0x7f090284;

  /**
   * parentPanel and parentRelative come before this field because uppercase letters sort below
   * '_'. The result is the order 0x282, 0x283, 0x284, 0x285 for parent, parentPanel,
   * parentRelative and parent_matrix.
   */
  public static final int parent_matrix = 0x7f090285;

  public static final int pass_edit_view = 0x7f090286;

  public static final int pass_left_view = 0x7f090287;

  public static final int pass_right_view = 0x7f090288;

  public static final int pass_view = 0x7f090289;

  public static final int password_toggle = 0x7f09028a;

  public static final int path = 0x7f09028b;

  public static final int pathRelative = 0x7f09028c;

  public static final int pb_load_local = 0x7f09028d;

  public static final int peekHeight = 0x7f09028e;

  /**
   * '_' sorts below 'c', so per_info_view (0x7f09028f) comes before percent (0x290), which as a
   * prefix comes before percentage (0x291).
   */
  public static final int per_info_view = 0x7f09028f;

  public static final int percent = 0x7f090290;

  public static final int percentage = 0x7f090291;

  public static final int photo_view = 0x7f090292;

  public static final int pin = 0x7f090293;

  public static final int position = 0x7f090294;

  public static final int postLayout = 0x7f090295;

  public static final int praise_view = 0x7f090296;

  public static final int primary_menu = 0x7f090297;

  public static final int primary_menu_container = 0x7f090298;

  public static final int private_view = 0x7f090299;

  /**
   * This field and progress_bar are distinct constants, 0x7f09029a and 0x7f09029b. The camel-case
   * spelling comes first because 'B' sorts below '_'.
   */
  public static final int progressBar = 0x7f09029a;

  public static final int progress_bar = 0x7f09029b;

  public static final int progress_circular = 0x7f09029c;

  public static final int progress_horizontal = 0x7f09029d;

  public static final int qq_icon = 0x7f09029e;

  public static final int qq_view = 0x7f09029f;

  public static final int query = 0x7f0902a0;

  public static final int radio = 0x7f0902a1;

  public static final int ratio = 0x7f0902a2;

  public static final int read_count_view = 0x7f0902a3;

  public static final int read_left_view = 0x7f0902a4;

  public static final int recording_hint = 0x7f0902a5;

  public static final int rectangle = 0x7f0902a6;

  public static final int rectangles = 0x7f0902a7;

  /**
   * recycler_view, recycler_view_1 and recyclerview are three separate constants, 0x7f0902a8 to
   * 0x7f0902aa. The underscore spelling comes first because '_' (0x5F) is below 'v' (0x76).
   */
  public static final int recycler_view = 0x7f0902a8;

  public static final int recycler_view_1 = 0x7f0902a9;

  public static final int recyclerview = 0x7f0902aa;

  public static final int red_point = 0x7f0902ab;

  public static final int red_tips_point = 0x7f0902ac;

  public static final int refresh_layout = 0x7f0902ad;

  public static final int refresh_view = 0x7f0902ae;

  public static final int replay_text = 0x7f0902af;

  public static final int reply_count_view = 0x7f0902b0;

  public static final int reply_layout = 0x7f0902b1;

  public static final int reply_name_view = 0x7f0902b2;

  public static final int reply_name_view2 = 0x7f0902b3;

  public static final int report_view = 0x7f0902b4;

  public static final int retry_btn = 0x7f0902b5;

  public static final int retry_layout = 0x7f0902b6;

  public static final int reverseSawtooth = 0x7f0902b7;

  public static final int right = 0x7f0902b8;

  public static final int right_icon = 0x7f0902b9;

  public static final int right_image = 0x7f0902ba;

  public static final int right_image_view = 0x7f0902bb;

  public static final int right_image_view2 = 0x7f0902bc;

  public static final int right_layout = 0x7f0902bd;

  public static final int right_side = 0x7f0902be;

  public static final int right_title_view = 0x7f0902bf;

  public static final int ripple_view = 0x7f0902c0;

  public static final int rl_bottom = 0x7f0902c1;

  public static final int rl_coming_call_container = 0x7f0902c2;

  public static final int rl_country = 0x7f0902c3;

  public static final int rl_face = 0x7f0902c4;

  public static final int rl_lv_item_bg = 0x7f0902c5;

  public static final int rl_picture = 0x7f0902c6;

  public static final int room_address_view = 0x7f0902c7;

  public static final int room_name = 0x7f0902c8;

  public static final int room_name_view = 0x7f0902c9;

  public static final int room_number = 0x7f0902ca;

  public static final int room_tag_layout = 0x7f0902cb;

  public static final int room_type_view = 0x7f0902cc;

  public static final int room_type_view_1 = 0x7f0902cd;

  public static final int root = 0x7f0902ce;

  public static final int root_view = 0x7f0902cf;

  public static final int rotate_scroll_wheel = 0x7f0902d0;

  public static final int round = 0x7f0902d1;

  public static final int rounded = 0x7f0902d2;

  public static final int row_index_key = 0x7f0902d3;

  public static final int safe_view = 0x7f0902d4;

  public static final int save_non_transition_alpha = 0x7f0902d5;

  public static final int save_overlay_view = 0x7f0902d6;

  public static final int sawtooth = 0x7f0902d7;

  public static final int say_hello = 0x7f0902d8;

  public static final int say_toast = 0x7f0902d9;

  /**
   * This is the lowercase twin of Scale, holding 0x7f0902da against 0x7f090010. They sit 0x2ca =
   * 714 positions apart, with everything that sorts between 'S' and 'sc' in that gap.
   */
  public static final int scale = 0x7f0902da;

  public static final int scale_scroll_wheel = 0x7f0902db;

  public static final int screen = 0x7f0902dc;

  public static final int scroll = 0x7f0902dd;

  public static final int scrollIndicatorDown = 0x7f0902de;

  public static final int scrollIndicatorUp = 0x7f0902df;

  /**
   * scrollView (0x7f0902e0) and scroll_view (0x7f0902e1) are different constants. scrollable
   * (0x7f0902e2) comes after both, because '_' (0x5F) is just below 'a' (0x61).
   */
  public static final int scrollView = 0x7f0902e0;

  public static final int scroll_view = 0x7f0902e1;

  public static final int scrollable = 0x7f0902e2;

  public static final int search_badge = 0x7f0902e3;

  public static final int search_bar = 0x7f0902e4;

  public static final int search_bar_view = 0x7f0902e5;

  public static final int search_button = 0x7f0902e6;

  public static final int search_clear = 0x7f0902e7;

  public static final int search_close_btn = 0x7f0902e8;

  public static final int search_edit_frame = 0x7f0902e9;

  public static final int search_go_btn = 0x7f0902ea;

  public static final int search_mag_icon = 0x7f0902eb;

  public static final int search_plate = 0x7f0902ec;

  public static final int search_src_text = 0x7f0902ed;

  public static final int search_view = 0x7f0902ee;

  public static final int search_voice_btn = 0x7f0902ef;

  public static final int select_dialog_listview = 0x7f0902f0;

  public static final int select_flow_layout = 0x7f0902f1;

  public static final int select_icon_left_view = 0x7f0902f2;

  public static final int select_icon_right_view = 0x7f0902f3;

  public static final int select_view = 0x7f0902f4;

  public static final int selected = 0x7f0902f5;

  /**
   * The prefix selected (0x2f5) comes first, then selected_album (0x2f6). selection_type (0x2f7)
   * comes last because 'e' sorts below 'i' at the seventh character.
   */
  public static final int selected_album = 0x7f0902f6;

  public static final int selection_type = 0x7f0902f7;

  public static final int send_view = 0x7f0902f8;

  public static final int setting_view = 0x7f0902f9;

  public static final int sex_age_view = 0x7f0902fa;

  public static final int sex_left_view = 0x7f0902fb;

  public static final int sex_right_view = 0x7f0902fc;

  public static final int sex_view = 0x7f0902fd;

  public static final int shortcut = 0x7f0902fe;

  public static final int showCustom = 0x7f0902ff;

  public static final int showHome = 0x7f090300;

  public static final int showTitle = 0x7f090301;

  public static final int sidebar = 0x7f090302;

  public static final int sign_btn = 0x7f090303;

  public static final int sign_left_view = 0x7f090304;

  public static final int sign_right_view = 0x7f090305;

  /**
   * The three sign_ names (0x303 to 0x305) come before this field because '_' is below 'a', which
   * puts signature at 0x7f090306.
   */
  public static final int signature = 0x7f090306;

  public static final int signature_view = 0x7f090307;

  public static final int sin = 0x7f090308;

  public static final int size = 0x7f090309;

  public static final int skipCollapsed = 0x7f09030a;

  public static final int skip_view = 0x7f09030b;

  public static final int slide = 0x7f09030c;

  public static final int smallLabel = 0x7f09030d;

  public static final int small_recycler_view = 0x7f09030e;

  /**
   * The five smssdk_ names are consecutive from 0x7f09030f to 0x7f090313. Adding a sixth here
   * would push every value from snackbar_action onward up by one.
   */
  public static final int smssdk_authorize_dialog_accept_tv = 0x7f09030f;

  public static final int smssdk_authorize_dialog_logo_iv = 0x7f090310;

  public static final int smssdk_authorize_dialog_msg = 0x7f090311;

  public static final int smssdk_authorize_dialog_reject_tv = 0x7f090312;

  public static final int smssdk_authorize_dialog_title_tv = 0x7f090313;

  public static final int snackbar_action = 0x7f090314;

  public static final int snackbar_text = 0x7f090315;

  public static final int snap = 0x7f090316;

  public static final int snapMargins = 0x7f090317;

  /**
   * '_' sorts below 'r', so space_layout (0x7f090318) precedes spacer (0x7f090319).
   */
  public static final int space_layout = 0x7f090318;

  public static final int spacer = 0x7f090319;

  public static final int speed_view = 0x7f09031a;

  public static final int spherical_view = 0x7f09031b;

  public static final int splash_container = 0x7f09031c;

  public static final int spline = 0x7f09031d;

  public static final int split_action_bar = 0x7f09031e;

  public static final int spread = 0x7f09031f;

  public static final int spread_inside = 0x7f090320;

  public static final int square = 0x7f090321;

  public static final int square_view = 0x7f090322;

  public static final int src_atop = 0x7f090323;

  public static final int src_in = 0x7f090324;

  public static final int src_over = 0x7f090325;

  public static final int srl_classics_arrow = 0x7f090326;

  public static final int srl_classics_center = 0x7f090327;

  public static final int srl_classics_progress = 0x7f090328;

  public static final int srl_classics_title = 0x7f090329;

  public static final int srl_classics_update = 0x7f09032a;

  public static final int standard = 0x7f09032b;

  /**
   * The prefix start (0x32c) comes first, then startHorizontal and startVertical (0x32d, 0x32e)
   * because 'H' and 'V' are uppercase. start_layout follows at 0x32f.
   */
  public static final int start = 0x7f09032c;

  public static final int startHorizontal = 0x7f09032d;

  public static final int startVertical = 0x7f09032e;

  public static final int start_layout = 0x7f09032f;

  public static final int state_aspect_ratio = 0x7f090330;

  public static final int state_rotate = 0x7f090331;

  public static final int state_scale = 0x7f090332;

  public static final int staticLayout = 0x7f090333;

  public static final int staticPostLayout = 0x7f090334;

  public static final int status_bar_latest_event_content = 0x7f090335;

  public static final int status_view = 0x7f090336;

  public static final int stop = 0x7f090337;

  public static final int stretch = 0x7f090338;

  public static final int submenuarrow = 0x7f090339;

  public static final int submit_area = 0x7f09033a;

  public static final int sure_view = 0x7f09033b;

  public static final int surface_container = 0x7f09033c;

  public static final int surface_view = 0x7f09033d;

  public static final int sync_view = 0x7f09033e;

  public static final int tabMode = 0x7f09033f;

  public static final int tab_bar = 0x7f090340;

  public static final int tab_container = 0x7f090341;

  public static final int tab_layout = 0x7f090342;

  public static final int tag_accessibility_actions = 0x7f090343;

  public static final int tag_accessibility_clickable_spans = 0x7f090344;

  public static final int tag_accessibility_heading = 0x7f090345;

  public static final int tag_accessibility_pane_title = 0x7f090346;

  public static final int tag_layout = 0x7f090347;

  public static final int tag_left_view = 0x7f090348;

  public static final int tag_radio_group = 0x7f090349;

  public static final int tag_right_view = 0x7f09034a;

  public static final int tag_screen_reader_focusable = 0x7f09034b;

  public static final int tag_transition_group = 0x7f09034c;

  public static final int tag_unhandled_key_event_manager = 0x7f09034d;

  public static final int tag_unhandled_key_listeners = 0x7f09034e;

  public static final int tag_view = 0x7f09034f;

  public static final int temp_view = 0x7f090350;

  public static final int test_checkbox_android_button_tint = 0x7f090351;

  public static final int test_checkbox_app_button_tint = 0x7f090352;

  public static final int test_radiobutton_android_button_tint = 0x7f090353;

  public static final int test_radiobutton_app_button_tint = 0x7f090354;

  /**
   * This run shows all three rules together: text (0x355), then text2 with a digit (0x356), then
   * the camel-case names textEnd through textWatcher (0x357 to 0x35d), and only then
   * text_input_end_icon (0x35e).
   */
  public static final int text = 0x7f090355;

  public static final int text2 = 0x7f090356;

  public static final int textEnd = 0x7f090357;

  public static final int textSpacerNoButtons = 0x7f090358;

  public static final int textSpacerNoTitle = 0x7f090359;

  public static final int textStart = 0x7f09035a;

  public static final int textTop = 0x7f09035b;

  public static final int textView = 0x7f09035c;

  public static final int textWatcher = 0x7f09035d;

  public static final int text_input_end_icon = 0x7f09035e;

  public static final int text_input_start_icon = 0x7f09035f;

  /**
   * This field holds 0x7f090360, four positions after textView (0x7f09035c). The two spellings are
   * independent constants.
   */
  public static final int text_view = 0x7f090360;

  public static final int text_view_1 = 0x7f090361;

  public static final int text_view_2 = 0x7f090362;

  public static final int text_view_3 = 0x7f090363;

  public static final int text_view_crop = 0x7f090364;

  public static final int text_view_rotate = 0x7f090365;

  public static final int text_view_scale = 0x7f090366;

  public static final int textinput_counter = 0x7f090367;

  public static final int textinput_error = 0x7f090368;

  public static final int textinput_helper_text = 0x7f090369;

  public static final int textinput_placeholder = 0x7f09036a;

  public static final int textinput_prefix_text = 0x7f09036b;

  public static final int textinput_suffix_text = 0x7f09036c;

  /**
   * This field follows the six textinput_ names (0x367 to 0x36c) because 'i' (0x69) is below 'u'
   * (0x75) at the fifth character.
   */
  public static final int texture_view = 0x7f09036d;

  public static final int three_login = 0x7f09036e;

  public static final int thumb = 0x7f09036f;

  public static final int time = 0x7f090370;

  public static final int timestamp = 0x7f090371;

  /**
   * The prefix title (0x372) comes first, then titleDividerNoCustom (0x373) because 'D' is below
   * '_', and then title_bar (0x374).
   */
  public static final int title = 0x7f090372;

  public static final int titleDividerNoCustom = 0x7f090373;

  public static final int title_bar = 0x7f090374;

  public static final int title_bar_view = 0x7f090375;

  public static final int title_layout = 0x7f090376;

  public static final int title_template = 0x7f090377;

  public static final int title_text = 0x7f090378;

  public static final int title_view = 0x7f090379;

  public static final int title_view2 = 0x7f09037a;

  public static final int title_view3 = 0x7f09037b;

  /**
   * This field comes after title_view2 and title_view3 (0x37a, 0x37b) because digits sort below
   * '_', so it takes 0x7f09037c.
   */
  public static final int title_view_1 = 0x7f09037c;

  public static final int toggle = 0x7f09037d;

  public static final int toolbar = 0x7f09037e;

  public static final int toolbar_title = 0x7f09037f;

  public static final int top = 0x7f090380;

  public static final int topLayout = 0x7f090381;

  public static final int topPanel = 0x7f090382;

  public static final int top_toolbar = 0x7f090383;

  public static final int top_view = 0x7f090384;

  /**
   * The top_ names come before this field because '_' (0x5F) is below 'i' (0x69), so it lands at
   * 0x7f090385 after top_view.
   */
  public static final int topic_edit_view = 0x7f090385;

  public static final int total = 0x7f090386;

  public static final int touch_outside = 0x7f090387;

  public static final int transitionToEnd = 0x7f090388;

  public static final int transitionToStart = 0x7f090389;

  public static final int transition_current_scene = 0x7f09038a;

  public static final int transition_layout_save = 0x7f09038b;

  public static final int transition_position = 0x7f09038c;

  public static final int transition_scene_layoutid_cache = 0x7f09038d;

  public static final int transition_transform = 0x7f09038e;

  public static final int triangle = 0x7f09038f;

  /**
   * 'C' and 'T' sort below '_', so tvContent and tvTitle (0x390, 0x391) come before tv_ack at
   * 0x7f090392.
   */
  public static final int tvContent = 0x7f090390;

  public static final int tvTitle = 0x7f090391;

  public static final int tv_ack = 0x7f090392;

  public static final int tv_avatar = 0x7f090393;

  public static final int tv_brightness = 0x7f090394;

  public static final int tv_call_state = 0x7f090395;

  public static final int tv_chatcontent = 0x7f090396;

  public static final int tv_contact = 0x7f090397;

  public static final int tv_contact_name = 0x7f090398;

  public static final int tv_contact_phones = 0x7f090399;

  public static final int tv_country = 0x7f09039a;

  public static final int tv_country_num = 0x7f09039b;

  public static final int tv_current = 0x7f09039c;

  public static final int tv_delivered = 0x7f09039d;

  public static final int tv_dialog_hint = 0x7f09039e;

  public static final int tv_dialog_title = 0x7f09039f;

  public static final int tv_duration = 0x7f0903a0;

  public static final int tv_error_msg = 0x7f0903a1;

  public static final int tv_file_name = 0x7f0903a2;

  public static final int tv_file_size = 0x7f0903a3;

  public static final int tv_file_state = 0x7f0903a4;

  public static final int tv_identify_notify = 0x7f0903a5;

  public static final int tv_invite_hint = 0x7f0903a6;

  public static final int tv_left = 0x7f0903a7;

  public static final int tv_length = 0x7f0903a8;

  public static final int tv_location = 0x7f0903a9;

  public static final int tv_name = 0x7f0903aa;

  public static final int tv_nickname = 0x7f0903ab;

  public static final int tv_phone = 0x7f0903ac;

  public static final int tv_phone2 = 0x7f0903ad;

  public static final int tv_profile_phone = 0x7f0903ae;

  public static final int tv_profile_rebind = 0x7f0903af;

  public static final int tv_resend = 0x7f0903b0;

  public static final int tv_right = 0x7f0903b1;

  public static final int tv_temp1 = 0x7f0903b2;

  public static final int tv_title = 0x7f0903b3;

  public static final int tv_unreceive_identify = 0x7f0903b4;

  public static final int tv_userid = 0x7f0903b5;

  public static final int tv_voice = 0x7f0903b6;

  public static final int tv_volume = 0x7f0903b7;

  public static final int ucrop = 0x7f0903b8;

  public static final int ucrop_frame = 0x7f0903b9;

  public static final int ucrop_photobox = 0x7f0903ba;

  public static final int un_select_view = 0x7f0903bb;

  public static final int unchecked = 0x7f0903bc;

  public static final int uniform = 0x7f0903bd;

  public static final int unlabeled = 0x7f0903be;

  public static final int unread_msg_number = 0x7f0903bf;

  public static final int up = 0x7f0903c0;

  public static final int update_log_view = 0x7f0903c1;

  /**
   * 'L' is below 'r', so useLogo (0x3c2) comes before the user_ names. username (0x3c5) follows
   * them because '_' is below 'n'.
   */
  public static final int useLogo = 0x7f0903c2;

  public static final int user_name_view = 0x7f0903c3;

  public static final int user_recycler_view = 0x7f0903c4;

  public static final int username = 0x7f0903c5;

  public static final int username_view = 0x7f0903c6;

  /**
   * 'P' (0x50) is below 'a' (0x61), so vPager takes 0x7f0903c7, just before value_view.
   */
  public static final int vPager = 0x7f0903c7;

  public static final int value_view = 0x7f0903c8;

  public static final int version_view = 0x7f0903c9;

  public static final int video_current_time = 0x7f0903ca;

  public static final int video_duration = 0x7f0903cb;

  public static final int video_image_view = 0x7f0903cc;

  public static final int video_item = 0x7f0903cd;

  public static final int video_play_button = 0x7f0903ce;

  public static final int video_play_view = 0x7f0903cf;

  public static final int video_quality_wrapper_area = 0x7f0903d0;

  public static final int view_offset_helper = 0x7f0903d1;

  public static final int view_overlay = 0x7f0903d2;

  /**
   * view_pager (0x3d3) and view_pager2 (0x3d4) are adjacent because the shorter name is a prefix
   * of the longer one.
   */
  public static final int view_pager = 0x7f0903d3;

  public static final int view_pager2 = 0x7f0903d4;

  public static final int view_toast = 0x7f0903d5;

  public static final int vip_view = 0x7f0903d6;

  public static final int visible = 0x7f0903d7;

  public static final int visible_removing_fragment_view_tag = 0x7f0903d8;

  public static final int voice_recorder = 0x7f0903d9;

  public static final int voice_recorder_view = 0x7f0903da;

  public static final int volume_image_tip = 0x7f0903db;

  public static final int volume_progressbar = 0x7f0903dc;

  public static final int vw_divider2 = 0x7f0903dd;

  public static final int wall_add_view = 0x7f0903de;

  public static final int wall_recycler_view = 0x7f0903df;

  public static final int wall_title_view = 0x7f0903e0;

  public static final int we_chat_view = 0x7f0903e1;

  /**
   * '_' sorts below 'b', so we_chat_view (0x3e1) precedes web_add at 0x7f0903e2.
   */
  public static final int web_add = 0x7f0903e2;

  public static final int web_nav = 0x7f0903e3;

  public static final int web_record = 0x7f0903e4;

  /**
   * Code compiled against this class holds the literal 0x7f0903e5 in its own class file rather
   * than reading the field at run time. A changed value here therefore reaches only the classes
   * that are recompiled.
   */
  public static final int web_view = 0x7f0903e5;

  public static final int wechat_icon = 0x7f0903e6;

  /**
   * The digit '1' sorts below 'r', so week_1 (0x3e7) comes before week_recycler_view (0x3e8).
   */
  public static final int week_1 = 0x7f0903e7;

  public static final int week_recycler_view = 0x7f0903e8;

  public static final int weibo_view = 0x7f0903e9;

  public static final int weight_height_view = 0x7f0903ea;

  public static final int weight_left_view = 0x7f0903eb;

  public static final int weight_right_view = 0x7f0903ec;

  public static final int when_playing = 0x7f0903ed;

  public static final int wide = 0x7f0903ee;

  /**
   * 'T' (0x54) is below 'i' (0x69), so withText (0x3ef) comes before withinBounds (0x3f0).
   */
  public static final int withText = 0x7f0903ef;

  public static final int withinBounds = 0x7f0903f0;

  /**
   * The prefix wrap (0x3f1) comes first, then wrap_content (0x3f2). wrapper_controls (0x3f3)
   * follows because '_' is below 'p'.
   */
  public static final int wrap = 0x7f0903f1;

  public static final int wrap_content = 0x7f0903f2;

  public static final int wrapper_controls = 0x7f0903f3;

  public static final int wrapper_reset_rotate = 0x7f0903f4;

  public static final int wrapper_rotate_by_angle = 0x7f0903f5;

  public static final int wrapper_states = 0x7f0903f6;

  /**
   * Every value shares the upper half 0x7f09, and the lower half runs from 0x0000 to 0x03f8. That
   * leaves 0xffff - 0x03f8 = 64519 further values before the upper half would change. All values
   * are positive and far below Integer.MAX_VALUE.
   */
  public static final int zero_corner_chip = 0x7f0903f7;

  /**
   * This is the last field, at position 1016: 0x7f090000 + 1016 = 0x7f0903f8, since 1016 = 0x3f8.
   * That confirms the 1017 values have no gaps or repeats. A new name sorting after zoom would
   * take 0x7f0903f9, while one sorting earlier would push every later value up by one.
   */
  public static final int zoom = 0x7f0903f8;
}
