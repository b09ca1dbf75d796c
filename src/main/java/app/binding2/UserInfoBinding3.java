/*
 * Abstract binding base for a user profile header: avatar, level, name, signature and follow, fans
 * and like count texts, plus a bindable UserBean. The constructor stores each argument in its
 * field, with the userFollowText, userFansText and userLikeText arguments going to followText,
 * fansText and likeText. setUser is left to a subclass.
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

public abstract class UserInfoBinding3 extends ViewDataBinding {


    // views
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView followText;


    // variables
    @Bindable
    protected UserBean user;

    public UserInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText, TextView signText, HeadView headView, TextView levelText
            , TextView userFollowText, TextView userFansText, TextView userLikeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.headView = headView;
        this.levelText = levelText;
        this.fansText = userFansText;
        this.likeText = userLikeText;
        this.followText = userFollowText;
        this.signText = signText;
    }

    /**
     * Declared after the constructor, but it is still a final field that the constructor must
     * assign, as it does with signText.
     */
    @NonNull
    public final TextView signText;


    /**
     * Implementations receive the new user bean, which may be null.
     */
    public abstract void setUser(@Nullable UserBean user);

}
