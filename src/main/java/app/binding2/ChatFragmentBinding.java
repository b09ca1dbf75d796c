/*
 * Holds typed references to the three views of a chat screen: an input menu, a message list and a
 * title bar. Callers use these fields instead of looking views up by id, and each field is set
 * once in the constructor and never reassigned.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChatFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.hyphenate.easeui.widget.EaseChatInputMenu chatInputMenu;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final torvoza.mi.tplayer.view.TitleBarView titleBar;
    public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hyphenate.easeui.widget.EaseChatInputMenu chatInputMenu
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , torvoza.mi.tplayer.view.TitleBarView titleBar
    ) {
        // The base constructor must run first. It records the root view and the local field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatInputMenu = chatInputMenu;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
