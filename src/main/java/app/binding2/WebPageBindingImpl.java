/*
 * Maps the views of a web page layout into a WebPageBinding and binds no data. Nine slots are
 * filled: slot 0 is the LinearLayout root, and slots 1 to 8 are located by id through
 * sViewsWithIds. Those eight are passed to the superclass constructor, including the TitleBarView
 * in slot 1, the WebView in slot 2 and a FrameLayout in slot 3. The dirty-state methods only
 * switch dirtyFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zxt.dlna.R;

import torvoza.mi.tplayer.view.RippleView;
import torvoza.mi.tplayer.view.TitleBarView;

public class WebPageBindingImpl extends WebPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297141, 1);
        sViewsWithIds.put(2131297253, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(2131296477, 4);
        sViewsWithIds.put(2131296762, 5);
        sViewsWithIds.put(2131296939, 6);
        sViewsWithIds.put(2131296960, 7);
        sViewsWithIds.put(2131296517, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Stays non-zero from construction until the first executeBindings, so hasPendingBindings
     * reports true until then.
     */
    public long dirtyFlags = -1L;

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes,
                sViewsWithIds));
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The argument order follows the slot numbers in sViewsWithIds, not ascending order.
        // Changing either requires changing the casts here to match.
        super(bindingComponent, root, 0, (TextView) bindings[4], (FrameLayout) bindings[3],
                (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6],
                (RippleView) bindings[7], (TitleBarView) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other eight views were located by id.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, though no value is stored or bound.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
