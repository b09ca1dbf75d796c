/*
 * Declares the bound state of a checkable row, which is a title, an enabled flag and a selected
 * flag, as @Bindable fields that subclasses write through the abstract setters. The getters return
 * whatever the last setter stored. Inflation goes through the data-binding runtime, and the
 * three-argument inflate delegates to the four-argument one with the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBaseBinding extends ViewDataBinding {
  @Bindable
  protected boolean enabled;

  @Bindable
  protected String title;

  @Bindable
  protected boolean selected;

  public CheckableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSelected(boolean selected);

  @NonNull
  @Deprecated
  public static CheckableBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource and returns the generated binding for
    // it, typed by this method's return type.
    return ViewDataBinding.inflateInternal(inflater, 2131493076, root, attachToRoot, component);
  }

  @NonNull
  public static CheckableBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, 
      DataBindingUtil.getDefaultComponent());
  }
    public String getTitle() { return title; }
    public boolean getEnabled() { return enabled; }
    public boolean getSelected() { return selected; }
}
