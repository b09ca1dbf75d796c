/*
 * Holds the views of a home tab screen (a tab layout, two texts and a ViewPager) without binding
 * any data, so executeBindings only clears the dirty flags. The views are located once through
 * mapBindings and sViewIds and handed to the superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HomeTabLayout;

public class HomeTabBinding2 extends HomeTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final ConstraintLayout mRoot;
    public long mDirtyFlags = -1L;

    static
    {
        sViewIds = new SparseIntArray();
        // These ids map to slots 1 to 4, which the other constructor reads back by index; slot 0
        // is the root layout.
        sViewIds.put(R.id.home_top, 1);
        sViewIds.put(R.id.home_hot, 2);
        sViewIds.put(R.id.home_active, 3);
        sViewIds.put(R.id.home_vp, 4);
    }

    public HomeTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // This returns true for every variable id and stores nothing, since the class defines no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit only makes hasPendingBindings report true until the next executeBindings.
            this.mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public HomeTabBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 means nothing is observed.
        super(bindingComponent, view, 0, (TextView)bindings[3], (TextView)bindings[2], (HomeTabLayout)bindings[1], (ViewPager)bindings[4]);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
