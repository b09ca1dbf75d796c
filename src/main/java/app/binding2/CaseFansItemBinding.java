/*
 * Holds the views of a fan list row as final fields and two bindable values, a CaseFansBean and an
 * attention flag. Subclasses implement the abstract setters to store each value and refresh the
 * row.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.CaseFansBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

public abstract class CaseFansItemBinding extends ViewDataBinding {
  @NonNull
  public final IdView idView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final SexAgeView sexAgeView;

  @Bindable
  protected CaseFansBean caseFans;

  @Bindable
  protected boolean attention;

  /**
   * Takes the views the subclass has already located and passes the component, root and local
   * field count up to ViewDataBinding unchanged.
   */
  public CaseFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IdView idView, HeadView headView, LevelView levelView, TextView nicknameView,
      SexAgeView sexAgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idView = idView;
    this.headView = headView;
    this.levelView = levelView;
    this.nicknameView = nicknameView;
    this.sexAgeView = sexAgeView;
  }

  public abstract void setCaseFans(@Nullable CaseFansBean caseFans);

  public abstract void setAttention(boolean attention);
}
