/*
 * One search result row inflated into this LinearLayout. A tap anywhere on the row calls the
 * public callback if one is set. The add button is exposed so the list can attach its own handler,
 * and SetData fills only the nickname and head image.
 */
package torvoza.mi.tplayer.view.listview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.UserInfosData;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * One user of a friend search: head, nickname and an add button; a tap on the row goes to the
 * callback.
 */
public class SearchFriendListItem extends LinearLayout {
    ImageView head;
    TextView nameTV;
    public Button AddFriend;
    public ClickCallBack callback;

    public SearchFriendListItem(Context mcontext) {
        super(mcontext);
        // With this as the root, the layout is attached to the item and the returned view is the
        // item itself.
        View rootView = LayoutInflater.from(mcontext).inflate(R.layout.search_friend_item, this);
        head = rootView.findViewById(R.id.search_friend_head);
        nameTV = rootView.findViewById(R.id.search_friend_name);
        AddFriend = rootView.findViewById(R.id.search_friend_add);
        // The callback is read at tap time, so it may be assigned after construction.
        rootView.setOnClickListener(v -> {
            if (callback != null) callback.onNormalCallBack();
        });
    }

    public void SetData(UserInfosData.UserInfoClass user, Intent intent) {
        nameTV.setText(user.nickname);
        // The head path is joined onto the configured server address, and the default head shows
        // until Glide loads the image.
        Glide.with(getContext()).load(Constants.baseUrl + user.headImg).placeholder(R.mipmap.default_head).into(head);
    }
}
