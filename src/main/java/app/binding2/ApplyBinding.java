package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an item that shows a UserApplyBean: avatar, name, time, reason, status and an
 * action view.
 */
public abstract class ApplyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final torvoza.mi.tplayer.view.HeadView avatarView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView reasonView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView actionView;
    @Bindable
    protected com.common.data.bean.UserApplyBean applyBean;

    public ApplyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView nameView, torvoza.mi.tplayer.view.HeadView avatarView, android.widget.TextView timeView, android.widget.TextView reasonView, android.widget.TextView statusView, android.widget.TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.timeView = timeView;
        this.reasonView = reasonView;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    /**
     * A subclass stores the bean and marks it dirty so the views are rebound.
     */
    public abstract void setApplyBean(@Nullable com.common.data.bean.UserApplyBean ApplyBean);

}
