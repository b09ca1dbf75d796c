/*
 * Exposes the inputs of an edit form, a title field, a content field and a counter label, plus two
 * public @Bindable strings, title and subtitle, read back through the getters. Of the six views
 * handed to the constructor only titleInput, contentInput and counterText are kept; the two labels
 * and the hint view are accepted and not stored. Inflation goes through the data-binding runtime
 * with a fixed layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.NewEditText;

public abstract class EditFormBaseBinding extends ViewDataBinding {
  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  @NonNull
  public final NewEditText titleInput;

  @NonNull
  public final NewEditText contentInput;

  @NonNull
  public final TextView counterText;

  public EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewEditText titleInput, TextView titleLabel, NewEditText contentInput,
      TextView contentLabel, TextView hintText, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.counterText = counterText;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @NonNull
  @Deprecated
  public static EditFormBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492898, root, attachToRoot, component);
  }

  @NonNull
  public static EditFormBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so callers need not supply a component
    // themselves.
    return inflate(inflater, root, attachToRoot, 
      DataBindingUtil.getDefaultComponent());
  }
}
