/*
 * Finds the chat screen's views under a root view and stores each one in a field of the given
 * activity, then later clears those same fields. The constructor fills twenty-one activity fields
 * in one pass, and unbind releases them once; a second unbind call throws rather than doing
 * nothing. The binding's only state is the activity reference, which also marks whether binding is
 * still active.
 */
package torvoza.mi.tplayer.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.chatview.NoScrollViewPager;

public class RoomChatActivity_ViewBinding implements Unbinder {
    /**
     * Set by the second constructor and nulled by unbind; null means the fields have already been
     * cleared.
     */
    private RoomChatActivity target;

    @UiThread
    public RoomChatActivity_ViewBinding(RoomChatActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomChatActivity_ViewBinding(RoomChatActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class;
        // ButterKnife throws an IllegalStateException naming the quoted field if the id is absent
        // or the view has another type, so layout ids and field types must stay in step.
        target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", EasyRecyclerView.class);
        target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
        target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
        target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
        target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
        target.TopLayout = Utils.findRequiredViewAsType(source, R.id.Top_layout, "field 'TopLayout'", RelativeLayout.class);
        target.RequestView = Utils.findRequiredViewAsType(source, R.id.RequestView, "field 'RequestView'", RelativeLayout.class);
        target.UserInfoLV = Utils.findRequiredViewAsType(source, R.id.UserInfoLV, "field 'UserInfoLV'", ListView.class);
        target.UserInfoView = Utils.findRequiredViewAsType(source, R.id.UserInfoView, "field 'UserInfoView'", LinearLayout.class);
        target.MovieListView = Utils.findRequiredViewAsType(source, R.id.MovieListView, "field 'MovieListView'", RelativeLayout.class);
        target.VoiceLayout = Utils.findRequiredViewAsType(source, R.id.VoiceLayout, "field 'VoiceLayout'", RelativeLayout.class);
        target.refuseLayout2 = Utils.findRequiredViewAsType(source, R.id.refuseLayout2, "field 'refuseLayout2'", LinearLayout.class);
        target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
        target.refuseLayout = Utils.findRequiredViewAsType(source, R.id.refuseLayout, "field 'refuseLayout'", LinearLayout.class);
        target.ChatView = Utils.findRequiredViewAsType(source, R.id.ChatView, "field 'ChatView'", LinearLayout.class);
        target.MovieInfoPlayLV = Utils.findRequiredViewAsType(source, R.id.MovieInfoPlayLV, "field 'MovieInfoPlayLV'", ListView.class);
        target.InputView = Utils.findRequiredViewAsType(source, R.id.InputView, "field 'InputView'", LinearLayout.class);
    }

    /**
     * Must null exactly the fields set in the constructor; a field bound there but not cleared
     * here keeps its view referenced.
     */
    @Override
    @CallSuper
    public void unbind() {
        RoomChatActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call reaches the guard above.
        this.target = null;

        // Dropping these references lets the views be garbage-collected even if something still
        // holds the activity object.
        target.chatList = null;
        target.emotionVoice = null;
        target.editText = null;
        target.voiceText = null;
        target.emotionButton = null;
        target.emotionAdd = null;
        target.emotionSend = null;
        target.viewpager = null;
        target.emotionLayout = null;
        target.TopLayout = null;
        target.RequestView = null;
        target.UserInfoLV = null;
        target.UserInfoView = null;
        target.MovieListView = null;
        target.VoiceLayout = null;
        target.refuseLayout2 = null;
        target.answerLayout = null;
        target.refuseLayout = null;
        target.ChatView = null;
        target.MovieInfoPlayLV = null;
        target.InputView = null;
    }
}
