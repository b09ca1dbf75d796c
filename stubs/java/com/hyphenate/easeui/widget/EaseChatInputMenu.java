// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): the chat input bar. A text field with a
// send button, a hold-to-talk button (behind the voice toggle) and a "+" panel of the registered extend items.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        void onTyping(CharSequence s, int start, int before, int count);

        void onSendMessage(String content);

        /**
         * Never called in this stub, which has no emoji panel; EaseUI's input menu calls it when a
         * big expression in its emoji panel is tapped.
         */
        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /** The text field of the bar. */
    public class PrimaryMenu {
        public void onEmojiconInputEvent(CharSequence text) {
            edit.append(text);
        }
    }

    /** No voice toggle and no "+" panel, text only. */
    public boolean setNoOpt;
    private final EditText edit;
    private final Button voice, speak, more, send;
    private final LinearLayout extend;
    private final PrimaryMenu primaryMenu = new PrimaryMenu();
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        voice = button(bar, "语音");
        edit = new EditText(context);
        bar.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speak = button(bar, "按住 说话");
        speak.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speak.setVisibility(GONE);
        more = button(bar, "+");
        send = button(bar, "发送");
        addView(bar);
        extend = new LinearLayout(context);
        extend.setVisibility(GONE);
        addView(extend);

        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            edit.setText("");
            if (listener != null) listener.onSendMessage(text);
        });
        voice.setOnClickListener(v -> {
            boolean talk = speak.getVisibility() != VISIBLE;
            speak.setVisibility(talk ? VISIBLE : GONE);
            edit.setVisibility(talk ? GONE : VISIBLE);
            voice.setText(talk ? "键盘" : "语音");
        });
        more.setOnClickListener(v -> extend.setVisibility(extend.getVisibility() == VISIBLE ? GONE : VISIBLE));
        speak.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTyping(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private Button button(LinearLayout parent, String text) {
        Button b = new Button(getContext());
        b.setText(text);
        parent.addView(b);
        return b;
    }

    public void init() {
        voice.setVisibility(setNoOpt ? GONE : VISIBLE);
        more.setVisibility(setNoOpt ? GONE : VISIBLE);
    }

    public PrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setPadding(24, 12, 24, 12);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extend.addView(item);
    }

    public void hideExtendMenuContainer() {
        extend.setVisibility(GONE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }
}
