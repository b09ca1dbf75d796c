/*
 * Abstract data-binding base for a feed item layout: it holds final references to the item's
 * views, from author name and praise control to image list and pager, plus bindable variables for
 * the DynamicBean, the comment, praise and share counts, and the follow state. Concrete subclasses
 * implement the setters, while the three count getters here only read the stored fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.data.bean.DynamicBean;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemRecyclerViewView;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.PPImageView;
import torvoza.mi.tplayer.view.PraiseView;
import torvoza.mi.tplayer.view.SexAgeView;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class DynamicItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final PraiseView praiseView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final DynamicItemContentView contentView;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final DynamicItemRecyclerViewView imagesView;
    @NonNull
    public final PPImageView ppImage;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView praiseText;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public DynamicBean mDynamicBean;
    @Bindable
    public int mCommentCount;
    @Bindable
    public int mPraiseCount;
    @Bindable
    public int mShareCount;
    @Bindable
    public boolean mFollowed;

    /**
     * Assigns each stored view to its matching final field; the first three arguments go to
     * ViewDataBinding, which keeps the root view and the count of observed local fields.
     */
    public DynamicItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, PraiseView praiseView, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout titleLayout, TextView timeText, DynamicItemContentView contentView, TextView locationText, HeadView headView, FrameLayout imageContainer, DynamicItemRecyclerViewView imagesView, PPImageView ppImage, TextView shareText, TextView commentText, TextView praiseText, SexAgeView sexAgeView, TextView ageText, TitleBarView titleBar, ImageView moreIcon, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.praiseView = praiseView;
        this.timeText = timeText;
        this.contentView = contentView;
        this.locationText = locationText;
        this.headView = headView;
        this.imageContainer = imageContainer;
        this.imagesView = imagesView;
        this.ppImage = ppImage;
        this.shareText = shareText;
        this.commentText = commentText;
        this.praiseText = praiseText;
        this.sexAgeView = sexAgeView;
        this.ageText = ageText;
        this.titleBar = titleBar;
        this.moreIcon = moreIcon;
        this.viewPager = viewPager;
    }

    public abstract void setDynamicBean(@Nullable DynamicBean dynamicBean);

    /**
     * Reads the field directly, so it returns whatever value was last stored, or 0 if none has
     * been; calling it does not trigger a rebind.
     */
    public int getPraiseCount() {
        return mPraiseCount;
    }

    /**
     * Abstract, so the concrete binding decides how a new praise count reaches the views.
     */
    public abstract void setPraiseCount(int praiseCount);

    /**
     * Same pattern as getPraiseCount: a plain read of mCommentCount that defaults to 0.
     */
    public int getCommentCount() {
        return mCommentCount;
    }

    public abstract void setCommentCount(int commentCount);

    /**
     * Plain read of mShareCount, which stays 0 until a value is set.
     */
    public int getShareCount() {
        return mShareCount;
    }

    public abstract void setShareCount(int shareCount);

    /**
     * There is no matching getter, so the follow state is read from the public mFollowed field.
     */
    public abstract void setFollowed(boolean followed);
}
