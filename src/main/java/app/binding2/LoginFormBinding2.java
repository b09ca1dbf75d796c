/*
 * Two-way binding for a login form with two text inputs. setName and setPhone store strings and
 * mark dirty bits, executeBindings later writes them into codeInput and phoneInput, and the two
 * inverse listeners feed typed text back through the same setters. dirtyFlags is the shared state
 * and is guarded by synchronizing on this: bit 1 is the code value, bit 2 the phone value and bit
 * 4 a full refresh. The constructor ends with invalidateAll so the first pass sets both texts and
 * attaches the watchers.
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

import com.hyphenate.easeui.R;

import torvoza.mi.tplayer.view.LoginTimeView;
import torvoza.mi.tplayer.view.NewEditText;

public class LoginFormBinding2 extends LoginBinding3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to their slots, 3 to 6, in the array that mapBindings fills; slots 0 to 2 are
     * not listed here.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title_view, 3);
        viewIds.put(2131296369, 4);
        viewIds.put(2131297016, 5);
        viewIds.put(2131296406, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    public LoginFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 and 2 are the two NewEditText inputs, and 3 to 6
        // are the views found through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0,
                (TextView) objects[4],
                (TextView) objects[6],
                (NewEditText) objects[2],
                (LoginTimeView) objects[5],
                (TextView) objects[3],
                (NewEditText) objects[1]);
        this.codeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 4, replacing the initial -1, so the first executeBindings writes both
        // texts and installs the watchers.
        invalidateAll();
    }

    /**
     * Writes the field code; 36 is the id that setVariable routes here, as in LoginFormBinding.
     */
    public void setName(@Nullable String nameValue) {
        this.code = nameValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Stores into userName, which executeBindings shows in phoneInput; bit 2 on its own selects
     * only that write.
     */
    public void setPhone(@Nullable String phoneValue) {
        this.userName = phoneValue;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Assigns rather than ORs, because bit 4 alone already selects every write in
        // executeBindings: masks 5, 4 and 6 all contain it.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (36 == variableId) {
            setName((String) value);
        } else if (5 == variableId) {
            setPhone((String) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long savedDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter called while the views are being updated
            // sets a fresh bit and schedules another pass, so its change is not lost.
            savedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String codeText = code;
        String phoneText = userName;
        // Mask 5 is bit 1 or bit 4. After setPhone alone (flags 2) this write is skipped; after
        // setName (flags 1) or invalidateAll (flags 4) codeInput is written.
        if ((savedDirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeText);
        }
        // Watchers are attached only on a full refresh, with the inverse listener as the sole
        // callback, so plain setter calls do not re-install them.
        if ((savedDirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput,
                    null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput,
                    null, null, null, phoneWatcher);
        }
        // Mask 6 is bit 2 or bit 4.
        if ((savedDirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
    }

    /**
     * Typing into codeInput calls setName, which sets bit 1 and rebinds.
     * TextViewBindingAdapter.setText skips text equal to what is shown, so the round trip does not
     * loop.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(codeInput);
            String oldValue = code;
            if (LoginFormBinding2.this != null) {
                LoginFormBinding2.this.setName(textValue);
            }
        }
    };
    /**
     * Same round trip for phoneInput, through setPhone.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(phoneInput);
            String oldValue = userName;
            if (LoginFormBinding2.this != null) {
                LoginFormBinding2.this.setPhone(textValue);
            }
        }
    };
}
