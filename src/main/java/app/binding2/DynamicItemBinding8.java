/*
 * Base binding for a dynamic feed item, exposing its avatar, cover, content, title and option
 * views plus a nested header binding. Two bound values, the item data and whether to show the
 * option view, live in the fields below. A subclass sets them through the abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DynamicItemBinding8 extends ViewDataBinding {
    @NonNull
    public final torvoza.mi.tplayer.view.PPImageView avatarView;
    @NonNull
    public final android.widget.ImageView coverView;
    @NonNull
    public final torvoza.mi.tplayer.view.DynamicItemContentView dynamicItemContent;
    @NonNull
    public final torvoza.mi.tplayer.view.DynamicItemOptView optView;
    @NonNull
    public final torvoza.mi.tplayer.view.DynamicItemTitleView titleView;
    // variables
    @Bindable
    public com.common.data.bean.DynamicBean mDynamicItem;
    /**
     * Whether the option view is shown. Java initialises it to false until setShowOpt runs.
     */
    @Bindable
    public boolean mShowOpt;
    @NonNull
    public final app.binding2.DynamicInfoBinding dynamicItemHeader;

    public DynamicItemBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , torvoza.mi.tplayer.view.DynamicItemContentView dynamicItemContent
        , android.widget.FrameLayout header
        , torvoza.mi.tplayer.view.PPImageView avatarView
        , torvoza.mi.tplayer.view.DynamicItemOptView optView
        , app.binding2.DynamicInfoBinding dynamicItemHeader
        , torvoza.mi.tplayer.view.DynamicItemTitleView titleView
        , android.widget.ImageView coverView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.dynamicItemContent = dynamicItemContent;
        this.optView = optView;
        this.dynamicItemHeader = dynamicItemHeader;
        // Registers the included header binding as a child of this binding, so the nested binding
        // is tied to this one rather than standing alone.
        setContainedBinding(this.dynamicItemHeader);
        this.titleView = titleView;
    }
    public abstract void setDynamicItem(@Nullable com.common.data.bean.DynamicBean DynamicItem);
    public abstract void setShowOpt(boolean ShowOpt);
}
