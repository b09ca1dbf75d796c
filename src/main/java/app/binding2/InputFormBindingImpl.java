/*
 * Binds one string two ways to an edit field. setInputText stores the string, marks bit 0x1 and
 * schedules a rebind that writes it into the view. The inverse listener, attached on a full
 * rebind, reads the view's text back through setInputText whenever it changes. Dirty bits are set
 * under the object lock and are taken and cleared at the start of executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import torvoza.mi.tplayer.view.NewEditText;

public class InputFormBindingImpl extends EditFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps three view ids to slots 2, 3 and 4 of the five-slot array built by mapBindings.
    sViewsWithIds.put(2131296516, 2);
    sViewsWithIds.put(2131296969, 3);
    sViewsWithIds.put(2131297083, 4);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  // writes the edited text back through setInputText
  public InverseBindingListener inputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the current text as a String and stores it through setInputText, which marks 0x1 and
      // requests a rebind. TextViewBindingAdapter.setText leaves unchanged text alone, so the
      // write-back does not loop.
      String inputViewgetText = TextViewBindingAdapter.getTextString(inputView);
      InputFormBindingImpl binding = InputFormBindingImpl.this;
      String currentText = binding.text;
      if (binding != null) {
        binding.setInputText(inputViewgetText);
      }
    }
  };

  // 0x1: text changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public InputFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public InputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (NewEditText) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.inputView.setTag(null);
    setRootTag(root);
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
    // Only id 37, the id setInputText reports to notifyPropertyChanged, is accepted; any other id
    // returns false.
    if (37 == variableId) {
      setInputText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInputText(@Nullable String InputText) {
    this.text = InputText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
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
    java.lang.String inputFormViewModelInputText = text;

    // Example: after setInputText("abc") the flags are 0x1, so the text is written but the watcher
    // block below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, inputFormViewModelInputText);
    }
    // The watcher is installed only on a full rebind, at construction or after invalidateAll, so
    // ordinary edits do not reattach it.
    if ((dirtyFlags & 0x2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
    }
  }
}
