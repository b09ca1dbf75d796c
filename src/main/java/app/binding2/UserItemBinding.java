/*
 * Abstract binding for a user row with id, head, level, name and sex-age views. It also holds a
 * bindable UserBean that subclasses render when setUser is called.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

/**
 * com.common.data.bean.UserBean
 */
public abstract class UserItemBinding extends ViewDataBinding {

    @Bindable
    protected UserBean user;
    @NonNull
    public final IdView idView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final SexAgeView sexAgeView;

    /**
     * Views are assigned in argument order (id, head, level, name, sex-age). A subclass passing
     * them in another order would wire the wrong fields.
     */
    public UserItemBinding(Object bindingComponent, View root, int localFieldCount, IdView id, HeadView head, LevelView l, TextView n, SexAgeView s) {
        super(bindingComponent, root, localFieldCount);
        this.idView = id;
        this.headView = head;
        this.levelView = l;
        this.nameView = n;
        this.sexAgeView = s;
    }

    public abstract void setUser(@Nullable UserBean user);
}
