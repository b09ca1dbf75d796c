// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): the message list of one conversation,
// a ListView (in a pull-to-load SwipeRefreshLayout) of the conversation's loaded messages, each row made by the
// row provider's presenters. The refresh calls may come from any thread.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {
    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        boolean onResendClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(EMMessage message);

        void onUserAvatarLongClick(String username);

        void onMessageInProgress(EMMessage message);
    }

    public EMConversation conversation;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private String toChatUsername, imgPath;
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener itemClickListener;
    private final MessageAdapter adapter = new MessageAdapter();

    public EaseChatMessageList(Context context) {
        super(context);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the list. */
    public void init(Context context) {
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        refreshLayout.addView(listView);
        addView(refreshLayout);
    }

    /** chatType 1 = one-to-one, otherwise a group; the conversation is made when it does not exist yet. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider provider) {
        this.toChatUsername = toChatUsername;
        this.provider = provider;
        // Any chat type other than 1 gives a group conversation in this stub; EaseUI maps its chat
        // room type (3) to a chat room conversation instead.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    /** The other side's avatar, shown on its rows when its messages carry none. */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void refresh() {
        main.post(adapter::reload);
    }

    public void refreshSelectLast() {
        main.post(() -> {
            adapter.reload();
            listView.setSelection(adapter.getCount() - 1);
        });
    }

    public void refreshSeekTo(int position) {
        main.post(() -> {
            adapter.reload();
            listView.setSelection(position);
        });
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private class MessageAdapter extends BaseAdapter {
        private List<EMMessage> messages = new ArrayList<>();

        void reload() {
            if (conversation != null) messages = conversation.getAllMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Only the provider's own row kinds are counted here, and a null provider throws;
            // EaseUI's adapter checks for a null provider and adds its built-in row types to the
            // provider's.
            return provider.getCustomChatRowTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return provider.getCustomChatRowType(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter;
            if (convertView == null) {
                presenter = provider.getCustomChatRow(message, position, this);
                // When the provider gives no presenter, every kind of message gets the text
                // presenter here; EaseUI picks its built-in presenter by the message's type.
                if (presenter == null) presenter = new EaseChatTextPresenter();
                convertView = presenter.createChatRow(getContext(), message, position, toChatUsername, this);
                convertView.setTag(presenter);
            } else {
                presenter = (EaseChatRowPresenter) convertView.getTag();
            }
            presenter.setup(message, itemClickListener, imgPath);
            return convertView;
        }
    }
}
