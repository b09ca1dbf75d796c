/*
 * Maps Android layout resource ids and root-view tags to data-binding objects for 104 layouts. A
 * layout id is first turned into a dense internal id from 1 to 104 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of three group methods by computing
 * (internalId - 1) / 50, and the chosen method checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing that layout's binding class. getLayoutId works in
 * the reverse direction, turning a tag string into a layout id through LayoutTagIds, and
 * convertBrIdToString turns a numeric bindable-property id into its name through BrIdNames.
 * collectDependencies hands the library's base-adapters mapper to the data-binding runtime
 * alongside this one.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.DynamicItemBinding2;
import app.binding2.RefreshLayoutBinding;
import app.binding2.NewEditTextBinding;
import app.binding2.TabPagerBinding2;
import app.binding2.CircleAvatarBinding2;
import app.binding2.SimpleTextBinding;
import app.binding2.DynamicAddressBinding;
import app.binding2.HomeBottomBindingImpl;
import app.binding2.ImageRefreshBindingImpl;
import app.binding2.RefreshItemBindingImpl;
import app.binding2.UserInfoBindingImpl;
import app.binding2.SignWeekBinding2;
import app.binding2.DynamicUserBinding;
import app.binding2.EditTextBinding2;
import app.binding2.LoginFormBinding;
import app.binding2.ListPageBinding;
import app.binding2.UserApplyItemBinding;
import app.binding2.KeyValueItemBinding;
import app.binding2.SquareImageItemBinding;
import app.binding2.IconTextItemBinding;
import app.binding2.InputFormBindingImpl;
import app.binding2.TitleListBindingImpl;
import app.binding2.ListPanelBindingImpl;
import app.binding2.CaseFansItemBindingImpl;
import app.binding2.PhotoItemBindingImpl;
import app.binding2.SystemNotifyItemBindingImpl;
import app.binding2.AvatarItemBinding;
import app.binding2.FormBinding;
import app.binding2.PickerBinding;
import app.binding2.CommentItemBinding2;
import app.binding2.ReplyCommentBinding;
import app.binding2.ImageTextBinding;
import app.binding2.TopicCountBinding;
import app.binding2.ImageOnlyBinding;
import app.binding2.WebPageBindingImpl;
import app.binding2.ItemSwitchBindingImpl;
import app.binding2.ConstraintBindingImpl;
import app.binding2.DynamicItemBindingImpl;
import app.binding2.ImageBindingImpl;
import app.binding2.ToggleBindingImpl;
import app.binding2.RefreshListBindingImpl;
import app.binding2.TagsBinding;
import app.binding2.UserProfileBinding;
import app.binding2.UserInfoBinding2;
import app.binding2.DynamicItemBinding5;
import app.binding2.PraiseNotifyBinding;
import app.binding2.PictureBinding;
import app.binding2.HeadListBinding;
import app.binding2.VideoPlayerBindingImpl;
import app.binding2.ToggleBindingImpl2;
import app.binding2.SettingsListBindingImpl;
import app.binding2.PraiseItemBindingImpl;
import app.binding2.TopicItemBinding;
import app.binding2.UserCardBinding;
import app.binding2.RoomInfoBinding2;
import app.binding2.UserInfoBinding4;
import app.binding2.VisibilityBinding;
import app.binding2.UserProfileBinding3;
import app.binding2.ChatBinding2;
import app.binding2.DynamicItemBinding7;
import app.binding2.RewardItemBindingImpl;
import app.binding2.WebHistoryItemBindingImpl;
import app.binding2.SimpleItemBindingImpl;
import app.binding2.ChatFragmentBindingImpl;
import app.binding2.LocationBindingImpl;
import app.binding2.UserProfileBinding4;
import app.binding2.DynamicItemBinding9;
import app.binding2.RewardItemBinding2;
import app.binding2.WebNavItemBinding2;
import app.binding2.SimpleItemBinding;
import app.binding2.UserInfoBindingImpl2;
import app.binding2.EditPageBindingImpl;
import app.binding2.WebPageBindingImpl2;
import app.binding2.PhotoBindingImpl;
import app.binding2.PlayerControlBinding;
import app.binding2.PlayerCoverBinding;
import app.binding2.RecyclerListBinding2;
import app.binding2.UserProfileBinding5;
import app.binding2.ContainerTitleBinding;
import app.binding2.EditTextBinding4;
import app.binding2.ChatItemBinding2;
import app.binding2.HomeTabBinding2;
import app.binding2.UserInfoBinding6;
import app.binding2.TextItemBinding;
import app.binding2.DynamicCommentBinding;
import app.binding2.RecyclerBinding3;
import app.binding2.HeaderBindingImpl;
import app.binding2.PageBindingImpl;
import app.binding2.CommItemBindingImpl;
import app.binding2.UserItemBindingImpl;
import app.binding2.RoomListItemBindingImpl;
import app.binding2.MovieItemBinding;
import app.binding2.PraiseBinding;
import app.binding2.RefreshLayoutBinding2;
import app.binding2.HeaderBinding;
import app.binding2.SwitchSettingBinding;
import app.binding2.TitleEditBinding2;
import app.binding2.DualInputFormBinding;
import app.binding2.TabBarBinding;
import app.binding2.SearchInputBinding;
import app.binding2.EditFormBindingImpl;
import app.binding2.LoginFormBinding2;
import app.binding2.EditProfileBindingImpl;
import app.binding2.StatsBinding;

/**
 * Extends the data-binding DataBinderMapper so the runtime can ask it for bindings. It declares no
 * instance fields, so every method answers only from the static tables and its arguments, and one
 * instance can serve any number of calls in any order. The tables are filled in static
 * initializers, so they are ready before the first method call.
 */
