/*
 * Shows a paged contacts list with pull-to-refresh and load-more, handing data work and the view's
 * click, list and side-bar touch events to one RoomChatController. A refresh resets the page
 * counter to 1 and a load-more raises it before asking the controller for that page. The
 * controller's EndCallback then stops both indicators. On an addFriend event, a stored friend
 * recommendation becomes a saved friend entry, indexed by a letter taken from its display name,
 * and is passed to the controller.
 */
package torvoza.mi.tplayer.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.controller.RoomChatController;
import torvoza.mi.tplayer.database.FriendEntry;
import torvoza.mi.tplayer.database.FriendRecommendEntry;
import torvoza.mi.tplayer.entity.Event;
import torvoza.mi.tplayer.entity.EventType;
import torvoza.mi.tplayer.utils.ThreadUtil;
import torvoza.mi.tplayer.utils.pinyin.HanziToPinyin;
import torvoza.mi.tplayer.view.ContactsView;

public class ContactsActivity extends BaseActivity {
    private Activity mContext;
    private ContactsView mContactsView;
    private RoomChatController mContactsController;
    private RefreshLayout mRefreshLayout;
    /**
     * Page number sent to refreshContact. A refresh resets it to 1, each load-more raises it by
     * one first, and nothing lowers it.
     */
    int NowPage = 1;//当前加载页数

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
        setContentView(R.layout.fragment_contacts);
        mContactsView = (ContactsView) findViewById(R.id.contacts_view);
        mContactsView.initModule(mRatio, mDensity);
        mContactsController = new RoomChatController(mContactsView, this);
        // One callback serves both gestures, so it finishes both indicators. It reads
        // mRefreshLayout when it is called, not here, so that field must be assigned before the
        // controller calls it.
        mContactsController.EndCallback = new ClickCallBack() {
            @Override
            public void onNormalCallBack() {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        };

        mContactsView.setOnClickListener(mContactsController);
        mContactsView.setListener(mContactsController);
        mContactsView.setSideBarTouchListener(mContactsController);
        findViewById(R.id.return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //下拉刷新
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Must come after mRefreshLayout is assigned, because setThemeColor dereferences it.
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.autoRefresh();
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reset so the page after a refresh is page 2 for the next load-more.
                NowPage = 1;
                mContactsController.refreshContact(NowPage);

            }
        });

        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment, so the first load-more after a refresh asks for page 2, not page
                // 1 again.
                ++NowPage;
                mContactsController.refreshContact(NowPage);
            }
        });
    }

    private void setThemeColor(int color, int statusColor) {
        // The header uses the given color as primary with white as accent.
        mRefreshLayout.setPrimaryColorsId(color, android.R.color.white);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, statusColor));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mContactsView.showContact();
        // Each return to the screen starts a refresh, which resets NowPage to 1 through the
        // refresh listener.
        mRefreshLayout.autoRefresh();
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 同步通讯录
     *
     * @param event
     */
    public void onEventMainThread(Event event) {
        EventType eventType = event.getType();
        if (eventType == EventType.addFriend) {
            //同意好友
            FriendRecommendEntry entry = FriendRecommendEntry.getEntry(event.getFriendId());
            // Does nothing when no stored recommendation matches the event's friend id.
            if (null != entry) {
                FriendEntry friend = FriendEntry.getFriend(entry.user, entry.username, entry.appKey);
                // Skips users who are already friends, so a repeated event never saves a duplicate
                // entry.
                if (null == friend) {
                    friend = new FriendEntry(entry.uid, entry.username, entry.noteName, entry.nickName,
                            entry.appKey, entry.avatar, entry.displayName, getLetter(entry.displayName), entry.user);
                    friend.save();
                    mContactsController.refresh(friend);
                }
            }
        }
    }

    /**
     * Gives the side-bar index letter: the first character of the name's pinyin, or of its raw
     * text, uppercased if it is A–Z, else "#". Example: text starting with "w" gives "W", text
     * starting with "3" gives "#", and no tokens give "#".
     */
    private String getLetter(String name) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                // type 2: pinyin token
                if (token.type == 2) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        if (sb.length() == 0) {
            return "#";
        }
        // substring(0, 1) cannot fail here, because the empty case returned above.
        String l = sb.toString().substring(0, 1).toUpperCase();
        if (l.matches("[A-Z]")) {
            return l.toUpperCase();
        } else {
            return "#";
        }
    }
}
