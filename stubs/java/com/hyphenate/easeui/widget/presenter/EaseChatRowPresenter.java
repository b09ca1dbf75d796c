// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): makes a message list row and sets it up
// for each message shown in it.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;

public class EaseChatRowPresenter {
    private EaseChatRow row;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, String username, BaseAdapter adapter) {
        row = onCreateChatRow(cxt, message, position, username, adapter);
        return row;
    }

    public void setup(EMMessage message, EaseChatMessageList.MessageListItemClickListener listener, String imgPath) {
        row.setUpView(message, listener, imgPath);
    }

    public EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, String username, BaseAdapter adapter) {
        return new EaseChatRowDefault(cxt, message, position, username, adapter);
    }
}
