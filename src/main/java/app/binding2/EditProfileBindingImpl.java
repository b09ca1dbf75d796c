/*
 * Concrete binding for a form with five text views, four of them two-way. Each setter stores a
 * string, ORs one bit into dirtyFlags and requests a rebind; executeBindings later copies the
 * strings into the views whose bits are set. In the other direction, an InverseBindingListener per
 * editable view reads the view's current text and feeds it to a setter, so user edits land in the
 * same fields. dirtyFlags is the state shared by these paths and is read or written only under the
 * object's lock. A pass with bit 0x40, set by invalidateAll, writes every view and attaches the
 * watchers.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

// Binding implementation with two-way bound text fields.
public class EditProfileBindingImpl extends LoginBinding {

    // Root layout of the bound view.
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray idMap;
    static {
        includes = null;
        // Each entry maps a view id to a slot in the bindings array: slots 6 to 10 are filled by
        // id lookup. Slots 1 to 5 are the tagged views whose tags the constructor clears.
        idMap = new android.util.SparseIntArray();
        idMap.put(2131296369, 6);
        idMap.put(2131297016, 7);
        idMap.put(2131296415, 8);
        idMap.put(2131296780, 9);
        idMap.put(2131296782, 10);
    }
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final torvoza.mi.tplayer.view.NewEditText firstEdit;
    @NonNull
    public final torvoza.mi.tplayer.view.NewEditText secondEdit;
    // Writes text edited in mMobileInput back through setName.
    public androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mMobileInput);
            EditProfileBindingImpl binding = EditProfileBindingImpl.this;
            java.lang.String password = binding.mPassword;
            if (binding != null) {
                binding.setName(name);
            }
        }
    };
    // Writes text edited in firstEdit back through setConfirmPassword.
    public androidx.databinding.InverseBindingListener firstWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            EditProfileBindingImpl binding = EditProfileBindingImpl.this;
            java.lang.String confirmPassword = binding.mConfirmPassword;
            if (binding != null) {
                binding.setConfirmPassword(name);
            }
        }
    };
    // Writes text edited in secondEdit back through setCode.
    public androidx.databinding.InverseBindingListener secondWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            EditProfileBindingImpl binding = EditProfileBindingImpl.this;
            java.lang.String inviteCode = binding.mInviteCode;
            if (binding != null) {
                binding.setCode(name);
            }
        }
    };
    // Writes text edited in mCodeInput back through setAddress.
    public androidx.databinding.InverseBindingListener timeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of mCodeInput goes to setAddress, which stores mVerifyCode; mask 0x48 later
            // writes it back into the same view.
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mCodeInput);
            EditProfileBindingImpl binding = EditProfileBindingImpl.this;
            java.lang.String verifyCode = binding.mVerifyCode;
            if (binding != null) {
                binding.setAddress(name);
            }
        }
    };
    /**
     * Holds all bits until the constructor's invalidateAll replaces it with 0x40. Bit use: 0x1
     * setPassword, 0x4 setName, 0x8 setAddress, 0x10 setConfirmPassword, 0x20 setCode, 0x40 full
     * pass.
     */
    public long dirtyFlags = -1;

    // Initializes binding state and retrieves view references.
    public EditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 11-slot array: slot 0 is the root, and slots 1 to
        // 10 hold the views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, idMap));
    }
    public EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because every variable here is a plain String. Slots are given
        // in the order of the parent constructor's view parameters, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (torvoza.mi.tplayer.view.NewEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (torvoza.mi.tplayer.view.LoginTimeView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (torvoza.mi.tplayer.view.NewEditText) bindings[2]
            );
        // The tags were only needed by mapBindings to find these views; they are cleared once each
        // view is held in a field.
        this.mMobileInput.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.firstEdit = (torvoza.mi.tplayer.view.NewEditText) bindings[4];
        this.firstEdit.setTag(null);
        this.secondEdit = (torvoza.mi.tplayer.view.NewEditText) bindings[5];
        this.secondEdit.setTag(null);
        this.mHintView.setTag(null);
        this.mCodeInput.setTag(null);
        // setRootTag links the root view to this binding so DataBindingUtil can find the binding
        // from the view.
        setRootTag(root);
        // Bit 0x40 makes the first pass write every view and attach the four watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every mask in executeBindings, so single
                // bits already pending add nothing.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Checks whether the component still has pending binding work.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Dispatches a variable id to its setter.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false so the caller knows this binding lacks that variable. For id
        // 24 the incoming object is cast and unboxed to boolean.
        if (55 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setFocusable((boolean) variable);
        }
        else if (5 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setConfirmPassword((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        // The value goes to mMobile, which executeBindings writes one way into mHintView under
        // mask 0x41; no watcher reads mHintView back.
        this.mMobile = Password;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding see id 55. requestRebind then queues a pass instead of running
        // it now, so several setters in a row share one executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setFocusable(boolean Focusable) {
    }
    public void setName(@Nullable java.lang.String Name) {
        // Stores into mPassword; mask 0x44 routes it to mMobileInput.
        this.mPassword = Name;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAddress(@Nullable java.lang.String Address) {
        // mVerifyCode reaches mCodeInput under mask 0x48.
        this.mVerifyCode = Address;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setConfirmPassword(@Nullable java.lang.String ConfirmPassword) {
        // Mask 0x50 routes this value to firstEdit.
        this.mConfirmPassword = ConfirmPassword;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setCode(@Nullable java.lang.String Code) {
        // Mask 0x60 routes this value to secondEdit.
        this.mInviteCode = Code;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock: a setter racing with this pass sets
            // its bit in the cleared field and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals so every view in this pass sees one consistent set of
        // values.
        java.lang.String Mobile = mMobile;
        java.lang.String Name = mPassword;
        java.lang.String Address = mVerifyCode;
        java.lang.String ConfirmPassword = mConfirmPassword;
        java.lang.String Code = mInviteCode;

        // Each mask is one variable's bit plus 0x40. After setName alone, dirtyFlags is 0x4; 0x4 &
        // 0x44 is nonzero, so only mMobileInput is rewritten.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMobileInput, Name);
        }
        // Only bit 0x40 from invalidateAll reaches this block. The before, on and after callbacks
        // are null, so only the inverse listener reacts to edits.
        if ((dirtyFlags & 0x40L) != 0) {
            // Text watchers are attached only on the first full binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mMobileInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeWatcher);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, ConfirmPassword);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, Code);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // mHintView shows mMobile, the value passed to setPassword.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHintView, Mobile);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // mCodeInput gets mVerifyCode, set by setAddress or by timeWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCodeInput, Address);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because the constructor registered no observed fields.
        return false;
    }
}
