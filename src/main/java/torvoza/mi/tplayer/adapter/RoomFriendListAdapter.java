/*
 * ListView adapter over friends, where a letter header is shown only on the first row of each
 * group. Grouping compares each row with the one above it using letterOf. Headers and
 * getSectionForLetter are therefore right only if mData is already ordered by letter, since the
 * adapter never sorts. getSectionForLetter gives a row to jump to for a letter.
 */
package torvoza.mi.tplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.database.FriendEntry;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * 好友列表：按索引字母排好的好友，每组第一个显示字母
 */
public class RoomFriendListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Public and read directly by getCount and getView, so after changing or replacing it the
     * owner must call notifyDataSetChanged.
     */
    public List<FriendEntry> mData;
    private final boolean isSelectMode;

    public RoomFriendListAdapter(Context context, List<FriendEntry> list, boolean isSelectMode) {
        mContext = context;
        mData = list;
        this.isSelectMode = isSelectMode;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Position of the first friend under this letter, or -1. */
    public int getSectionForLetter(String letter) {
        // A linear scan that returns the first case-insensitive match, e.g. "b" finds the first
        // friend whose letter starts with "B".
        for (int i = 0; i < mData.size(); i++) {
            if (letter.equalsIgnoreCase(letterOf(mData.get(i)))) return i;
        }
        return -1;
    }

    private static String letterOf(FriendEntry friend) {
        // A null or empty letter falls into the "#" group, and only the first character counts, so
        // "Zh" and "Z" share group "Z".
        return friend.letter == null || friend.letter.isEmpty() ? "#" : friend.letter.substring(0, 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        }
        FriendEntry friend = mData.get(position);
        TextView letter = convertView.findViewById(R.id.contact_letter);
        // A header shows when the letter differs from the row above, e.g. letters A, A, B give
        // headers on rows 0 and 2. Visibility is set on every bind because recycled views keep
        // their old state.
        boolean first = position == 0 || !letterOf(mData.get(position - 1)).equalsIgnoreCase(letterOf(friend));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(letterOf(friend).toUpperCase());
        ((TextView) convertView.findViewById(R.id.contact_name)).setText(friend.displayName);
        ImageView head = convertView.findViewById(R.id.contact_head);
        // The avatar is appended to Constants.baseUrl, so it is stored as a path relative to that
        // base.
        Glide.with(mContext).load(Constants.baseUrl + friend.avatar).placeholder(R.mipmap.default_head).into(head);
        return convertView;
    }
}
