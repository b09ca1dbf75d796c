/*
 * Keeps two NewEditText fields, the form layout and a submit view as final fields, plus two
 * bindable strings, text and hint. Subclasses must implement the setters for both strings, while
 * the getters here simply return the stored values.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.NewEditText;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final NewEditText firstEdit;

  @NonNull
  public final NewEditText secondEdit;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView submitView;

  /**
   * getInputText and getInputHint return these fields as they stand, which is null until they are
   * assigned.
   */
  @Bindable
  protected String inputText;

  @Bindable
  protected String inputHint;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding unchanged.
   */
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewEditText firstEdit, TextView firstLabel, NewEditText secondEdit, TextView secondLabel,
      TextView thirdLabel, ConstraintLayout formLayout, TextView submitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.formLayout = formLayout;
    this.submitView = submitView;
  }

  public abstract void setInputText(@Nullable String inputText);

  @Nullable
  public String getInputText() {
    return inputText;
  }

  public abstract void setInputHint(@Nullable String inputHint);

  @Nullable
  public String getInputHint() {
    return inputHint;
  }
}
