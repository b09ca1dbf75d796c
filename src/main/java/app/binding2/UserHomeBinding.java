/*
 * Abstract data-binding base for a user home screen. The constructor takes the screen's widgets
 * and exposes them as final public fields for callers to reach directly. It keeps one bindable
 * UserBean, which a subclass fills through setUser and any caller reads back through getUser.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.data.bean.UserBean;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.HomeTabLayout;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;
import torvoza.mi.tplayer.view.UserBannerView;

public abstract class UserHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final UserBannerView bannerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageLabel;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final TextView followText;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView giftText;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final TextView signText;
    @NonNull
    public final HomeTabLayout tabLayout;
    @NonNull
    public final ViewPager pager;
    /**
     * backLayout and contentLayout are typed only as View, so callers that need a specific layout
     * API must cast them.
     */
    @NonNull
    public final View backLayout;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final TextView completeView;
    @Bindable
    protected UserBean user;

    /**
     * fieldCount is handed to ViewDataBinding and sets how many observable objects a subclass may
     * register with updateRegistration.
     */
    public UserHomeBinding(Object bindingComponent, View view, int fieldCount,
                           TextView titleText, ConstraintLayout rootLayout, ImageView avatarImage,
                           UserBannerView bannerView, TextView nameText, CollapsingToolbarLayout appBar,
                           TextView ageLabel, LinearLayout tagLayout, FlowLayout flowLayout,
                           LevelView levelView, TextView followText, ImageView followIcon,
                           TextView fansText, TextView likeText, TextView giftText,
                           SexAgeView sexAgeView, TextView signText, HomeTabLayout tabLayout, ViewPager pager,
                           View backLayout, View contentLayout, TextView completeView) {
        super(bindingComponent, view, fieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.bannerView = bannerView;
        this.nameText = nameText;
        this.ageLabel = ageLabel;
        this.tagLayout = tagLayout;
        this.flowLayout = flowLayout;
        this.levelView = levelView;
        this.followText = followText;
        this.followIcon = followIcon;
        this.fansText = fansText;
        this.likeText = likeText;
        this.giftText = giftText;
        this.sexAgeView = sexAgeView;
        this.signText = signText;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.completeView = completeView;
    }

    /**
     * Abstract: each concrete binding decides how a new user marks its views for rebinding.
     */
    public abstract void setUser(@Nullable UserBean user);

    /**
     * Returns null until a subclass has stored a user, so callers must handle a missing bean.
     */
    @Nullable
    public UserBean getUser() {
        return user;
    }
}
