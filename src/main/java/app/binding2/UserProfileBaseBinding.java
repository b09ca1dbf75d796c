/*
 * Declares the views and four bound values of a user profile header: the UserBean and three
 * strings, nickname, city and signature. Each value is written through an abstract setter that
 * subclasses implement. Of the ten views passed to the constructor only six are kept: headView,
 * recyclerView, nameView, frameLayout, ageView and listView. The collapsing toolbar, title layout,
 * title bar and zone view are accepted and not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;
import com.common.data.view.CompatRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
  @Bindable
  protected UserBean user;

  @Bindable
  protected String nickname;

  @Bindable
  protected String city;

  @Bindable
  protected String signature;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final CompatRecyclerView recyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final CompatRecyclerView listView;

  /**
   * Two CompatRecyclerView parameters and several TextView parameters share a type, so only their
   * position decides which view lands in which field.
   */
  public UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout titleLayout,
      HeadView headView, CompatRecyclerView recyclerView, TextView nameView, FrameLayout frameLayout,
      TitleBarView titleBar, TextView ageView, TextView zoneView, CompatRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.nameView = nameView;
    this.frameLayout = frameLayout;
    this.ageView = ageView;
    this.listView = listView;
  }

  public abstract void setUser(@Nullable UserBean user);

  public abstract void setNickname(@Nullable String nickname);

  public abstract void setCity(@Nullable String city);

  public abstract void setSignature(@Nullable String signature);
}
