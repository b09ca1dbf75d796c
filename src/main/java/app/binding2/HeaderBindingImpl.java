/*
 * Binds a header layout to the TwoTextBinding fields: a title, a subtitle and a divider inside a
 * ConstraintLayout. It accepts title and subtitle ids through setVariable, but executeBindings
 * only clears mDirtyFlags and writes to no view. The views therefore keep whatever the layout or
 * the holder of the binding puts in them.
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

import com.hyphenate.easeui.R;

public class HeaderBindingImpl extends TwoTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // All three child views are found by these ids, and the root takes slot 0; no view is found by
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.subtitle_view, 2);
    sViewsWithIds.put(R.id.divider_view, 3);
  }

  public long mDirtyFlags = -1;

  public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order: subtitle (2), divider (3), root layout
    // (0), title (1). A local field count of 0 means nothing is observed, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x4 is used; any nonzero value keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 58 and 32 are accepted; any other id returns false.
    if (58 == variableId) {
      setTitle((String) variable);
    }
    else if (32 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String title) {
  }

  public void setSubtitle(@Nullable String subtitle) {
  }

}
