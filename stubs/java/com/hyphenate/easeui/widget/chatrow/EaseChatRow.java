// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): one row of the message list. A subclass
// inflates and finds its views once and fills them for each message; a tap on the row is a bubble click, a long
// press a bubble long click.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected String imgPath;

    public EaseChatRow(Context context, EMMessage message, int position, String username, BaseAdapter adapter) {
        super(context);
        this.message = message;
        inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
        setOnClickListener(v -> {
            if (itemClickListener == null || !itemClickListener.onBubbleClick(this.message)) onBubbleClick();
        });
        setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onBubbleLongClick(this.message);
            return true;
        });
    }

    public void setUpView(EMMessage message, EaseChatMessageList.MessageListItemClickListener listener, String imgPath) {
        this.message = message;
        this.itemClickListener = listener;
        this.imgPath = imgPath;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** What a tap does when the list's listener leaves it. */
    protected void onBubbleClick() {
    }
}
