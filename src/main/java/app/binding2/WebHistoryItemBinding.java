package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.WebHistoryBean;

import torvoza.mi.tplayer.view.PPImageView;

/**
 * Abstract binding for one web history row with an image and a title. A subclass supplies
 * setWebHistory.
 */
public abstract class WebHistoryItemBinding extends ViewDataBinding {

    /**
     * Current history entry. It may be null, since setWebHistory accepts null.
     */
    @Bindable
    public WebHistoryBean mWebHistory;

    @NonNull
    public final PPImageView image;

    @NonNull
    public final TextView title;

    /**
     * Bind item views
     *  @param component The binding component.
     *
     * @param root         The root view of the item.
     * @param localFieldCount    The number of local fields.
     */
    public WebHistoryItemBinding(Object component, View root, int localFieldCount, PPImageView image, TextView title) {
        super(component, root, localFieldCount);
        this.image = image;
        this.title = title;
    }

    public abstract void setWebHistory(@Nullable WebHistoryBean webHistory);
}
