/*
 * Declares the views of a user profile page and three bound values, a UserBean, an int rank and a
 * vip flag, which subclasses set through the abstract setters. The constructor receives
 * twenty-five views but stores twenty-three of them; collapsingToolbarLayout and senderText are
 * accepted and not kept. The stored fields are final and annotated non-null, so every one of them
 * must be supplied at construction time.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;
import com.common.data.view.CompatRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.RefreshViewLayout;
import torvoza.mi.tplayer.view.SexAgeView;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
  /**
   * Protected with no getter here, so only subclasses read the stored user.
   */
  @Bindable
  protected UserBean userInfo;

  /**
   * A plain int, so it holds 0 until setRank is called.
   */
  @Bindable
  protected int rank;

  /**
   * A plain boolean, so it is false until setVip is called.
   */
  @Bindable
  protected boolean vip;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final FlowLayout labelsFlow;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final HeadView avatarView;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView postsText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final CompatRecyclerView gridList;

  @NonNull
  public final TextView bioText;

  /**
   * Arguments are matched only by position, and many share a type such as TextView or
   * ConstraintLayout. Swapping two of the same type still compiles but wires the wrong view into a
   * field. cityText comes fourth in the list even though it is assigned near the end.
   */
  public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idText, ConstraintLayout headLayout, TextView ageText, TextView cityText,
      CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout tagsLayout,
      ConstraintLayout infoLayout, TextView followText, FlowLayout labelsFlow,
      ConstraintLayout bottomLayout, TextView fansText, HeadView avatarView,
      ConstraintLayout statsLayout, LevelView levelView, TextView postsText, TextView likesText,
      TextView rankText, RefreshViewLayout refreshLayout, ImageView backgroundImage,
      SexAgeView sexAgeView, TextView senderText, FrameLayout coverLayout, ImageView verifyIcon,
      CompatRecyclerView gridList, TextView bioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idText = idText;
    this.headLayout = headLayout;
    this.ageText = ageText;
    this.tagsLayout = tagsLayout;
    this.infoLayout = infoLayout;
    this.followText = followText;
    this.labelsFlow = labelsFlow;
    this.bottomLayout = bottomLayout;
    this.fansText = fansText;
    this.avatarView = avatarView;
    this.statsLayout = statsLayout;
    this.levelView = levelView;
    this.postsText = postsText;
    this.likesText = likesText;
    this.rankText = rankText;
    this.refreshLayout = refreshLayout;
    this.backgroundImage = backgroundImage;
    this.sexAgeView = sexAgeView;
    this.cityText = cityText;
    this.coverLayout = coverLayout;
    this.verifyIcon = verifyIcon;
    this.gridList = gridList;
    this.bioText = bioText;
  }

  public abstract void setUserInfo(@Nullable UserBean userInfo);

  public abstract void setRank(int rank);

  public abstract void setVip(boolean vip);
}
