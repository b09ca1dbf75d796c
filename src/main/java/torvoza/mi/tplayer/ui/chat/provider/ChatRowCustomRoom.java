/*
 * Chat list row that shows a custom "room" message: an image and a line of text. EaseChatRowCustom
 * drives the row through onInflateView, onFindViewById and onSetUpView. The first picks the
 * received or sent layout from the message direction, the second caches the two views, and the
 * last fills them from the custom body's string parameters.
 */
package torvoza.mi.tplayer.ui.chat.provider;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowCustom;

import java.util.Map;

import torvoza.mi.tplayer.R;

public class ChatRowCustomRoom extends EaseChatRowCustom {

    public TextView messageText;
    public ImageView roomImage;

    public ChatRowCustomRoom(Context context, EMMessage message, int position, String username, BaseAdapter adapter) {
        super(context, message, position, username, adapter);
    }

    @Override
    public void onFindViewById() {
        messageText = findViewById(R.id.message_text);
        roomImage = findViewById(R.id.room_image);
    }

    @Override
    public void onInflateView() {
        // Received messages use row_received_room. Every other direction uses row_sent_room, and
        // the two layouts are expected to share the ids looked up in onFindViewById.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.row_received_room : R.layout.row_sent_room, this);
    }

    @Override
    public void onSetUpView() {
        final EMCustomMessageBody customMessageBody = (EMCustomMessageBody) message.getBody();
        // The body is cast to EMCustomMessageBody without a check, so this row must only be used
        // for custom messages. Values are looked up by fixed keys, and a missing key yields null.
        final Map<String, String> params = customMessageBody.getParams();
        final String roomId = params.get("roomId");
        final String password = params.get("roomPwd");
        final String image = params.get("roomImg");
        final String content = params.get("content");

        // A null or unloadable image URL falls back to the default movie placeholder.
        ImageLoader.displayImage(roomImage, image, R.mipmap.default_movie_placeholder);
        // This local String shadows the inherited message field for the rest of the method.
        // TextUtils.isEmpty treats both null and "" as empty, and either one shows the fixed
        // default text.
        String message = TextUtils.isEmpty(content) ?
                "\u9080\u8bf7\u4f60\u6765\u548c\u6211\u4e00\u8d77\u770b\u7535\u5f71\uff0c\u5feb\u70b9\u51fb\u52a0\u5165\u5427\uff01" : content;
        messageText.setText(message);
    }
}
