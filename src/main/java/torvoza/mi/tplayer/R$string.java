/*
 * Maps string resource names to fixed int ids through 882 public static final int constants. The
 * class has no methods and no state beyond these values. The values run without gaps from
 * 2131820544 to 2131821425, so each id is 2131820544 plus an entry index from 0 to 881, and no two
 * fields share a value. Index order follows the names sorted by character code, with
 * capital-initial names first. Declaration order matches value order except for OK, which is
 * declared first but holds entry 68. Because the fields are compile-time constants, Java copies
 * their values into any class compiled against them, so a changed value reaches that class only
 * after it is recompiled.
 */
package torvoza.mi.tplayer;

/**
 * Holds no instance state and declares no constructor, so Java supplies an implicit public
 * no-argument one; an instance would carry nothing, and every field is read statically. Being
 * final, the class cannot be subclassed, so no subclass can hide these fields. The values must
 * agree with the string resource table the app is packaged with. If an id here names a different
 * entry than the table does, an Android resource lookup with it yields another string or fails
 * with a not-found error rather than the intended text.
 */
public final class R$string {
    /**
     * Declared first, but its value 2131820612 is entry 68 (612 minus 544). That places it between
     * Not_Set at entry 67 and Open_group_chat at entry 69. By character codes 'K' (75) sorts
     * before 'p' (112), so the name order still matches the value; only the declaration position
     * is out of step. Java names are case-sensitive, so OK and the lowercase ok further down are
     * separate fields with separate ids, entries 68 and 488. Using one in place of the other
     * selects a different resource.
     */
    public static final int OK = 2131820612;
    /**
     * Base of the whole table: 2131820544 is 0x7F110000 in hex, so its low 16 bits, the entry
     * index, are zero. Each later constant adds exactly one, so Add_a_friend at 2131820545 is
     * entry 1, or 0x7F110001. The largest index used, 881 or 0x371, still fits in the low 16 bits,
     * so the high bits 0x7F11 are the same in every value in this class. That makes value minus
     * 2131820544 a quick way to find any field's position.
     */
    public static final int Add_a_button_was_clicked = 2131820544;
    /**
     * Entry 1. It sorts after Add_a_button_was_clicked because the names first differ at the sixth
     * character, where 'b' (98) comes before 'f' (102). The same rule, comparing character codes
     * left to right, fixes the position and therefore the value of every constant in the class.
     */
    public static final int Add_a_friend = 2131820545;
    public static final int Add_group_members_fail = 2131820546;
    public static final int Agree_with_failure = 2131820547;
    public static final int Agreed_to_your_group_chat_application = 2131820548;
    public static final int Application_and_notify = 2131820549;
    public static final int Apply_to_the_group_of = 2131820550;
    public static final int Are_agree_with = 2131820551;
    public static final int Are_connected_to_each_other = 2131820552;
    public static final int Are_logged_out = 2131820553;
    public static final int Are_moving_to_blacklist = 2131820554;
    public static final int Are_removed = 2131820555;
    public static final int Cant_chat_with_yourself = 2131820556;
    public static final int Change_the_group_name = 2131820557;
    /**
     * Entry 14 (558 minus 544). The neighbouring Password_cannot_be_empty and
     * User_name_cannot_be_empty sit at entries 72 and 106 even though they read alike. Their ids
     * come from where their names fall alphabetically, not from any grouping by meaning, so
     * related messages can be far apart numerically.
     */
    public static final int Confirm_password_cannot_be_empty = 2131820558;
    public static final int Connection_failure = 2131820559;
    public static final int Current_version = 2131820560;
    public static final int Delete_failed = 2131820561;
    public static final int Delete_the_contact = 2131820562;
    public static final int Did_not_download = 2131820563;
    public static final int Dissolve_group_chat_tofail = 2131820564;
    public static final int Download_the_pictures = 2131820565;
    public static final int Download_the_pictures_new = 2131820566;
    public static final int Empty_the_chat_record = 2131820567;
    public static final int Exit_the_group_chat = 2131820568;
    public static final int Exit_the_group_chat_failure = 2131820569;
    public static final int Failed_to_create_groups = 2131820570;
    public static final int Failed_to_download_file = 2131820571;
    public static final int Failed_to_get_group_chat_information = 2131820572;
    public static final int Failed_to_join_the_group_chat = 2131820573;
    public static final int File_does_not_exist = 2131820574;
    public static final int File_expired = 2131820575;
    public static final int Group_chat = 2131820576;
    public static final int Group_chat_information = 2131820577;
    public static final int Group_chat_profile = 2131820578;
    public static final int Group_name_cannot_be_empty = 2131820579;
    /**
     * Entry 36. Capital-initial names such as this one fill entries 0 through 112. Every uppercase
     * letter has a lower character code than every lowercase letter, so the capital-initial names
     * sort ahead of the whole lowercase block. That split explains why Whether_to_send, at entry
     * 112, comes directly before abc_action_bar_home_description at entry 113.
     */
    public static final int Group_of_Lord = 2131820580;
    public static final int Hands_free = 2131820581;
    public static final int Has_agreed_to = 2131820582;
    public static final int Has_agreed_to_your_friend_request = 2131820583;
    public static final int Has_been_cancelled = 2131820584;
    public static final int Has_refused_to = 2131820585;
    public static final int Have_downloaded = 2131820586;
    public static final int Image_expired = 2131820587;
    public static final int In_the_call = 2131820588;
    public static final int Into_the_blacklist = 2131820589;
    public static final int Introduction = 2131820590;
    public static final int Invite_you_to_join_a_group_chat = 2131820591;
    public static final int Is_download_voice_click_later = 2131820592;
    public static final int Is_landing = 2131820593;
    public static final int Is_moved_into_blacklist = 2131820594;
    public static final int Is_not_yet_connected_to_the_server = 2131820595;
    public static final int Is_sending_a_request = 2131820596;
    public static final int Is_the_registered = 2131820597;
    public static final int Is_to_create_a_group_chat = 2131820598;
    public static final int Is_unblock = 2131820599;
    public static final int Join_the_group_chat = 2131820600;
    public static final int Log_Upload_failed = 2131820601;
    public static final int Log_uploaded_successfully = 2131820602;
    public static final int Login_failed = 2131820603;
    public static final int Logoff_notification = 2131820604;
    public static final int Making_sure_your_location = 2131820605;
    public static final int Modify_the_group_name_successful = 2131820606;
    public static final int Move_into_blacklist_failure = 2131820607;
    public static final int Move_into_blacklist_success = 2131820608;
    public static final int Move_into_the_blacklist_new = 2131820609;
    public static final int Network_error = 2131820610;
    /**
     * Entry 67. The next declared value jumps from 2131820611 to 2131820613 because 2131820612
     * belongs to OK, declared at the top. Counting OK, every integer from 2131820544 to 2131821425
     * is used exactly once, so no id in that range is free for reuse.
     */
    public static final int Not_Set = 2131820611;
    /**
     * Entry 69 (613 minus 544). It is the first declared value after the one-step jump caused by
     * OK being held at entry 68.
     */
    public static final int Open_group_chat = 2131820613;
    public static final int Open_group_members_invited = 2131820614;
    public static final int Open_the_equipment_failure = 2131820615;
    public static final int Password_cannot_be_empty = 2131820616;
    public static final int Please_enter_a_username = 2131820617;
    public static final int Recording_without_permission = 2131820618;
    public static final int Refused = 2131820619;
    public static final int Registered_successfully = 2131820620;
    public static final int Remove_the_notification = 2131820621;
    public static final int Removed_from_the_failure = 2131820622;
    public static final int Request_add_buddy_failure = 2131820623;
    public static final int Request_to_add_you_as_a_friend = 2131820624;
    public static final int Request_to_join = 2131820625;
    public static final int Select_the_contact = 2131820626;
    public static final int Send_the_following_pictures = 2131820627;
    public static final int Send_voice_need_sdcard_support = 2131820628;
    public static final int Shielding_of_the_message = 2131820629;
    public static final int Sync_Groups_From_Server = 2131820630;
    public static final int The_delete_button_is_clicked = 2131820631;
    /**
     * Entry 88 (632 minus 544). The digits 10 in the name are plain characters. They affect only
     * where the name sorts, through '1' (49) and '0' (48), and carry no number into the value.
     * Nothing in this class limits or checks any size.
     */
    public static final int The_file_is_not_greater_than_10_m = 2131820632;
    public static final int The_new_group_chat = 2131820633;
    public static final int The_other_is_hang_up = 2131820634;
    public static final int The_other_is_not_online = 2131820635;
    public static final int The_other_is_on_the_phone = 2131820636;
    public static final int The_other_is_on_the_phone_please = 2131820637;
    /**
     * Entries 94 and 95 hold this name and its _new variant. The suffix makes a distinct resource
     * with its own id, so the two fields are not interchangeable. A longer name that extends a
     * shorter one always sorts right after it, which is why the pair is adjacent.
     */
    public static final int The_other_party_did_not_answer = 2131820638;
    public static final int The_other_party_did_not_answer_new = 2131820639;
    public static final int The_other_party_has_refused_to = 2131820640;
    public static final int The_other_party_is_not_online = 2131820641;
    public static final int The_other_party_refused_to_accept = 2131820642;
    public static final int The_recording_time_is_too_short = 2131820643;
    public static final int The_video_to_start = 2131820644;
    /**
     * Entry 101. It lies among the The_/This_ names, whose order is decided at the third
     * character, where 'e' (101) sorts before 'i' (105). All The_ entries therefore come before
     * This_user_is_already_your_friend.
     */
    public static final int This_user_is_already_your_friend = 2131820645;
    public static final int To_join_the_chat = 2131820646;
    public static final int Two_input_password = 2131820647;
    public static final int Upload_the_log = 2131820648;
    public static final int User_already_exists = 2131820649;
    public static final int User_name_cannot_be_empty = 2131820650;
    public static final int Version_number_is_wrong = 2131820651;
    public static final int Video_expired = 2131820652;
    public static final int Video_footage = 2131820653;
    public static final int Whether_the_public = 2131820654;
    public static final int Whether_to_empty_all_chats = 2131820655;
    /**
     * Last capital-initial name, at entry 112 (656 minus 544). Everything after this line starts
     * with a lowercase letter. The 113 uppercase entries, counting OK, take indices 0 through 112.
     */
    public static final int Whether_to_send = 2131820656;
    /**
     * Starts a run of 27 abc_ names, entries 113 through 139 (2131820657 to 2131820683). The
     * shared prefix keeps them contiguous only because they sort together. The values carry no
     * marker of the prefix, so an abc_ id is told apart from its neighbours only by its position.
     */
    public static final int abc_action_bar_home_description = 2131820657;
    public static final int abc_action_bar_up_description = 2131820658;
    public static final int abc_action_menu_overflow_description = 2131820659;
    public static final int abc_action_mode_done = 2131820660;
    public static final int abc_activity_chooser_view_see_all = 2131820661;
    public static final int abc_activitychooserview_choose_application = 2131820662;
    public static final int abc_capital_off = 2131820663;
    public static final int abc_capital_on = 2131820664;
    public static final int abc_menu_alt_shortcut_label = 2131820665;
    public static final int abc_menu_ctrl_shortcut_label = 2131820666;
    public static final int abc_menu_delete_shortcut_label = 2131820667;
    public static final int abc_menu_enter_shortcut_label = 2131820668;
    public static final int abc_menu_function_shortcut_label = 2131820669;
    public static final int abc_menu_meta_shortcut_label = 2131820670;
    public static final int abc_menu_shift_shortcut_label = 2131820671;
    public static final int abc_menu_space_shortcut_label = 2131820672;
    public static final int abc_menu_sym_shortcut_label = 2131820673;
    public static final int abc_prepend_shortcut_label = 2131820674;
    public static final int abc_search_hint = 2131820675;
    public static final int abc_searchview_description_clear = 2131820676;
    public static final int abc_searchview_description_query = 2131820677;
    public static final int abc_searchview_description_search = 2131820678;
    public static final int abc_searchview_description_submit = 2131820679;
    public static final int abc_searchview_description_voice = 2131820680;
    public static final int abc_shareactionprovider_share_with = 2131820681;
    public static final int abc_shareactionprovider_share_with_application = 2131820682;
    public static final int abc_toolbar_collapse_description = 2131820683;
    /**
     * Entry 140. It follows abc_toolbar_collapse_description because "abo" sorts after "abc" at
     * the third character, 'o' (111) against 'c' (99). From here the lowercase names continue in
     * one unbroken alphabetical sequence to the end of the class.
     */
    public static final int about_app = 2131820684;
    public static final int about_brief = 2131820685;
    public static final int accept = 2131820686;
    public static final int add_friend = 2131820687;
    public static final int add_public_chat_room = 2131820688;
    public static final int add_public_group_chat = 2131820689;
    public static final int address_book = 2131820690;
    public static final int agree = 2131820691;
    public static final int album_name_all = 2131820692;
    public static final int alert_during_typing = 2131820693;
    public static final int alert_kicked_for_offline = 2131820694;
    public static final int all_members = 2131820695;
    public static final int answer = 2131820696;
    /**
     * appName is entry 153 and app_name is entry 154. They differ only by case and underscore,
     * where 'N' (78) sorts before '_' (95). They are separate resources, so code must name the one
     * it means; they are not aliases.
     */
    public static final int appName = 2131820697;
    public static final int app_name = 2131820698;
    public static final int appbar_scrolling_view_behavior = 2131820699;
    public static final int are_empty_group_of_news = 2131820700;
    public static final int attach_file = 2131820701;
    public static final int attach_invite = 2131820702;
    public static final int attach_location = 2131820703;
    public static final int attach_picture = 2131820704;
    public static final int attach_roominfo = 2131820705;
    public static final int attach_smile = 2131820706;
    public static final int attach_take_pic = 2131820707;
    public static final int attach_video = 2131820708;
    public static final int attach_video_call = 2131820709;
    public static final int attach_voice_call = 2131820710;
    public static final int audio_call = 2131820711;
    public static final int back = 2131820712;
    public static final int be_removing = 2131820713;
    public static final int being_added = 2131820714;
    public static final int bind_click = 2131820715;
    public static final int bind_have = 2131820716;
    public static final int black_item = 2131820717;
    public static final int blacklist = 2131820718;
    public static final int book_black = 2131820719;
    /**
     * Entry 176. It precedes the button_ run because "bot" sorts before "but" at the second
     * character, 'o' (111) against 'u' (117).
     */
    public static final int bottom_sheet_behavior = 2131820720;
    /**
     * Opens 16 button_ names, entries 177 through 192 (2131820721 to 2131820736). button_ok, at
     * entry 183, is yet another id distinct from OK (68), dl_ok (269), ok (488) and smssdk_ok
     * (770). Five fields that read as ok never share a value.
     */
    public static final int button_add = 2131820721;
    public static final int button_apply = 2131820722;
    public static final int button_apply_default = 2131820723;
    public static final int button_back = 2131820724;
    public static final int button_cancel = 2131820725;
    public static final int button_logout = 2131820726;
    public static final int button_ok = 2131820727;
    public static final int button_original = 2131820728;
    public static final int button_preview = 2131820729;
    public static final int button_pushtotalk = 2131820730;
    public static final int button_save = 2131820731;
    public static final int button_search = 2131820732;
    public static final int button_send = 2131820733;
    public static final int button_sure = 2131820734;
    public static final int button_sure_default = 2131820735;
    public static final int button_uploadlog = 2131820736;
    public static final int call_canceled = 2131820737;
    public static final int call_duration = 2131820738;
    public static final int can_not_connect_chat_server_connection = 2131820739;
    public static final int cancel = 2131820740;
    public static final int cant_find_pictures = 2131820741;
    public static final int change_the_group_name_failed_please = 2131820742;
    /**
     * The three character_counter_ names hold entries 199, 200 and 201. Where two names share a
     * prefix and one continues, the next characters decide the order. Here "content" ('c', 99)
     * comes before "overflowed" ('o', 111) and then "pattern" ('p', 112).
     */
    public static final int character_counter_content_description = 2131820743;
    public static final int character_counter_overflowed_content_description = 2131820744;
    public static final int character_counter_pattern = 2131820745;
    public static final int chat_room = 2131820746;
    public static final int chatroom_allow_owner_leave = 2131820747;
    public static final int chatset = 2131820748;
    public static final int chatting_is_dissolution = 2131820749;
    public static final int chip_text = 2131820750;
    public static final int clear_all_records = 2131820751;
    public static final int clear_records = 2131820752;
    public static final int clear_text_end_icon_content_description = 2131820753;
    public static final int click_to_restart = 2131820754;
    /**
     * Opens 14 names with the prefix common_google_play_services_, entries 211 through 224
     * (2131820755 to 2131820768). common_open_on_phone and the two common_signin_ names follow at
     * entries 225 to 227. Their values are ordinary consecutive offsets like every other field
     * here.
     */
    public static final int common_google_play_services_enable_button = 2131820755;
    public static final int common_google_play_services_enable_text = 2131820756;
    public static final int common_google_play_services_enable_title = 2131820757;
    public static final int common_google_play_services_install_button = 2131820758;
    public static final int common_google_play_services_install_text = 2131820759;
    public static final int common_google_play_services_install_title = 2131820760;
    public static final int common_google_play_services_notification_ticker = 2131820761;
    public static final int common_google_play_services_unknown_issue = 2131820762;
    public static final int common_google_play_services_unsupported_text = 2131820763;
    public static final int common_google_play_services_update_button = 2131820764;
    public static final int common_google_play_services_update_text = 2131820765;
    public static final int common_google_play_services_update_title = 2131820766;
    public static final int common_google_play_services_updating_text = 2131820767;
    public static final int common_google_play_services_wear_update_text = 2131820768;
    public static final int common_open_on_phone = 2131820769;
    public static final int common_signin_button_text = 2131820770;
    public static final int common_signin_button_text_long = 2131820771;
    public static final int confirm_forward_to = 2131820772;
    public static final int confirm_resend = 2131820773;
    public static final int confirm_the_members = 2131820774;
    public static final int confirmpassword = 2131820775;
    /**
     * Entry 232. The short conn_err sorts before connect_conflict because after "conn" the next
     * characters are '_' (95) and 'e' (101). The underscore sorts before any lowercase letter.
     */
    public static final int conn_err = 2131820776;
    public static final int connect_conflict = 2131820777;
    public static final int connect_failuer_toast = 2131820778;
    public static final int content = 2131820779;
    public static final int control = 2131820780;
    public static final int copy = 2131820781;
    public static final int copy_message = 2131820782;
    public static final int create_demo_failed = 2131820783;
    public static final int custom = 2131820784;
    public static final int custom_message = 2131820785;
    public static final int data_applying = 2131820786;
    public static final int decoding_error = 2131820787;
    public static final int delete = 2131820788;
    public static final int delete_conversation = 2131820789;
    public static final int delete_conversation_messages = 2131820790;
    public static final int delete_message = 2131820791;
    public static final int delete_video = 2131820792;
    public static final int delete_voice = 2131820793;
    public static final int deleting = 2131820794;
    public static final int device = 2131820795;
    public static final int deviceDetails = 2131820796;
    public static final int deviceDetailsNotYetAvailable = 2131820797;
    public static final int device_local = 2131820798;
    public static final int device_msg = 2131820799;
    public static final int device_name = 2131820800;
    public static final int diagnose = 2131820801;
    public static final int dialog_wait_msg = 2131820802;
    public static final int did_not_answer = 2131820803;
    public static final int direct_call = 2131820804;
    /**
     * disablingDebugLogging, disablingRouter and disabling_debug_logging hold entries 261, 262 and
     * 263. Capitals sort before the underscore ('D' 68, 'R' 82, '_' 95), so the router name lands
     * between the two logging names. They are three distinct ids, and the two logging spellings
     * are not aliases.
     */
    public static final int disablingDebugLogging = 2131820805;
    public static final int disablingRouter = 2131820806;
    public static final int disabling_debug_logging = 2131820807;
    public static final int dismiss_group = 2131820808;
    public static final int dissolution_group_hint = 2131820809;
    public static final int dl_cancel = 2131820810;
    public static final int dl_msg_local_upload = 2131820811;
    public static final int dl_msg_take_photo = 2131820812;
    public static final int dl_ok = 2131820813;
    public static final int dl_title_upload_photo = 2131820814;
    public static final int dl_update_nick = 2131820815;
    public static final int dl_update_photo = 2131820816;
    public static final int dl_waiting = 2131820817;
    /**
     * Entry 274. Names in this stretch run d, m, r against d, m, s, so dmr_msg precedes dms_name.
     * Small letter differences deep in a name still decide which value a field receives.
     */
    public static final int dmr_msg = 2131820818;
    public static final int dms_name = 2131820819;
    public static final int dms_name_breif = 2131820820;
    public static final int downwaiting = 2131820821;
    public static final int dynamic_expression = 2131820822;
    public static final int empty_text = 2131820823;
    /**
     * enablingDebugLogging, enablingRouter and enabling_debug_logging mirror the disabling trio at
     * entries 280, 281 and 282. The same character-code rule places Router between the camel-case
     * and underscore spellings.
     */
    public static final int enablingDebugLogging = 2131820824;
    public static final int enablingRouter = 2131820825;
    public static final int enabling_debug_logging = 2131820826;
    public static final int errorSwitchingRouter = 2131820827;
    /**
     * Opens the error_ names, entries 284 through 295 (2131820828 to 2131820839). error_over_count
     * and error_over_count_default are adjacent at 287 and 288 because the longer name extends the
     * shorter one.
     */
    public static final int error_file_type = 2131820828;
    public static final int error_icon_content_description = 2131820829;
    public static final int error_no_video_activity = 2131820830;
    public static final int error_over_count = 2131820831;
    public static final int error_over_count_default = 2131820832;
    public static final int error_over_original_count = 2131820833;
    public static final int error_over_original_size = 2131820834;
    public static final int error_over_quality = 2131820835;
    public static final int error_send_invalid_content = 2131820836;
    public static final int error_send_not_in_the_group = 2131820837;
    public static final int error_type_conflict = 2131820838;
    public static final int error_under_quality = 2131820839;
    public static final int exit = 2131820840;
    public static final int exit_group = 2131820841;
    public static final int exit_group_hint = 2131820842;
    /**
     * Opens 37 exo_ names, entries 299 through 335 (2131820843 to 2131820879). The controls,
     * download and track sub-prefixes follow one another only through alphabetical order.
     * exo_item_list, at entry 318, sits between the download and track groups because 'i' sorts
     * between 'd' and 't'.
     */
    public static final int exo_controls_fastforward_description = 2131820843;
    public static final int exo_controls_fullscreen_description = 2131820844;
    public static final int exo_controls_next_description = 2131820845;
    public static final int exo_controls_pause_description = 2131820846;
    public static final int exo_controls_play_description = 2131820847;
    public static final int exo_controls_previous_description = 2131820848;
    public static final int exo_controls_repeat_all_description = 2131820849;
    public static final int exo_controls_repeat_off_description = 2131820850;
    public static final int exo_controls_repeat_one_description = 2131820851;
    public static final int exo_controls_rewind_description = 2131820852;
    public static final int exo_controls_shuffle_description = 2131820853;
    public static final int exo_controls_stop_description = 2131820854;
    public static final int exo_controls_vr_description = 2131820855;
    public static final int exo_download_completed = 2131820856;
    public static final int exo_download_description = 2131820857;
    public static final int exo_download_downloading = 2131820858;
    public static final int exo_download_failed = 2131820859;
    public static final int exo_download_notification_channel_name = 2131820860;
    public static final int exo_download_removing = 2131820861;
    public static final int exo_item_list = 2131820862;
    public static final int exo_track_bitrate = 2131820863;
    public static final int exo_track_mono = 2131820864;
    public static final int exo_track_resolution = 2131820865;
    public static final int exo_track_role_alternate = 2131820866;
    public static final int exo_track_role_closed_captions = 2131820867;
    public static final int exo_track_role_commentary = 2131820868;
    public static final int exo_track_role_supplementary = 2131820869;
    public static final int exo_track_selection_auto = 2131820870;
    public static final int exo_track_selection_none = 2131820871;
    public static final int exo_track_selection_title_audio = 2131820872;
    public static final int exo_track_selection_title_text = 2131820873;
    public static final int exo_track_selection_title_video = 2131820874;
    public static final int exo_track_stereo = 2131820875;
    public static final int exo_track_surround = 2131820876;
    /**
     * Entry 333 (877 minus 544). Its sibling exo_track_surround_7_point_1 is entry 334, and the
     * digits 5 and 7 order the two only as characters. The plain exo_track_surround comes first at
     * 332 because it is a prefix of both.
     */
    public static final int exo_track_surround_5_point_1 = 2131820877;
    public static final int exo_track_surround_7_point_1 = 2131820878;
    public static final int exo_track_unknown = 2131820879;
    public static final int exposed_dropdown_menu_content_description = 2131820880;
    public static final int expression = 2131820881;
    public static final int fab_transformation_scrim_behavior = 2131820882;
    public static final int fab_transformation_sheet_behavior = 2131820883;
    public static final int failed_to_load_data = 2131820884;
    public static final int failed_to_move_into = 2131820885;
    /**
     * Opens seven fgh_ names, entries 342 through 348 (2131820886 to 2131820892). mask names
     * precede text names because 'm' sorts before 't'.
     */
    public static final int fgh_mask_bottom = 2131820886;
    public static final int fgh_mask_top_pull = 2131820887;
    public static final int fgh_mask_top_release = 2131820888;
    public static final int fgh_text_game_over = 2131820889;
    public static final int fgh_text_loading = 2131820890;
    public static final int fgh_text_loading_failed = 2131820891;
    public static final int fgh_text_loading_finish = 2131820892;
    public static final int file = 2131820893;
    public static final int forward = 2131820894;
    public static final int get_data_err = 2131820895;
    public static final int get_failed_please_check = 2131820896;
    public static final int gorup_not_found = 2131820897;
    public static final int group_ack_read_count = 2131820898;
    public static final int group_chat = 2131820899;
    public static final int group_id = 2131820900;
    public static final int group_is_blocked = 2131820901;
    public static final int group_name = 2131820902;
    public static final int group_not_existed = 2131820903;
    public static final int group_of_shielding = 2131820904;
    public static final int group_search_failed = 2131820905;
    public static final int hang_up = 2131820906;
    public static final int hanging_up = 2131820907;
    public static final int have_you_removed = 2131820908;
    public static final int head_upload_success = 2131820909;
    public static final int head_uploading = 2131820910;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820911;
    public static final int icon_content_description = 2131820912;
    public static final int id_Card = 2131820913;
    /**
     * Entry 370 (914 minus 544). Like every constant here it is a bare int with no link to the
     * resource beyond its value.
     */
    public static final int ijkplayer_dummy = 2131820914;
    public static final int illegal_user_name = 2131820915;
    public static final int info_download_image = 2131820916;
    public static final int info_download_image_error = 2131820917;
    public static final int info_first_image = 2131820918;
    public static final int info_image_slide_pause = 2131820919;
    public static final int info_image_slide_start = 2131820920;
    public static final int info_last_image = 2131820921;
    public static final int info_share_image = 2131820922;
    public static final int input_new_nick_hint = 2131820923;
    public static final int internet_error = 2131820924;
    public static final int invite = 2131820925;
    public static final int invited = 2131820926;
    public static final int io_error = 2131820927;
    public static final int ip_get_fail = 2131820928;
    public static final int is_connected = 2131820929;
    public static final int is_connecting = 2131820930;
    public static final int is_down_please_wait = 2131820931;
    public static final int is_modify_the_group_name = 2131820932;
    public static final int is_quit_the_group_chat = 2131820933;
    public static final int item_view_role_description = 2131820934;
    public static final int list_is_for = 2131820935;
    public static final int load_error = 2131820936;
    public static final int location_message = 2131820937;
    public static final int location_prefix = 2131820938;
    public static final int location_recv = 2131820939;
    public static final int login = 2131820940;
    public static final int login_button_text = 2131820941;
    public static final int login_failure_failed = 2131820942;
    public static final int login_input_hint_pwd = 2131820943;
    public static final int login_input_hint_username = 2131820944;
    public static final int login_success = 2131820945;
    public static final int logining = 2131820946;
    public static final int logout = 2131820947;
    public static final int logout_hint = 2131820948;
    /**
     * Opens 13 material_ names, entries 405 through 417 (2131820949 to 2131820961). Within them,
     * the clock, hour, minute, slider and timepicker groups appear in plain alphabetical order.
     */
    public static final int material_clock_display_divider = 2131820949;
    public static final int material_clock_toggle_content_description = 2131820950;
    public static final int material_hour_selection = 2131820951;
    public static final int material_hour_suffix = 2131820952;
    public static final int material_minute_selection = 2131820953;
    public static final int material_minute_suffix = 2131820954;
    public static final int material_slider_range_end = 2131820955;
    public static final int material_slider_range_start = 2131820956;
    public static final int material_timepicker_am = 2131820957;
    public static final int material_timepicker_hour = 2131820958;
    public static final int material_timepicker_minute = 2131820959;
    public static final int material_timepicker_pm = 2131820960;
    public static final int material_timepicker_select_time = 2131820961;
    public static final int media_init_time = 2131820962;
    public static final int media_name_brief = 2131820963;
    public static final int media_name_def = 2131820964;
    public static final int media_play_err = 2131820965;
    public static final int menu_exit = 2131820966;
    public static final int min_voc = 2131820967;
    public static final int move_out_backlist = 2131820968;
    public static final int move_up_to_cancel = 2131820969;
    /**
     * Opens 35 mtrl_ names, entries 426 through 460 (2131820970 to 2131821004). The run crosses
     * 2131821000 at mtrl_picker_text_input_year_abbr, which is entry 456, since 2131821000 minus
     * 2131820544 is 456. The change in the thousands digit marks no boundary of any kind.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820970;
    public static final int mtrl_chip_close_icon_content_description = 2131820971;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820972;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820973;
    public static final int mtrl_picker_a11y_next_month = 2131820974;
    public static final int mtrl_picker_a11y_prev_month = 2131820975;
    public static final int mtrl_picker_announce_current_selection = 2131820976;
    public static final int mtrl_picker_cancel = 2131820977;
    public static final int mtrl_picker_confirm = 2131820978;
    public static final int mtrl_picker_date_header_selected = 2131820979;
    public static final int mtrl_picker_date_header_title = 2131820980;
    public static final int mtrl_picker_date_header_unselected = 2131820981;
    public static final int mtrl_picker_day_of_week_column_header = 2131820982;
    public static final int mtrl_picker_invalid_format = 2131820983;
    public static final int mtrl_picker_invalid_format_example = 2131820984;
    public static final int mtrl_picker_invalid_format_use = 2131820985;
    public static final int mtrl_picker_invalid_range = 2131820986;
    public static final int mtrl_picker_navigate_to_year_description = 2131820987;
    public static final int mtrl_picker_out_of_range = 2131820988;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820989;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820990;
    public static final int mtrl_picker_range_header_selected = 2131820991;
    public static final int mtrl_picker_range_header_title = 2131820992;
    public static final int mtrl_picker_range_header_unselected = 2131820993;
    public static final int mtrl_picker_save = 2131820994;
    public static final int mtrl_picker_text_input_date_hint = 2131820995;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820996;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820997;
    public static final int mtrl_picker_text_input_day_abbr = 2131820998;
    public static final int mtrl_picker_text_input_month_abbr = 2131820999;
    public static final int mtrl_picker_text_input_year_abbr = 2131821000;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821001;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821002;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821003;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821004;
    public static final int mute = 2131821005;
    /**
     * Entry 462. netConnectedError sorts before net_error_str because 'C' (67) comes before '_'
     * (95). The same case rule seen in appName/app_name and the logging pairs applies here.
     */
    public static final int netConnectedError = 2131821006;
    public static final int net_error_str = 2131821007;
    public static final int net_setting = 2131821008;
    public static final int net_setting_breif = 2131821009;
    public static final int network_anomalies = 2131821010;
    public static final int network_denied = 2131821011;
    public static final int network_isnot_available = 2131821012;
    public static final int network_unavailable = 2131821013;
    public static final int newchat = 2131821014;
    public static final int newnotify = 2131821015;
    public static final int nickname = 2131821016;
    public static final int nickname_description = 2131821017;
    public static final int no_Chinese = 2131821018;
    public static final int no_data = 2131821019;
    public static final int no_more_messages = 2131821020;
    public static final int no_url = 2131821021;
    public static final int not_add_myself = 2131821022;
    public static final int not_connect_to_server = 2131821023;
    public static final int not_delete_myself = 2131821024;
    public static final int not_download = 2131821025;
    public static final int not_login = 2131821026;
    public static final int not_select_dev = 2131821027;
    public static final int nothing_str = 2131821028;
    public static final int notify = 2131821029;
    public static final int now_refresh_list = 2131821030;
    public static final int off_msg = 2131821031;
    /**
     * Entry 488 (1032 minus 544). It is the lowercase twin of OK at entry 68. The 420 entries
     * between them are every name that sorts from "OK" up to "ok" under character-code order.
     */
    public static final int ok = 2131821032;
    public static final int oom_error = 2131821033;
    public static final int open_msg = 2131821034;
    public static final int password = 2131821035;
    public static final int password_reset_success = 2131821036;
    public static final int password_reseting = 2131821037;
    public static final int password_toggle_content_description = 2131821038;
    /**
     * The four path_password_ names take entries 495 to 498, right after
     * password_toggle_content_description at 494. The prefix "password" sorts before "path_"
     * because 's' (115) comes before 't' (116) at the third character.
     */
    public static final int path_password_eye = 2131821039;
    public static final int path_password_eye_mask_strike_through = 2131821040;
    public static final int path_password_eye_mask_visible = 2131821041;
    public static final int path_password_strike_through = 2131821042;
    public static final int people = 2131821043;
    public static final int photo_grid_capture = 2131821044;
    public static final int picture = 2131821045;
    public static final int player = 2131821046;
    public static final int player_bt_return = 2131821047;
    public static final int player_exit = 2131821048;
    public static final int player_name = 2131821049;
    public static final int player_name_breif = 2131821050;
    public static final int player_name_local = 2131821051;
    public static final int player_off = 2131821052;
    public static final int player_on = 2131821053;
    public static final int player_pause_msg = 2131821054;
    public static final int player_play_msg = 2131821055;
    public static final int please_check = 2131821056;
    public static final int please_set_the_current = 2131821057;
    public static final int privacy_policy = 2131821058;
    public static final int private_policy_str = 2131821059;
    public static final int prompt = 2131821060;
    public static final int push_nick = 2131821061;
    public static final int quiting_the_chat_room = 2131821062;
    public static final int receive_the_passthrough = 2131821063;
    public static final int recoding_fail = 2131821064;
    public static final int recording_video = 2131821065;
    public static final int refreshing_group_list = 2131821066;
    public static final int refuse = 2131821067;
    public static final int refused = 2131821068;
    public static final int register = 2131821069;
    public static final int register_success = 2131821070;
    public static final int registering = 2131821071;
    public static final int registering_demo_device = 2131821072;
    public static final int reject = 2131821073;
    public static final int rejected = 2131821074;
    public static final int rejoining_the_chat_room = 2131821075;
    public static final int relay_call = 2131821076;
    public static final int release_to_cancel = 2131821077;
    public static final int remove_group_of = 2131821078;
    public static final int replay = 2131821079;
    public static final int request_applying = 2131821080;
    public static final int resend = 2131821081;
    public static final int robot_chat = 2131821082;
    public static final int save = 2131821083;
    public static final int save_new_nickname = 2131821084;
    public static final int sd_card_does_not_exist = 2131821085;
    public static final int sear_dmr = 2131821086;
    /**
     * search, searchLAN, search_header and search_lan hold entries 543, 544, 545 and 546. The bare
     * name comes first as a prefix of the rest, then 'L' (76) before '_' (95). The two LAN
     * spellings are separate ids.
     */
    public static final int search = 2131821087;
    public static final int searchLAN = 2131821088;
    public static final int search_header = 2131821089;
    public static final int search_lan = 2131821090;
    public static final int search_menu_title = 2131821091;
    public static final int search_new = 2131821092;
    public static final int search_pubic_group = 2131821093;
    public static final int searching = 2131821094;
    /**
     * searching, searchingLAN and searching_lan are entries 550, 551 and 552. As with the search
     * group, the capital-L spelling precedes the underscore spelling, and each holds its own
     * value.
     */
    public static final int searchingLAN = 2131821095;
    public static final int searching_lan = 2131821096;
    public static final int select_contacts = 2131821097;
    public static final int send_fail = 2131821098;
    public static final int send_failure_please = 2131821099;
    public static final int send_successful = 2131821100;
    public static final int send_the_request_is = 2131821101;
    public static final int session = 2131821102;
    public static final int set = 2131821103;
    public static final int setting = 2131821104;
    public static final int setting_msg = 2131821105;
    public static final int setting_nickname = 2131821106;
    public static final int shake = 2131821107;
    public static final int share_content = 2131821108;
    public static final int share_content_off = 2131821109;
    public static final int share_content_on = 2131821110;
    public static final int share_content_setting = 2131821111;
    public static final int share_content_setting_breif = 2131821112;
    public static final int slideshow = 2131821113;
    public static final int slideshow_breif = 2131821114;
    /**
     * Opens the largest prefix group: 225 smssdk_ names, entries 571 through 795 (2131821115 to
     * 2131821339). That is about a quarter of the 882 entries. Their order is purely alphabetical,
     * so the error_desc_ and error_detail_ sub-runs sit inside this range.
     */
    public static final int smssdk_add_contact = 2131821115;
    public static final int smssdk_authorize_dialog_accept = 2131821116;
    public static final int smssdk_authorize_dialog_reject = 2131821117;
    public static final int smssdk_authorize_dialog_title = 2131821118;
    public static final int smssdk_authorize_msg_sms = 2131821119;
    public static final int smssdk_back = 2131821120;
    public static final int smssdk_bind_profile = 2131821121;
    public static final int smssdk_cancel = 2131821122;
    public static final int smssdk_choice_invite_phones = 2131821123;
    public static final int smssdk_choose_country = 2131821124;
    public static final int smssdk_close_identify_page_dialog = 2131821125;
    public static final int smssdk_confirm = 2131821126;
    public static final int smssdk_contacts_in_app = 2131821127;
    public static final int smssdk_contacts_out_app = 2131821128;
    public static final int smssdk_contacts_phones = 2131821129;
    public static final int smssdk_country = 2131821130;
    public static final int smssdk_country_not_support_currently = 2131821131;
    /**
     * Opens 81 smssdk_error_desc_ names, entries 588 through 668. The numeric suffixes are
     * compared as text, but all are three digits long, so text order equals numeric order and 206
     * comes before 400. The id follows the position in the list, not the number in the name.
     */
    public static final int smssdk_error_desc_206 = 2131821132;
    public static final int smssdk_error_desc_400 = 2131821133;
    public static final int smssdk_error_desc_401 = 2131821134;
    public static final int smssdk_error_desc_402 = 2131821135;
    public static final int smssdk_error_desc_403 = 2131821136;
    public static final int smssdk_error_desc_404 = 2131821137;
    public static final int smssdk_error_desc_405 = 2131821138;
    public static final int smssdk_error_desc_406 = 2131821139;
    public static final int smssdk_error_desc_407 = 2131821140;
    public static final int smssdk_error_desc_408 = 2131821141;
    public static final int smssdk_error_desc_418 = 2131821142;
    public static final int smssdk_error_desc_419 = 2131821143;
    public static final int smssdk_error_desc_420 = 2131821144;
    public static final int smssdk_error_desc_450 = 2131821145;
    public static final int smssdk_error_desc_451 = 2131821146;
    public static final int smssdk_error_desc_452 = 2131821147;
    public static final int smssdk_error_desc_453 = 2131821148;
    public static final int smssdk_error_desc_454 = 2131821149;
    public static final int smssdk_error_desc_455 = 2131821150;
    public static final int smssdk_error_desc_456 = 2131821151;
    public static final int smssdk_error_desc_457 = 2131821152;
    public static final int smssdk_error_desc_458 = 2131821153;
    public static final int smssdk_error_desc_459 = 2131821154;
    public static final int smssdk_error_desc_460 = 2131821155;
    public static final int smssdk_error_desc_461 = 2131821156;
    public static final int smssdk_error_desc_462 = 2131821157;
    public static final int smssdk_error_desc_463 = 2131821158;
    public static final int smssdk_error_desc_464 = 2131821159;
    public static final int smssdk_error_desc_465 = 2131821160;
    public static final int smssdk_error_desc_466 = 2131821161;
    public static final int smssdk_error_desc_467 = 2131821162;
    public static final int smssdk_error_desc_468 = 2131821163;
    public static final int smssdk_error_desc_469 = 2131821164;
    public static final int smssdk_error_desc_470 = 2131821165;
    public static final int smssdk_error_desc_471 = 2131821166;
    public static final int smssdk_error_desc_472 = 2131821167;
    public static final int smssdk_error_desc_473 = 2131821168;
    public static final int smssdk_error_desc_474 = 2131821169;
    public static final int smssdk_error_desc_475 = 2131821170;
    public static final int smssdk_error_desc_476 = 2131821171;
    public static final int smssdk_error_desc_477 = 2131821172;
    public static final int smssdk_error_desc_478 = 2131821173;
    /**
     * Entry 630. The suffix jumps from 478 to 481, yet the value rises by only one from
     * smssdk_error_desc_478 (2131821173, entry 629). Gaps in the suffix numbers leave no gaps in
     * the ids, so an id cannot be worked out from its suffix.
     */
    public static final int smssdk_error_desc_481 = 2131821174;
    public static final int smssdk_error_desc_482 = 2131821175;
    public static final int smssdk_error_desc_483 = 2131821176;
    public static final int smssdk_error_desc_484 = 2131821177;
    public static final int smssdk_error_desc_485 = 2131821178;
    public static final int smssdk_error_desc_486 = 2131821179;
    public static final int smssdk_error_desc_487 = 2131821180;
    /**
     * Entry 637. The suffix skips 488 after 487, and again the value simply follows
     * smssdk_error_desc_487 at entry 636. The same holds at the skip from 508 to 510 further down.
     */
    public static final int smssdk_error_desc_489 = 2131821181;
    public static final int smssdk_error_desc_500 = 2131821182;
    public static final int smssdk_error_desc_501 = 2131821183;
    public static final int smssdk_error_desc_502 = 2131821184;
    public static final int smssdk_error_desc_503 = 2131821185;
    public static final int smssdk_error_desc_504 = 2131821186;
    public static final int smssdk_error_desc_505 = 2131821187;
    public static final int smssdk_error_desc_506 = 2131821188;
    public static final int smssdk_error_desc_507 = 2131821189;
    public static final int smssdk_error_desc_508 = 2131821190;
    public static final int smssdk_error_desc_510 = 2131821191;
    public static final int smssdk_error_desc_511 = 2131821192;
    public static final int smssdk_error_desc_600 = 2131821193;
    public static final int smssdk_error_desc_601 = 2131821194;
    public static final int smssdk_error_desc_602 = 2131821195;
    public static final int smssdk_error_desc_603 = 2131821196;
    public static final int smssdk_error_desc_604 = 2131821197;
    public static final int smssdk_error_desc_605 = 2131821198;
    public static final int smssdk_error_desc_606 = 2131821199;
    public static final int smssdk_error_desc_607 = 2131821200;
    public static final int smssdk_error_desc_608 = 2131821201;
    public static final int smssdk_error_desc_609 = 2131821202;
    public static final int smssdk_error_desc_610 = 2131821203;
    public static final int smssdk_error_desc_611 = 2131821204;
    public static final int smssdk_error_desc_612 = 2131821205;
    public static final int smssdk_error_desc_613 = 2131821206;
    public static final int smssdk_error_desc_614 = 2131821207;
    public static final int smssdk_error_desc_615 = 2131821208;
    public static final int smssdk_error_desc_616 = 2131821209;
    public static final int smssdk_error_desc_617 = 2131821210;
    public static final int smssdk_error_desc_618 = 2131821211;
    /**
     * Entry 668. It is the last desc name because 's' (115) sorts after every digit ('0' to '9'
     * are 48 to 57). This extra entry has no detail counterpart, which shifts the whole detail
     * run.
     */
    public static final int smssdk_error_desc_server_busy = 2131821212;
    /**
     * Opens 80 smssdk_error_detail_ names, entries 669 through 748 (2131821213 to 2131821292).
     * smssdk_error_detail_206 sits 81 entries past smssdk_error_desc_206 (669 against 588) because
     * the desc run has the extra server_busy entry. A desc id plus a fixed offset does not give
     * its detail id.
     */
    public static final int smssdk_error_detail_206 = 2131821213;
    public static final int smssdk_error_detail_400 = 2131821214;
    public static final int smssdk_error_detail_401 = 2131821215;
    public static final int smssdk_error_detail_402 = 2131821216;
    public static final int smssdk_error_detail_403 = 2131821217;
    public static final int smssdk_error_detail_404 = 2131821218;
    public static final int smssdk_error_detail_405 = 2131821219;
    public static final int smssdk_error_detail_406 = 2131821220;
    public static final int smssdk_error_detail_407 = 2131821221;
    public static final int smssdk_error_detail_408 = 2131821222;
    public static final int smssdk_error_detail_418 = 2131821223;
    public static final int smssdk_error_detail_419 = 2131821224;
    public static final int smssdk_error_detail_420 = 2131821225;
    public static final int smssdk_error_detail_450 = 2131821226;
    public static final int smssdk_error_detail_451 = 2131821227;
    public static final int smssdk_error_detail_452 = 2131821228;
    public static final int smssdk_error_detail_453 = 2131821229;
    public static final int smssdk_error_detail_454 = 2131821230;
    public static final int smssdk_error_detail_455 = 2131821231;
    public static final int smssdk_error_detail_456 = 2131821232;
    public static final int smssdk_error_detail_457 = 2131821233;
    public static final int smssdk_error_detail_458 = 2131821234;
    public static final int smssdk_error_detail_459 = 2131821235;
    public static final int smssdk_error_detail_460 = 2131821236;
    public static final int smssdk_error_detail_461 = 2131821237;
    public static final int smssdk_error_detail_462 = 2131821238;
    public static final int smssdk_error_detail_463 = 2131821239;
    public static final int smssdk_error_detail_464 = 2131821240;
    public static final int smssdk_error_detail_465 = 2131821241;
    public static final int smssdk_error_detail_466 = 2131821242;
    public static final int smssdk_error_detail_467 = 2131821243;
    public static final int smssdk_error_detail_468 = 2131821244;
    public static final int smssdk_error_detail_469 = 2131821245;
    public static final int smssdk_error_detail_470 = 2131821246;
    public static final int smssdk_error_detail_471 = 2131821247;
    public static final int smssdk_error_detail_472 = 2131821248;
    public static final int smssdk_error_detail_473 = 2131821249;
    public static final int smssdk_error_detail_474 = 2131821250;
    public static final int smssdk_error_detail_475 = 2131821251;
    public static final int smssdk_error_detail_476 = 2131821252;
    public static final int smssdk_error_detail_477 = 2131821253;
    public static final int smssdk_error_detail_478 = 2131821254;
    /**
     * Entry 711 (1255 minus 544). It shows the same 478-to-481 suffix jump as the desc run, with
     * the value still only one above detail_478 at entry 710.
     */
    public static final int smssdk_error_detail_481 = 2131821255;
    public static final int smssdk_error_detail_482 = 2131821256;
    public static final int smssdk_error_detail_483 = 2131821257;
    public static final int smssdk_error_detail_484 = 2131821258;
    public static final int smssdk_error_detail_485 = 2131821259;
    public static final int smssdk_error_detail_486 = 2131821260;
    public static final int smssdk_error_detail_487 = 2131821261;
    public static final int smssdk_error_detail_489 = 2131821262;
    public static final int smssdk_error_detail_500 = 2131821263;
    public static final int smssdk_error_detail_501 = 2131821264;
    public static final int smssdk_error_detail_502 = 2131821265;
    public static final int smssdk_error_detail_503 = 2131821266;
    public static final int smssdk_error_detail_504 = 2131821267;
    public static final int smssdk_error_detail_505 = 2131821268;
    public static final int smssdk_error_detail_506 = 2131821269;
    public static final int smssdk_error_detail_507 = 2131821270;
    public static final int smssdk_error_detail_508 = 2131821271;
    public static final int smssdk_error_detail_510 = 2131821272;
    public static final int smssdk_error_detail_511 = 2131821273;
    public static final int smssdk_error_detail_600 = 2131821274;
    public static final int smssdk_error_detail_601 = 2131821275;
    public static final int smssdk_error_detail_602 = 2131821276;
    public static final int smssdk_error_detail_603 = 2131821277;
    public static final int smssdk_error_detail_604 = 2131821278;
    public static final int smssdk_error_detail_605 = 2131821279;
    public static final int smssdk_error_detail_606 = 2131821280;
    public static final int smssdk_error_detail_607 = 2131821281;
    public static final int smssdk_error_detail_608 = 2131821282;
    public static final int smssdk_error_detail_609 = 2131821283;
    public static final int smssdk_error_detail_610 = 2131821284;
    public static final int smssdk_error_detail_611 = 2131821285;
    public static final int smssdk_error_detail_612 = 2131821286;
    public static final int smssdk_error_detail_613 = 2131821287;
    public static final int smssdk_error_detail_614 = 2131821288;
    public static final int smssdk_error_detail_615 = 2131821289;
    public static final int smssdk_error_detail_616 = 2131821290;
    public static final int smssdk_error_detail_617 = 2131821291;
    public static final int smssdk_error_detail_618 = 2131821292;
    /**
     * Entry 749. It follows the error_detail_ run because "get" sorts after "error" at the first
     * character, 'g' (103) against 'e' (101). The remaining smssdk_ names continue alphabetically
     * to entry 795.
     */
    public static final int smssdk_get_phone_verifycode_today_frequentlly = 2131821293;
    public static final int smssdk_get_verifycode_frequentlly = 2131821294;
    public static final int smssdk_i_know = 2131821295;
    public static final int smssdk_identify_code = 2131821296;
    public static final int smssdk_identify_fail = 2131821297;
    public static final int smssdk_identify_num_page_resend = 2131821298;
    public static final int smssdk_identify_success = 2131821299;
    public static final int smssdk_input_phone = 2131821300;
    public static final int smssdk_invite = 2131821301;
    public static final int smssdk_invite_content = 2131821302;
    public static final int smssdk_invite_friend = 2131821303;
    public static final int smssdk_label_phone = 2131821304;
    public static final int smssdk_label_phone2 = 2131821305;
    public static final int smssdk_make_sure_country_mobile = 2131821306;
    public static final int smssdk_make_sure_mobile_detail = 2131821307;
    public static final int smssdk_make_sure_mobile_num = 2131821308;
    public static final int smssdk_make_sure_send_sounds = 2131821309;
    public static final int smssdk_msg_profile_empty = 2131821310;
    public static final int smssdk_my_profile = 2131821311;
    public static final int smssdk_network_error = 2131821312;
    public static final int smssdk_next = 2131821313;
    public static final int smssdk_ok = 2131821314;
    public static final int smssdk_pick_avatar = 2131821315;
    public static final int smssdk_rebind_profile = 2131821316;
    public static final int smssdk_receive_msg = 2131821317;
    public static final int smssdk_regist = 2131821318;
    public static final int smssdk_resend_identify_code = 2131821319;
    public static final int smssdk_search = 2131821320;
    public static final int smssdk_search_contact = 2131821321;
    public static final int smssdk_selected = 2131821322;
    public static final int smssdk_send_invitation = 2131821323;
    public static final int smssdk_send_mobile_detail = 2131821324;
    public static final int smssdk_send_sounds = 2131821325;
    public static final int smssdk_send_sounds_identify_code = 2131821326;
    public static final int smssdk_send_sounds_success = 2131821327;
    public static final int smssdk_smart_verify_already = 2131821328;
    public static final int smssdk_smart_verify_tips = 2131821329;
    public static final int smssdk_submit = 2131821330;
    public static final int smssdk_unreceive_identify_code = 2131821331;
    public static final int smssdk_user_info_submited = 2131821332;
    public static final int smssdk_virificaition_code_sent = 2131821333;
    public static final int smssdk_virificaition_code_wrong = 2131821334;
    public static final int smssdk_voice_code = 2131821335;
    public static final int smssdk_wait = 2131821336;
    public static final int smssdk_write_identify_code = 2131821337;
    public static final int smssdk_write_mobile_phone = 2131821338;
    public static final int smssdk_write_right_mobile_phone = 2131821339;
    /**
     * Opens 17 srl_ names, entries 796 through 812 (2131821340 to 2131821356). The footer names
     * come before the header names because 'f' (102) sorts before 'h' (104).
     */
    public static final int srl_component_falsify = 2131821340;
    public static final int srl_content_empty = 2131821341;
    public static final int srl_footer_failed = 2131821342;
    public static final int srl_footer_finish = 2131821343;
    public static final int srl_footer_loading = 2131821344;
    public static final int srl_footer_nothing = 2131821345;
    public static final int srl_footer_pulling = 2131821346;
    public static final int srl_footer_refreshing = 2131821347;
    public static final int srl_footer_release = 2131821348;
    public static final int srl_header_failed = 2131821349;
    public static final int srl_header_finish = 2131821350;
    public static final int srl_header_loading = 2131821351;
    public static final int srl_header_pulling = 2131821352;
    public static final int srl_header_refreshing = 2131821353;
    public static final int srl_header_release = 2131821354;
    public static final int srl_header_secondary = 2131821355;
    public static final int srl_header_update = 2131821356;
    public static final int status_bar_notification_info_overflow = 2131821357;
    public static final int sure_to_empty_this = 2131821358;
    public static final int switchRouter = 2131821359;
    public static final int temporary_does_not = 2131821360;
    public static final int text_ack_msg = 2131821361;
    public static final int text_delivered_msg = 2131821362;
    public static final int the_current_chat_room_destroyed = 2131821363;
    public static final int the_current_group_destroyed = 2131821364;
    public static final int the_current_network = 2131821365;
    public static final int thumbnails = 2131821366;
    public static final int thumbnails_breif = 2131821367;
    public static final int tips_not_wifi = 2131821368;
    public static final int tips_not_wifi_cancel = 2131821369;
    public static final int tips_not_wifi_confirm = 2131821370;
    public static final int title_ack_read_list = 2131821371;
    public static final int title_group_notification = 2131821372;
    public static final int title_msg_typing = 2131821373;
    public static final int title_user_profile = 2131821374;
    public static final int toast_nick_not_isnull = 2131821375;
    public static final int toast_no_support = 2131821376;
    public static final int toast_updatenick_fail = 2131821377;
    public static final int toast_updatenick_success = 2131821378;
    public static final int toast_updatephoto_fail = 2131821379;
    public static final int toast_updatephoto_success = 2131821380;
    /**
     * toggleDebugLogging is entry 837 and toggle_debug_logging is entry 838. This is the same
     * camel-case and underscore pairing as the enabling and disabling trios, again ordered 'D'
     * before '_' and again two separate ids.
     */
    public static final int toggleDebugLogging = 2131821381;
    public static final int toggle_debug_logging = 2131821382;
    public static final int twice_click_exit = 2131821383;
    /**
     * Opens eight ucrop_ names, entries 840 through 847 (2131821384 to 2131821391). The label_
     * names fall between error_ and menu_ by the usual letter order.
     */
    public static final int ucrop_crop = 2131821384;
    public static final int ucrop_error_input_data_is_absent = 2131821385;
    public static final int ucrop_label_edit_photo = 2131821386;
    public static final int ucrop_label_original = 2131821387;
    public static final int ucrop_menu_crop = 2131821388;
    public static final int ucrop_mutate_exception_hint = 2131821389;
    public static final int ucrop_rotate = 2131821390;
    public static final int ucrop_scale = 2131821391;
    public static final int unable_to_connect = 2131821392;
    public static final int unable_to_get_loaction = 2131821393;
    public static final int unknown_error = 2131821394;
    public static final int update_black_list = 2131821395;
    public static final int update_black_list_failed = 2131821396;
    public static final int update_contact_list = 2131821397;
    public static final int update_contact_list_failed = 2131821398;
    public static final int update_groups = 2131821399;
    public static final int update_groups_failed = 2131821400;
    /**
     * Entry 857. The user_ names that follow, 857 through 869, include pairs such as user_black
     * and user_blacked. Each pair is adjacent because the longer name extends the shorter one, and
     * each name has its own id.
     */
    public static final int user_add_friend = 2131821401;
    public static final int user_agreement = 2131821402;
    public static final int user_black = 2131821403;
    public static final int user_blacked = 2131821404;
    public static final int user_card = 2131821405;
    public static final int user_case = 2131821406;
    public static final int user_cased = 2131821407;
    public static final int user_del_friend = 2131821408;
    public static final int user_name = 2131821409;
    public static final int user_praise = 2131821410;
    public static final int user_praised = 2131821411;
    public static final int user_sign = 2131821412;
    public static final int user_signed = 2131821413;
    public static final int verify_code_checking = 2131821414;
    public static final int verify_code_sending = 2131821415;
    public static final int video = 2131821416;
    public static final int video_call = 2131821417;
    public static final int video_loading_failed = 2131821418;
    public static final int voice = 2131821419;
    public static final int voice_and_video_conference = 2131821420;
    public static final int voice_call = 2131821421;
    public static final int voice_prefix = 2131821422;
    public static final int were_mentioned = 2131821423;
    /**
     * Entry 880 (1424 minus 544). It is the next-to-last value and sorts before you_are_group
     * because 'a' (97) comes before 'o' (111) at the second character.
     */
    public static final int yangshengqi = 2131821424;
    /**
     * Last entry: 2131821425 is 2131820544 plus 881, or 0x7F110371. Entries 0 through 881 make 882
     * values, one per field in the class. The next unused integer after the range is 2131821426.
     */
    public static final int you_are_group = 2131821425;
}
