package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.RewardItemBean;

import torvoza.mi.tplayer.view.PPImageView;

/**
 * Abstract binding for one reward item. A subclass supplies setRewardItem and pushes the item into
 * the image, title and desc views.
 */
public abstract class RewardItemBinding extends ViewDataBinding {

    /**
     * Current reward. It may be null, since setRewardItem accepts null.
     */
    @Bindable
    public RewardItemBean mRewardItem;

    @NonNull
    public final PPImageView image;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView desc;

    /**
     * Bind item views
     *  @param component The binding component.
     *
     * @param root         The root view of the item.
     * @param localFieldCount    The number of local fields.
     */
    public RewardItemBinding(Object component, View root, int localFieldCount, PPImageView image, TextView title, TextView desc) {
        super(component, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.desc = desc;
    }

    public abstract void setRewardItem(@Nullable RewardItemBean reward);
}
