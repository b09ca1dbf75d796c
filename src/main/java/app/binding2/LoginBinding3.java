/*
 * Abstract binding base for a login layout. It holds the phone and code inputs, the login and
 * register buttons and a time view, plus two bindable strings. The constructor only stores the
 * views that have fields, and the binding logic is left to a subclass. getPhone returns the
 * userName field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.LoginTimeView;
import torvoza.mi.tplayer.view.NewEditText;

public abstract class LoginBinding3 extends ViewDataBinding {


    // views
    @NonNull
    public final LoginTimeView loginTimeView;
    @NonNull
    public final torvoza.mi.tplayer.view.NewEditText phoneInput;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final torvoza.mi.tplayer.view.NewEditText codeInput;
    @NonNull
    public final android.widget.TextView registerButton;



    // variables
    @Bindable
    public String code;
    @Bindable
    public String userName;


    public LoginBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView loginButton, TextView registerButton, NewEditText phoneInput, torvoza.mi.tplayer.view.LoginTimeView loginTimeView, android.widget.TextView view, NewEditText codeInput
    ) {
        // _localFieldCount is passed on to ViewDataBinding, which sizes its tracking of observed
        // fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.phoneInput = phoneInput;
        this.loginTimeView = loginTimeView;
        this.codeInput = codeInput;
    }




    @Nullable
    public String getCode() {
        // Returns the stored code, which is null until something assigns it.
        return code;
    }

    @Nullable
    public String getPhone() {
        return userName;
    }
}
