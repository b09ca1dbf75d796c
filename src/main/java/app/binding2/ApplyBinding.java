/*
 * Abstract data-binding holder for an apply-request item. It keeps final references to six views
 * of the inflated layout and a bindable applyBean. A concrete subclass defines how setApplyBean
 * moves the bean into those views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an item that shows a UserApplyBean: avatar, name, content and time
 * views, and agree and refuse buttons.
 */
public abstract class ApplyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView agreeView;
    @NonNull
    public final torvoza.mi.tplayer.view.HeadView avatarView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView refuseView;
    @NonNull
    public final android.widget.TextView timeView;
    @Bindable
    protected com.common.data.bean.UserApplyBean applyBean;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
     * each view exactly as the caller located it; no view is looked up here.
     */
    public ApplyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView agreeView, torvoza.mi.tplayer.view.HeadView avatarView, android.widget.TextView contentView, android.widget.TextView nameView, android.widget.TextView refuseView, android.widget.TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.agreeView = agreeView;
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.nameView = nameView;
        this.refuseView = refuseView;
        this.timeView = timeView;
    }

    /**
     * Abstract, so how the bean reaches the views is defined only by a subclass; the parameter may
     * be null.
     */
    public abstract void setApplyBean(@Nullable com.common.data.bean.UserApplyBean ApplyBean);

}
