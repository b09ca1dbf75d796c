/*
 * Assigns each chat message a row view type id and a presenter that draws it. getCustomChatRowType
 * splits image, voice and custom messages whose int attribute "cmd" is 601 into a received id and
 * a sent id. Every other message falls back to ids 0 and 1. getCustomChatRowPresenter picks the
 * presenter class from the same message type and attribute.
 */
package app.chat.row;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatImagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter;

/**
 * chat row provider
 */
public class CustomChatRowProvider implements EaseCustomChatRowProvider {

    /**
     * Number of row view types this provider declares; the type ids returned below range from 0 to
     * 7.
     */
    @Override
    public int getCustomChatRowTypeCount() {
        // total count of chat row view types
        return 9;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // Each handled type yields a pair of ids with received first: for example a received image
        // gives 2 and a sent image gives 3.
        switch (message.getType()) {
            case IMAGE:
                return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 3;
            case VOICE:
                return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 5;
            case CUSTOM:
                // A missing "cmd" attribute reads as -1, so only custom messages carrying 601 get
                // ids 6 or 7; other custom messages break out to the default pair.
                if (message.getIntAttribute("cmd", -1) == 601) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 6 : 7;
                }
                break;
            default:
                break;
        }

        // Text messages, other types and custom messages without cmd 601 land here: 0 when
        // received, 1 when sent.
        return message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1;
    }

    @Override
    public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        // Text, image and voice messages get their stock presenters, and custom messages with cmd
        // 601 get the room presenter.
        switch (message.getType()) {
            case TXT:
                return new EaseChatTextPresenter();
            case IMAGE:
                return new EaseChatImagePresenter();
            case VOICE:
                return new EaseChatVoicePresenter();
            case CUSTOM:
                if (message.getIntAttribute("cmd", -1) == 601) {
                    return new CustomRoomPresenter();
                }
                break;
        }
        // Custom messages without cmd 601, and any type not listed above, get no presenter.
        return null;
    }

}
