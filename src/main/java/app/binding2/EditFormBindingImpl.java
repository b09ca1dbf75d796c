/*
 * Keeps two string variables and two text inputs in sync in both directions for an edit form.
 * Setters store a value, set a bit in dirtyFlags and request a rebind. executeBindings later takes
 * and clears the flags under the lock and pushes only the changed values into titleInput and
 * contentInput. On a full rebind it also attaches the two inverse listeners, so text the user
 * types flows back through setFirstValue or setSecondValue, which sets a dirty bit again.
 * setVariable routes ids 58 and 32 to the same setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditFormBindingImpl extends EditFormBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have these ids but no binding expression get slots 3 to 6 of the array that
        // mapBindings fills; slots 0 to 2 hold the tagged root and the two inputs.
        sViewsWithIds.put(R.id.first_view, 3);
        sViewsWithIds.put(R.id.first_name, 4);
        sViewsWithIds.put(R.id.second_name, 5);
        sViewsWithIds.put(R.id.first_desc, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    // writes the text typed into titleInput back into the first value
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a string; the text watcher attached in
            // executeBindings calls this after each edit.
            String firstValueInputValue = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            String title = EditFormBindingImpl.this.title;
            if (EditFormBindingImpl.this != null) {

                // Stores the typed text as title, which sets dirty bit 0x2 and queues a rebind;
                // the next executeBindings writes the same text back into titleInput.
                EditFormBindingImpl.this.setFirstValue(firstValueInputValue);
            }
        }
    };
    // writes the text typed into contentInput back into the second value
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondValueInputValue = TextViewBindingAdapter.getTextString(contentInput);
            // localize variables for thread safety
            String subtitle = EditFormBindingImpl.this.subtitle;
            if (EditFormBindingImpl.this != null) {
                // Same loop for the second input: stores subtitle, sets bit 0x1 and queues a
                // rebind that rewrites contentInput.
                EditFormBindingImpl.this.setSecondValue(secondValueInputValue);
            }
        }
    };
    // dirty flags: 0x1 second value, 0x2 first value, 0x4 full rebind
    public long dirtyFlags = -1L;

    public EditFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two inputs and the four id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (torvoza.mi.tplayer.view.NewEditText) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (torvoza.mi.tplayer.view.NewEditText) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.titleInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentInput.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets both texts and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in: 0x4 alone matches each mask in
            // executeBindings (0x6, 0x4, 0x5), so every step runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks anything dirty.
        return false;
    }

    public void setFirstValue(@Nullable String FirstValue) {
        this.title = FirstValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 32 is the property id, the same id that setVariable maps to this setter.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setSecondValue(@Nullable String SecondValue) {
        this.subtitle = SecondValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitleValue = subtitle;
        java.lang.String titleValueNewEditText = title;

        // Mask 0x6 matches a first-value change (0x2) or a full rebind (0x4); for example, flags
        // 0x1 skip this step and only update contentInput.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, titleValueNewEditText);
        }
        // Listeners are attached only on full rebinds, because they do not depend on either
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.contentInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , secondTextListener);
        }
        // Mask 0x5 matches a second-value change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentInput, subtitleValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-String value fails the cast with ClassCastException; null passes the cast.
        if (58 == variableId) {
            setSecondValue((String) variable);
        } else {
            if (32 != variableId) {
                // Unknown ids return false, so the caller knows this layout has no such variable.
                return false;
            }
            setFirstValue((String) variable);
        }
        return true;
    }
}
