/*
 * Binds two independent strings: setTitleText sets bit 0x1 and setSubtitleText sets bit 0x2, each
 * under the object lock before a rebind is scheduled. executeBindings takes and clears the flags,
 * then updates nameView from the title and countView from the subtitle. Each view is updated only
 * when its own bit or the full-rebind bit is set.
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

import torvoza.mi.tplayer.view.TitleBarView;

public class TitleListBindingImpl extends ListTitleBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps six view ids to slots 3 to 8 of the nine-slot array mapBindings builds.
    sViewsWithIds.put(2131297141, 3);
    sViewsWithIds.put(2131297010, 4);
    sViewsWithIds.put(2131297011, 5);
    sViewsWithIds.put(2131296683, 6);
    sViewsWithIds.put(2131296865, 7);
    sViewsWithIds.put(2131296903, 8);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // 0x1: title changed, 0x2: subtitle changed, 0x4: full rebind
  public long dirtyFlags = -1L;

  public TitleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public TitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CompatRecyclerView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TitleBarView) bindings[3]
        );
    // Only the root, nameView and countView have their tags cleared, and those two text views are
    // the only ones executeBindings writes.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first pass write both strings, each null if its setter has not
    // run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    // Ids 31 and 34 are the ones the two setters report to notifyPropertyChanged; other ids return
    // false.
    if (31 == variableId) {
      setTitleText((String) variable);
    }
    else if (34 == variableId) {
      setSubtitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.title = TitleText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setSubtitleText(@Nullable String SubtitleText) {
    this.subtitle = SubtitleText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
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
    java.lang.String titleViewModelTitleText = title;
    java.lang.String titleViewModelSubtitleText = subtitle;

    // Example: calling only setSubtitleText leaves 0x2. Since 0x2 & 0x5 is 0, nameView is
    // untouched, while 0x2 & 0x6 is 2, so countView gets the subtitle. After invalidateAll, 0x4
    // passes both masks.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, titleViewModelTitleText);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, titleViewModelSubtitleText);
    }
  }
}
