/*
 * Registers a new account by phone number and, once the server accepts it, logs straight in and
 * opens the home screen. onCreate inflates the layout, lets initView find the views and prefill
 * the cached username and avatar, and lets initData wire the field clicks and the keyboard
 * listener; only after that does it attach the button handlers. The code button sends cmd 101 with
 * the phone number. The register button checks the input, sends cmd 102, and on a zero reply code
 * chains a USER_PHONE_LOGIN_CMD request with the same phone and password. Every server reply comes
 * back through a CallBackBase, and failures are only shown as toasts.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.utils.L;

import torvoza.mi.tplayer.APKVersionCodeUtils;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.CountDownTimerUtils;
import torvoza.mi.tplayer.controller.LoginController;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.BitmapLoader;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.PhoneUtils;
import torvoza.mi.tplayer.utils.SharePreferenceManager;
import torvoza.mi.tplayer.utils.SoftKeyBoardStateHelper;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mTitleBar;


    public EditText mLogin_userName;
    public EditText mLogin_passWord;


    public TextView go_login;
    public TextView mLogin_desc;

    private ImageView mLogin_userLogo;
    private ImageView mLogin_pswLogo;
    private ImageView mDe_login_logo;
    public LinearLayout mLogin_register;

    private View mView;
    private View mUserLine;
    private View mPswLine;

    private LinearLayout mLl_name_psw;
    private RelativeLayout mBackground;


    /**
     * Tracks whether the avatar logo is showing. It starts true, and the keyboard-closed listener
     * sets it back to true after replaying the logo animation when it was false.
     */
    private boolean mLogoShow = true;

    private RadioButton mTest;
    private RadioButton mRelease;
    /**
     * Gates the test/release radio selection in initView. It starts false and nothing in this
     * class changes it, so that block is skipped.
     */
    private boolean isTestVisibility = false;

    private LoginController mLoginController;


    /**
     * Verification-code field, assigned in onCreate rather than initView. It is read only inside
     * the register click handler, which cannot run before onCreate has assigned it.
     */
    EditText register_idCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_register_main);

        // initView must run before initData, because initData attaches listeners to
        // mLogin_userName, mLogin_passWord and mBackground, which initView assigns; reversing the
        // calls would hit null views.
        initView();
        initData();

        // 初始化的工作
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView GetIdCode = findViewById(R.id.register_GetIdCode);
        GetIdCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is checked before any request is built; invalid input only
                // shows a toast and sends nothing.
                if (PhoneUtils.isPhoneNumber(mLogin_userName.getText().toString())) {

                    // The data field is a JSON string embedded in the outer object, so the phone
                    // sits inside two levels of quoting; time is fixed at 1 and sign is empty.
                    String jsonstr = "{\"cmd\":101,\"data\":\"{\\\"phone\\\":\\\"" + mLogin_userName.getText() + "\\\"}\",\"time\":1,\"sign\":\"\"}";
                    try {
                        ServiceManager.CommonAPI(jsonstr, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onErrorlCallBack(String str) {

                                ToastUtil.shortToast(RegisterActivity.this, str);

                            }

                            @Override
                            public void onComputeEnd(String jsonstr) throws JSONException {
                                L.d(jsonstr);
                                // The countdown is bound to the code button and started only in
                                // onComputeEnd, which does not inspect the reply's code. Any
                                // parsed reply starts it, while the error callback leaves the
                                // button untouched.
                                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(GetIdCode, 60000, 1000);
                                mCountDownTimerUtils.start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.shortToast(RegisterActivity.this, "请输入正确的手机号");
                }
            }
        });
        register_idCode = findViewById(R.id.register_idCode);
        mLogin_register = findViewById(R.id.login_register);
        mLogin_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        ImageView btn_login = findViewById(R.id.btn_register);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation checks the phone, then the password, then the code, and stops at the
                // first failure with its own toast. Only an empty string fails the password and
                // code checks, so whitespace-only input passes.
                if (PhoneUtils.isPhoneNumber(mLogin_userName.getText().toString())) {

                    if (mLogin_passWord.getText().toString() != null && !mLogin_passWord.getText().toString().equals("")) {
                        if (register_idCode.getText().toString() != null && !register_idCode.getText().toString().equals("")) {

                            // Build the request with a JSON writer so quotes or backslashes in the input stay escaped
                            JsonObject registerData = new JsonObject();
                            registerData.addProperty("phone", mLogin_userName.getText().toString());
                            registerData.addProperty("password", mLogin_passWord.getText().toString());
                            registerData.addProperty("code", register_idCode.getText().toString());
                            JsonObject request = new JsonObject();
                            request.addProperty("cmd", 102);
                            // The inner object is stored as a string, not as a nested object. For
                            // phone 123, password p and code 9, the sent data value is the text
                            // {"phone":"123","password":"p","code":"9"}.
                            request.addProperty("data", registerData.toString());
                            request.addProperty("time", 1);
                            request.addProperty("sign", "");
                            String jsonstr = request.toString();

                            try {

                                // This one Gson instance is shared by both nested callbacks below,
                                // which parse the register reply and the login reply.
                                final Gson gson = new Gson();
                                ServiceManager.CommonAPI(jsonstr, new CallBackBase() {
                                    @Override
                                    public void onNormalCallBack() {

                                    }

                                    @Override
                                    public void onErrorlCallBack(String str) {

                                        ToastUtil.shortToast(RegisterActivity.this, str);

                                    }

                                    @Override
                                    public void onComputeEnd(String jsonstr) throws JSONException {
                                        L.d(jsonstr);
                                        final CommonNoData registered_json = gson.fromJson(jsonstr, CommonNoData.class);
                                        // A zero code means registration succeeded. Any other code
                                        // shows the server's msg and stops without logging in.
                                        if (registered_json.code == 0) {
                                            CallServiceData callServiceData = new CallServiceData();
                                            CallServiceData.RegisterData loginData = new CallServiceData.RegisterData();
                                            // The login request reads the fields again at callback
                                            // time rather than reusing the values sent in the
                                            // register request.
                                            loginData.phone = mLogin_userName.getText().toString();
                                            loginData.password = mLogin_passWord.getText().toString();
                                            loginData.appversion=APKVersionCodeUtils.getVersionCode(RegisterActivity.this);

                                            callServiceData.cmd = ServiceCMD.USER_PHONE_LOGIN_CMD;
                                            // This request is serialized through Gson from
                                            // CallServiceData, so data again carries the login
                                            // fields as an embedded JSON string.
                                            callServiceData.data = new Gson().toJson(loginData);
                                            try {
                                                ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                                                    @Override
                                                    public void onNormalCallBack() {

                                                    }

                                                    @Override
                                                    public void onErrorlCallBack(String str) {

                                                        ToastUtil.shortToast(RegisterActivity.this, str);

                                                    }

                                                    @Override
                                                    public void onComputeEnd(String jsonstr) throws JSONException {
                                                        L.d(jsonstr);
                                                         // The shared UserInfoData instance is replaced
                                                         // before its code is checked, so a rejected login
                                                         // still overwrites it.
                                                         UserInfoData.setInstance(gson.fromJson(jsonstr, UserInfoData.class));
                                                         if(UserInfoData.getInstance().code == 0){

                                                             // The token is copied from the reply's data into the
                                                             // shared instance, which relies on data being
                                                             // present whenever code is 0.
                                                             UserInfoData.getInstance().setToken(UserInfoData.getInstance().data.token);

                                                             // The dialog is shown and dismissed within the same
                                                             // callback, around the navigation to HomeActivity
                                                             // and a success toast. This screen then finishes, so
                                                             // back does not return to registration.
                                                             final Dialog mDialog = DialogCreator.
                                                                     createLoadingDialog(RegisterActivity.this, getString(R.string.login_hint));
                                                             mDialog.show();
                                                             goToActivity(RegisterActivity.this, HomeActivity.class);

                                                             ToastUtil.shortToast(RegisterActivity.this, "登陆成功");

                                                             mDialog.dismiss();
                                                             finish();
                                                         }else{
                                                             ToastUtil.shortToast(RegisterActivity.this, UserInfoData.getInstance().msg);
                                                         }


                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        } else {
                                            ToastUtil.shortToast(RegisterActivity.this, registered_json.msg);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtil.shortToast(RegisterActivity.this, "验证码不能为空");
                        }
                    } else {
                        ToastUtil.shortToast(RegisterActivity.this, "密码不能为空");
                    }

                } else {
                    ToastUtil.shortToast(RegisterActivity.this, "请输入正确的手机号");
                }
            }
        });
    }



    @Override
    public void onClick(View v) {
        // Only one branch has an effect: tapping the background while mLogoShow is false hides the
        // soft keyboard. Every other path breaks without acting, including the fall-through from
        // the background case when the logo is showing.
        switch (v.getId()) {
            case R.id.background:
                if (!getLogoShow()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    setLogoShow(false);
                    break;
                }
            case R.id.login_userName:
            case R.id.login_passWord:
                if (getLogoShow()) {
                    break;
                }
            default:
                break;
        }
    }


    public void setLogoShow(boolean mLogoShow) {
        this.mLogoShow = mLogoShow;
    }

    public boolean getLogoShow() {
        return mLogoShow;
    }


    /**
     * Routes taps on both fields and on the background to onClick, and listens on the background
     * view for the soft keyboard closing.
     */
    private void initData() {
        mLogin_userName.setOnClickListener(this);
        mLogin_passWord.setOnClickListener(this);
        mBackground.setOnClickListener(this);

        new SoftKeyBoardStateHelper(findViewById(R.id.background)).addSoftKeyboardStateListener(new SoftKeyBoardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                //键盘关闭后的动作
                if (!getLogoShow()) {
                    // When the logo was hidden, this fades it in over 250 ms, slides the
                    // name/password block back and marks the logo shown, so a second close event
                    // does nothing.
                    mDe_login_logo.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(250);
                    mDe_login_logo.startAnimation(animation);
                    // moveToView(0, 0, -0.09f, 0.003f) starts the block 9% of its own height above
                    // its place and ends it 0.3% below.
                    mLl_name_psw.startAnimation(moveToView(0, 0, -0.09f, 0.003f));
                    setLogoShow(true);
                }
            }
        });


    }


    /**
     * Builds a 250 ms translation whose four arguments are fractions of the animated view's own
     * size, because of RELATIVE_TO_SELF. For a 200 px tall view, a fromY of -0.09 starts 18 px up.
     */
    public TranslateAnimation moveToView(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF,
                toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        mHiddenAction.setDuration(250);
        return mHiddenAction;
    }

    /**
     * Binds the views, wires the back-to-login links, and restores the last cached username and
     * avatar. This restore happens before the text watchers are attached, so the prefill does not
     * trigger the avatar reset below.
     */
    private void initView() {
        mLogin_userName =  findViewById(R.id.login_userName);
        mLogin_passWord =  findViewById(R.id.login_passWord);
        mDe_login_logo =  findViewById(R.id.de_login_logo);
        mLogin_register =  findViewById(R.id.login_register);
        mBackground =  findViewById(R.id.background);
        mLl_name_psw =  findViewById(R.id.ll_name_psw);

        mLogin_userLogo =  findViewById(R.id.login_userLogo);
        mLogin_pswLogo =  findViewById(R.id.login_pswLogo);
        mView =  findViewById(R.id.view);
        mUserLine =  findViewById(R.id.user_line);
        mPswLine =  findViewById(R.id.psw_line);

        go_login = findViewById(R.id.go_login);
        mLogin_desc = findViewById(R.id.login_desc);

        this.findViewById(R.id.to_login).setOnClickListener((view) -> {
            finish();
        });

        go_login.setOnClickListener((view) -> {
            finish();
        });
        // Runs only when isTestVisibility is true, and it starts false.
        if (isTestVisibility) {
            if (invokeIsTestEvn()) {
                mTest.setChecked(true);
            } else {
                mRelease.setChecked(true);
            }
        }



        if (mLogin_userName.getText().length() != 0) {

            if (mLogin_passWord.getText().length() != 0) {

            }

        }

        String lastUserName = SharePreferenceManager.getCachedUsername();
        // The avatar is decoded from the cached path at the inherited mAvatarSize for both width
        // and height. A null bitmap falls back to the no_avatar drawable.
        Bitmap bitmap = BitmapLoader.getBitmapFromFile(SharePreferenceManager
                        .getCachedAvatarPath(),
                mAvatarSize, mAvatarSize);

        if (bitmap != null) {
            mDe_login_logo.setImageBitmap(bitmap);
        } else {
            mDe_login_logo.setImageResource(R.drawable.no_avatar);
        }
        mLogin_userName.setText(lastUserName);
        // Moves the cursor to the end of the prefilled name; this is skipped when no name is
        // cached.
        if (null != lastUserName) {
            mLogin_userName.setSelection(lastUserName.length());
        }

        mLogin_userName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // The avatar reverts to no_avatar on every change, even if the text is typed back
                // to the cached name.
                mDe_login_logo.setImageResource(R.drawable.no_avatar);
                if (mLogin_userName.getText().length() != 0) {

                    if (mLogin_passWord.getText().length() != 0) {

                    }

                }



            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLogin_passWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mLogin_userName.getText().length() != 0) {

                    if (mLogin_passWord.getText().length() != 0) {

                    }

                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    /**
     * Both getters trim surrounding whitespace, unlike the register handler, which sends the
     * untrimmed field text.
     */
    public String getUserId_2() {
        return mLogin_userName.getText().toString().trim();
    }

    public String getPassword() {
        return mLogin_passWord.getText().toString().trim();
    }

    /**
     * Always returns false, so the release radio would be checked if the test block ever ran.
     */
    public static Boolean invokeIsTestEvn() {
        return false;
    }


}
