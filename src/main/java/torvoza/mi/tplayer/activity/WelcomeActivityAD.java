/*
 * Runs the launch screen: it asks the server for the user's info and the app config, may fetch a
 * splash ad through the SplashAD SDK, and then opens the home screen or the login guide, or only
 * finishes when started with isback set. The network steps chain through CallBackBase callbacks.
 * The first user-info reply picks ADLoad or NoADLoad. ADLoad goes on to the WeChat and ad-id
 * requests before init(), while NoADLoad goes straight to initData(). Leaving the screen needs
 * both the ad side and a user-info reply, tracked by bAdEnd, bUserInfoEnd and isbUserInfoError,
 * and whichever side finds the other already done does the navigation; canJump, toggled by
 * onPause, onResume and next(), holds navigation while an ad landing page is in front.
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
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.ADData;
import torvoza.mi.tplayer.data.APPConfigData;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.SystemConfig;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.data.WechatData;
import torvoza.mi.tplayer.mimc.UserManager;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * Serves as the SplashADListener handed to fetchSplashAD, so the SDK's present, tick, dismiss and
 * no-ad events arrive in the callbacks near the end of this class.
 */
public class WelcomeActivityAD extends AppCompatActivity implements SplashADListener {
    /**
     * Gate for next(): false while the activity is paused, so a dismissal that happens while an ad
     * landing page covers this screen only arms it instead of navigating.
     */
    public boolean canJump = false;
    /**
     * Format for the skip button text; onADTick fills %d with the whole seconds left.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";

    private ViewGroup container;
    private TextView skipView;
    private SplashAD splashAD;

    private ImageView splashHolder;
    private Context mContext;
    /**
     * Least time, in milliseconds, the splash stays up when no ad arrives; onNoAD waits out
     * whatever part of it has not yet passed since fetchSplashAD.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Wall-clock time of the latest fetchSplashAD call, the start point for the wait in onNoAD.
     */
    private long fetchSplashADTime = 0;
    /**
     * Bound to the main looper so the delayed no-ad runnable starts activities on the UI thread;
     * onDestroy clears its pending work.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once the ad side is over (no ad wanted, config failed, no ad returned, or ad dismissed);
     * user-info callbacks only navigate when it is already true.
     */
    boolean bAdEnd = false;
    /**
     * Set when a user-info reply has code 0; the ad-end paths go to the home screen when it is
     * true.
     */
    boolean bUserInfoEnd = false;
    /**
     * Set when initData's user-info request fails or returns a nonzero code; the ad-end paths then
     * go to the login guide.
     */
    boolean isbUserInfoError = false;
    /**
     * Copy of the isback intent extra, 0 when absent, read in init(); 0 lets the flow navigate
     * onward, any other value makes each exit path only finish, and initData and the WeChat
     * registration are then not started from init().
     */
    int isback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_ad);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes at
        // once and sends no requests.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        // With Constants.MustTest on, the splash ad is forced on and the service base URL and
        // socket port are replaced before any request is sent.
        if(Constants.MustTest)
        {
            SystemConfig.getInstance().data.openScreen="true";
            Constants.baseUrl=Constants.server("http://203.0.113.10:9089/");
            Constants.SocketPort=9088;
        }
        try {

            // First user-info request, sending the app's version code; its reply decides which
            // config path runs, and initData may ask again later.
            CallServiceData callServiceData = new CallServiceData();
            callServiceData.cmd = ServiceCMD.GET_USER_CMD;

            CallServiceData.GetUserInfo getUserInfo = new CallServiceData.GetUserInfo();
            getUserInfo.Version = APKVersionCodeUtils.getVersionCode(WelcomeActivityAD.this);
            callServiceData.data = new Gson().toJson(getUserInfo);
            ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                @Override
                public void onComputeEnd(String resultStr) throws JSONException {
                    Log.d("userinfojson", resultStr);
                    UserInfoData.setInstance(new Gson().fromJson(resultStr, UserInfoData.class));
                    if (UserInfoData.getInstance().code == 0) {
                        bUserInfoEnd = true;
                        // User id 31 takes the path without an ad; any other user whose reply has
                        // code 0 goes through the WeChat and ad configuration first.
                        if (UserInfoData.getInstance().data.userId == 31
                                ||UserInfoData.getInstance().code==28) {
                            NoADLoad();
                        }else {
                            ADLoad();
                        }
                    } else {
                        // A nonzero code skips the ad; bUserInfoEnd stays false, so leaving the
                        // screen waits on initData's own reply.
                        NoADLoad();
                    }
                }

                @Override
                public void onErrorlCallBack(String resultStr) {

                    NoADLoad();
                }

                @Override
                public void onNormalCallBack() {
                    NoADLoad();
                }
            });

        } catch (Exception e) {
            // If building or sending the request throws, the no-ad path still runs so the screen
            // is not left waiting.
            NoADLoad();
            e.printStackTrace();
        }


    }
    /**
     * Loads the app config (command 120) for the ad path: stores it, copies the messaging id, key
     * and secret into UserManager, turns the splash ad on only when the xiaomi field is 0, then
     * chains to GetWXConfig.
     */
    void ADLoad()
    {

        try {

            ServiceManager.CommonAPI("{\"cmd\":120,\"data\":\"{\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onComputeEnd(String resultStr) throws JSONException {
                    APPConfigData.setInstance(new Gson().fromJson(resultStr, APPConfigData.class));
                    // Long.parseLong throws NumberFormatException for a null or non-numeric
                    // mimcId, in which case the lines below in this callback do not run.
                    UserManager.getInstance().appId = Long.parseLong(APPConfigData.getInstance().data.mimcId);
                    UserManager.getInstance().appKey = APPConfigData.getInstance().data.appKey;
                    UserManager.getInstance().appSecret = APPConfigData.getInstance().data.appSecret;
                    if(APPConfigData.getInstance().data.xiaomi==0)
                    {
                        SystemConfig.getInstance().data.openScreen="true";
                    }else
                    {
                        SystemConfig.getInstance().data.openScreen="false";
                    }
                    // init() runs once the WeChat and ad config requests have ended, since it
                    // reads the app id and the ad ids that they set.
                    GetWXConfig();
                }

                @Override
                public void onErrorlCallBack(String resultStr) {
                    // On failure the ad counts as over and initData navigates on its reply; init()
                    // is not reached on this path, so no ad view or skip button is set up.
                    bAdEnd=true;
                    initData();
                }

                @Override
                public void onNormalCallBack() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Same config request as ADLoad, but bAdEnd is set first and initData runs next, so the
     * user-info reply alone decides where to go; init() and the WeChat registration are not run on
     * this path.
     */
    void NoADLoad()
    {
        try {

            ServiceManager.CommonAPI("{\"cmd\":120,\"data\":\"{\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onComputeEnd(String resultStr) throws JSONException {
                    Log.d("APPConfigData", resultStr);
                    bAdEnd=true;
                    APPConfigData.setInstance(new Gson().fromJson(resultStr, APPConfigData.class));
                    UserManager.getInstance().appId = Long.parseLong(APPConfigData.getInstance().data.mimcId);
                    UserManager.getInstance().appKey = APPConfigData.getInstance().data.appKey;
                    UserManager.getInstance().appSecret = APPConfigData.getInstance().data.appSecret;
                    initData();

                }

                @Override
                public void onErrorlCallBack(String resultStr) {
                    bAdEnd=true;
                    initData();
                }

                @Override
                public void onNormalCallBack() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests command 312; with code 0 it stores the WeChat app id and secret in Constants and
     * moves on to the ad ids, otherwise it goes straight to init() with whatever id Constants
     * already holds.
     */
    private void GetWXConfig()
    {
        try {

            ServiceManager.CommonAPI("{\"cmd\":312,\"data\":\"\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onComputeEnd(String resultStr) throws JSONException {
                    L.d(resultStr);
                    WechatData wechatData = new Gson().fromJson(resultStr, WechatData.class);

                    if (wechatData.code == 0) {

                        Constants.setAppId(wechatData.data.appId);
                        Constants.setAPP_Secret(wechatData.data.appSecret);
                        GetADConfig();

                    } else {
                        init();
                    }
                }

                @Override
                public void onErrorlCallBack(String resultStr) {
                    init();
                }

                @Override
                public void onNormalCallBack() {

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests command 313 and, on code 0, stores the ad app id and the splash, main and movie
     * position ids; init() runs after any reply or error, so a failed request leaves the earlier
     * values in Constants.
     */
    private void GetADConfig()
    {
        try {

            ServiceManager.CommonAPI("{\"cmd\":313,\"data\":\"\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onComputeEnd(String resultStr) throws JSONException {
                    L.d(resultStr);
                    ADData adData = new Gson().fromJson(resultStr, ADData.class);

                    if (adData.code == 0) {
                        Constants.setAdId(adData.data.adId);
                        Constants.setSplashPosID(adData.data.splashPosId);
                        Constants.setMainPos_id(adData.data.mainPosId);
                        Constants.setMoviePos_id(adData.data.moviePosId);
                    }
                    init();
                }

                @Override
                public void onErrorlCallBack(String resultStr) {
                    init();
                }

                @Override
                public void onNormalCallBack() {

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets up the splash views and starts the ad fetch; with isback 0 it also starts the second
     * user-info request, whose reply may arrive before or after the ad result.
     */
    void init()
    {
        mContext = WelcomeActivityAD.this;
        isback=getIntent().getIntExtra("isback",0);
        if (isback==0)
        {
            initData();
            reqToWx();
        }

        container = (ViewGroup) this.findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        // Tapping skip finishes this activity without opening the home screen or the login guide.
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                WelcomeActivityAD.this.finish();
            }
        });
        splashHolder = (ImageView) findViewById(R.id.splash_holder);
        // The app logo is hidden only when the caller passes need_logo as false; it shows by
        // default.
        if (!getIntent().getBooleanExtra("need_logo", true)) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }


        // From API 23 the permission check alone decides whether the ad is fetched; openScreen and
        // forceCloseScreen are not read on that branch.
        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission();
        } else {
            Log.d("sssssxiaomi",SystemConfig.getInstance().data.openScreen);
            // Below API 23 the ad is fetched only when openScreen is the string "true"; otherwise
            // bAdEnd is set so the user-info reply can navigate by itself.
            if(SystemConfig.getInstance().data.openScreen.equals("true"))
            {
                // 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
                String posId = getPosId();
                fetchSplashAD(this, container, skipView, Constants.getAdId(), posId, this, 0);

            }else
            {
                bAdEnd=true;
            }
            // forceCloseScreen marks the ad side done even after a fetch has started, so the
            // user-info reply navigates without waiting for the ad.
            if (SystemConfig.getInstance().data.forceCloseScreen)
            {
                bAdEnd=true;
            }
        }
    }
    /**
     * Uses the app id that GetWXConfig may have stored in Constants, since it runs from init()
     * after that request has ended.
     */
    private void reqToWx() {
        //通过WXAPIFactory工厂获得IWXApI的示例
        Constants.wx_api = WXAPIFactory.createWXAPI(WelcomeActivityAD.this, Constants.getAppId());
        //将应用的appid注册到微信
        Constants.wx_api.registerApp(Constants.getAppId());

    }
    /**
     * Second user-info request, the one that ends the screen: code 0 sets bUserInfoEnd, anything
     * else sets isbUserInfoError, and only when bAdEnd is already true does it go to the home
     * screen or login guide (or just finish when isback is nonzero); otherwise the ad-end
     * callbacks navigate later from those flags.
     */
    private void initData() {
        try {
            CallServiceData callServiceData = new CallServiceData();
            callServiceData.cmd = ServiceCMD.GET_USER_CMD;
            CallServiceData.GetUserInfo getUserInfo = new CallServiceData.GetUserInfo();
            getUserInfo.Version = APKVersionCodeUtils.getVersionCode(WelcomeActivityAD.this);
            callServiceData.data = new Gson().toJson(getUserInfo);
            ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                @Override
                public void onComputeEnd(String resultStr) throws JSONException {
                    L.d(resultStr);
                    Log.d("userinfojson", resultStr);
                    UserInfoData.setInstance(new Gson().fromJson(resultStr, UserInfoData.class));
                    if (UserInfoData.getInstance().code == 0) {

                        bUserInfoEnd=true;
                        if (bAdEnd)
                        {
                            if (isback==0) {
                                goToMainActivity();
                            }else
                                finish();
                        }

                    } else {

                        isbUserInfoError=true;
                        if (bAdEnd) {
                            if (isback==0) {
                                goToRegisterAndLoginActivity();
                                // The server's msg from the failed reply is shown as a toast once
                                // the login guide has been started.
                                ToastUtil.shortToast(WelcomeActivityAD.this.getApplication(), UserInfoData.getInstance().msg);
                            }else
                            finish();
                        }
                    }

                }

                @Override
                public void onErrorlCallBack(String resultStr) {
                    isbUserInfoError=true;
                    if (bAdEnd) {
                        if (isback==0) {
                            goToRegisterAndLoginActivity();
                        }else
                            finish();
                    }
                }

                @Override
                public void onNormalCallBack() {
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts HomeActivity with the slide-in animation and finishes this screen so Back from the
     * home screen does not return here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
        finish();
    }
    /**
     * Same transition as goToMainActivity, but to LoginGuideActivity.
     */
    private void goToRegisterAndLoginActivity()
    {
        Intent intent = new Intent(this, LoginGuideActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
        finish();
    }
    /**
     * Uses the caller's pos_id extra when it is non-empty; a null or empty extra falls back to the
     * splash position id from Constants.
     */
    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        return TextUtils.isEmpty(posId) ? Constants.getSplashPosID() : posId;
    }

    /**
     * Collects which of phone state, external storage write and fine location are not yet granted;
     * with none missing it fetches the ad at once, otherwise it asks for the missing ones under
     * request code 1024 and leaves the fetch to onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)){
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
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry; an empty array has no denial, so it returns true.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, container, skipView, Constants.getAdId(), getPosId(), this, 0);
        } else {
            // Any denial, or another request code, shows the toast, opens this app's page in
            // system settings and finishes the splash screen without navigating onward.
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }
    /**
     * Records the start time used by onNoAD, then creates the SplashAD with this activity's
     * container and skip view; every caller here passes a fetchDelay of 0, and results come back
     * through the listener methods below.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        // The placeholder image is made invisible once the ad is showing.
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
     * @param millisUntilFinished 剩余的毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to the nearest whole second: 3400 ms gives 3, 2600 ms gives 3, 400 ms gives 0.
        skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Dismissal goes through next() so that an ad click's landing page keeps the app from
        // navigating until the user comes back.
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(
                "AD_DEMO",
                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                        error.getErrorMsg()));
        // With a positive error code and isback 1 the activity finishes at once; the delayed
        // runnable below is still posted.
        if(error.getErrorCode()>0)
        {
            if(isback==1)
            this.finish();
        }
        // Pads the splash to minSplashTimeWhenNoAD: a failure 500 ms after the fetch waits 1500 ms
        // more, one after 2500 ms waits 0.
        long alreadyDelays = System.currentTimeMillis() - fetchSplashADTime;
        long shouldDelays = alreadyDelays > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelays;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Marks the ad side over, then navigates only if a user-info reply has already set
                // one of the flags; otherwise initData navigates when its reply arrives.
                bAdEnd=true;
                if (bUserInfoEnd) {
                    if (isback==0) {
                        goToMainActivity();
                    } else
                        finish();
                }
                if (isbUserInfoError)
                {
                    if (isback==0) {
                        goToRegisterAndLoginActivity();
                    } else
                        finish();
                }

            }
        }, shouldDelays);
    }
    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     */
    private void next() {
        // Normally onResume has already set canJump, so a dismissal navigates at once. If an ad
        // click opened a landing page, onPause cleared it, so the dismissal only sets it; coming
        // back runs onResume, which sees it set and calls next() again to leave.
        if (canJump) {
            bAdEnd=true;
            if (isback==0) {
                // With no user-info reply yet, neither branch runs, and initData navigates when
                // its reply comes because bAdEnd is now true.
                if (bUserInfoEnd)
                goToMainActivity();
                if (isbUserInfoError)
                {
                    if (isback==0) {
                        goToRegisterAndLoginActivity();
                    } else
                        finish();
                }

            }else
            {
                this.finish();
            }
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so an ad dismissal while another screen is in front does not navigate.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal that happened while paused left canJump true, so resuming completes the
        // jump; in every case it is then set true so the next dismissal navigates directly.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending no-ad runnable so it cannot start an activity after this one is
        // destroyed.
        super.onDestroy();
        // 释放handler资源
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * 开屏页一定要禁止用户对返回按钮的使用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home so neither closes the splash early; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
