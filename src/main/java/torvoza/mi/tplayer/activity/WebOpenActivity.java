/*
 * Runs the app's startup screen. It chains server requests for channel config, WeChat credentials
 * and ad ids, then shows a splash ad and moves on to the home or login screen. onCreate's config
 * reply picks a channel type by PhoneBrand, and SetServiceAndAD uses it to set the server URL,
 * socket port and openScreen. Then GetWXConfig runs, then GetADConfig, then init; a failed request
 * at any stage jumps straight to init. The ad side (bAdEnd) and the user-info side (bUserInfoEnd,
 * isbUserInfoError) each finish on their own, and whichever finishes second triggers navigation.
 * When isback is nonzero the activity finishes instead of navigating.
 */
package torvoza.mi.tplayer.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.APKVersionCodeUtils;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.ADData;
import torvoza.mi.tplayer.data.APPConfigData;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.SystemConfig;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.data.WechatData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.update.utils.Tools;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * 启动页，添加开屏广告
 */
public class WebOpenActivity extends AppCompatActivity implements SplashADListener {
    /**
     * Takes one integer, the whole seconds left, filled in by onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    /**
     * Cleared in onPause and set in onResume, so next() only leaves the screen when the activity
     * has stayed in the foreground since its last call.
     */
    public boolean canJump = false;
    /*广告*/
    private ViewGroup container;
    private ImageView splashHolder;
    /*跳过按钮*/
    private TextView skipView;

    private SplashAD splashAD;
    /**
     * Minimum time in milliseconds the splash stays up when no ad is returned; onNoAD waits out
     * whatever is left of it.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Set when the ad fetch starts; onNoAD subtracts it from the current time to find how long the
     * fetch took.
     */
    private long fetchSplashADTime = 0;

