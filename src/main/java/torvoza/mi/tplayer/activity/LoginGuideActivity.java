/*
 * Runs the entry screen. On creation it shows a warning dialog whose text carries a clickable
 * privacy link. It then wires buttons that open LoginActivity or RegisterActivity with a slide-in
 * animation, a privacy button that opens WebActivity, and a WeChat button. The WeChat path shares
 * the static Constants.wx_api with LoginActivity: isWebchatAvaliable creates and registers it when
 * missing, and loginAuth relies on it already being set, so the availability check must run first.
 */
package torvoza.mi.tplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.ui.web.WebActivity;
import torvoza.mi.tplayer.view.colordialog.PromptDialog;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * Entry screen offering login, registration and WeChat login
 */
public class LoginGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guide);
        // Shown on every creation of this activity, including recreation, because nothing records
        // whether the user already agreed.
        initAndShowDialog();
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            startActivity(new Intent(LoginGuideActivity.this, LoginActivity.class));
            // anim_slide_in is the enter animation for the new screen and anim_none the exit
            // animation for this one; this screen is not finished, so going back returns to it.
            overridePendingTransition(R.anim.anim_slide_in,R.anim.anim_none);
        });
        findViewById(R.id.btn_register).setOnClickListener((v) -> {
            startActivity(new Intent(LoginGuideActivity.this, RegisterActivity.class));
            overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
        });

        findViewById(R.id.login_privacy_policy).setOnClickListener((View v) -> {
            LoginGuideActivity.this.startActivity(new Intent(LoginGuideActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html"));
        });

        ImageView login_wechat = (ImageView) findViewById(R.id.login_wechat);
        login_wechat.setOnClickListener(view -> {
            boolean isWebchatAvaliable = LoginGuideActivity.this.isWebchatAvaliable();
            if(!isWebchatAvaliable) {
                Toast.makeText(LoginGuideActivity.this, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_LONG).show();
            } else {
                //WeChat login
                if(Constants.wx_api == null) {
                    Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.getAppId());
                    Constants.wx_api.registerApp(Constants.getAppId());
                }
                // Cleared before authorization, as on LoginActivity's WeChat path.
                UserInfoData.getInstance().data = null;
                loginAuth();
            }
        });
    }

    private void initAndShowDialog() {
        PromptDialog promptDialog = new PromptDialog(this).setDialogType(4).setAnimationEnable(true)
        .setTitleText("\u8b66\u544a")
        .setContentText("\u8bf7\u60a8\u52a1\u5fc5\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\uff0c\u6211\u4eec\u4ec5\u5411\u60a8\u63d0\u4f9b\u89c6\u9891\u64ad\u653e\u670d\u52a1\uff0c\u4ee5\u53ca\u5373\u65f6\u901a\u8baf\u670d\u52a1\uff0c\u5e76\u4e0d\u63d0\u4f9b\uff0c\u50a8\u5b58\u89c6\u9891\u8d44\u6e90\uff0c\u60a8\u53ef\u4ee5\u9605\u8bfb\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u4e86\u89e3\u8be6\u7ec6\u4fe1\u606f\u3002\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1\u3002")
        .setExitListener("\u62d2\u7edd", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                // Only returns, so the dialog stays open after this tap.
                return ;
            }
        }).setPositiveListener("\u540c\u610f", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                // Dismissing is the only action on agreement; nothing about the choice is stored.
                dialog.dismiss();
            }
        });
        promptDialog.show();
        // A transparent highlight keeps a tapped link from drawing a colored background.
        promptDialog.mContentTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Rebuilds the same text passed to setContentText so a span can be attached; setText below
        // replaces the plain content.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\u8bf7\u60a8\u52a1\u5fc5\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\uff0c\u6211\u4eec\u4ec5\u5411\u60a8\u63d0\u4f9b\u89c6\u9891\u64ad\u653e\u670d\u52a1\uff0c\u4ee5\u53ca\u5373\u65f6\u901a\u8baf\u670d\u52a1\uff0c\u5e76\u4e0d\u63d0\u4f9b\uff0c\u50a8\u5b58\u89c6\u9891\u8d44\u6e90\uff0c\u60a8\u53ef\u4ee5\u9605\u8bfb\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u4e86\u89e3\u8be6\u7ec6\u4fe1\u606f\u3002\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1\u3002");
        // Opens the same web page as the privacy button. It covers characters 53 through 56, four
        // in all, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginGuideActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html"));
            }
        };
        // Make the privacy policy title inside the text clickable
        spannableStringBuilder.setSpan(clickableSpan, 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan.
        promptDialog.mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        promptDialog.mContentTv.setText(spannableStringBuilder);
    }

    // WeChat authorization
    private void loginAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Sends the same snsapi_userinfo scope and fixed state as LoginActivity and ignores the
        // boolean that sendReq returns.
        Constants.wx_api.sendReq(req);
    }

    /**
     * Checks whether WeChat is installed
     * @return true if WeChat is installed
     */
    private boolean isWebchatAvaliable() {
        // Creates the shared API object and registers the app id, since the click handler then
        // finds it non-null and skips registration.
        if(Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.getAppId());
            Constants.wx_api.registerApp(Constants.getAppId());
        }
        // Returns false when WeChat is missing, and the click handler then shows a long toast
        // instead of authorizing.
        return Constants.wx_api.isWXAppInstalled();
    }
}
