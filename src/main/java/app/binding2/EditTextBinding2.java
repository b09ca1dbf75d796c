/*
 * Concrete binding for a labelled edit screen: an EditText, a label TextView and a title bar under
 * a LinearLayout root. Each of four bindable values owns a dirty bit: text 0x1, maxLength 0x2,
 * hint 0x4 and label 0x8. invalidateAll sets 0x10, which every mask in executeBindings includes.
 * executeBindings pushes hint, text and max length into the EditText and label into labelView, and
 * on a full invalidate installs textListener as an after-change watcher. That listener feeds user
 * edits back through setText, so typed text lands in the text field and schedules another rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.R;

public class EditTextBinding2 extends TitleEditBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 3 receives the title bar, which has an id but no binding expression.
        sViewsWithIds.put(R.id.title_bar_view, 3);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout2;
    public long dirtyFlags = -1L;

    public EditTextBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Four slots: 0 the root, 1 input, 2 labelView and 3 the title bar.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public EditTextBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (torvoza.mi.tplayer.view.TitleBarView) bindings[3]
        );
        this.input.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10, 30, 12 and 52 select text, maxLength, hint and label. Casting a null value with
        // (int) throws NullPointerException while unboxing.
        if (10 == variableId) {
            setText((java.lang.String) variable);
        } else if (30 == variableId) {
            setMaxLength((int) variable);
        } else if (12 == variableId) {
            setHint((java.lang.String) variable);
        } else if (52 == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter runs in the same order: store the field, set its own dirty bit under the lock,
     * notify its property id, then request a rebind.
     */
    @Override
    public void setMaxLength(int MaxLength) {
        this.maxLength = MaxLength;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.hint = Hint;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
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
            // 0x10 is outside every setter's bit, so it marks a full refresh. The first pass after
            // construction has flags 0x10, every mask matches and all five view updates run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        int maxLength = this.maxLength;
        java.lang.String hint = this.hint;
        java.lang.String label = this.label;


        // Each test combines the value's own bit with 0x10. After setHint alone the flags are 0x4,
        // so only this branch runs (0x14 & 0x4 is non-zero) and the other four are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            this.input.setHint(hint);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, text);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.input, maxLength);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change slot gets a listener. Because this runs only when 0x10 is set,
            // the watcher is installed on a full invalidate, not after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.textListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    // Writes the edited text back into the bound text variable
    public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content. setText then sets bit 0x1 and reschedules, and
            // the next pass hands the same string to TextViewBindingAdapter.setText, which leaves
            // the view alone when the contents already match.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            EditTextBinding2 binding = EditTextBinding2.this;
            java.lang.String text = binding.text;
            if (binding != null) {
                binding.setText(((java.lang.String) (textString)));
            }
        }
    };

}
