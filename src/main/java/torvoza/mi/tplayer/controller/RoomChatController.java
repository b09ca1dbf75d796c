/*
 * Drives a contacts list screen. Taps on the new-friend, group and search entries open other
 * activities, and touching a sidebar letter scrolls the list to that section. A
 * RoomFriendListAdapter is filled either one friend at a time through refresh or page by page
 * through refreshContact. Calls go to whichever of ContactsView or ContactsRelativeView the
 * constructor received; the other stays null. refreshContact merges paged responses into the
 * shared FriendData field, rebuilds mList sorted by PinyinComparator, and finishes each callback
 * by invoking EndCallback.
 */
package torvoza.mi.tplayer.controller;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.friend.ApplyFriendActivity;
import torvoza.mi.tplayer.activity.GroupActivity;
import torvoza.mi.tplayer.activity.SearchContactsActivity;
import torvoza.mi.tplayer.adapter.RoomFriendListAdapter;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.FriendData;
import torvoza.mi.tplayer.database.FriendEntry;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.pinyin.PinyinComparator;
import torvoza.mi.tplayer.utils.sidebar.SideBar;
import torvoza.mi.tplayer.view.ContactsRelativeView;
import torvoza.mi.tplayer.view.ContactsView;

import org.json.JSONException;

public class RoomChatController implements View.OnClickListener, SideBar.OnTouchingLetterChangedListener {
    private ContactsView mContactsView;
    private ContactsRelativeView mContactsRelativeView;
    private RoomFriendListAdapter mAdapter;
    private Activity mContext;
    //Chat,Contacts的数据源
    private List<FriendEntry> mList = new ArrayList<FriendEntry>();
    private List<FriendEntry> forDelete= new ArrayList<FriendEntry>();

    /**
     * Also invoked from the normal and error callbacks, so a failed request ends the same way a
     * successful one does.
     */
    public ClickCallBack EndCallback;
    /**
     * Each constructor sets exactly one of the two view fields, and every later view call checks
     * mContactsView first to choose between them.
     */
    public RoomChatController(ContactsView contactsView, Activity context){
        mContactsView = contactsView;
        mContext = context;
    }
    public RoomChatController(ContactsView contactsView, FragmentActivity context){
        mContactsView = contactsView;
        mContext = context;
    }
    public RoomChatController(ContactsRelativeView contactsRealtiveView, FragmentActivity context){
        mContactsRelativeView = contactsRealtiveView;
        mContext = context;
    }

