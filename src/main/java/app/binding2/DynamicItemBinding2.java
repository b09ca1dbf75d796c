/*
 * Fills a feed item layout from a DynamicBean plus separately set praise, share and comment counts
 * and a follow state. Each setter stores its value, raises its own dirty bit (praise 0x1, share
 * 0x2, comment 0x4, bean 0x10, followed 0x20), notifies its property id and requests a rebind;
 * invalidateAll raises 0x40. executeBindings snapshots and clears the bits. Then, for each mask
 * made of one setter bit plus 0x40, it recomputes only the values that depend on that input and
 * writes only those views, so changing one count leaves the other views untouched.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DynamicItemBinding2 extends DynamicItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to array slots 12 through 20 for views found by id. Slots 0 to 11
        // come from views tagged in the layout, whose tags the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297141, 12);
        sViewsWithIds.put(2131296481, 13);
        sViewsWithIds.put(2131296689, 14);
        sViewsWithIds.put(2131296691, 15);
        sViewsWithIds.put(2131297231, 16);
        sViewsWithIds.put(2131297236, 17);
        sViewsWithIds.put(2131296488, 18);
        sViewsWithIds.put(2131296394, 19);
        sViewsWithIds.put(2131296395, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final torvoza.mi.tplayer.view.LevelView mboundView4;

    public DynamicItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, covering slots 0 through 20 that the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DynamicItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (torvoza.mi.tplayer.view.PraiseView) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (torvoza.mi.tplayer.view.DynamicItemContentView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (torvoza.mi.tplayer.view.HeadView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (torvoza.mi.tplayer.view.DynamicItemRecyclerViewView) bindings[7]
            , (torvoza.mi.tplayer.view.PPImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (torvoza.mi.tplayer.view.SexAgeView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (torvoza.mi.tplayer.view.TitleBarView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        this.timeText.setTag(null);
        this.contentView.setTag(null);
        this.locationText.setTag(null);
        this.headView.setTag(null);
        this.imagesView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LevelView in slot 4 is kept by this class rather than passed to the base, and
        // executeBindings writes the bean's level into it.
        this.mboundView4 = (torvoza.mi.tplayer.view.LevelView) bindings[4];
        this.mboundView4.setTag(null);
        this.shareText.setTag(null);
        this.commentText.setTag(null);
        this.praiseText.setTag(null);
        this.sexAgeView.setTag(null);
        this.ageText.setTag(null);
        setRootTag(root);
        // Sets 0x40, which is part of every mask in executeBindings, so the first pass fills every
        // view before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by property id. The Integer and Boolean values are unboxed into the int and
        // boolean setters, so a null value for those ids throws NullPointerException, and a value
        // of the wrong type throws ClassCastException.
        if (29 == variableId) {
            setPraiseCount((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setShareCount((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setCommentCount((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setVip((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setDynamicBean((com.common.data.bean.DynamicBean) variable);
        }
        else if (20 == variableId) {
            setFollowed((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPraiseCount(int PraiseCount) {
        this.mPraiseCount = PraiseCount;
        synchronized(this) {
            // Bit 0x1 matches only the 0x41 mask, which reformats and rewrites the praise text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShareCount(int ShareCount) {
        this.mShareCount = ShareCount;
        synchronized(this) {
            // Bit 0x2 matches the 0x42 mask, which recomputes the text colors of timeText and
            // praiseText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setCommentCount(int CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            // Bit 0x4 matches the 0x44 mask: the formatted comment count that goes into timeText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setVip(boolean Vip) {
    }
    @Override
    public void setDynamicBean(@Nullable com.common.data.bean.DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized(this) {
            // Bit 0x10 matches the 0x50 mask, which covers every view fed from the bean.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            // Bit 0x20 matches the 0x60 mask: the background, text and color of commentText.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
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
            // The snapshot-and-clear happens under the same lock the setters use. A setter that
            // runs after this point leaves its bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value stored by a racing setter may show
        // up here, and its bit still causes a later pass that writes it again.
        int PraiseCount = mPraiseCount;
        int ShareCount = mShareCount;
        int CommentCount = mCommentCount;
        com.common.data.bean.DynamicBean dynamicBean = this.mDynamicBean;
        boolean isFollow = this.mFollowed;
        java.lang.String _dynamicBeanAddress = null;
        java.lang.String stringFormatLikesPraiseCount = null;
        long _dynamicBeanCreateTime = 0;
        int _dynamicBeanAge = 0;
        int _dynamicBeanUserId = 0;
        java.lang.String _dynamicBeanHeadImg = null;
        int _dynamicBeanLv = 0;
        java.lang.String _dynamicBeanNickname = null;
        java.lang.String stringRelativeTimeDynamicBeanCreateTime = null;
        // Vip receives the bean's vip_mode and is passed to HeadView.bindHead; it stays 0 when the
        // bean is null.
        int Vip = 0;
        java.lang.String _dynamicBeanSex = null;
        java.lang.String stringFormatCommentCountCommentCount = null;
        android.graphics.drawable.Drawable followDrawable = null;
        java.lang.String followString = null;
        int followTextColor = 0;
        int timeTextColor = 0;
        boolean showCountTime = false;
        int praiseTextColor = 0;
        int locationVisibility = 0;
        boolean hasAddress = false;

        if ((dirtyFlags & 0x41L) != 0) {
                // Example: setPraiseCount(5) leaves the flags at 0x1, and 0x1 & 0x41 = 0x1, so
                // only this block and its matching write run. The 0x42, 0x44, 0x50 and 0x60 blocks
                // are skipped.
                stringFormatLikesPraiseCount = app.util.TextFormatter.formatLikes(PraiseCount);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A share count of 0 gives timeText the first color resource in its choice and
            // praiseText the second. A count of 1 does the reverse, and any other count gives both
            // views the second resource.
            showCountTime = (ShareCount) == (0);
            boolean isShareCount1 = (ShareCount) == (1);
            // Branch bits are ORed into the local copy only; nothing later in this method tests
            // them, and mDirtyFlags is not changed.
            if((dirtyFlags & 0x42L) != 0) {
                if(showCountTime) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(isShareCount1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // the text of the selected tab gets the highlight color
            timeTextColor = ((showCountTime) ? ((getColorFromResource(timeText, 2131099762))) : ((getColorFromResource(timeText, 2131099770))));
            praiseTextColor = ((isShareCount1) ? ((getColorFromResource(praiseText, 2131099762))) : ((getColorFromResource(praiseText, 2131099770))));
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // The formatted comment count is written into timeText further down, under the
                // same 0x44 mask.
                stringFormatCommentCountCommentCount = app.util.TextFormatter.formatCommentCount(CommentCount);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // A null bean leaves every unpacked field at its null or 0 default. These defaults
                // are still handed to the formatters and view binders below.
                if (dynamicBean != null) {
                    _dynamicBeanAddress = dynamicBean.address;
                    _dynamicBeanCreateTime = dynamicBean.createTime;
                    _dynamicBeanAge = dynamicBean.age;
                    _dynamicBeanUserId = dynamicBean.userId;
                    _dynamicBeanHeadImg = dynamicBean.headImg;
                    _dynamicBeanLv = dynamicBean.lv;
                    _dynamicBeanNickname = dynamicBean.nickname;
                    Vip = dynamicBean.vip_mode;
                    _dynamicBeanSex = dynamicBean.sex;
                }
                hasAddress = app.util.TextFormatter.isNotEmpty(_dynamicBeanAddress);
                // The creation time is turned into relative text for ageText; with a null bean the
                // value passed is 0.
                stringRelativeTimeDynamicBeanCreateTime = app.util.DateUtils.formatRelativeTime(_dynamicBeanCreateTime);
            if((dirtyFlags & 0x50L) != 0) {
                if(hasAddress) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // the address is hidden when empty
                locationVisibility = ((hasAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                // One test of isFollow picks all three follow values, so the drawable, string and
                // color always describe the same state.
                if(isFollow) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // The drawable, string and color are resolved through commentText's context and
                // resources each time the follow bit or the invalidate bit is set.
                followDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(commentText.getContext(), isFollow ? 2131230818 : 2131230820);
                followString = ((isFollow) ? (commentText.getResources().getString(2131821407)) : (commentText.getResources().getString(2131821406)));
                followTextColor = getColorFromResource(commentText, isFollow ? 2131099762 : 2131099736);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Writes the comment count string into timeText; the color of timeText is set
            // separately by the 0x42 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringFormatCommentCountCommentCount);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.timeText.setTextColor(timeTextColor);
            this.praiseText.setTextColor(praiseTextColor);
        }
        // Every bean-dependent view is rewritten together whenever bit 0x10 is set, even if only
        // one bean field differs, because the whole bean shares that single bit.
        if ((dirtyFlags & 0x50L) != 0) {
            torvoza.mi.tplayer.view.DynamicItemContentView.bindBean(this.contentView, dynamicBean);
            this.locationText.setVisibility(locationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, _dynamicBeanAddress);
            // The custom views' static binder methods receive the unpacked bean fields, so with a
            // null bean they get 0 and null values rather than the bean.
            torvoza.mi.tplayer.view.HeadView.bindHead(this.headView, _dynamicBeanUserId, _dynamicBeanHeadImg, Vip, false);
            torvoza.mi.tplayer.view.DynamicItemRecyclerViewView.bindBean(this.imagesView, dynamicBean);
            torvoza.mi.tplayer.view.LevelView.bindLevel(this.mboundView4, _dynamicBeanLv, false);
            // shareText shows the nickname, and ageText, below, shows the relative creation time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, _dynamicBeanNickname);
            torvoza.mi.tplayer.view.SexAgeView.bindSexAge(this.sexAgeView, _dynamicBeanSex, _dynamicBeanAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, stringRelativeTimeDynamicBeanCreateTime);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Background, text and color are applied in one block so the button never mixes two
            // follow states.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.commentText, followDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, followString);
            this.commentText.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Praise text is written only under 0x41; its color comes from the share count block
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseText, stringFormatLikesPraiseCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
