/*
 * Binds a chat screen's message list, voice recorder and input menu to the superclass and holds no
 * data variables, so its binding cycle only tracks whether a rebind is pending. The view
 * constructor maps the layout into a four-slot array, the array constructor hands slots 1 to 3 to
 * the superclass, and invalidateAll then marks the binding dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import app.R;

public class ChatBinding2 extends ChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;


    // views
    @NonNull
    public final ConstraintLayout root;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array; the count 4 passed to mapBindings
        // is the highest slot plus one, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_list, 1);
        sViewsWithIds.put(R.id.voice_recorder_view, 2);
        sViewsWithIds.put(R.id.input_menu, 3);
    }

    public ChatBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit here; executeBindings just clears it because nothing
            // is written to the views.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public ChatBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slots must match the sViewsWithIds entries: 3 is the input menu, 1 the message list, 2
        // the voice recorder. Local field count is 0 because nothing is observed.
        super(component, root, 0, (EaseChatInputMenu) bindings[3]/*chat menu*/,
                (EaseChatMessageList) bindings[1]/*chat message list*/,
                (EaseVoiceRecorderView) bindings[2]/*chat voice recorder*/);


        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