public class AppBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 104 in alphabetical order of layout name. No layout gets 0,
   * and that matters because SparseIntArray.get returns 0 for a missing key, which getDataBinder
   * reads as "layout not handled here". Example: activity_about_layout sorts first and gets 1.
   */
  final static int LAYOUT_ACTIVITYABOUTLAYOUT = 1;

  final static int LAYOUT_ACTIVITYACCOUNTSAFELAYOUT = 2;

  final static int LAYOUT_ACTIVITYADDFRIENDLAYOUT = 3;

  final static int LAYOUT_ACTIVITYADDMOVIEDOALOG = 4;

  final static int LAYOUT_ACTIVITYADDMOVIELAYOUT = 5;

  final static int LAYOUT_ACTIVITYADDROOMDOALOG = 6;

  final static int LAYOUT_ACTIVITYADDWEBNAVDIALOG = 7;

  final static int LAYOUT_ACTIVITYBINDPHONE = 8;

  final static int LAYOUT_ACTIVITYCHANGEMYINFO = 9;

  final static int LAYOUT_ACTIVITYCHATAUTOLAYOUT = 10;

  final static int LAYOUT_ACTIVITYCHATINFOLAYOUT = 11;

  final static int LAYOUT_ACTIVITYCHATLAYOUT = 12;

  final static int LAYOUT_ACTIVITYCREATEROOMDOALOG = 13;

  final static int LAYOUT_ACTIVITYDYNAMICDETAIL = 14;

  final static int LAYOUT_ACTIVITYHOMELAYOUT = 15;

  final static int LAYOUT_ACTIVITYINPUTINFOLAYOUT = 16;

  final static int LAYOUT_ACTIVITYINPUTPASSWORDDIALOG = 17;

  final static int LAYOUT_ACTIVITYLOGIN = 18;

  final static int LAYOUT_ACTIVITYMOVIEWEBVIEWLAYOUT = 19;

  final static int LAYOUT_ACTIVITYMYTAGLAYOUT = 20;

  final static int LAYOUT_ACTIVITYPLAYVIDEOLAYOUT = 21;

  final static int LAYOUT_ACTIVITYPLAYERLAYOUT = 22;

  final static int LAYOUT_ACTIVITYPUBLICHSELECTADDRESS = 23;

  final static int LAYOUT_ACTIVITYPUBLISHLAYOUT = 24;

  final static int LAYOUT_ACTIVITYPUBLISHSELECTTOPIC = 25;

  final static int LAYOUT_ACTIVITYRECYCLERVIEW = 26;

  final static int LAYOUT_ACTIVITYREFRESHVIEW = 27;

  final static int LAYOUT_ACTIVITYREGISTER = 28;

  final static int LAYOUT_ACTIVITYRESETPASSWORD = 29;

  final static int LAYOUT_ACTIVITYROOMSETTING = 30;

  final static int LAYOUT_ACTIVITYSEARCHLAYOUT = 31;

  final static int LAYOUT_ACTIVITYSETTINGLAYOUT = 32;

  final static int LAYOUT_ACTIVITYSIGNLAYOUT = 33;

  final static int LAYOUT_ACTIVITYSPLASHLAYOUT = 34;

  final static int LAYOUT_ACTIVITYUSERINFO = 35;

  final static int LAYOUT_ACTIVITYUSERINFOSETTING = 36;

  final static int LAYOUT_ACTIVITYWEBVIEW = 37;

  /**
   * conversation_item_layout is the first layout without the activity_ prefix. Numbering continues
   * alphabetically across prefixes, so it takes 38, right after activity_web_view at 37.
   */
  final static int LAYOUT_CONVERSATIONITEMLAYOUT = 38;

  final static int LAYOUT_DIALOGCOMMENTREPLAY = 39;

  final static int LAYOUT_DIALOGEDITCOMMENT = 40;

  final static int LAYOUT_DIALOGINVITEFRIEND = 41;

  final static int LAYOUT_DIALOGSELECTAPP = 42;

  final static int LAYOUT_DIALOGSELECTITEM = 43;

  final static int LAYOUT_DIALOGSELECTSPEED = 44;

  final static int LAYOUT_FRAGMENTFILPFRIEND = 45;

  final static int LAYOUT_FRAGMENTHOMEMY = 46;

  final static int LAYOUT_FRAGMENTHOMEROOM = 47;

  final static int LAYOUT_FRAGMENTHXCHATLAYOUT = 48;

  final static int LAYOUT_FRAGMENTMSGLAYOUT = 49;

  /**
   * Id 50 is the last id of the first block, because (50 - 1) / 50 = 0 sends it to bindFirstGroup.
   * If it were renumbered past 50, it would be routed to a group method whose switch has no case
   * for it, and that method would return null.
   */
  final static int LAYOUT_FRAGMENTPHOTOVIEW = 50;

  /**
   * Id 51 opens the second block, because (51 - 1) / 50 = 1. So fragment_square and every id after
   * it up to 100 are handled by bindSecondGroup.
   */
  final static int LAYOUT_FRAGMENTSQUARE = 51;

  final static int LAYOUT_FRAGMENTUSERINFO = 52;

  final static int LAYOUT_FRAGMENTVIEWPAGER = 53;

  final static int LAYOUT_FRAGMENTWEBNAVLAYOUT = 54;

  /**
   * The item_ layouts take ids 55 to 88, all of which fall in the second block and are dispatched
   * to bindSecondGroup.
   */
  final static int LAYOUT_ITEMAPPLYFRIENDLAYOUT = 55;

  final static int LAYOUT_ITEMCASEFANS = 56;

  final static int LAYOUT_ITEMDYNAMICCOMMENT = 57;

  final static int LAYOUT_ITEMDYNAMICIMAGELAYOUT = 58;

  final static int LAYOUT_ITEMDYNAMICIMAGESLAYOUT = 59;

  final static int LAYOUT_ITEMDYNAMICPRAISE = 60;

  final static int LAYOUT_ITEMDYNAMICTEXTLAYOUT = 61;

  final static int LAYOUT_ITEMDYNAMICVIDEOLAYOUT = 62;

  final static int LAYOUT_ITEMEDITPHOTO = 63;

  final static int LAYOUT_ITEMFRIENDLIST = 64;

  final static int LAYOUT_ITEMHOMEROOMFRAGMENT = 65;

  final static int LAYOUT_ITEMHOMEROOMICONS = 66;

  final static int LAYOUT_ITEMINVITEFRIEND = 67;

  final static int LAYOUT_ITEMKEYVALUE = 68;

  final static int LAYOUT_ITEMMOVIEWEBSELECT = 69;

  final static int LAYOUT_ITEMPLAYERVIEWMSGLIST = 70;

  final static int LAYOUT_ITEMPLAYERVIEWUSER = 71;

  final static int LAYOUT_ITEMPRAISENOTIFYLAYOUT = 72;

  final static int LAYOUT_ITEMPUBLISHSELECTTOPIC = 73;

  final static int LAYOUT_ITEMREWARDITEMLAYOUT = 74;

  final static int LAYOUT_ITEMREWARDLAYOUT = 75;

  final static int LAYOUT_ITEMROOMSETTINGLAYOUT = 76;

  final static int LAYOUT_ITEMSELECTITEMLAYOUT = 77;

  final static int LAYOUT_ITEMSELECTMOVIE = 78;

  final static int LAYOUT_ITEMSELECTSPEED = 79;

  final static int LAYOUT_ITEMSIGNWEEKLAYOUT = 80;

  final static int LAYOUT_ITEMSQUAREIMAGEVIEW = 81;

  final static int LAYOUT_ITEMSYSTEMNOTIFYLAYOUT = 82;

  final static int LAYOUT_ITEMTOPICLAYOUT = 83;

  final static int LAYOUT_ITEMUSERBANNERLAYOUT = 84;

  final static int LAYOUT_ITEMUSERBANNERSMALLLAYOUT = 85;

  final static int LAYOUT_ITEMUSERLAYOUT = 86;

  final static int LAYOUT_ITEMWEBHISTORYLIST = 87;

  final static int LAYOUT_ITEMWEBNAVLIST = 88;

  /**
   * Layout 89 is one of four layouts, together with 91, 97 and 103, whose binding constructors
   * take a View array. The single-view path wraps the root in a one-element array, and the View[]
   * overload of getDataBinder also accepts these four.
   */
  final static int LAYOUT_LAYOUTBANNERVIEW = 89;

  final static int LAYOUT_LAYOUTDYNAMICITEMCOMMENTVIEW = 90;

  /**
   * Id 91 is the second of the four array-taking layouts; it is bound to PraiseBinding in both
   * getDataBinder overloads.
   */
  final static int LAYOUT_LAYOUTDYNAMICITEMOPTVIEW = 91;

  final static int LAYOUT_LAYOUTDYNAMICITEMTEMPVIEW = 92;

  final static int LAYOUT_LAYOUTDYNAMICITEMTITLEVIEW = 93;

  final static int LAYOUT_LAYOUTEMPTYVIEW = 94;

  final static int LAYOUT_LAYOUTHEADVIEW = 95;

  final static int LAYOUT_LAYOUTPPIMAGEVIEW = 96;

  /**
   * Id 97, layout_refresh_view, is the third array-taking layout. Its name differs from
   * activity_refresh_view (27) and refresh_view (104), and each of the three has its own id, tag
   * and binding class.
   */
  final static int LAYOUT_LAYOUTREFRESHVIEW = 97;

  final static int LAYOUT_LAYOUTROOMHEADARRAY = 98;

  final static int LAYOUT_LAYOUTROOMTAG = 99;

  /**
   * 100 is the last id of the second block, because (100 - 1) / 50 = 1.
   */
  final static int LAYOUT_LAYOUTSEXAGE = 100;

  /**
   * 101 starts the third block, because (101 - 1) / 50 = 2 routes it to bindThirdGroup.
   */
  final static int LAYOUT_LAYOUTSEXAGE2 = 101;

  final static int LAYOUT_LAYOUTTITLEBAR = 102;

  /**
   * Id 103 is the last of the four array-taking layouts and the only one that falls in the third
   * block.
   */
  final static int LAYOUT_LAYOUTUSERBANNERVIEW = 103;

  /**
   * This is the highest internal id and matches the sizes of the tables below. An id above 150
   * would give a switchId of 3, which getDataBinder has no case for, so that layout would silently
   * get a null binding.
   */
  final static int LAYOUT_REFRESHVIEW = 104;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 104 equals the number of entries put in the static block. Every entry added here needs a
   * matching constant, a case in the group method its id falls into, and a tag in LayoutTagIds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // Each put pairs one layout resource with its internal id. The order of these puts does not
    // affect lookups, because SparseIntArray keeps its keys sorted and finds them by binary
    // search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_layout, LAYOUT_ACTIVITYABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe_layout, LAYOUT_ACTIVITYACCOUNTSAFELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend_layout, LAYOUT_ACTIVITYADDFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_movie_doalog, LAYOUT_ACTIVITYADDMOVIEDOALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_movie_layout, LAYOUT_ACTIVITYADDMOVIELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_room_doalog, LAYOUT_ACTIVITYADDROOMDOALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_web_nav_dialog, LAYOUT_ACTIVITYADDWEBNAVDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_my_info, LAYOUT_ACTIVITYCHANGEMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_auto_layout, LAYOUT_ACTIVITYCHATAUTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_info_layout, LAYOUT_ACTIVITYCHATINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_layout, LAYOUT_ACTIVITYCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_room_doalog, LAYOUT_ACTIVITYCREATEROOMDOALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_layout, LAYOUT_ACTIVITYHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_info_layout, LAYOUT_ACTIVITYINPUTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_password_dialog, LAYOUT_ACTIVITYINPUTPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_web_view_layout, LAYOUT_ACTIVITYMOVIEWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tag_layout, LAYOUT_ACTIVITYMYTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video_layout, LAYOUT_ACTIVITYPLAYVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_layout, LAYOUT_ACTIVITYPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publich_select_address, LAYOUT_ACTIVITYPUBLICHSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_layout, LAYOUT_ACTIVITYPUBLISHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_select_topic, LAYOUT_ACTIVITYPUBLISHSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_view, LAYOUT_ACTIVITYREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_setting, LAYOUT_ACTIVITYROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_layout, LAYOUT_ACTIVITYSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_layout, LAYOUT_ACTIVITYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_layout, LAYOUT_ACTIVITYSIGNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_layout, LAYOUT_ACTIVITYSPLASHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_setting, LAYOUT_ACTIVITYUSERINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_item_layout, LAYOUT_CONVERSATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_replay, LAYOUT_DIALOGCOMMENTREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_comment, LAYOUT_DIALOGEDITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_friend, LAYOUT_DIALOGINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_app, LAYOUT_DIALOGSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_item, LAYOUT_DIALOGSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_speed, LAYOUT_DIALOGSELECTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filp_friend, LAYOUT_FRAGMENTFILPFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_my, LAYOUT_FRAGMENTHOMEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_room, LAYOUT_FRAGMENTHOMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hx_chat_layout, LAYOUT_FRAGMENTHXCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_layout, LAYOUT_FRAGMENTMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_view, LAYOUT_FRAGMENTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_nav_layout, LAYOUT_FRAGMENTWEBNAVLAYOUT);
    // From here the item_ layouts are numbered 55 through 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_friend_layout, LAYOUT_ITEMAPPLYFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_fans, LAYOUT_ITEMCASEFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_comment, LAYOUT_ITEMDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_image_layout, LAYOUT_ITEMDYNAMICIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_images_layout, LAYOUT_ITEMDYNAMICIMAGESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_praise, LAYOUT_ITEMDYNAMICPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_text_layout, LAYOUT_ITEMDYNAMICTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_video_layout, LAYOUT_ITEMDYNAMICVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_photo, LAYOUT_ITEMEDITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_list, LAYOUT_ITEMFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_room_fragment, LAYOUT_ITEMHOMEROOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_room_icons, LAYOUT_ITEMHOMEROOMICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_value, LAYOUT_ITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_web_select, LAYOUT_ITEMMOVIEWEBSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_view_msg_list, LAYOUT_ITEMPLAYERVIEWMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_view_user, LAYOUT_ITEMPLAYERVIEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_praise_notify_layout, LAYOUT_ITEMPRAISENOTIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_select_topic, LAYOUT_ITEMPUBLISHSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_item_layout, LAYOUT_ITEMREWARDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_layout, LAYOUT_ITEMREWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_setting_layout, LAYOUT_ITEMROOMSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_item_layout, LAYOUT_ITEMSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_movie, LAYOUT_ITEMSELECTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_speed, LAYOUT_ITEMSELECTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_week_layout, LAYOUT_ITEMSIGNWEEKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_image_view, LAYOUT_ITEMSQUAREIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notify_layout, LAYOUT_ITEMSYSTEMNOTIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_layout, LAYOUT_ITEMTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_banner_layout, LAYOUT_ITEMUSERBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_banner_small_layout, LAYOUT_ITEMUSERBANNERSMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_layout, LAYOUT_ITEMUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_history_list, LAYOUT_ITEMWEBHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_nav_list, LAYOUT_ITEMWEBNAVLIST);
    // layout_banner_view maps to 89, one of the four internal ids that the View[] overload of
    // getDataBinder also handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_view, LAYOUT_LAYOUTBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_item_comment_view, LAYOUT_LAYOUTDYNAMICITEMCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_item_opt_view, LAYOUT_LAYOUTDYNAMICITEMOPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_item_temp_view, LAYOUT_LAYOUTDYNAMICITEMTEMPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_item_title_view, LAYOUT_LAYOUTDYNAMICITEMTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_view, LAYOUT_LAYOUTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pp_image_view, LAYOUT_LAYOUTPPIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_view, LAYOUT_LAYOUTREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_room_head_array, LAYOUT_LAYOUTROOMHEADARRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_room_tag, LAYOUT_LAYOUTROOMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sex_age, LAYOUT_LAYOUTSEXAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sex_age2, LAYOUT_LAYOUTSEXAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_banner_view, LAYOUT_LAYOUTUSERBANNERVIEW);
    // This is the last entry: refresh_view maps to 104 and is handled in bindThirdGroup. After
    // this block the array holds 104 keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_view, LAYOUT_REFRESHVIEW);
  }

  /**
   * Handles internal ids 1 to 50. The caller has already resolved internalId from the layout id
   * and confirmed that tag is non-null. This method only checks that the tag names the expected
   * layout and then constructs the binding. It returns null only when internalId has no case here,
   * which the switchId arithmetic in getDataBinder rules out for ids 1 to 50.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case follows the same pattern: compare the tag to the literal recorded for that
    // layout, build the binding on a match, and otherwise throw. The equals call is made on the
    // literal, so a tag that is not a String simply fails the match and leads to the
    // IllegalArgumentException rather than a ClassCastException.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTLAYOUT: {
        // Example: a root view tagged "layout/activity_about_layout_0" yields a HeaderBinding
        // built from the component and that view. The same view tagged
        // "layout/activity_about_layout_1", or with any other value, falls through to the
        // exception below.
        if ("layout/activity_about_layout_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        // Throwing instead of returning null reports a root view whose tag does not match its
        // layout, and the received tag is included in the message. Because the message is built by
        // string concatenation, a tag object's toString() value is what appears.
        throw new IllegalArgumentException("The tag for activity_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSAFELAYOUT: {
        if ("layout/activity_account_safe_layout_0".equals(tag)) {
          return new SwitchSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_safe_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIENDLAYOUT: {
        if ("layout/activity_add_friend_layout_0".equals(tag)) {
          return new TitleEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMOVIEDOALOG: {
        if ("layout/activity_add_movie_doalog_0".equals(tag)) {
          return new DualInputFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_movie_doalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMOVIELAYOUT: {
        if ("layout/activity_add_movie_layout_0".equals(tag)) {
          return new TabBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_movie_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDROOMDOALOG: {
        if ("layout/activity_add_room_doalog_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_room_doalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWEBNAVDIALOG: {
        if ("layout/activity_add_web_nav_dialog_0".equals(tag)) {
          return new EditFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_web_nav_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEMYINFO: {
        if ("layout/activity_change_my_info_0".equals(tag)) {
          return new UserInfoBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATAUTOLAYOUT: {
        if ("layout/activity_chat_auto_layout_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_auto_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATINFOLAYOUT: {
        if ("layout/activity_chat_info_layout_0".equals(tag)) {
          return new UserInfoBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATLAYOUT: {
        if ("layout/activity_chat_layout_0".equals(tag)) {
          return new ContainerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEROOMDOALOG: {
        if ("layout/activity_create_room_doalog_0".equals(tag)) {
          return new HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_room_doalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new DynamicItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMELAYOUT: {
        if ("layout/activity_home_layout_0".equals(tag)) {
          return new HomeBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTINFOLAYOUT: {
        if ("layout/activity_input_info_layout_0".equals(tag)) {
          return new EditTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTPASSWORDDIALOG: {
        if ("layout/activity_input_password_dialog_0".equals(tag)) {
          return new InputFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_password_dialog is invalid. Received: " + tag);
      }
      // activity_login is bound to FormBinding. The pairing of layout to binding class is fixed in
      // this case, and this layout is not one of the array-taking four, so changing its binding
      // class only touches this case and the import.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVIEWEBVIEWLAYOUT: {
        if ("layout/activity_movie_web_view_layout_0".equals(tag)) {
          return new WebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_movie_web_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTAGLAYOUT: {
        if ("layout/activity_my_tag_layout_0".equals(tag)) {
          return new TagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_tag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEOLAYOUT: {
        if ("layout/activity_play_video_layout_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERLAYOUT: {
        if ("layout/activity_player_layout_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLICHSELECTADDRESS: {
        if ("layout/activity_publich_select_address_0".equals(tag)) {
          return new LocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publich_select_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHLAYOUT: {
        if ("layout/activity_publish_layout_0".equals(tag)) {
          return new EditPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHSELECTTOPIC: {
        if ("layout/activity_publish_select_topic_0".equals(tag)) {
          return new EditTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_select_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERVIEW: {
        if ("layout/activity_recycler_view_0".equals(tag)) {
          return new PageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
      }
      // activity_refresh_view (27) uses RefreshLayoutBinding. layout_refresh_view (97) and
      // refresh_view (104) use different classes, so the three tags must not be swapped.
      case  LAYOUT_ACTIVITYREFRESHVIEW: {
        if ("layout/activity_refresh_view_0".equals(tag)) {
          return new RefreshLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMSETTING: {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new TitleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLAYOUT: {
        if ("layout/activity_search_layout_0".equals(tag)) {
          return new PickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGLAYOUT: {
        if ("layout/activity_setting_layout_0".equals(tag)) {
          return new ItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNLAYOUT: {
        if ("layout/activity_sign_layout_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHLAYOUT: {
        if ("layout/activity_splash_layout_0".equals(tag)) {
          return new ToggleBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new UserProfileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOSETTING: {
        if ("layout/activity_user_info_setting_0".equals(tag)) {
          return new UserProfileBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebPageBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONITEMLAYOUT: {
        if ("layout/conversation_item_layout_0".equals(tag)) {
          return new ChatItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTREPLAY: {
        if ("layout/dialog_comment_replay_0".equals(tag)) {
          return new CommItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_replay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITCOMMENT: {
        if ("layout/dialog_edit_comment_0".equals(tag)) {
          return new NewEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEFRIEND: {
        if ("layout/dialog_invite_friend_0".equals(tag)) {
          return new ImageRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTAPP: {
        if ("layout/dialog_select_app_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTITEM: {
        if ("layout/dialog_select_item_0".equals(tag)) {
          return new ListPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSPEED: {
        if ("layout/dialog_select_speed_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILPFRIEND: {
        if ("layout/fragment_filp_friend_0".equals(tag)) {
          return new ConstraintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filp_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMY: {
        if ("layout/fragment_home_my_0".equals(tag)) {
          return new UserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEROOM: {
        if ("layout/fragment_home_room_0".equals(tag)) {
          return new SettingsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHXCHATLAYOUT: {
        if ("layout/fragment_hx_chat_layout_0".equals(tag)) {
          return new ChatBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hx_chat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGLAYOUT: {
        if ("layout/fragment_msg_layout_0".equals(tag)) {
          return new StatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_layout is invalid. Received: " + tag);
      }
      // fragment_photo_view, id 50, is the last case this group can receive. A case added here for
      // an id above 50 would be unreachable, because getDataBinder sends such ids to a later
      // group.
      case  LAYOUT_FRAGMENTPHOTOVIEW: {
        if ("layout/fragment_photo_view_0".equals(tag)) {
          return new PhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, that is when internalId is not one of the ids 1 to 50
    // listed above.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same pattern as bindFirstGroup: check the tag, then
   * construct. It returns null for any id it has no case for. Four of its cases, 89, 91 and 97
   * among them, build array-taking bindings from a single root.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the group, id 51. The group method is chosen because (51 - 1) /
      // 50 = 1.
      case  LAYOUT_FRAGMENTSQUARE: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new HomeTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new UserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGER: {
        if ("layout/fragment_viewpager_0".equals(tag)) {
          return new TabPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBNAVLAYOUT: {
        if ("layout/fragment_web_nav_layout_0".equals(tag)) {
          return new RefreshItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_nav_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLYFRIENDLAYOUT: {
        if ("layout/item_apply_friend_layout_0".equals(tag)) {
          return new UserApplyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASEFANS: {
        if ("layout/item_case_fans_0".equals(tag)) {
          return new CaseFansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_case_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCOMMENT: {
        if ("layout/item_dynamic_comment_0".equals(tag)) {
          return new ReplyCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICIMAGELAYOUT: {
        if ("layout/item_dynamic_image_layout_0".equals(tag)) {
          return new DynamicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICIMAGESLAYOUT: {
        if ("layout/item_dynamic_images_layout_0".equals(tag)) {
          return new DynamicItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_images_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICPRAISE: {
        if ("layout/item_dynamic_praise_0".equals(tag)) {
          return new PraiseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICTEXTLAYOUT: {
        if ("layout/item_dynamic_text_layout_0".equals(tag)) {
          return new DynamicItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICVIDEOLAYOUT: {
        if ("layout/item_dynamic_video_layout_0".equals(tag)) {
          return new DynamicItemBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITPHOTO: {
        if ("layout/item_edit_photo_0".equals(tag)) {
          return new PlayerControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDLIST: {
        if ("layout/item_friend_list_0".equals(tag)) {
          return new UserInfoBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROOMFRAGMENT: {
        if ("layout/item_home_room_fragment_0".equals(tag)) {
          return new RoomListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_room_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROOMICONS: {
        if ("layout/item_home_room_icons_0".equals(tag)) {
          return new CircleAvatarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_room_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEFRIEND: {
        if ("layout/item_invite_friend_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYVALUE: {
        if ("layout/item_key_value_0".equals(tag)) {
          return new KeyValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_key_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVIEWEBSELECT: {
        if ("layout/item_movie_web_select_0".equals(tag)) {
          return new PhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_web_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERVIEWMSGLIST: {
        if ("layout/item_player_view_msg_list_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_view_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERVIEWUSER: {
        if ("layout/item_player_view_user_0".equals(tag)) {
          return new ImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_view_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRAISENOTIFYLAYOUT: {
        if ("layout/item_praise_notify_layout_0".equals(tag)) {
          return new PraiseNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_praise_notify_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHSELECTTOPIC: {
        if ("layout/item_publish_select_topic_0".equals(tag)) {
          return new TopicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_select_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDITEMLAYOUT: {
        if ("layout/item_reward_item_layout_0".equals(tag)) {
          return new RewardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDLAYOUT: {
        if ("layout/item_reward_layout_0".equals(tag)) {
          return new RewardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMSETTINGLAYOUT: {
        if ("layout/item_room_setting_layout_0".equals(tag)) {
          return new PlayerCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTITEMLAYOUT: {
        if ("layout/item_select_item_layout_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTMOVIE: {
        if ("layout/item_select_movie_0".equals(tag)) {
          return new MovieItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTSPEED: {
        if ("layout/item_select_speed_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNWEEKLAYOUT: {
        if ("layout/item_sign_week_layout_0".equals(tag)) {
          return new SignWeekBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_week_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSQUAREIMAGEVIEW: {
        if ("layout/item_square_image_view_0".equals(tag)) {
          return new SquareImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMNOTIFYLAYOUT: {
        if ("layout/item_system_notify_layout_0".equals(tag)) {
          return new SystemNotifyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notify_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICLAYOUT: {
        if ("layout/item_topic_layout_0".equals(tag)) {
          return new TopicCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBANNERLAYOUT: {
        if ("layout/item_user_banner_layout_0".equals(tag)) {
          return new ToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBANNERSMALLLAYOUT: {
        if ("layout/item_user_banner_small_layout_0".equals(tag)) {
          return new PictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_banner_small_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERLAYOUT: {
        if ("layout/item_user_layout_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEBHISTORYLIST: {
        if ("layout/item_web_history_list_0".equals(tag)) {
          return new WebHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEBNAVLIST: {
        if ("layout/item_web_nav_list_0".equals(tag)) {
          return new WebNavItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_nav_list is invalid. Received: " + tag);
      }
      // layout_banner_view, id 89. Its binding's constructor takes a View array, so the single
      // root is wrapped as a one-element array. The View[] overload of getDataBinder passes a
      // caller's full array to the same constructor.
      case  LAYOUT_LAYOUTBANNERVIEW: {
        if ("layout/layout_banner_view_0".equals(tag)) {
          return new RecyclerListBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICITEMCOMMENTVIEW: {
        if ("layout/layout_dynamic_item_comment_view_0".equals(tag)) {
          return new DynamicCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_item_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICITEMOPTVIEW: {
        if ("layout/layout_dynamic_item_opt_view_0".equals(tag)) {
          // Same wrapping as for id 89: PraiseBinding gets a fresh one-element array holding only
          // this root view.
          return new PraiseBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_item_opt_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICITEMTEMPVIEW: {
        if ("layout/layout_dynamic_item_temp_view_0".equals(tag)) {
          return new DynamicAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_item_temp_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICITEMTITLEVIEW: {
        if ("layout/layout_dynamic_item_title_view_0".equals(tag)) {
          return new DynamicUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_item_title_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYVIEW: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADVIEW: {
        if ("layout/layout_head_view_0".equals(tag)) {
          return new AvatarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPPIMAGEVIEW: {
        if ("layout/layout_pp_image_view_0".equals(tag)) {
          return new ImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pp_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFRESHVIEW: {
        if ("layout/layout_refresh_view_0".equals(tag)) {
          // RefreshListBindingImpl also takes an array, so the root is wrapped. A caller with
          // several root views gets them all through the View[] overload instead.
          return new RefreshListBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_refresh_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROOMHEADARRAY: {
        if ("layout/layout_room_head_array_0".equals(tag)) {
          return new HeadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_head_array is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROOMTAG: {
        if ("layout/layout_room_tag_0".equals(tag)) {
          return new RoomInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_tag is invalid. Received: " + tag);
      }
      // layout_sex_age, id 100, closes this group. layout_sex_age2, with id 101, is handled in
      // bindThirdGroup even though its name sorts right after this one.
      case  LAYOUT_LAYOUTSEXAGE: {
        if ("layout/layout_sex_age_0".equals(tag)) {
          return new SimpleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sex_age is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 51 to 100.
    return null;
  }

  /**
   * Handles the last four internal ids, 101 to 104, which is why its switch is short. A layout
   * added with id 105 would also be routed here, since (105 - 1) / 50 = 2, so its case belongs in
   * this method.
   */
  public final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // layout_sex_age2 is bound to SimpleItemBindingImpl, while layout_sex_age (id 100) in
      // bindSecondGroup uses SimpleItemBinding. The two tags differ only by the "2", so each must
      // match exactly.
      case  LAYOUT_LAYOUTSEXAGE2: {
        if ("layout/layout_sex_age2_0".equals(tag)) {
          return new SimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sex_age2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new UserProfileBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERBANNERVIEW: {
        if ("layout/layout_user_banner_view_0".equals(tag)) {
          // layout_user_banner_view, id 103, wraps the root in a one-element array like the other
          // three array-taking bindings. The View[] overload of getDataBinder handles this layout
          // as well.
          return new RecyclerBinding3(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_user_banner_view is invalid. Received: " + tag);
      }
      // refresh_view, id 104, is the highest id. Its binding, RefreshLayoutBinding2, takes a
      // single view, so no array wrapping is needed.
      case  LAYOUT_REFRESHVIEW: {
        if ("layout/refresh_view_0".equals(tag)) {
          return new RefreshLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for refresh_view is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 101 to 104.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves layoutId to an internal id, fails fast on an
   * untagged view, then picks the group method. An unknown layoutId returns null without reading
   * the tag. A known layout with a null tag throws RuntimeException here, and a known layout with
   * a mismatched tag throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so 0 means the layout is not one of
    // the 104 handled here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value is one of the internal ids 1 to 104. The check excludes the 0 returned for
    // unknown layouts, so those never reach view.getTag().
    if(internalId > 0) {
      Object tag = view.getTag();
      // Checked before dispatch with its own message. Without it, a null tag would fail the
      // literal's equals in the group method and surface as an IllegalArgumentException reading
      // "Received: null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each binder method covers a block of 50 internal ids.
      int switchId = (internalId - 1) / 50;
      // Worked example: internal id 48 gives 47 / 50 = 0 (bindFirstGroup), 75 gives 74 / 50 = 1
      // (bindSecondGroup), and 103 gives 102 / 50 = 2 (bindThirdGroup). Subtracting 1 first keeps
      // 50 and 100 in the right block: 50 / 50 would be 1, but 49 / 50 is 0.
      switch(switchId) {
        case  0: {
          // Covers internal ids 1 to 50.
          return bindFirstGroup(component, view, internalId, tag);
        }
        case  1: {
          // Covers internal ids 51 to 100.
          return bindSecondGroup(component, view, internalId, tag);
        }
        case  2: {
          // Covers internal ids 101 to 104.
          return bindThirdGroup(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout is unknown. A switchId outside 0 to 2 would also end here, which
    // does not happen for ids 1 to 104.
    return null;
  }

  /**
   * Reverse of the tag check in the group methods: it turns a root-view tag string into its layout
   * resource id. It returns 0 for a null tag or for a tag that is not in LayoutTagIds, which is
   * the same "not found" value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // This is an exact, case-sensitive string match. A tag differing only in case or in its
    // numeric suffix is absent from the map and yields null here.
    Integer tmpVal = LayoutTagIds.idsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is converted to 0
    // explicitly. Example: "layout/activity_login_0" returns R.layout.activity_login, while
    // "layout/activity_login_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout inflated with several root views. Only the four layouts whose bindings
   * take a View array are handled. Any other known layout falls through to null, even when its tag
   * is valid.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any indexing, so the views[0] read below always
    // has an element.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resolution as in the single-view overload: 0 means the layout is not handled here, and
    // the method skips straight to returning null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root view's tag is checked. The tags on the remaining views in the array
      // are not read by this method.
      Object tag = views[0].getTag();
      // An untagged first view throws before any case is tried, the same behavior as the
      // single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly instead of going through the group methods, because
      // only four cases exist: 89, 91, 97 and 103.
      switch(internalId) {
        case  LAYOUT_LAYOUTBANNERVIEW: {
          if ("layout/layout_banner_view_0".equals(tag)) {
            // The caller's array is passed to the constructor as given. bindSecondGroup, by
            // contrast, wraps one view into a new one-element array for the same constructor.
            return new RecyclerListBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICITEMOPTVIEW: {
          if ("layout/layout_dynamic_item_opt_view_0".equals(tag)) {
            // PraiseBinding receives every root view here, while the single-view path gives it
            // only one.
            return new PraiseBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_item_opt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHVIEW: {
          if ("layout/layout_refresh_view_0".equals(tag)) {
            // Same tag literal as the layout_refresh_view case in bindSecondGroup, so a view
            // tagged for one path is accepted by the other.
            return new RefreshListBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERBANNERVIEW: {
          if ("layout/layout_user_banner_view_0".equals(tag)) {
            // layout_user_banner_view, id 103, is the only array-taking layout from the third
            // block. It is matched here directly, without the (id - 1) / 50 dispatch.
            return new RecyclerBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_user_banner_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout, or for a known layout that has no array-taking binding.
    return null;
  }

  /**
   * Returns the other mappers whose layouts the data-binding runtime also consults. Here that is
   * one instance of the library's base-adapters DataBinderMapperImpl. A new list and a new mapper
   * instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // DataBinderMapperImpl here is the base-adapters class imported from
    // androidx.databinding.library, not a class of this package.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric bindable-property id into its name using BrIdNames. SparseArray.get returns
   * null for an id with no entry, so any id outside 0 to 60 yields null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brNames.get(id);
  }

  /**
   * Table of bindable-property names keyed by numeric id, read here only by convertBrIdToString.
   */
  public static class BrIdNames {
    /**
     * Capacity 61 matches ids 0 through 60. The ids are dense, and after the 0 entry the names
     * follow case-sensitive alphabetical order, as in "passWord2" before "passwordStr".
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(61);
    static {
      // Id 0 is "_all", which the data-binding library uses to signal that every property of an
      // observable changed.
      brNames.put(0, "_all");
      brNames.put(1, "addressStr");
      brNames.put(2, "bean");
      brNames.put(3, "bindPhone");
      brNames.put(4, "bindWx");
      brNames.put(5, "code");
      brNames.put(6, "commentCount");
      brNames.put(7, "commentNum");
      brNames.put(8, "content");
      brNames.put(9, "defaultRes");
      brNames.put(10, "editStr");
      brNames.put(11, "friendTip");
      brNames.put(12, "hintStr");
      brNames.put(13, "imagePath");
      brNames.put(14, "imgPath");
      brNames.put(15, "imgStr");
      brNames.put(16, "inBlack");
      brNames.put(17, "invite");
      brNames.put(18, "isBlur");
      brNames.put(19, "isCall");
      brNames.put(20, "isCase");
      brNames.put(21, "isCheck");
      brNames.put(22, "isLike");
      brNames.put(23, "isManager");
      brNames.put(24, "isRegister");
      brNames.put(25, "isSelect");
      brNames.put(26, "isShow");
      brNames.put(27, "isTest");
      brNames.put(28, "isVideo");
      brNames.put(29, "likeNum");
      brNames.put(30, "maxLength");
      brNames.put(31, "name");
      brNames.put(32, "nameStr");
      brNames.put(33, "notifyCount");
      brNames.put(34, "pass");
      brNames.put(35, "passWord");
      brNames.put(36, "passWord2");
      brNames.put(37, "passwordStr");
      brNames.put(38, "path");
      brNames.put(39, "praiseCount");
      brNames.put(40, "roomBean");
      brNames.put(41, "roomCount");
      brNames.put(42, "select");
      brNames.put(43, "selectIndex");
      brNames.put(44, "show");
      brNames.put(45, "showComm");
      brNames.put(46, "showTag");
      brNames.put(47, "signState");
      brNames.put(48, "signTitle1");
      brNames.put(49, "signTitle2");
      brNames.put(50, "str");
      brNames.put(51, "strCount");
      brNames.put(52, "sureStr");
      brNames.put(53, "text");
      brNames.put(54, "title");
      brNames.put(55, "titleStr");
      brNames.put(56, "todaySign");
      brNames.put(57, "topicName");
      brNames.put(58, "uriStr");
      brNames.put(59, "userBean");
      // Last id, 60, so convertBrIdToString(61) returns null.
      brNames.put(60, "userName");
    }
  }

  /**
   * Reverse table from root-view tag string to layout resource id, read by getLayoutId. Its keys
   * are the same literals the group methods compare tags against. A layout added to the forward
   * tables without an entry here would bind from its layout id, but getLayoutId would return 0 for
   * its tag.
   */
  public static class LayoutTagIds {
    /**
     * The initial capacity of 104 matches one entry per layout below.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(104);
    static {
      // Each tag is the layout name with "layout/" in front and "_0" after it. For example,
      // activity_about_layout becomes "layout/activity_about_layout_0", the same literal checked
      // in bindFirstGroup.
      idsByTag.put("layout/activity_about_layout_0", R.layout.activity_about_layout);
      idsByTag.put("layout/activity_account_safe_layout_0", R.layout.activity_account_safe_layout);
      idsByTag.put("layout/activity_add_friend_layout_0", R.layout.activity_add_friend_layout);
      idsByTag.put("layout/activity_add_movie_doalog_0", R.layout.activity_add_movie_doalog);
      idsByTag.put("layout/activity_add_movie_layout_0", R.layout.activity_add_movie_layout);
      idsByTag.put("layout/activity_add_room_doalog_0", R.layout.activity_add_room_doalog);
      idsByTag.put("layout/activity_add_web_nav_dialog_0", R.layout.activity_add_web_nav_dialog);
      idsByTag.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      idsByTag.put("layout/activity_change_my_info_0", R.layout.activity_change_my_info);
      idsByTag.put("layout/activity_chat_auto_layout_0", R.layout.activity_chat_auto_layout);
      idsByTag.put("layout/activity_chat_info_layout_0", R.layout.activity_chat_info_layout);
      idsByTag.put("layout/activity_chat_layout_0", R.layout.activity_chat_layout);
      idsByTag.put("layout/activity_create_room_doalog_0", R.layout.activity_create_room_doalog);
      idsByTag.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      idsByTag.put("layout/activity_home_layout_0", R.layout.activity_home_layout);
      idsByTag.put("layout/activity_input_info_layout_0", R.layout.activity_input_info_layout);
      idsByTag.put("layout/activity_input_password_dialog_0", R.layout.activity_input_password_dialog);
      idsByTag.put("layout/activity_login_0", R.layout.activity_login);
      idsByTag.put("layout/activity_movie_web_view_layout_0", R.layout.activity_movie_web_view_layout);
      idsByTag.put("layout/activity_my_tag_layout_0", R.layout.activity_my_tag_layout);
      idsByTag.put("layout/activity_play_video_layout_0", R.layout.activity_play_video_layout);
      idsByTag.put("layout/activity_player_layout_0", R.layout.activity_player_layout);
      idsByTag.put("layout/activity_publich_select_address_0", R.layout.activity_publich_select_address);
      idsByTag.put("layout/activity_publish_layout_0", R.layout.activity_publish_layout);
      idsByTag.put("layout/activity_publish_select_topic_0", R.layout.activity_publish_select_topic);
      idsByTag.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
      idsByTag.put("layout/activity_refresh_view_0", R.layout.activity_refresh_view);
      idsByTag.put("layout/activity_register_0", R.layout.activity_register);
      idsByTag.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      idsByTag.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
      idsByTag.put("layout/activity_search_layout_0", R.layout.activity_search_layout);
      idsByTag.put("layout/activity_setting_layout_0", R.layout.activity_setting_layout);
      idsByTag.put("layout/activity_sign_layout_0", R.layout.activity_sign_layout);
      idsByTag.put("layout/activity_splash_layout_0", R.layout.activity_splash_layout);
      idsByTag.put("layout/activity_user_info_0", R.layout.activity_user_info);
      idsByTag.put("layout/activity_user_info_setting_0", R.layout.activity_user_info_setting);
      idsByTag.put("layout/activity_web_view_0", R.layout.activity_web_view);
      idsByTag.put("layout/conversation_item_layout_0", R.layout.conversation_item_layout);
      idsByTag.put("layout/dialog_comment_replay_0", R.layout.dialog_comment_replay);
      idsByTag.put("layout/dialog_edit_comment_0", R.layout.dialog_edit_comment);
      idsByTag.put("layout/dialog_invite_friend_0", R.layout.dialog_invite_friend);
      idsByTag.put("layout/dialog_select_app_0", R.layout.dialog_select_app);
      idsByTag.put("layout/dialog_select_item_0", R.layout.dialog_select_item);
      idsByTag.put("layout/dialog_select_speed_0", R.layout.dialog_select_speed);
      idsByTag.put("layout/fragment_filp_friend_0", R.layout.fragment_filp_friend);
      idsByTag.put("layout/fragment_home_my_0", R.layout.fragment_home_my);
      idsByTag.put("layout/fragment_home_room_0", R.layout.fragment_home_room);
      idsByTag.put("layout/fragment_hx_chat_layout_0", R.layout.fragment_hx_chat_layout);
      idsByTag.put("layout/fragment_msg_layout_0", R.layout.fragment_msg_layout);
      idsByTag.put("layout/fragment_photo_view_0", R.layout.fragment_photo_view);
      idsByTag.put("layout/fragment_square_0", R.layout.fragment_square);
      idsByTag.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      idsByTag.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      idsByTag.put("layout/fragment_web_nav_layout_0", R.layout.fragment_web_nav_layout);
      idsByTag.put("layout/item_apply_friend_layout_0", R.layout.item_apply_friend_layout);
      idsByTag.put("layout/item_case_fans_0", R.layout.item_case_fans);
      idsByTag.put("layout/item_dynamic_comment_0", R.layout.item_dynamic_comment);
      idsByTag.put("layout/item_dynamic_image_layout_0", R.layout.item_dynamic_image_layout);
      idsByTag.put("layout/item_dynamic_images_layout_0", R.layout.item_dynamic_images_layout);
      idsByTag.put("layout/item_dynamic_praise_0", R.layout.item_dynamic_praise);
      idsByTag.put("layout/item_dynamic_text_layout_0", R.layout.item_dynamic_text_layout);
      idsByTag.put("layout/item_dynamic_video_layout_0", R.layout.item_dynamic_video_layout);
      idsByTag.put("layout/item_edit_photo_0", R.layout.item_edit_photo);
      idsByTag.put("layout/item_friend_list_0", R.layout.item_friend_list);
      idsByTag.put("layout/item_home_room_fragment_0", R.layout.item_home_room_fragment);
      idsByTag.put("layout/item_home_room_icons_0", R.layout.item_home_room_icons);
      idsByTag.put("layout/item_invite_friend_0", R.layout.item_invite_friend);
      idsByTag.put("layout/item_key_value_0", R.layout.item_key_value);
      idsByTag.put("layout/item_movie_web_select_0", R.layout.item_movie_web_select);
      idsByTag.put("layout/item_player_view_msg_list_0", R.layout.item_player_view_msg_list);
      idsByTag.put("layout/item_player_view_user_0", R.layout.item_player_view_user);
      idsByTag.put("layout/item_praise_notify_layout_0", R.layout.item_praise_notify_layout);
      idsByTag.put("layout/item_publish_select_topic_0", R.layout.item_publish_select_topic);
      idsByTag.put("layout/item_reward_item_layout_0", R.layout.item_reward_item_layout);
      idsByTag.put("layout/item_reward_layout_0", R.layout.item_reward_layout);
      idsByTag.put("layout/item_room_setting_layout_0", R.layout.item_room_setting_layout);
      idsByTag.put("layout/item_select_item_layout_0", R.layout.item_select_item_layout);
      idsByTag.put("layout/item_select_movie_0", R.layout.item_select_movie);
      idsByTag.put("layout/item_select_speed_0", R.layout.item_select_speed);
      idsByTag.put("layout/item_sign_week_layout_0", R.layout.item_sign_week_layout);
      idsByTag.put("layout/item_square_image_view_0", R.layout.item_square_image_view);
      idsByTag.put("layout/item_system_notify_layout_0", R.layout.item_system_notify_layout);
      idsByTag.put("layout/item_topic_layout_0", R.layout.item_topic_layout);
      idsByTag.put("layout/item_user_banner_layout_0", R.layout.item_user_banner_layout);
      idsByTag.put("layout/item_user_banner_small_layout_0", R.layout.item_user_banner_small_layout);
      idsByTag.put("layout/item_user_layout_0", R.layout.item_user_layout);
      idsByTag.put("layout/item_web_history_list_0", R.layout.item_web_history_list);
      idsByTag.put("layout/item_web_nav_list_0", R.layout.item_web_nav_list);
      // layout_banner_view is one of the four array-taking layouts. The tag resolved here is also
      // the one the View[] overload reads from views[0].
      idsByTag.put("layout/layout_banner_view_0", R.layout.layout_banner_view);
      idsByTag.put("layout/layout_dynamic_item_comment_view_0", R.layout.layout_dynamic_item_comment_view);
      idsByTag.put("layout/layout_dynamic_item_opt_view_0", R.layout.layout_dynamic_item_opt_view);
      idsByTag.put("layout/layout_dynamic_item_temp_view_0", R.layout.layout_dynamic_item_temp_view);
      idsByTag.put("layout/layout_dynamic_item_title_view_0", R.layout.layout_dynamic_item_title_view);
      idsByTag.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
      idsByTag.put("layout/layout_head_view_0", R.layout.layout_head_view);
      idsByTag.put("layout/layout_pp_image_view_0", R.layout.layout_pp_image_view);
      idsByTag.put("layout/layout_refresh_view_0", R.layout.layout_refresh_view);
      idsByTag.put("layout/layout_room_head_array_0", R.layout.layout_room_head_array);
      idsByTag.put("layout/layout_room_tag_0", R.layout.layout_room_tag);
      idsByTag.put("layout/layout_sex_age_0", R.layout.layout_sex_age);
      idsByTag.put("layout/layout_sex_age2_0", R.layout.layout_sex_age2);
      idsByTag.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      idsByTag.put("layout/layout_user_banner_view_0", R.layout.layout_user_banner_view);
      // Last entry, refresh_view. With it the map holds 104 tags, one per internal id.
      idsByTag.put("layout/refresh_view_0", R.layout.refresh_view);
    }
  }
}
