/*
 * Two-way binds a form's text views to three strings. setThirdText, setFirstText and setSecondText
 * each store a value, set their own dirty bit, notify the property id and request a rebind.
 * executeBindings writes only the views whose masks match. invalidateAll sets just the initial
 * bit, which writes all three views and attaches watchers to the two editable fields. Edits in
 * secondInputView and inputView come back through secondTextListener and firstTextListener into
 * the setters, so thirdText only flows from the binding to its view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import torvoza.mi.tplayer.view.NewEditText;

public class FormBinding extends FormBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Indices 4 to 10 come from this map; slots 0 to 3 are the root layout, thirdTextView,
        // inputView and secondInputView, which the constructor untags.
        viewIdMap.put(R.id.edit_second, 4);
        viewIdMap.put(R.id.title_second, 5);
        viewIdMap.put(R.id.title_first, 6);
        viewIdMap.put(R.id.title_third, 7);
        viewIdMap.put(R.id.icon_view, 8);
        viewIdMap.put(R.id.edit_third, 9);
        viewIdMap.put(R.id.edit_first, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final NewEditText secondInputView;

    public FormBinding(@Nullable DataBindingComponent bindingComponentRef, @NonNull View rootView) {
        this(bindingComponentRef, rootView, mapBindings(bindingComponentRef, rootView, 11, includedLayouts, viewIdMap));
    }

    public FormBinding(DataBindingComponent root, View rootView, Object[] bindings) {
        super(root, rootView, 0, ((TextView) bindings[6]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[7]), ((TextView) bindings[8]), ((ImageView) bindings[10]), ((TextView) bindings[9]), ((NewEditText) bindings[2]));
        // Replaced by invalidateAll below, leaving only bit 8 pending after construction.
        this.dirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.thirdTextView = ((TextView) bindings[1]);
        this.thirdTextView.setTag(null);
        this.secondInputView = ((NewEditText) bindings[3]);
        this.secondInputView.setTag(null);
        this.inputView.setTag(null);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    // Dirty bits: 1 = thirdText, 2 = firstText, 4 = secondText, 8 = initial binding (text watchers).
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Take and clear the flags under the lock, so a setter racing with this pass sets its
            // bit for the next pass rather than having it wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String valueA = this.thirdText;
        String valueB = this.firstText;
        String valueC = this.secondText;
        // Each mask pairs one value bit with bit 8. For example, setSecondText alone leaves dirty
        // at 4, so only 4 & 12 is nonzero and only secondInputView is written, while the initial
        // dirty value of 8 passes all three masks.
        long andHint = dirty & 10;
        long andHintUpdated = dirty & 12;
        long andHintUpdatedAfter = dirty & 9;

        if (andHintUpdatedAfter != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, valueA);
        }
        if (andHintUpdated != 0) {
            TextViewBindingAdapter.setText(this.secondInputView, valueC);
        }
        // Watchers go on only in the initial pass; value changes alone never reattach them.
        if ((dirty & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.secondInputView, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.firstTextListener);
        }
        if (andHint != 0) {
            TextViewBindingAdapter.setText(this.inputView, valueB);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a non-String value fails the cast with ClassCastException.
        if (55 == variableId) {
            setThirdText((String) variableValue);
            return true;
        } else if (60 == variableId) {
            setFirstText((String) variableValue);
            return true;
        } else if (35 != variableId) {
            return false;
        } else {
            setSecondText((String) variableValue);
            return true;
        }
    }

    @Override
    public void setThirdText(@Nullable String thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            // Or-ing keeps earlier pending bits, so several setters called before one rebind are
            // all applied in a single pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Not an override, since the base class declares no setter for secondText; setVariable with id
     * 35 also reaches it.
     */
    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text through setSecondText, so the property change and rebind
            // happen exactly as for a programmatic set.
            String value = TextViewBindingAdapter.getTextString(secondInputView);
            String temp = secondText;
            if (FormBinding.this != null) {
                FormBinding.this.setSecondText(value);
            }
        }
    };
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(inputView);
            String temp = firstText;
            if (FormBinding.this != null) {
                FormBinding.this.setFirstText(value);
            }
        }
    };
}
