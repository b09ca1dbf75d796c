/*
 * Two-way binds the phone, password, code and title strings of a login form to four edit fields.
 * Each setter stores a value, sets its dirty bit, notifies observers and schedules
 * executeBindings. That pass snapshots the bits and writes only the fields whose bits are set; on
 * a full rebind it also attaches a text watcher to each field. Each watcher runs an
 * InverseBindingListener that reads the edited text and calls the matching setter, so typed text
 * flows back into the properties. Bit 0x2 tracks phone, 0x4 title, 0x8 password, 0x10 code and
 * 0x20 a full rebind.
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

import torvoza.mi.tplayer.view.LoginTimeView;
import torvoza.mi.tplayer.view.NewEditText;

public class LoginFormBinding extends LoginBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by these ids, slots 1 to 4 come from binding tags, and slot 0 is
        // the root.
        sViewsWithIds.put(2131296369, 5);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.title_view, 6);
        sViewsWithIds.put(2131297016, 7);
        sViewsWithIds.put(2131296415, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NewEditText passwordInput;
    @NonNull
    public final NewEditText codeInput;
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after phoneEdit's text changes. setPhone then sets bit 0x2, and the rebind
            // writes the same text back; TextViewBindingAdapter.setText skips that write when the
            // contents are equal, so the edit does not loop.
            String phoneVal = TextViewBindingAdapter.getTextString(phoneEdit);
            String old = userName;
            if(LoginFormBinding.this != null) {
                LoginFormBinding.this.setPhone(phoneVal);
            }
        }
    };
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for passwordInput, through setPassword and bit 0x8.
            String passwordVal = TextViewBindingAdapter.getTextString(passwordInput);
            String o = passWord;
            if(LoginFormBinding.this != null) {
                LoginFormBinding.this.setPassword(passwordVal);
            }
        }
    };
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for codeInput, through setCode and bit 0x10.
            String codeVal = TextViewBindingAdapter.getTextString(codeInput);
            String o = code;
            if(LoginFormBinding.this != null) {
                LoginFormBinding.this.setCode(codeVal);
            }
        }
    };
    /**
     * codeEdit feeds hint, the repeated password the screen compares. The code property comes from codeInput.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Assigns hint directly, with no dirty bit, notification or rebind, so property
            // observers are not told of this change.
            String nameVal = TextViewBindingAdapter.getTextString(codeEdit);
            String o = hint;
            if(LoginFormBinding.this != null) {
                LoginFormBinding.this.hint = nameVal;
            }
        }
    };

    // Bit flags of pending changes; -1 forces a full first bind
    public long dirtyFlags = -1;

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: the root, four tagged edit fields and four views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super call receives the four views found by id and two tagged fields, phoneEdit and
        // codeEdit; passwordInput and codeInput are kept in this class.
        super(bindingComponent, view, 0, (ImageView) bindings[5] /*getCodeView*/, (TextView) bindings[8] /*loginHelpView*/, (NewEditText) bindings[2] /*phoneEdit*/, (LoginTimeView) bindings[7] /*moreView*/, (TextView) bindings[6] /*titleView*/, (NewEditText) bindings[1] /*codeEdit*/);
        phoneEdit.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.passwordInput = (NewEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.codeInput = (NewEditText) bindings[4];
        this.codeInput.setTag(null);
        // The four tagged fields and the root have their binding tags cleared before setRootTag
        // stores this binding on the root.
        codeEdit.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any bits with 0x20 alone. Each mask in executeBindings includes 0x20, so
            // all four fields are written and the watchers are attached.
            dirtyFlags = 0x20L;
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
            // Maps each accepted id to its setter and casts the value to that setter's type; an
            // unknown id returns false and changes nothing.
            if (24 == variableId) {
                setBusy((Boolean) variable);
            }
            else if (5 == variableId) {
                setPhone((String) variable);
            }
            else if (60 == variableId) {
                setTitle((String) variable);
            }
            else if (35 == variableId) {
                setPassword((String) variable);
            }
            else if (36 == variableId) {
                setCode((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable routes to setTitle; the setters below pair their ids
        // the same way.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setPhone(@Nullable String phone) {
        // The phone value is stored in the inherited userName field, which executeBindings reads
        // back for phoneEdit.
        this.userName = phone;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setBusy(boolean value) {
    }
    public void setPassword(@Nullable String password) {
        this.passWord = password;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setCode(@Nullable String code) {
        this.code = code;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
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
            // Snapshot and clear under the lock, so a setter that runs during this pass leaves its
            // bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String phone = this.userName;
        java.lang.String title = this.title;
        java.lang.String password = this.passWord;
        java.lang.String code = this.code;
        // Each mask joins one property bit with the 0x20 full-rebind bit. Example: after
        // setPassword alone the snapshot is 0x8, so only the 0x28 test passes and only
        // passwordInput is written.
        if ((dirtyFlags & 0x22L) != 0) {
                TextViewBindingAdapter.setText(this.phoneEdit, phone);
        }
        // Watchers are attached only on a full rebind, so property changes do not register them
        // again.
        if ((dirtyFlags & 0x20L) != 0) {
                    TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , phoneListener);
                    TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , passwordListener);
                    TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , codeListener);
                    TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , nameListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                TextViewBindingAdapter.setText(this.codeInput, code);
        }
        // codeEdit displays title, and its edits flow to hint through nameListener.
        if ((dirtyFlags & 0x24L) != 0) {
                TextViewBindingAdapter.setText(this.codeEdit, title);
        }
    }

    /**
     * Static accessors that return the two fields this class adds beyond the inherited views.
     */
    public static NewEditText getPasswordView(LoginFormBinding binding) {
        return binding.passwordInput;
    }
    public static NewEditText getCodeView(LoginFormBinding binding) {
        return binding.codeInput;
    }

}
