/*
 * Wires the chat input controls through a fluent chain that starts with with(activity) and ends
 * with build(). Each bind call stores a view or sets a click listener on it, and the listeners
 * read the stored views only when clicked. So setEmotionView, setViewPager, bindToEditText and
 * bindToVoiceText must all be called before build and before any click. The emotion panel and the
 * keyboard take turns: showing a page hides the keyboard, and closing the panel from its own
 * button brings the keyboard back.
 */
package torvoza.mi.tplayer.view.chatview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import torvoza.mi.tplayer.bean.MessageInfo;

/**
 * Input area of a chat: the emotion button opens the emotion page of the panel, the add button
 * its function page, the voice button swaps the text box for the voice label, and the send button
 * posts the typed text as the user's own text message (type 2, msgType 1) on the EventBus.
 */
public class EmotionInputDetector {
    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private EditText mEditText;
    private TextView mVoiceText;
    private int userId;
    private String userIMG;
    private boolean isRoom;

    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.mActivity = activity;
        // The input method manager is fetched once here and used for every show and hide of the
        // keyboard.
        detector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return detector;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        // The emotion button uses ViewPager index 0; the add button uses index 1.
        emotionButton.setOnClickListener(v -> showPage(0));
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        addButton.setOnClickListener(v -> showPage(1));
        return this;
    }

    public EmotionInputDetector bindToUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public EmotionInputDetector bindUserIMG(String userIMG) {
        this.userIMG = userIMG;
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        sendButton.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            // Blank text is ignored, but text that passes the check is sent untrimmed, spaces
            // included.
            if (text.trim().isEmpty()) return;
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setContent(text);
            messageInfo.setType(2);
            messageInfo.setMsgType(1);
            messageInfo.setHeader(userIMG);
            // Subscribers of the default EventBus receive the message; the box is cleared only
            // after the post.
            EventBus.getDefault().post(messageInfo);
            mEditText.setText("");
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        voiceButton.setOnClickListener(v -> {
            // The panel closes first, without opening the keyboard.
            hideEmotionLayout(false);
            boolean voice = mVoiceText.getVisibility() != View.VISIBLE;
            mVoiceText.setVisibility(voice ? View.VISIBLE : View.GONE);
            mEditText.setVisibility(voice ? View.GONE : View.VISIBLE);
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        return this;
    }

    public EmotionInputDetector setIsRoom(boolean isRoom) {
        this.isRoom = isRoom;
        return this;
    }

    public EmotionInputDetector build() {
        // The chain starts with the panel closed, which needs setEmotionView to have been called
        // before.
        hideEmotionLayout(false);
        return this;
    }

    private void showPage(int page) {
        // Pressing the button of the page already showing closes the panel and opens the keyboard;
        // pressing the other page's button switches pages without closing the panel.
        if (mEmotionLayout.getVisibility() == View.VISIBLE && mViewPager.getCurrentItem() == page) {
            hideEmotionLayout(true);
            return;
        }
        // The keyboard is closed before the panel opens, so only one of them is up at a time.
        hideSoftInput();
        mViewPager.setCurrentItem(page);
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    /** Closes the panel; with showSoftInput the keyboard opens on the text box instead. */
    public void hideEmotionLayout(boolean showSoftInput) {
        mEmotionLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        // Closes the keyboard for the window that holds the text box.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /** True when the back press closed an open panel. */
    public boolean interceptBackPress() {
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }
}
