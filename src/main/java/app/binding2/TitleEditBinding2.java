/*
 * Two-way binds a text string to an EditText placed below a title view and a TitleBarView.
 * setContent stores the string, sets bit 0x1, notifies observers and schedules executeBindings,
 * which writes the text into the field. On a full rebind (bit 0x2) that pass also attaches a
 * watcher whose listener reads edited text back through setContent.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import torvoza.mi.tplayer.view.TitleBarView;

public class TitleEditBinding2 extends TitleTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id; slot 1, the edit field, comes from its binding tag.
        sViewsWithIds.put(2131297141, 2);
        sViewsWithIds.put(2131297016, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit. setContent marks bit 0x1, and the rebind writes the same text
            // back, which TextViewBindingAdapter.setText skips when the contents are equal.
            String textVal = TextViewBindingAdapter.getTextString(editText);
            String o = text;
            if(TitleEditBinding2.this != null) {
                TitleEditBinding2.this.setContent(textVal);
            }
        }
    };

    // Bit flags of pending changes; -1 forces a full first bind
    public long dirtyFlags = -1;
    @NonNull
    public final EditText editText;

    public TitleEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root, the tagged edit field and the two views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public TitleEditBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The edit field stays in this class; only the title view and the TitleBarView go to the
        // parent.
        super(bindingComponent, view, 0, (TextView) bindings[3] /*titleView*/, (TitleBarView) bindings[2] /*moreView*/);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 matches both masks in executeBindings, so a full pass writes the text and
            // attaches the watcher.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 is the only accepted variable; the value must be a String or the cast throws
            // ClassCastException.
            if (10 == variableId) {
                setContent((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setContent(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps bits set by concurrent setters for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Example: setContent alone gives 0x1, which passes 0x3 but not 0x2, so the text is
        // written and the existing watcher stays in place.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.editText, text);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , textListener);
        }
    }

    public static EditText getEditText(TitleEditBinding2 binding) {
        return binding.editText;
    }

}
