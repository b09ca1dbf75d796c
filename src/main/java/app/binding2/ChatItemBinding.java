/*
 * Abstract data-binding base for a chat row. It holds five views (name, content, count, head and
 * time) and a bindable conversation, which concrete subclasses render when setChatConversation is
 * called.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.ChatConversationBean;

import torvoza.mi.tplayer.view.HeadView;

/**
 * com.common.data.bean.ChatConversationBean
 */
public abstract class ChatItemBinding extends ViewDataBinding {

    @Bindable
    protected ChatConversationBean chatConversation;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView timeView;

    /**
     * Arguments are assigned in order: n, c, cc, h and t become the name, content, count, head and
     * time views. A subclass must pass its mapped views in that same sequence.
     */
    public ChatItemBinding(Object bindingComponent, View root, int localFieldCount, TextView n, TextView c, TextView cc, HeadView h, TextView t) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = n;
        this.contentView = c;
        this.countView = cc;
        this.headView = h;
        this.timeView = t;
    }

    public abstract void setChatConversation(@Nullable ChatConversationBean conversation);
}
