/*
 * Two-way binds a String to the edit field. setText stores the text, sets bit 0x1 and requests a
 * rebind; executeBindings then writes the text into editView. On a full pass it also installs a
 * watcher whose listener copies the field's text back through setText. Views come from a five-slot
 * array, and the view with id cancel_button fills the title slot.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zxt.dlna.R;

import torvoza.mi.tplayer.view.NewEditText;
import torvoza.mi.tplayer.view.RefreshViewLayout;

public class EditTextBinding4 extends EditRefreshBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.edit_view, 2);
        viewIds.put(R.id.cancel_button, 3);
        viewIds.put(R.id.refresh_view, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the text changed and bit 0x2 means a full refresh. invalidateAll sets only
     * 0x2, which is why executeBindings tests 0x3 for the text and 0x2 for the watcher.
     */
    public long dirtyFlags = -1;

    /**
     * Runs when the user edits the field: it reads the current text and stores it with setText,
     * which marks 0x1 and rebinds. TextViewBindingAdapter.setText leaves the field untouched when
     * the text is unchanged, so this round trip does not loop.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editView);
            String temp = EditTextBinding4.this.text;
            if (EditTextBinding4.this != null) {
                EditTextBinding4.this.setText(text);
            }
        }
    };

    public EditTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public EditTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the title view, slot 1 the edit view, slot 4 the refresh layout and slot
        // 2 the constraint layout passed to the base class.
        super(bindingComponent, root, 0, (TextView) bindings[3], (NewEditText) bindings[1], (RefreshViewLayout) bindings[4], (ConstraintLayout) bindings[2]);
        this.editView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean hasChanged = true;
        // Variable id 10 is the same id that setText reports to notifyPropertyChanged. Any other
        // id returns false, so the caller knows it was not handled.
        if (10 == variableId) {
            setText((String) value);
        } else {
            hasChanged = false;
        }
        return hasChanged;
    }

    public void setText(@Nullable String checked) {
        this.text = checked;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a concurrent pass cannot drop it.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setText call during this pass therefore
        // marks a fresh rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // ReadText
        String text = this.text;

        // Example: after the constructor the flags are 0x2, and 0x3 & 0x2 is nonzero, so the field
        // gets the current text (null at first). After a later setText the flags are 0x1, which
        // updates the text only.
        if ((0x3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editView, text);
        }
        // Only the full-refresh bit installs the watcher, so it is attached once per invalidateAll
        // rather than on every text change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editView, null, null, null, textListener);
        }
    }
}
