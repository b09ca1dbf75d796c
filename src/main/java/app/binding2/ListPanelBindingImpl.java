/*
 * Shows a single query string in the empty view. setQuery stores the string, marks bit 0x1 under
 * the object lock and schedules a rebind. executeBindings then takes and clears the flags and
 * writes the string when the query changed or a full rebind is due.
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

import com.common.data.view.CompatRecyclerView;

public class ListPanelBindingImpl extends ListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps two view ids to slots 2 and 3 of the four-slot array mapBindings builds; the
    // constructor hands slots 2, 3 and 1 to the superclass.
    sViewsWithIds.put(2131296440, 2);
    sViewsWithIds.put(2131296937, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // 0x1: query changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public ListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CompatRecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit, so the first pass writes the text even if setQuery is never
    // called, in which case it is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    // Only id 54, the id setQuery reports, is handled; other ids return false.
    if (54 == variableId) {
      setQuery((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuery(@Nullable String Query) {
    this.text = Query;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String panelViewModelQuery = text;

    // Example: setQuery("abc") leaves 0x1, which passes the 0x3 mask, so the empty view shows abc.
    // A null query clears its text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, panelViewModelQuery);
    }
  }
}
