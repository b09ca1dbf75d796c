/*
 * Binds the views of a New_ChatActivity to its fields in ButterKnife style and clears them again.
 * The constructor looks up ten views by id inside a source view and assigns each one to the
 * matching field on the target. unbind sets the same ten fields, and the stored target, back to
 * null. A binding can be unbound only once.
 */
package torvoza.mi.tplayer.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.chatview.NoScrollViewPager;

public class New_ChatActivity_ViewBinding implements Unbinder {
  private New_ChatActivity target;

  @UiThread
  public New_ChatActivity_ViewBinding(New_ChatActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public New_ChatActivity_ViewBinding(New_ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field for that error message.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", EasyRecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.VCover = Utils.findRequiredViewAsType(source, R.id.v_cover, "field 'VCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    New_ChatActivity target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to these views.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.VCover = null;
  }
}
