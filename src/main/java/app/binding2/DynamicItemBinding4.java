/*
 * Declares the common shape of an item binding: content, avatar, option and title views, an
 * included DynamicInfoBinding, and two bindable values, a selected flag and a DynamicBean.
 * Subclasses pass the views in through the constructor and implement the two setters. Those
 * setters store into the protected fields that the subclass's executeBindings reads.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemOptView;
import torvoza.mi.tplayer.view.DynamicItemTitleView;
import torvoza.mi.tplayer.view.PPImageView;

/**
 * 动态
 */
public abstract class DynamicItemBinding4 extends ViewDataBinding {
    @NonNull
    public final DynamicItemContentView contentView;

    @NonNull
    public final PPImageView avatarView;

    @NonNull
    public final DynamicItemOptView optView;

    @NonNull
    public final DynamicInfoBinding tempViewBinding;

    @NonNull
    public final DynamicItemTitleView titleView;

    /**
     * Written by setSelected; protected so the subclass can read it during executeBindings.
     */
    @Bindable
    protected boolean selected;

    @Bindable
    protected DynamicBean dynamicBean;

    public DynamicItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                               DynamicItemContentView contentView,
                               PPImageView avatarView,
                               DynamicItemOptView optView,
                               DynamicInfoBinding tempViewBinding,
                               DynamicItemTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.avatarView = avatarView;
        this.optView = optView;
        this.tempViewBinding = tempViewBinding;
        // Makes this binding the container of the included one, so rebinds the child requests are
        // routed through this binding.
        setContainedBinding(this.tempViewBinding);
        this.titleView = titleView;
    }

    public abstract void setDynamicBean(@Nullable DynamicBean dynamicBean);

    public abstract void setSelected(boolean selected);
}
