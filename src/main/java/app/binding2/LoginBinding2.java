/*
 * Abstract binding for a login form: an icon, a send-code text, phone and code editors and a
 * LoginTimeView, plus bindable strings for code, title, user name, password and hint. Only
 * setTitle is abstract. The getters return the stored fields as they are, and none of them writes.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView sendCodeView;
    @Bindable
    protected java.lang.String code;
    @NonNull
    public final torvoza.mi.tplayer.view.NewEditText phoneEdit;
    @Bindable
    protected java.lang.String title;
    @NonNull
    public final torvoza.mi.tplayer.view.LoginTimeView timeView;
    /**
     * userName and passWord are public, so callers can assign them directly, and such an
     * assignment requests no rebind.
     */
    @Bindable
    public java.lang.String userName;
    @Bindable
    public java.lang.String passWord;
    @NonNull
    public final torvoza.mi.tplayer.view.NewEditText codeEdit;
    @Bindable
    public java.lang.String hint;

    public LoginBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView iconView, android.widget.TextView sendCodeView, torvoza.mi.tplayer.view.NewEditText phoneEdit, torvoza.mi.tplayer.view.LoginTimeView timeView, android.widget.TextView textView2, torvoza.mi.tplayer.view.NewEditText codeEdit) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.sendCodeView = sendCodeView;
        this.phoneEdit = phoneEdit;
        this.timeView = timeView;
        this.codeEdit = codeEdit;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getCode() {
        return code;
    }

    /**
     * Returns userName, so the phone value and the user name are one and the same field.
     */
    @Nullable
    public java.lang.String getPhone() {
        return userName;
    }

    @Nullable
    public java.lang.String getHint() {
        return hint;
    }

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

}
