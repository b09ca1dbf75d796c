/*
 * Abstract data-binding base for a user profile layout. Its constructor receives the layout's
 * labels, value fields, avatar, tags flow and title bar, and keeps the value views and avatar as
 * final public fields. It holds one bindable UserBean that a subclass applies through setUser.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class UserProfileBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final FlowLayout flowTags;
    @NonNull
    public final HeadView avatarView;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView marriageText;
    @NonNull
    public final TextView jobText;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView signatureText;
    @Bindable
    protected UserBean user;

    /**
     * Many arguments share the TextView type, so swapping two of them in a call still compiles but
     * binds the wrong view; callers must keep the parameter order.
     */
    public UserProfileBinding2(Object bindingComponent, View view, int fieldCount,
                               TextView titleLabel, TextView nicknameText, TextView genderLabel,
                               TextView genderText, TextView ageLabel, TextView birthdayText,
                               TextView ageText, FlowLayout flowTags, TextView tagsLabel,
                               ImageView avatarArrow, HeadView avatarView, TextView avatarLabel,
                               TextView heightText, TextView heightLabel, TextView cityText,
                               TextView cityLabel, TextView marriageLabel, TextView marriageText,
                               TextView jobLabel, TextView jobText, FrameLayout photoLayout,
                               TextView incomeLabel, ImageView photoImage, TextView incomeText,
                               TitleBarView titleBar, TextView signatureLabel, TextView signatureText) {
        super(bindingComponent, view, fieldCount);
        this.nicknameText = nicknameText;
        this.genderText = genderText;
        this.ageText = ageText;
        this.flowTags = flowTags;
        this.avatarView = avatarView;
        this.heightText = heightText;
        this.cityText = cityText;
        this.marriageText = marriageText;
        this.jobText = jobText;
        this.incomeText = incomeText;
        this.signatureText = signatureText;
    }

    /**
     * Abstract; the concrete binding decides which of the stored views the user's values reach.
     */
    public abstract void setUser(@Nullable UserBean user);
}
