/*
 * Presenter for custom room messages that builds a ChatRowCustomRoom row for each message it is
 * asked to display.
 */
package app.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatCustomPresenter;

import torvoza.mi.tplayer.ui.chat.provider.ChatRowCustomRoom;

public class CustomRoomPresenter extends EaseChatCustomPresenter {
    @Override
    public EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, String username, BaseAdapter adapter) {
        // Each call creates a fresh row bound to the given context, message, position, username
        // and adapter.
        return new ChatRowCustomRoom(cxt, message, position, username, adapter);
    }
}
