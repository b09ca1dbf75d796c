// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): the base of rows for custom messages.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRowCustom extends EaseChatRow {
    public EaseChatRowCustom(Context context, EMMessage message, int position, String username, BaseAdapter adapter) {
        super(context, message, position, username, adapter);
    }
}
