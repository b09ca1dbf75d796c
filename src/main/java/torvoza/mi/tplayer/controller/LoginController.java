/*
 * Handles taps on the login screen. The register buttons open RegisterActivity, and the login
 * button validates the user name and password read from LoginActivity, then sends a login command
 * through ServiceManager. The input checks run in a fixed order. On a reply, the parsed
 * UserInfoData becomes the shared instance: a zero code stores the token and moves to
 * HomeActivity, and any other code shows the server message. A loading dialog covers the request
 * and is dismissed in both the error and the result callbacks.
 */
package torvoza.mi.tplayer.controller;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import torvoza.mi.tplayer.APKVersionCodeUtils;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.LoginActivity;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.activity.RegisterActivity;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.json.JSONException;

public class LoginController implements View.OnClickListener {

    private LoginActivity mContext;

    public LoginController(LoginActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * True if any character lies in U+4E00 to U+9FA5, the main CJK ideograph block; find() scans
     * the whole string, so one such character anywhere is enough.
     */
    private boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Only the first character is tested because the pattern is anchored with ^, so "a_1" passes
     * and "_a1" fails.
     */
    private boolean whatStartWith(String str) {
        Pattern p = Pattern.compile("^([A-Za-z]|[0-9])");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Matches the whole string: one letter or digit, then 3 to 127 letters, digits, _, -, @ or .,
     * so the total length is 4 to 128; "ab.c" passes and "ab c" fails on the space.
     */
    private boolean whatContain(String str) {
//      验证字母 数字 下划线 - . @
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z][a-zA-Z0-9_\\-@\\.]{3,127}$");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both register entries share one branch, which opens RegisterActivity with a slide-in
            // animation.
            case R.id.login_register:
            case R.id.new_user:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            case R.id.btn_login:
                String phone = mContext.getUserId_2();
                String password = mContext.getPassword();
                // Each failed check shows a toast and returns, so the user sees only the first
                // problem; the password gets only the empty and length checks.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortToast(mContext, "用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.shortToast(mContext, "密码不能为空");
                    return;
                }
                if (!(phone.length() >= 4 && phone.length() <= 128)) {
                    ToastUtil.shortToast(mContext, "用户名为4-128位字符");
                    return;
                }
                if (!(password.length() >= 4 && password.length() <= 128)) {
                    ToastUtil.shortToast(mContext, "密码为4-128位字符");
                    return;
                }

                if (isContainChinese(phone)) {
                    ToastUtil.shortToast(mContext, "用户名不支持中文");
                    return;
                }

                // Runs before whatContain so a bad first character gets its own message, even
                // though whatContain would reject it as well.
                if (!whatStartWith(phone)) {
                    ToastUtil.shortToast(mContext, "用户名以字母或者数字开头");
                    return;
                }
                if (!whatContain(phone)) {
                    ToastUtil.shortToast(mContext, "只能含有: 数字 字母 下划线 . - @");
                    return;
                }

                long Mod = XiaoqiApplication.registerOrLogin % 2;
                CallServiceData callServiceData = new CallServiceData();
                // Login reuses the register payload type; its JSON is stored as a string inside
                // the command, which is then serialized again for CommonAPI.
                CallServiceData.RegisterData data = new CallServiceData.RegisterData();
                data.phone = phone;
                data.password = password;
                data.appversion = APKVersionCodeUtils.getVersionCode(mContext);
                callServiceData.cmd = ServiceCMD.USER_PHONE_LOGIN_CMD;
                callServiceData.data = new Gson().toJson(data);
                final Gson gson = new Gson();
                try {
                    final Dialog dialog = DialogCreator.createLoadingDialog(mContext, mContext.getString(R.string.login_hint));
                    dialog.show();

                    ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                        @Override
                        public void onErrorlCallBack(String errorMsg) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onComputeEnd(String value) throws JSONException {
                            // The parsed reply replaces the shared UserInfoData before code is
                            // checked, so a rejected login also overwrites it.
                            UserInfoData.setInstance(gson.fromJson(value, UserInfoData.class));
                            // Code 0 counts as success: the token from the reply data is saved,
                            // HomeActivity opens, and this activity finishes.
                            if (UserInfoData.getInstance().code == 0) {
                                UserInfoData.getInstance().setToken(UserInfoData.getInstance().data.token);
                                mContext.goToActivity(mContext, HomeActivity.class);
                                mContext.finish();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                ToastUtil.shortToast(mContext, UserInfoData.getInstance().msg);
                            }
                        }

                        @Override
                        public void onNormalCallBack() {

                        }
                    });
                } catch (Exception e) {
                    // Failures while building the dialog or starting the call are only printed,
                    // and the user gets no toast.
                    e.printStackTrace();
                }
                break;
        }
    }
}
