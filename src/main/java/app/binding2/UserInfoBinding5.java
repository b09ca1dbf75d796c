/*
 * Base binding for a user profile screen, exposing the name, signature, fan, follow and likes text
 * views, the profile layout, a title bar and a note view. It carries three bound values: the user
 * object and two flags for followed and verified state. A subclass sets them through the abstract
 * setters, and only the followed flag also has a getter here.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding5 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView fansCountText;
    @NonNull
    public final android.widget.TextView fansText;
    @NonNull
    public final android.widget.TextView followCountText;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.widget.TextView likesText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    @NonNull
    public final android.widget.TextView signText;
    @NonNull
    public final torvoza.mi.tplayer.view.TitleBarView titleBar;
    @NonNull
    public final android.widget.TextView noteLayout;
    // variables
    @Bindable
    public com.common.data.bean.UserBean mUser;
    /**
     * Both flags hold false until their setters run. isFollowed returns the stored value directly
     * and does not trigger a rebind.
     */
    @Bindable
    public boolean mFollowed;
    @Bindable
    public boolean mVerified;

    public UserInfoBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fansCountText
        , android.widget.TextView fansText
        , android.widget.TextView followCountText
        , android.widget.TextView followText
        , androidx.constraintlayout.widget.ConstraintLayout profileLayout
        , android.widget.TextView infoLayout
        , android.widget.TextView likesText
        , android.widget.TextView nameText
        , android.widget.TextView signText
        , torvoza.mi.tplayer.view.TitleBarView titleBar
    ) {
        // The base constructor records the root and field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fansCountText = fansCountText;
        this.fansText = fansText;
        this.followCountText = followCountText;
        this.followText = followText;
        this.likesText = likesText;
        this.nameText = nameText;
        this.profileLayout = profileLayout;
        this.signText = signText;
        this.titleBar = titleBar;
        // The view passed as infoLayout is stored in the noteLayout field, so code that needs that
        // view must use noteLayout.
        this.noteLayout = infoLayout;
    }
    public abstract void setUser(@Nullable com.common.data.bean.UserBean User);
    public abstract void setFollowed(boolean Followed);
    public boolean isFollowed() {
        return mFollowed;
    }
    public abstract void setVerified(boolean Verified);
}
