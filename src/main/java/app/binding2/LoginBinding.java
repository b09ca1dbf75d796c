/*
 * Abstract binding base for a login form. It holds final references to the form's views and five
 * @Bindable string fields for the values entered. A subclass supplies the views through the
 * constructor and implements setPassword. The getters only read the fields, perform no checks, and
 * return null until a value has been stored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.LoginTimeView;
import torvoza.mi.tplayer.view.NewEditText;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mAvatarView;
    @NonNull
    public final TextView mLabelView;
    @NonNull
    public final NewEditText mMobileInput;
    @NonNull
    public final TextView mHintView;
    @NonNull
    public final TextView mSendCodeView;
    @NonNull
    public final LoginTimeView mTimeView;
    @NonNull
    public final TextView mTextView;
    @NonNull
    public final NewEditText mCodeInput;
    @Bindable
    public String mMobile;
    @Bindable
    public String mConfirmPassword;
    @Bindable
    public String mVerifyCode;
    @Bindable
    public String mInviteCode;
    @Bindable
    public String mPassword;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mAvatarView
        , TextView mLabelView
        , NewEditText mMobileInput
        , TextView mHintView
        , TextView mSendCodeView
        , LoginTimeView mTimeView
        , TextView mTextView
        , NewEditText mCodeInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatarView = mAvatarView;
        this.mLabelView = mLabelView;
        this.mMobileInput = mMobileInput;
        this.mHintView = mHintView;
        this.mSendCodeView = mSendCodeView;
        this.mTimeView = mTimeView;
        this.mTextView = mTextView;
        this.mCodeInput = mCodeInput;
    }

    /**
     * Password is the only value with an abstract setter declared in this class.
     */
    public abstract void setPassword(@Nullable String Password);

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    @Nullable
    public String getConfirmPassword() {
        return mConfirmPassword;
    }

    @Nullable
    public String getInviteCode() {
        return mInviteCode;
    }

    @Nullable
    public String getVerifyCode() {
        return mVerifyCode;
    }

    /**
     * The phone number typed into mMobileInput (the subclass keeps it in mPassword).
     */
    @Nullable
    public String getUserName() {
        // Reads mPassword, the same field as getPassword, so the two getters always return the
        // same value.
        return mPassword;
    }

    @Nullable
    public String getCode() {
        // Reads mVerifyCode, the same field as getVerifyCode.
        return mVerifyCode;
    }

    /**
     * The password typed into the first password field.
     */
    @Nullable
    public String getPassWord() {
        // Reads mConfirmPassword, the same field that getConfirmPassword returns.
        return mConfirmPassword;
    }
}
