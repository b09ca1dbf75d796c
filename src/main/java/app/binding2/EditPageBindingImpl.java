/*
 * Connects four string values to the edit page's views, in both directions. Each setter stores its
 * value, ORs one bit into mDirtyFlags, notifies listeners and asks for a rebind. executeBindings
 * later swaps the flags to zero under the lock and writes only the dirty values into views. The
 * 0x10 bit set by invalidateAll forces every view to refresh, and it is the only case that
 * installs the text watchers. Those watchers carry edits in the input box and in mboundView2 back
 * through inputListener and captionListener into setInputText and setCaption.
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

import com.common.data.view.CompatRecyclerView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.TitleBarView;

public class EditPageBindingImpl extends EditPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to fixed slots 5 and 6 of the array
        // mapBindings fills. Slots 0 to 4 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_view, 5);
        sViewsWithIds.put(R.id.listView, 6);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inputView.getText() as a string
            String inputViewGetTextString = TextViewBindingAdapter.getTextString(inputView);
            EditPageBindingImpl binding = EditPageBindingImpl.this;
            if (binding != null) {
                binding.setInputText(inputViewGetTextString);
            }
        }
    };
    /**
     * The same round trip for mboundView2: its text goes into caption through setCaption, which
     * marks bit 0x4.
     */
    public InverseBindingListener captionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView2.getText() as a string
            String captionViewGetTextString = TextViewBindingAdapter.getTextString(mboundView2);
            EditPageBindingImpl binding = EditPageBindingImpl.this;
            if (binding != null) {
                binding.setCaption(captionViewGetTextString);
            }
        }
    };
    // State field.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    public EditPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 7 slots, one for each bound or
        // id-listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EditPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base class expects. Passing 0 means no observable
        // fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.common.data.view.CompatRecyclerView) bindings[6]
            , (TitleBarView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views and tags the root so
        // this binding can be found from it. It then schedules the first full bind.
        this.footerView.setTag(null);
        this.inputView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x10 alone already makes
                // every branch in executeBindings run, so the other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is from construction or any setter until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (8 == variableId) {
                setInputText((java.lang.String) variable);
            }
            else if (57 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (51 == variableId) {
                setCaption((java.lang.String) variable);
            }
            else if (1 == variableId) {
                setFooterText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the field before taking the lock and then marks bit 0x1. requestRebind folds repeated
     * requests together, so several setters in a row lead to a single executeBindings pass.
     */
    public void setInputText(@Nullable String inputText) {
        this.inputText = inputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable String caption) {
        this.caption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setFooterText(@Nullable String footerText) {
        this.footerText = footerText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 inputText, 0x2 subtitle, 0x4 caption, 0x8 footerText, 0x10 everything
    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during the pass then sets
        // a fresh bit and gets a later rebind, so its value is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputText = this.inputText;
        java.lang.String subtitle = this.subtitle;
        java.lang.String caption = this.caption;
        java.lang.String footerText = this.footerText;

        // Each test ORs the value's own bit with 0x10. For example, after only setFooterText the
        // flags are 0x8, so only the footer branch matches: 0x8 & 0x18 is nonzero and 0x8 & 0x11
        // is zero.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footerText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, inputText);
        }
        // Watchers are attached only on a full bind, so they are set once for each invalidateAll
        // rather than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captionListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, caption);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
