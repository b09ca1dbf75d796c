/*
 * Declares the shared shape of a user-profile binding: final references to the text, avatar,
 * sex-age and title-bar views of a user header, plus the bound user and visible values. Concrete
 * subclasses supply setUser and setVisible, which are expected to assign the protected fields so
 * the getters return what was set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.SexAgeView;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class UserBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageText;
    @NonNull
    public final HeadView avatarView;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final TitleBarView titleBarView;
    @Bindable
    protected UserBean user;
    @Bindable
    protected boolean visible;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register; the view arguments are kept as the final references above.
     */
    public UserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ageText, TextView genderText, TextView noteText, HeadView avatarView, TextView nameText, ImageView onLineBg, TextView remarkText, TextView levelText, SexAgeView sexAgeView, TitleBarView titleBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageText = ageText;
        this.genderText = genderText;
        this.noteText = noteText;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.levelText = levelText;
        this.sexAgeView = sexAgeView;
        this.titleBarView = titleBarView;
    }

    /**
     * Left to subclasses so each can choose its own dirty bit and rebind behaviour.
     */
    public abstract void setUser(@Nullable UserBean bean);

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return this.visible;
    }
    public UserBean getUser() { return user; }
}
