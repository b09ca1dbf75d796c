// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): the row of the text, image and voice
// presenters: avatar and sender name (taps go to the avatar listeners), then the text, the picture, or the voice
// length (a tap plays it). Sent messages stand on the right.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.io.File;

public class EaseChatRowDefault extends EaseChatRow {
    private ImageView avatar, picture;
    private TextView name, text;

    public EaseChatRowDefault(Context context, EMMessage message, int position, String username, BaseAdapter adapter) {
        super(context, message, position, username, adapter);
    }

    @Override
    protected void onInflateView() {
        setOrientation(VERTICAL);
        setPadding(16, 8, 16, 8);
        LinearLayout head = new LinearLayout(getContext());
        avatar = new ImageView(getContext());
        head.addView(avatar, new LayoutParams(72, 72));
        name = new TextView(getContext());
        head.addView(name);
        addView(head);
        text = new TextView(getContext());
        addView(text);
        picture = new ImageView(getContext());
        picture.setAdjustViewBounds(true);
        picture.setMaxHeight(360);
        picture.setMaxWidth(360);
        addView(picture);
    }

    @Override
    protected void onFindViewById() {
        avatar.setOnClickListener(v -> itemClickListener.onUserAvatarClick(message));
        avatar.setOnLongClickListener(v -> {
            itemClickListener.onUserAvatarLongClick(message.getFrom());
            return true;
        });
    }

    @Override
    protected void onSetUpView() {
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        setGravity(received ? Gravity.START : Gravity.END);
        text.setGravity(getGravity());
        name.setText(received ? message.getStringAttribute("send_name", message.getFrom()) : "");
        String head = message.getStringAttribute("send_headImg", received ? imgPath : null);
        if (head != null && !head.isEmpty()) Glide.with(getContext()).load(head).into(avatar);
        text.setVisibility(VISIBLE);
        picture.setVisibility(GONE);
        if (message.getBody() instanceof EMTextMessageBody) {
            EaseSmileUtils.setTextInfo(text, ((EMTextMessageBody) message.getBody()).getMessage());
        } else if (message.getBody() instanceof EMVoiceMessageBody) {
            text.setText("((( " + ((EMVoiceMessageBody) message.getBody()).getLength() + "''");
        } else if (message.getBody() instanceof EMFileMessageBody) {
            text.setVisibility(GONE);
            picture.setVisibility(VISIBLE);
            // Loads the full picture; EaseUI's image row shows the body's thumbnail instead.
            Glide.with(getContext()).load(source()).into(picture);
        } else {
            text.setText("[" + message.getType() + "]");
        }
    }

    @Override
    protected void onBubbleClick() {
        if (!(message.getBody() instanceof EMVoiceMessageBody)) return;
        // Each tap starts its own player here, so taps on voice rows play over each other;
        // EaseUI's voice row stops the voice already playing first.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(source());
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
            e.printStackTrace();
        }
    }

    /** The file the sender kept, else the copy on the relay. */
    private String source() {
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        return new File(body.getLocalUrl()).isFile() ? body.getLocalUrl() : body.getRemoteUrl();
    }
}
