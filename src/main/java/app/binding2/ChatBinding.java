/*
 * Abstract data-binding base for a chat screen layout. Its one constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, and it declares no bindable
 * values.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

public abstract class ChatBinding extends ViewDataBinding {
    public ChatBinding(Object bindingComponent, View view, int fieldCount,
                       EaseChatInputMenu inputMenu, EaseChatMessageList messageList,
                       EaseVoiceRecorderView voiceRecorder) {
        super(bindingComponent, view, fieldCount);
    }
}
