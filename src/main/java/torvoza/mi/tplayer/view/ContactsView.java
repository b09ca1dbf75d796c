/*
 * Wraps the inflated contacts layout and passes calls through to its list, its side bar and its
 * new-friend badge. initModule must run first, because it inflates the layout and fills the fields
 * that every other method uses.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.utils.sidebar.SideBar;

/**
 * 通讯录：搜索、新的朋友（验证）、群组三个入口，下面是好友列表和字母索引
 */
public class ContactsView extends LinearLayout {
    private ListView mListView;
    private SideBar mSideBar;
    private View mNewFriendMark;

    public ContactsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If another method runs before this one, it finds no views: the fields are still null and the
     * entry views are not yet inflated.
     */
    public void initModule(float ratio, float density) {
        LayoutInflater.from(getContext()).inflate(R.layout.contacts_view, this);
        mListView = findViewById(R.id.contacts_list);
        mSideBar = findViewById(R.id.contacts_sidebar);
        mNewFriendMark = findViewById(R.id.friend_verification_num);
    }

    /** The search, verification and group entries go to listener. */
    public void setListener(OnClickListener listener) {
        // One listener serves all three entries, so it must tell them apart by view id.
        findViewById(R.id.search_title).setOnClickListener(listener);
        findViewById(R.id.verify_ll).setOnClickListener(listener);
        findViewById(R.id.group_ll).setOnClickListener(listener);
    }

    public void setSideBarTouchListener(SideBar.OnTouchingLetterChangedListener listener) {
        mSideBar.setOnTouchingLetterChangedListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        // The list shows nothing until an adapter is set here.
        mListView.setAdapter(adapter);
    }

    public void setSelection(int position) {
        mListView.setSelection(position);
    }

    public void showContact() {
        mListView.setVisibility(View.VISIBLE);
    }

    public void dismissNewFriends() {
        // Nothing in this view shows the badge again once it is gone.
        mNewFriendMark.setVisibility(View.GONE);
    }
}
