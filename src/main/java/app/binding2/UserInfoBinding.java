/*
 * Abstract binding base for a user card. It keeps six view references and declares three
 * variables: a nullable UserBean and two boolean flags. Each variable has an abstract setter and a
 * @Bindable field that a concrete subclass writes before applying the values to the views.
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

// Base binding for the user info layout.
public abstract class UserInfoBinding extends ViewDataBinding {
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final TextView nameText;
    @NonNull
    public final IdView idView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final TextView signText;
    @NonNull
    public final SexAgeView sexAgeView;

    /**
     * The six views arrive already mapped from the root and are stored once in final fields.
     * _localFieldCount tells ViewDataBinding how many objects it may observe.
     */
    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , IdView idView
        , HeadView headView
        , LevelView levelView
        , TextView signText
        , SexAgeView sexAgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.idView = idView;
        this.headView = headView;
        this.levelView = levelView;
        this.signText = signText;
        this.sexAgeView = sexAgeView;
    }

    public abstract void setVipEnabled(boolean vipEnabled);

    /**
     * The annotation allows null, so implementations must cope with an absent user.
     */
    public abstract void setUser(@Nullable UserBean user);

    public abstract void setShowExtra(boolean showExtra);

    /**
     * The fields default to null and false until their setters run.
     */
    @Bindable
    public UserBean mUser;
    @Bindable
    public boolean mShowExtra;
    @Bindable
    public boolean mVipEnabled;
}
