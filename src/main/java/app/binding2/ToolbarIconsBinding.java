/*
 * Base binding for a toolbar layout that exposes left and right AppCompatImageViews, top and
 * bottom ImageViews, and title and subtitle text views. It holds no bindable values, so callers
 * set the views directly through the final fields. The static inflate methods build it from one
 * fixed layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIconsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The six views are found by the caller in this argument order and stored as they are. The
     * first three arguments go to ViewDataBinding.
     */
    public ToolbarIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView leftIcon, AppCompatImageView rightIcon, ImageView topIcon,
        ImageView bottomIcon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ToolbarIconsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarIconsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given resource id and casts the result to this binding
        // through inflateInternal's typed return.
        return ViewDataBinding.inflateInternal(inflater, 2131493101, root, attachToRoot, component);
    }
}