    /**
     * Holds the rows loaded so far across refreshContact calls: page 1 replaces it and later pages
     * append to its list.
     */
    FriendData data = new FriendData();

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Each handled id opens its activity with the slide-in animation; only the new-friends
        // entry also clears the new-friends marker on the active view.
        switch (v.getId()) {
            //新的朋友
            case R.id.verify_ll:
                intent.setClass(mContext, ApplyFriendActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                if (mContactsView != null) {
                    mContactsView.dismissNewFriends();
                } else {
                    mContactsRelativeView.dismissNewFriends();
                }
                break;
            //群聊
            case R.id.group_ll:
                intent.setClass(mContext, GroupActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            //添加朋友
            case R.id.search_title:
                intent.setClass(mContext, SearchContactsActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            default:
                break;
        }
    }
    //改变字母事件
    @Override
    public void onTouchingLetterChanged(String s) {
        if(mAdapter!=null) {
            // getSectionForLetter gives -1 when no entry starts the section, and the count check
            // keeps the selection inside the list. For example, "B" mapped to position 4 in a
            // 10-row list selects row 4.
            int position = mAdapter.getSectionForLetter(s);
            if (position != -1) {
                if (position < mAdapter.getCount()) {
                    if (mContactsView != null) {
                        mContactsView.setSelection(position);
                    } else {
                        mContactsRelativeView.setSelection(position);
                    }
                }
            }
        }
    }

    public void refresh(FriendEntry friend){

        mList.add(friend);
        // The first call only builds and attaches the adapter around mList; sorting happens on later calls.
        if (mAdapter == null){
            mAdapter = new RoomFriendListAdapter(mContext,mList,false);
            if (mContactsView != null) {
                mContactsView.setAdapter(mAdapter);
            } else {
                mContactsRelativeView.setAdapter(mAdapter);
            }
        }else {
            Collections.sort(mList,new PinyinComparator());
        }
        // Runs on both branches, so the added row is shown even on the first call before any
        // sorting.
        mAdapter.notifyDataSetChanged();
    }

    public void refreshContact(final int page) {
        Gson gson=new Gson();
        // Request body for command 302, whose data field is itself a JSON string carrying the page
        // and a fixed page size of 20; page 2 gives {"page":2,"pageSize":20}.
        String jsonbody="{\"cmd\":302,\"data\":\"{\\\"page\\\":"+page+",\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}";
        try {

            ServiceManager.CommonAPI(jsonbody, new CallBackBase() {
                @Override
                public void onComputeEnd(String result) throws JSONException {

                    // later pages are appended to the already loaded list
                    if (page > 1) {
                        // The result code comes from the newest page even when its rows are
                        // appended to older ones.
                        data.code=new Gson().fromJson(result, FriendData.class).code;
                       FriendData helper = new Gson().fromJson(result, FriendData.class);
                        // If no earlier page has been stored, data.data is null and the rows of
                        // this later page are not added.
                        if (helper != null && helper.data != null && data.data != null) {

                            int dataCount = helper.data.size();
                            for (int i = 0; i < dataCount; i++) {
                                data.data.add(helper.data.get(i));
                            }
                        }
                    }else {
                        // Page 1 discards everything accumulated from earlier loads.
                        data = new Gson().fromJson(result, FriendData.class);

                    }

                    // The list is rebuilt from all accumulated rows, so after page 2 it shows
                    // pages 1 and 2 together.
                    mList=new ArrayList<FriendEntry>();

                    if(data.code==0&&data.data!=null) {
                        int length = data.data.size();
                        for (int i = 0; i < length; i++) {
                            FriendEntry entry = new FriendEntry();
                            entry.uid = Long.parseLong(""+data.data.get(i).userId);
                            entry.username = data.data.get(i).jUsername;
                            entry.avatar = data.data.get(i).headImg;
                            entry.displayName = data.data.get(i).nickname;
                            entry.nickName = data.data.get(i).nickname;
                            // The letter drives sorting and sidebar sections; a missing or empty
                            // nickname is grouped under "#".
                            if (data.data.get(i).nickname != null && !data.data.get(i).nickname.isEmpty()) {
                                entry.letter = data.data.get(i).nickname;
                            } else {
                                entry.letter = "#";
                            }
                            mList.add(entry);
                        }
                        Collections.sort(mList, new PinyinComparator());
                        if (null == mAdapter) {
                            mAdapter = new RoomFriendListAdapter(mContext, mList,false);
                            if (mContactsView != null) {
                                mContactsView.setAdapter(mAdapter);

                            } else {
                                mContactsRelativeView.setAdapter(mAdapter);
                            }

                        } else {
                            // mList is a new object after the rebuild above, so the adapter must
                            // be pointed at it before notifying.
                            mAdapter.mData = mList;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // EndCallback must be set before refreshContact; here it runs whatever the
                    // code and data are.
                    EndCallback.onNormalCallBack();
                }

                @Override
                public void onNormalCallBack() {
                    EndCallback.onNormalCallBack();
                }

                @Override
                public void onErrorlCallBack(String error_msg) {
                    // The error message is not used; the listener only learns that loading
                    // finished.
                    EndCallback.onNormalCallBack();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while submitting the request are only printed, and EndCallback is
            // not called in that case.
            e.printStackTrace();
        }
    }
}
