/*
 * Runs the password login screen. It binds the layout's views, restores the last cached username,
 * and keeps the login button enabled only while both fields hold text. Clicks on the login button
 * and the new-user entry go to a LoginController that is given this activity. The public fields
 * and the trimmed getters expose the entered credentials to other code. A WeChat button checks for
 * the WeChat app through the static Constants.wx_api, which this class and LoginGuideActivity both
 * create on demand, and then sends an authorization request. onCreate runs initView before
 * initData and before wiring the controller, since both use the fields initView fills.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.controller.LoginController;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.ui.web.WebActivity;
import torvoza.mi.tplayer.utils.BitmapLoader;
import torvoza.mi.tplayer.utils.SharePreferenceManager;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * Login screen for users who already have an account
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Username input, password input, login button, title bar, background
     */
    public EditText mLogin_userName,mLogin_passWord;
    public ImageView mBtn_login;
    private RelativeLayout mTitleBar,mBackground;

    /**
     * Status bar view and the input underlines
     */

    private View mView,mUserLine,mPswLine;
    /**
     * Icons in front of the input fields
     */
    private ImageView mLogin_userLogo,mLogin_pswLogo;

    /**
     * Register link, new user entry and description
     */
    public TextView mLogin_register,mNewUser,mLogin_desc;

    /**
     * Starts true and is set false by onClick the first time either input field is clicked; apart
     * from getLogoShow nothing in this class reads it.
     */
    private boolean mLogoShow = true;

    // Whether the test environment switch is shown
    private boolean isTestVisibility = false;
    /**
     * Listener for the login button and new-user entry, holding a reference to this activity.
     */
    private LoginController mLoginController;

    public void setLogoShow(boolean show) {
        mLogoShow = show;
    }

    public boolean getLogoShow() {
        return mLogoShow;
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void swapEnvironment(Context context,boolean isToTest) {
    }

    /**
     * Always returns null.
     */
    public static Boolean invokeIsTestEvn() {
        return null;
    }


    private RadioGroup mRadioGroup;
    private RadioButton mTest;
    private RadioButton mRelease;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_login_new);
        initView();
        initData();
        // Built after initView and initData so the button and new-user views it is attached to are
        // already bound; until these two lines they have no click listener.
        mLoginController = new LoginController(this);
        mBtn_login.setOnClickListener(mLoginController);
        mNewUser.setOnClickListener(mLoginController);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looked up by the same id as mLogin_passWord, so login_password_new is the same field.
        final ImageView vieworhide = findViewById(R.id.vieworhide);
        final EditText login_password_new = findViewById(R.id.login_password_new);
        vieworhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 128 is InputType.TYPE_TEXT_VARIATION_PASSWORD with no class bits. At 128 the
                // first branch sets 129 (TYPE_CLASS_TEXT 1 OR 128) and shows the unhide icon. At
                // any other value, such as 129, the else branch sets 128 and shows the hide icon,
                // so repeated taps alternate between 128 and 129.
                int inputType = login_password_new.getInputType();
                if (inputType == 128) {
                    login_password_new.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    vieworhide.setImageResource(R.mipmap.unhide);
                } else {
                    login_password_new.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    vieworhide.setImageResource(R.mipmap.hide);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                login_password_new.setSelection(login_password_new.getText().length());
            }
        });
        RelativeLayout login_wechat = findViewById(R.id.login_wechat);
        login_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also creates and registers Constants.wx_api when it is null, so loginAuth finds
                // it already set on this path.
                boolean isWebchatAvaliable = LoginActivity.this.isWebchatAvaliable();
                if(!isWebchatAvaliable) {
                    // Shown for a long duration when WeChat is not installed; no request is sent
                    // in that case.
                    Toast.makeText(LoginActivity.this, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_LONG).show();
                } else {
                    // Clears the singleton's user data before a new authorization begins.
                    UserInfoData.getInstance().data = null;
                    loginAuth();
                }
            }
        });
    }

    // WeChat authorization
    private void loginAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The API object is a static shared across screens and created lazily. It is registered
        // with the app id whenever it is created.
        if(Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.getAppId());
            Constants.wx_api.registerApp(Constants.getAppId());
        }
        // The boolean returned by sendReq is ignored; the authorization result does not come back
        // through this method.
        Constants.wx_api.sendReq(req);
    }

    /**
     * Checks whether WeChat is installed
     * @return true if WeChat is installed
     */
    private boolean isWebchatAvaliable() {
        if(Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.getAppId());
            Constants.wx_api.registerApp(Constants.getAppId());
        }
        // Returns false when WeChat is not installed, which the click handler reports with a
        // toast.
        return Constants.wx_api.isWXAppInstalled();
    }

    @Override
    public void onClick(View v) {
        // A click on either input field clears mLogoShow once; after that the check skips the
        // setter. Other ids do nothing.
        switch (v.getId()) {
            case R.id.login_user_number:
            case R.id.login_password_new:
                if (getLogoShow())
                    setLogoShow(false);
                break;
        }

    }


    private void initData() {
        // Registers this activity as the click listener on both inputs so onClick can clear
        // mLogoShow.
        mLogin_userName.setOnClickListener(this);
        mLogin_passWord.setOnClickListener(this);
    }

    private void initView() {
        mLogin_userName = (EditText) findViewById(R.id.login_user_number);
        mLogin_passWord = (EditText) findViewById(R.id.login_password_new);
        mBtn_login = (ImageView) findViewById(R.id.btn_login);
        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        mBackground = (RelativeLayout) findViewById(R.id.background);
        mLogin_userLogo = (ImageView) findViewById(R.id.login_userLogo);
        mLogin_pswLogo = (ImageView) findViewById(R.id.login_pswLogo);
        mView = (View) findViewById(R.id.view);
        mUserLine = (View) findViewById(R.id.user_line);
        mPswLine = (View) findViewById(R.id.psw_line);
        mNewUser = (TextView) findViewById(R.id.new_user);
        mLogin_desc = (TextView) findViewById(R.id.login_desc);


        //Environment switch selection
        if(isTestVisibility) {
            if (invokeIsTestEvn()) {
                mTest.setChecked(true);
            } else {
                mRelease.setChecked(true);
            }
        }


        //Login button stays disabled until both fields have text
        if(mLogin_userName.getText().length() == 0 || mLogin_passWord.getText().length() == 0){
            mBtn_login.setEnabled(false);
        }

        findViewById(R.id.login_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html");
                startActivity(intent);
            }
        });


        //Restore the last logged-in user
        String username = SharePreferenceManager.getCachedUsername();
        // mAvatarSize is a field of the base class and is used for both width and height.
        BitmapLoader.getBitmapFromFile(SharePreferenceManager.getCachedAvatarPath(),mAvatarSize,mAvatarSize);

        // Filled before the text watchers are added, so restoring the name does not run their
        // enable check; the button stays disabled because this code leaves the password field
        // empty.
        mLogin_userName.setText(username);
        // A null cached name skips the cursor move; a name such as "alice" puts the cursor at
        // index 5, after its last character.
        if(username != null) {
            mLogin_userName.setSelection(username.length());
        }

        mLogin_userName.addTextChangedListener(new TextWatcher() {
            /**
             * @param s     current text
             * @param start start position of the change in s
             * @param before    length of the replaced text
             * @param count     length of the replacement text
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields rather than s, so the rule holds whichever field changed.
                // Example: username "alice" with an empty password disables the button; typing one
                // password character makes both lengths nonzero and enables it.
                if(mLogin_userName.getText().length() == 0 || mLogin_passWord.getText().length() == 0){
                    mBtn_login.setEnabled(false);
                    return;
                }
                mBtn_login.setEnabled(true);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLogin_passWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the username watcher, so editing either field recomputes the button
                // state from both.
                if(mLogin_userName.getText().length() == 0 || mLogin_passWord.getText().length() == 0){
                    mBtn_login.setEnabled(false);
                    return;
                }
                mBtn_login.setEnabled(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**Returns the entered user id
     *
     * @return trimmed user id
     */
    public String getUserId_2(){
        // Trimmed, so "  bob " yields "bob"; a field holding only spaces yields an empty string
        // even though its untrimmed length enabled the login button.
        return mLogin_userName.getText().toString().trim();
    }
    /**
     * Also trimmed, so leading and trailing spaces typed in the password are dropped.
     */
    public String getPassword() {return mLogin_passWord.getText().toString().trim();}

}
