/*
 * Abstract binding base for a room-info layout with title, cover, count and container views and a
 * bindable RoomInfoBean. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, which returns the generated binding for that layout, and cast
 * the result to this type. setRoomInfo is left to the concrete subclass, and getRoomInfo returns
 * the stored bean.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.RoomInfoBean;

public abstract class RoomInfoBinding extends ViewDataBinding {


    // views
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverImage;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected RoomInfoBean roomInfo;


    public RoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, androidx.appcompat.widget.AppCompatImageView coverImage, TextView countText
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.countText = countText;
        this.container = container;
    }


    @NonNull
    public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // 2131493098 is the layout resource of this binding
        return ((RoomInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131493098, root, attachToRoot, bindingComponent));
    }


    /**
     * Subclasses store the bean and schedule a rebind.
     */
    public abstract void setRoomInfo(@Nullable RoomInfoBean roomInfo);

    @Nullable
    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }
}
