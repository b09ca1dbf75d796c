/*
 * Binds one chat conversation row: a ChatConversationBean given through setChatConversation or
 * setVariable fills a name text, a second text, a head view and an unread-count text. Setters and
 * invalidateAll only record bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, then pushes the bean's values into the views. Bit 0x1
 * marks a new conversation and bit 0x2 a full refresh, so the mask 3 in executeBindings reacts to
 * either.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.ChatConversationBean;

import app.util.TextFormatter;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HeadView;

public class ChatItemBinding2 extends ChatItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 5 of the bindings array is filled from the chat_head view, and the second constructor
     * hands that slot to the superclass as its second TextView.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * The initializer sets every bit, but the constructor's invalidateAll then replaces the value
     * with 0x2. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static
    {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.chat_head, 5);
    }

    public ChatItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected here, and the other constructor reads them back by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    @Override
    public void setChatConversation(@Nullable ChatConversationBean chatConversation) {
        this.chatConversation = chatConversation;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made while bindings run is not lost.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        // Id 2 is the same variable id that setVariable dispatches on.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false. A value of another type
        // fails the cast.
        if (2 == variableId)
            this.setChatConversation((ChatConversationBean)value);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, but 0x2 alone already falls in mask 3, so every view
            // is rewritten on the next pass.
            this.mDirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean fields are observed because the constructor passes local field count 0, so there
        // is nothing to handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a bit set by a setter after
            // this point triggers a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int vipType = 0;
        java.lang.String name = null;
        int userId = 0;
        int unReadCnt = 0;
        java.lang.String headImg = null;
        java.lang.String temp = null;
        java.lang.String countTxt = null;
        int countVisibility = 0;
        ChatConversationBean conversation = this.chatConversation;
        long changed = dirtyFlags & 3L;
        if (changed != 0L) {
            // A null conversation leaves the defaults of 0 and null, so the views are cleared
            // rather than skipped.
            if (conversation != null) {
                vipType = conversation.vipType;
                headImg = conversation.headImg;
                name = conversation.name;
                userId = conversation.userId;
                unReadCnt = conversation.unReadCount;
                temp = conversation.temp;
            }

            // For example, unReadCount 3 gives isUnread true, formatBadgeCount(3) as the text, and
            // VISIBLE. unReadCount 0 gives GONE for timeView.
            boolean isUnread = unReadCnt > 0;
            countTxt = TextFormatter.formatBadgeCount(unReadCnt);
            if (changed != 0L)
                dirtyFlags |= isUnread ? 8L : 4L;

            countVisibility = isUnread ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            // The bean's temp string goes to countView, and the formatted badge count goes to
            // timeView below.
            TextViewBindingAdapter.setText(this.countView, temp);
            HeadView.bindHead(this.headView, userId, headImg, vipType, false);
            TextViewBindingAdapter.setText(this.timeView, countTxt);
            this.timeView.setVisibility(countVisibility);
        }
    }

    public ChatItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 5 are passed in the order the superclass constructor takes them, and slot 0
        // is the root layout kept in mRoot.
        super(bindingComponent, view, 0, (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4], (HeadView)bindings[1], (TextView)bindings[2]);
        this.nameView.setTag(null);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        this.countView.setTag(null);
        this.headView.setTag(null);
        this.timeView.setTag(null);
        this.setRootTag(view);
        // This runs after every view is assigned, so the first executeBindings fills all of them.
        this.invalidateAll();
    }
}
