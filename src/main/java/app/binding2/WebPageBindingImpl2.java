/*
 * Binds the web page layout, which has no variables. The constructor maps four slots, three of
 * them by view id, casts them for the base class and clears mboundView0's tag. It then schedules
 * one pass, which only resets mDirtyFlags. onFieldChange watches nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.TitleBarView;

public class WebPageBindingImpl2 extends WebPageBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by view id, and slot 0 is mboundView0.
        sViewsWithIds.put(R.id.title_bar_view, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.flRentHistory, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // State field.
    public long mDirtyFlags = -1L;
    public WebPageBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: mboundView0, the title bar, the WebView and the FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebPageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (TitleBarView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no view takes a value. It only keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, since there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