    // Handler：跳转至不同页面
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context mContext;
    /**
     * Read from the launch intent in init. 0 means a normal launch that navigates onward; any
     * other value makes every exit path just finish this activity.
     */
    int isback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Keeps the launch URI in an application-wide static so later screens can read it after
        // this activity is gone.
        XiaoqiApplication.uridata = getIntent().getData();
        try {
            // First request in the startup chain, asking for the app config; its reply decides the
            // server and whether a splash ad may be shown.
            ServiceManager.CommonAPI("{\"cmd\":120,\"data\":\"{\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onNormalCallBack() {

                }

                @Override
                public void onComputeEnd(String jsonString) throws JSONException {
                    Log.d("sssssxiaomi",jsonString);

                    APPConfigData.setInstance(new Gson().fromJson(jsonString, APPConfigData.class));
                    // Each known brand reads its own channel type from the config. Any other brand
                    // falls back to type 0: main server, splash ad allowed.
                    switch (XiaoqiApplication.PhoneBrand)
                    {
                        case "xiaomi":
                            SetServiceAndAD(APPConfigData.getInstance().data.xiaomi);
                            break;
                        case "huawei":
                            SetServiceAndAD(APPConfigData.getInstance().data.huawei);
                            break;
                        case "oppo":
                            SetServiceAndAD(APPConfigData.getInstance().data.oppo);
                            break;
                        case "vivo":
                            SetServiceAndAD(APPConfigData.getInstance().data.vivo);
                            break;
                        case "yingyongbao":
                            Log.d("sssssxiaomi",APPConfigData.getInstance().data.yingyongbao+"yyyyy");
                            SetServiceAndAD(APPConfigData.getInstance().data.yingyongbao);
                            break;
                        case "baidu":
                            SetServiceAndAD(APPConfigData.getInstance().data.baidu);
                            break;
                        default:
                            Log.d("sssssxiaomi","4444444444444");
                            SetServiceAndAD(0);
                            break;
                    }
                    // init() runs once the WeChat and ad config requests have ended, since it
                    // reads the app id and the ad ids that they set.
                    GetWXConfig();
                }

                @Override
                public void onErrorlCallBack(String errorMessage) {
                    // If the config request fails, the WeChat and ad config requests are skipped
                    // and init runs with whatever server and openScreen values were already set.
                    init();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 根据渠道配置类型和审核版本选择服务器地址及是否开启开屏广告
     */
    void SetServiceAndAD(int nType)
    {
        // The installed version code is compared with the config's review_version in types 2 and
        // 3. For example, with type 3 and review_version "15", version 15 gets openScreen "false"
        // and socket port 9088, while version 16 gets openScreen "true" and port 9098. Types 0 and
        // 1 always use the 9098 server and differ only in openScreen. A type outside 0–3 changes
        // nothing.
        int nVersion=Tools.getVersion(this);
        Log.d("sssssxiaomi",nVersion+"+=="+nType);
        switch (nType)
        {
            case 0:
                Log.d("sssssxiaomi","0000000000000000");
                SystemConfig.getInstance().data.openScreen="true";
                Constants.baseUrl=Constants.server("http://203.0.113.10:9099/");
                Constants.SocketPort=9098;
                break;
            case 1:
                Log.d("sssssxiaomi","ssssfsdfs");
                SystemConfig.getInstance().data.openScreen="false";
                Constants.baseUrl=Constants.server("http://203.0.113.10:9099/");
                Constants.SocketPort=9098;
                break;
            case 2:
                // Builds a string from the int so it can be compared with the string field; "15"
                // matches version code 15.
                if(APPConfigData.getInstance().data.review_version.equals(""+nVersion))
                {Log.d("sssssxiaomi","222222222222222");
                    SystemConfig.getInstance().data.openScreen="true";
                    Constants.baseUrl=Constants.server("http://203.0.113.10:9089/");
                    Constants.SocketPort=9088;
                }
                else {
                    SystemConfig.getInstance().data.openScreen="true";
                    Constants.baseUrl=Constants.server("http://203.0.113.10:9099/");
                    Constants.SocketPort=9098;
                }
                break;
            case 3:
                if(APPConfigData.getInstance().data.review_version.equals(""+nVersion))
                {Log.d("sssssxiaomi","ffffffffffffffffff");
                    SystemConfig.getInstance().data.openScreen="false";
                    Constants.baseUrl=Constants.server("http://203.0.113.10:9089/");
                    Constants.SocketPort=9088;
                }
                else {
                    SystemConfig.getInstance().data.openScreen="true";
                    Constants.baseUrl=Constants.server("http://203.0.113.10:9099/");
                    Constants.SocketPort=9098;
                }
                break;
        }
    }




    private void GetWXConfig() {
        try {
            ServiceManager.CommonAPI("{\"cmd\":312,\"data\":\"\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onNormalCallBack() {

                }

                @Override
                public void onComputeEnd(String jsonString) throws JSONException {

                    L.d(jsonString);
                    WechatData data = (new Gson().fromJson(jsonString, WechatData.class));
                    // Only code 0 stores the credentials and goes on to the ad config. Any other
                    // code skips the ad ids and goes straight to init.
                    if (data.code == 0) {
                        Constants.setAppId(data.data.appId);
                        Constants.setAPP_Secret(data.data.appSecret);
                        // Chaining here ensures the app id is set before init calls reqToWx, which
                        // reads it.
                        GetADConfig();
                    } else {
                        init();
                    }
                }

                @Override
                public void onErrorlCallBack(String errorMessage) {
                    init();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void GetADConfig() {
        try {
            ServiceManager.CommonAPI("{\"cmd\":313,\"data\":\"\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onNormalCallBack() {

                }

                @Override
                public void onComputeEnd(String jsonString) throws JSONException {
                    L.d(jsonString);
                    ADData data = (new Gson().fromJson(jsonString, ADData.class));
                    if (data.code == 0) {
                        Constants.setAdId(data.data.adId);
                        Constants.setSplashPosID(data.data.splashPosId);
                        Constants.setMainPos_id(data.data.mainPosId);
                        Constants.setMoviePos_id(data.data.moviePosId);
                    }
                    // init runs whether or not the ad ids were updated; on a nonzero code the ids
                    // keep their earlier values.
                    init();
                }

                @Override
                public void onErrorlCallBack(String errorMessage) {
                    init();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    void init() {
        mContext = this;
        isback = getIntent().getIntExtra("isback", 0);

        // Only a normal launch loads user info and registers with WeChat. With isback nonzero, the
        // ad path alone decides when the activity finishes.
        if (isback == 0) {
            initData();
            reqToWx();
        }
        container = (ViewGroup) this.findViewById(R.id.splash_container);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);


        // The logo is shown unless the intent explicitly passes need_logo as false.
        if (!getIntent().getBooleanExtra("need_logo", true)) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }

        // From API 23 on, the ad is only fetched after the runtime permission check; older devices
        // fetch it directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // A splash ad is attempted only when openScreen is the string "true" and
            // forceCloseScreen is not set.
            if (SystemConfig.getInstance().data.openScreen.equals("true") && !SystemConfig.getInstance().data.forceCloseScreen) {
                checkAndRequestPermission();
            } else {
                // With no ad, marking the ad side finished lets the user-info callback navigate by
                // itself as soon as it returns.
                bAdEnd = true;
                if (isback != 0) {
                    finish();
                }
            }
        } else {
            //如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
            Log.d("sssssxiaomi", SystemConfig.getInstance().data.openScreen);
            // On this branch forceCloseScreen is checked after the fetch has started, and it only
            // marks the ad side as finished.
            if (SystemConfig.getInstance().data.openScreen.equals("true")) {
                String posId = getPosId();
                fetchSplashAD(this, container, skipView, Constants.getAdId(), posId, this, 0);

            } else {
                bAdEnd = true;
            }
            if(SystemConfig.getInstance().data.forceCloseScreen){
                bAdEnd=true;
            }
        }

    }

    private void reqToWx() {
        // Stores the API handle in a shared static so other screens use the same registered
        // instance; the app id comes from GetWXConfig.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.getAppId());
        Constants.wx_api.registerApp(Constants.getAppId());
    }

    private void initData() {

        try {
            CallServiceData callServiceData = new CallServiceData();
            // The request carries the installed version code, serialized to JSON inside the
            // command's data field.
            callServiceData.cmd = ServiceCMD.GET_USER_CMD;
            CallServiceData.GetUserInfo getUserInfo = new CallServiceData.GetUserInfo();
            getUserInfo.Version = APKVersionCodeUtils.getVersionCode(this);
            callServiceData.data = (new Gson().toJson(getUserInfo));
            ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                @Override
                public void onNormalCallBack() {

                }

                @Override
                public void onComputeEnd(String jsonString) throws JSONException {
                    L.d(jsonString);
                    Log.d("userinfojson", jsonString);
                    UserInfoData.setInstance(new Gson().fromJson(jsonString, UserInfoData.class));
                    // On success, navigation happens here only if the ad side already ended;
                    // otherwise onNoAD or next() navigates later, when they see bUserInfoEnd.
                    if (UserInfoData.getInstance().code == 0) {
                        bUserInfoEnd = true;
                        if (bAdEnd) {
                            if (isback == 0) {
                                goToMainActivity();
                            } else {
                                WebOpenActivity.this.finish();
                            }
                        }
                    } else {

                        // An error code is treated like not being logged in. The flag lets the ad
                        // callbacks route to login later, and the server's msg is shown as a
                        // toast.
                        isbUserInfoError = true;
                        if (bAdEnd) {
                            if (isback == 0) {
                                goToRegisterAndLoginActivity();
                                ToastUtil.shortToast(getApplication(), UserInfoData.getInstance().msg);
                            } else {
                                WebOpenActivity.this.finish();
                            }
                        }
                    }
                }

                @Override
                public void onErrorlCallBack(String errorMessage) {
                    // A failed request takes the same route as an error code, but with no toast.
                    isbUserInfoError = true;
                    if (bAdEnd) {
                        if (isback == 0) {
                            goToRegisterAndLoginActivity();
                        } else {
                            WebOpenActivity.this.finish();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void goToMainActivity() {
        this.startActivity(new Intent(mContext, HomeActivity.class));
        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        this.finish();
    }

    private void goToRegisterAndLoginActivity() {
        this.startActivity(new Intent(mContext, LoginGuideActivity.class));
        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
        this.finish();
    }

    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        // A non-empty pos_id extra overrides the configured splash position id; null or "" falls
        // back to the config.
        return TextUtils.isEmpty(posId) ? Constants.getSplashPosID() : posId;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, out of three, so the request below asks
        // just for those.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, container, skipView, Constants.getAdId(), getPosId(), this, 0);

        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is what onRequestPermissionsResult checks before fetching the ad.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty result array counts as all granted, because the loop finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission, or a different request code, shows a toast, opens this app's
        // system settings page and finishes the splash screen.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, container, skipView, Constants.getAdId(), getPosId(), this, 0);

        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }


    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        // This activity is passed as the listener, so the callbacks below (present, tick,
        // dismissed, no ad) drive the rest of the flow.
        splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        // Hides the placeholder image once the ad is actually on screen.
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     * 通过这个接口，开发者可以自行决定是否显示倒计时提示，或者还剩几秒的时候显示倒计时
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {


        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");

        if (skipView != null) {
            // Rounds to the nearest second, so 2600 ms becomes 3 in SKIP_TEXT. skipView is checked
            // for null before use.
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }

    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // A dismissed ad goes through next(), so leaving can wait until the user comes back from
        // an ad landing page.
        next();
    }

    /**
     * Completion flags shared by the ad callbacks and the user-info callbacks; each side checks
     * the other's flag so only the later finisher navigates.
     */
    boolean bAdEnd = false;
    boolean bUserInfoEnd = false;
    boolean isbUserInfoError = false;


    @Override
    public void onNoAD(AdError adError) {
        Log.i(
                "AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                        adError.getErrorMsg())
        );

        // On a back launch with a positive error code the activity finishes at once. The delayed
        // task below is still posted, and onDestroy's removeCallbacksAndMessages clears it.
        if(adError.getErrorCode()>0&&isback==1)
        {
            finish();
        }
        long delay =System.currentTimeMillis() - fetchSplashADTime;
        // Pads the splash to the minimum time. If no ad is reported after 500 ms, the wait is 1500
        // ms; after 2500 ms, the wait is 0.
        delay = delay > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - delay;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bAdEnd = true;
                // If user info is still loading, neither branch runs. The user-info callback then
                // sees bAdEnd and navigates by itself.
                if (bUserInfoEnd) {

                    if (isback == 0) {
                        goToMainActivity();
                    } else {
                        WebOpenActivity.this.finish();
                    }
                }
                if (isbUserInfoError) {
                    if (isback == 0) {
                        goToRegisterAndLoginActivity();
                    } else {
                        WebOpenActivity.this.finish();
                    }
                }
            }
        }, delay);

    }


    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     */
    private void next() {
        // When canJump is false, for example after onPause during an ad landing page, this call
        // only sets it. The next onResume sees it true and calls next() again to leave.
        if (canJump) {
            bAdEnd = true;
            if (isback == 0) {
                if (bUserInfoEnd) {
                    goToMainActivity();
                }
                if (isbUserInfoError) {
                    if (isback == 0) {
                        goToRegisterAndLoginActivity();
                    } else {
                        WebOpenActivity.this.finish();
                    }
                }
            } else {
                WebOpenActivity.this.finish();
            }

        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks next() from leaving while another screen, such as an ad landing page, covers this
        // one.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal that came while paused left canJump set, so resuming finishes the deferred
        // jump here.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending onNoAD task so it cannot start a new screen after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user from backing out of the splash screen while the
        // startup requests are still running.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
