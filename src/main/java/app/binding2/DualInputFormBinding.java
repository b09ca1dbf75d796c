/*
 * Two-way binds two edit fields of an input form to the inputHint and inputText strings.
 * setInputHint and setInputText each store a value, set a dirty bit, notify the property id and
 * request a rebind. executeBindings then writes only the fields whose bits are set. invalidateAll
 * sets just the initial bit, which writes both fields and attaches text watchers that call
 * firstInputListener and secondInputListener. When the user edits a field, its listener reads the
 * text and feeds it back through the matching setter, so the edit reaches the bound string and
 * triggers another pass.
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

import torvoza.mi.tplayer.view.NewEditText;

public class DualInputFormBinding extends InputFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Indices 3 to 6 come from this map; slots 0 to 2 are the root layout and the two edits,
        // which the constructor untags.
        viewIdMap.put(R.id.edits, 3);
        viewIdMap.put(R.id.title_second, 4);
        viewIdMap.put(R.id.title_first, 5);
        viewIdMap.put(R.id.edit_third, 6);
    }

    public long dirtyFlags;

    public DualInputFormBinding(@Nullable DataBindingComponent bindingComponentRef, @NonNull View rootView) {
        this(bindingComponentRef, rootView, mapBindings(bindingComponentRef, rootView, 7, includedLayouts, viewIdMap));
    }

    public DualInputFormBinding(DataBindingComponent root, View rootView, Object[] bindings) {
        super(root, rootView, 0, ((NewEditText) bindings[2]), ((TextView) bindings[3]), ((NewEditText) bindings[1]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[6]));
        // Overwritten straight away by invalidateAll, so construction ends with only bit 4
        // pending.
        this.dirtyFlags = -1;
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.formLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, because both field masks in executeBindings
            // include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    // Dirty bits: 1 = inputHint, 2 = inputText, 4 = initial binding (text watchers).
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets its
            // bit again for the next pass instead of having it wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String valueA = this.inputHint;
        String valueB = this.inputText;
        // Mask 6 is bits 2 and 4. For example, setInputText alone leaves dirty at 2, so only
        // secondEdit is written, while the initial dirty value of 4 writes both fields.
        long andHint = dirty & 6;
        // Mask 5 is bits 1 and 4, so firstEdit follows inputHint.
        long andHintUpdated = dirty & 5;
        if (andHintUpdated != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, valueA);
        }
        if ((dirty & 4) != 0) {
            // Watchers are attached only when bit 4 is set, not on every value change.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondInputListener);
        }
        if (andHint != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, valueB);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Ids 58 and 32 are the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout lacks that variable. A non-String value
        // fails the cast with ClassCastException.
        if (58 == variableId) {
            setInputHint(((String) variableValue));
            return true;
        } else if (32 != variableId) {
            return false;
        } else {
            setInputText(((String) variableValue));
            return true;
        }
    }

    @Override
    public void setInputHint(@Nullable String inputHint) {
        this.inputHint = inputHint;
        synchronized (this) {
            // Or-ing keeps bits already pending, so two setters called before one rebind are both
            // applied.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setInputText(@Nullable String inputText) {
        this.inputText = inputText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edited text and routes it through setInputHint, so the dirty bit, property
            // notification and rebind happen just as for a programmatic change.
            String value = TextViewBindingAdapter.getTextString(firstEdit);
            String temp = inputHint;
            if (DualInputFormBinding.this != null) {
                DualInputFormBinding.this.setInputHint(value);
            }
        }
    };

    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondEdit);
            String temp = inputText;
            if (DualInputFormBinding.this != null) {
                DualInputFormBinding.this.setInputText(value);
            }
        }
    };
}
