/*
 * Binds a layout spread over several root views that hold three praise views, with one variable, a
 * dynamic record, that no view reads. Because nothing is bound, executeBindings only clears the
 * dirty flags. The constructor's invalidateAll merely schedules that empty first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

public class PraiseBinding extends DynamicPraiseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public PraiseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three views are mapped across all the roots rather than a single root view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // No view depends on any bit, so a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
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
        // Only id 2 is accepted; any other id returns false and nothing is stored.
        boolean variableSet = true;
            // 2: dynamic
            if (2 == variableId) {
                setDynamic((DynamicBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDynamic(@Nullable DynamicBean Dynamic) {
        // the layout binds nothing from this variable
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public PraiseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // The mapped indices are passed in reverse, 2 then 1 then 0, so index 0 ends up as the
        // third praise view; the root tag is then set on the whole roots array.
        super(bindingComponent, roots[0], 0
            , (torvoza.mi.tplayer.view.PraiseView) bindings[2]
            , (torvoza.mi.tplayer.view.PraiseView) bindings[1]
            , (torvoza.mi.tplayer.view.PraiseView) bindings[0]
            );
        this.firstPraiseView.setTag(null);
        this.secondPraiseView.setTag(null);
        this.thirdPraiseView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}
