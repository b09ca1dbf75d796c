/*
 * Shows the launch splash screen: it fetches remote app configuration and the current user's info,
 * may load a splash ad, and then opens the home screen or the login guide. onCreate sends the
 * config request and calls init. On a normal launch (isback 0), init also starts the user-info
 * request, which posts navigation to the main-thread handler after 2 seconds; then it either
 * checks runtime permissions or decides whether to fetch the ad. The ad SDK calls the listener
 * methods on this activity, and onNoAD and next read the shared flags bAdEnd, bUserInfoEnd,
 * isbUserInfoError and canJump to choose a target. onDestroy drops every pending handler post.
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
import torvoza.mi.tplayer.update.utils.Tools;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

public class WelcomeActivity extends AppCompatActivity implements SplashADListener {
	private ViewGroup container;
	private TextView skipView;
	private ImageView splashHolder;
	/**
	 * Skip-button text; the %d slot receives the remaining ad time rounded to whole seconds by
	 * onADTick.
	 */
	private static final String SKIP_TEXT = "点击跳过 %d";
	/**
	 * Gate shared by next, onPause and onResume: the first call to next only sets it, and a later
	 * call actually navigates.
	 */
	public boolean canJump = false;
	private SplashAD splashAD;
	/**
	 * Minimum time in milliseconds the splash stays up after an ad load failure, counted from
	 * fetchSplashADTime.
	 */
	private int minSplashTimeWhenNoAD = 2000;
	private Context mContext;
	/**
	 * Set when fetchSplashAD starts; if no fetch happened it stays 0, so the elapsed time in
	 * onNoAD is the whole epoch time and the extra delay becomes 0.
	 */
	private long fetchSplashADTime = 0;
	/**
	 * Bound to the main looper so delayed Runnables run on the UI thread and can start activities.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Read from the "isback" extra, default 0; a nonzero value skips the user-info request and
	 * makes every exit path finish instead of navigating.
	 */
	int isback;
	boolean bAdEnd = false;
	boolean bUserInfoEnd = false;
	boolean isbUserInfoError = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		/**
		 *  如果当前 Activity 是被带到前台的，则结束当前 Activity，不然会出现动画效果冲突
		 */
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		// The test switch forces the ad on and points baseUrl and SocketPort at the 9089/9088
		// server before the first request goes out.
		if (Constants.MustTest) {
			SystemConfig.getInstance().data.openScreen = "true";
			Constants.baseUrl = Constants.server("http://203.0.113.10:9089/");
			Constants.SocketPort = 9088;
		}
		try {
			// Requests app config; on success the APPConfigData singleton is replaced and its mimc
			// id, key and secret are copied into UserManager. Long.parseLong throws
			// NumberFormatException if mimcId is not a decimal number.
			ServiceManager.CommonAPI("{\"cmd\":120,\"data\":\"{\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
				@Override
				public void onNormalCallBack() {
				}

				public void onComputeEnd(String data) throws JSONException {
					APPConfigData.setInstance(new Gson().fromJson(data, APPConfigData.class));
					UserManager.getInstance().appId = Long.parseLong(APPConfigData.getInstance().data.mimcId);
					UserManager.getInstance().appKey = APPConfigData.getInstance().data.appKey;
					UserManager.getInstance().appSecret = APPConfigData.getInstance().data.appSecret;
				}

				@Override
				public void onErrorlCallBack(String error) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// init runs whether or not CommonAPI threw above.
		init();

	}

	/**
	 * Maps a status code to the openScreen flag, baseUrl and SocketPort. MustTest is checked
	 * before MustCloseAD, and each returns early. Any status other than 0 to 3 leaves all three
	 * values unchanged.
	 */
	void SetServiceAndAD(int status) {
		if (Constants.MustTest) {
			SystemConfig.getInstance().data.openScreen = "true";
			Constants.baseUrl = Constants.server("http://203.0.113.10:9089/");
			Constants.SocketPort = 9088;
			return;
		}
		if (Constants.MustCloseAD) {
			SystemConfig.getInstance().data.openScreen = "false";
			Constants.baseUrl = Constants.server("http://203.0.113.10:9099/");
			Constants.SocketPort = 9098;
			return;
		}
		// The installed version code is compared as a string, so a version of 15 becomes "15" and
		// must equal review_version exactly.
		int old = Tools.getVersion(this);
		Log.d("sssssxiaomi", old + "+==" + status);
		switch (status) {
			case 0:
				Log.d("sssssxiaomi", "0000000000000000");
				SystemConfig.getInstance().data.openScreen = "true";
				Constants.baseUrl = Constants.server("http://203.0.113.10:9099/");
				Constants.SocketPort = 9098;
				break;
			case 1:
				Log.d("sssssxiaomi", "ssssfsdfs");
				SystemConfig.getInstance().data.openScreen = "false";
				Constants.baseUrl = Constants.server("http://203.0.113.10:9099/");
				Constants.SocketPort = 9098;
				break;
			case 2:
				// 审核中的版本连接 9089 端口的服务器
				if (APPConfigData.getInstance().data.review_version.equals(old + "")) {
					Log.d("sssssxiaomi", "222222222222222");
					SystemConfig.getInstance().data.openScreen = "true";
					Constants.baseUrl = Constants.server("http://203.0.113.10:9089/");
					Constants.SocketPort = 9088;
				} else {
					SystemConfig.getInstance().data.openScreen = "true";
					Constants.baseUrl = Constants.server("http://203.0.113.10:9099/");
					Constants.SocketPort = 9098;
				}
				break;
			case 3:
				// 审核中的版本连接 9089 端口的服务器且不显示开屏广告
				if (APPConfigData.getInstance().data.review_version.equals(old + "")) {
					Log.d("sssssxiaomi", "ffffffffffffffffff");
					SystemConfig.getInstance().data.openScreen = "false";
					Constants.baseUrl = Constants.server("http://203.0.113.10:9089/");
					Constants.SocketPort = 9088;
				} else {
					SystemConfig.getInstance().data.openScreen = "true";
					Constants.baseUrl = Constants.server("http://203.0.113.10:9099/");
					Constants.SocketPort = 9098;
				}
				break;

		}
	}

	/**
	 * Fetches WeChat credentials and stores them in Constants only when code is 0. It then chains
	 * GetADConfig, so the ad config is requested only after a successful WeChat reply. Errors are
	 * ignored.
	 */
	private void GetWXConfig() {
		try {
			ServiceManager.CommonAPI("{\"cmd\":312,\"data\":\"\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
				@Override
				public void onNormalCallBack() {
				}

				public void onComputeEnd(String data) throws JSONException {
					WechatData baifenbiObject = new Gson().fromJson(data, WechatData.class);
					if (baifenbiObject.code == 0) {
						Constants.setAppId(baifenbiObject.data.appId);
						Constants.setAPP_Secret(baifenbiObject.data.appSecret);
						GetADConfig();
					}
				}

				@Override
				public void onErrorlCallBack(String error) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On code 0, stores the ad app id and placement ids in Constants, which fetchSplashAD and
	 * getPosId read later; a failed or nonzero reply keeps the existing values.
	 */
	private void GetADConfig() {
		try {
			ServiceManager.CommonAPI("{\"cmd\":313,\"data\":\"\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
				@Override
				public void onNormalCallBack() {
				}

				public void onComputeEnd(String data) throws JSONException {
					L.d(data);
					ADData baifenbiObject = new Gson().fromJson(data, ADData.class);
					if (baifenbiObject.code == 0) {
						Constants.setAdId(baifenbiObject.data.adId);
						Constants.setSplashPosID(baifenbiObject.data.splashPosId);
						Constants.setMainPos_id(baifenbiObject.data.mainPosId);
						Constants.setMoviePos_id(baifenbiObject.data.moviePosId);
					}
				}

				@Override
				public void onErrorlCallBack(String error) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void init() {
		mContext = this;

		// Only a normal launch loads the user and registers with WeChat; a relaunch with isback
		// set shows just the splash.
		isback = getIntent().getIntExtra("isback", 0);
		if (isback == 0) {
			initData();
			reqToWx();
		}

		//闪屏页广告开始
		container = (ViewGroup) this.findViewById(R.id.splash_container);
		skipView = (TextView) findViewById(R.id.skip_view);
		// Finishing here bypasses next, so no navigation happens from this click.
		skipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		splashHolder = (ImageView) findViewById(R.id.splash_holder);
		// The "need_logo" extra defaults to true; passing false hides the app logo.
		if (!getIntent().getBooleanExtra("need_logo", true)) {
			findViewById(R.id.app_logo).setVisibility(View.GONE);
		}
		// On API 23 and above, checkAndRequestPermission fetches the ad itself and does not
		// consult openScreen. Below 23, openScreen decides, and forceCloseScreen or MustCloseAD
		// then mark the ad as finished.
		if (Build.VERSION.SDK_INT >= 23) {
			checkAndRequestPermission();
		} else {
			Log.d("sssssxiaomi", SystemConfig.getInstance().data.openScreen);
			// Compared as the string "true"; any other value counts as no ad.
			if (SystemConfig.getInstance().data.openScreen.equals("true")) {
				String posId = getPosId();
				fetchSplashAD(this, container, skipView, Constants.getAdId(), posId, this, 0);
			} else {
				bAdEnd = true;
			}
			if (SystemConfig.getInstance().data.forceCloseScreen) {
				bAdEnd = true;
			}
			if (Constants.MustCloseAD) {
				bAdEnd = true;
			}
		}

		//闪屏页广告结束

	}


	private void reqToWx() {
		// Stores the WeChat API object in Constants.wx_api, built and registered with whatever app
		// id Constants holds at this moment.
		Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.getAppId());
		Constants.wx_api.registerApp(Constants.getAppId());
	}

	//初始化User信息
	private void initData() {
		// Sends the user-info request with the installed version code. Code 0 opens home after 2
		// s; a nonzero code opens the login guide and toasts the server msg; a transport error
		// opens the login guide after 2 s.
		Log.d("userinfojson", "dfgdfhgfjkhgjkdfhgkj");
		try {
			CallServiceData callService = new CallServiceData();
			callService.cmd = ServiceCMD.GET_USER_CMD;

			CallServiceData.GetUserInfo getuserInfo = new CallServiceData.GetUserInfo();
			getuserInfo.Version = APKVersionCodeUtils.getVersionCode(this);
			callService.data = new Gson().toJson(getuserInfo);

			ServiceManager.CommonAPI(new Gson().toJson(callService), new CallBackBase() {
				@Override
				public void onNormalCallBack() {
				}

				public void onComputeEnd(final String data) throws JSONException {
					L.d(data);
					Log.d("userinfojson", data);
					UserInfoData.setInstance(new Gson().fromJson(data, UserInfoData.class));
					if (UserInfoData.getInstance().code == 0) {
						handler.postDelayed(new Runnable() {
							public void run() {
								//执行延时后操作
								goToMainActivity(); //跳转页面
							}
						}, 2000);
					} else {
						handler.postDelayed(new Runnable() {
							public void run() {
								//执行延时后操作
								goToRegisterAndLoginActivity(); //跳转页面
								// Uses the application context because the activity was finished
								// by the call just above.
								ToastUtil.shortToast(getApplication(), UserInfoData.getInstance().msg);
							}
						}, 2000);

					}
				}

				@Override
				public void onErrorlCallBack(String error) {
					handler.postDelayed(new Runnable() {
						public void run() {
							goToRegisterAndLoginActivity(); //跳转页面
						}
					}, 2000);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//跳转到MainActivity
	private void goToMainActivity() {
		startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
		// The transition override must follow startActivity; finish removes the splash from the
		// back stack so back does not return to it.
		overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
		finish();

	}

	//跳转到注册或登录页面
	private void goToRegisterAndLoginActivity() {
		startActivity(new Intent(WelcomeActivity.this, LoginGuideActivity.class));
		overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
		finish();
	}

	private String getPosId() {
		String posId = getIntent().getStringExtra("pos_id");
		// A "pos_id" intent extra overrides the configured splash position; null or empty falls
		// back to Constants.getSplashPosID().
		return TextUtils.isEmpty(posId) ? Constants.getSplashPosID() : posId;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		// Collects whichever of the three permissions are not yet granted. With none missing, the
		// ad is fetched at once; otherwise they are requested with code 1024 and handled in
		// onRequestPermissionsResult.
		List<String> lackedPermission = new ArrayList();
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		// 如果需要的权限都已经有了，那么直接调用SDK
		if (lackedPermission.size() == 0) {
			fetchSplashAD(this, container, skipView, Constants.getAdId(), getPosId(), this, 0);
		} else {
			// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			requestPermissions(requestPermissions, 1024);
		}
	}

	private boolean hasAllPermissionsGranted(int[] grantResults) {
		// An empty array returns true; Android delivers empty results when the request is
		// cancelled.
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
		// Only request 1024 with every permission granted fetches the ad; otherwise the app
		// settings page opens and this activity finishes.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			fetchSplashAD(this, container, skipView, Constants.getAdId(), getPosId(), this, 0);
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			finish();
		}

	}

	/**
	 * 拉取开屏广告。
	 *
	 * @param activity        展示广告的activity
	 * @param adContainer     展示广告的大容器
	 * @param skipContainer   自定义的跳过按钮
	 * @param appId           应用ID
	 * @param posId           广告位ID
	 * @param adListener      广告状态监听器
	 * @param fetchDelay      拉取广告的超时时长
	 */

	private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
							   String appId, String posId, SplashADListener adListener, int fetchDelay) {
		// Recorded before the SplashAD is built so that onNoAD can measure how long the attempt
		// took.
		fetchSplashADTime = System.currentTimeMillis();
		splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
	}

	/**
	 * 广告展示回调
	 */
	@Override
	public void onADPresent() {
		Log.i("AD_DEMO", "SplashADPresent");
		splashHolder.setVisibility(View.INVISIBLE); // 广告展示后把预设的开屏图片隐藏起来
	}

	/**
	 * 广告点击回调
	 */
	@Override
	public void onADClicked() {
		Log.i("AD_DEMO", "SplashADClicked");
	}

	/**
	 * 倒计时回调，返回广告还将被展示的剩余时间，并更新跳过按钮上的倒计时提示。
	 *
	 * @param millisUntilFinished 剩余的时间
	 */
	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
		// Rounds to the nearest second: 4400 ms shows 4 and 4600 ms shows 5.
		skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
	}

	/**
	 * 广告曝光回调
	 */
	@Override
	public void onADExposure() {
		Log.i("AD_DEMO", "SplashADExposure");
	}

	/**
	 * 广告消失。
	 */
	@Override
	public void onADDismissed() {
		Log.i("AD_DEMO", "SplashADDismissed");
		next();

	}

	/**
	 * 广告加载失败
	 * @param adError 封装了错误码和错误信息的对象。
	 */
	@Override
	public void onNoAD(AdError adError) {
		Log.i(
				"AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
						adError.getErrorMsg())
		);
		// A positive error code on a relaunch finishes right away, but the delayed Runnable below
		// is still posted.
		if (adError.getErrorCode() > 0) {
			if (isback == 1) {
				finish();
			}
		}
		/** 如果加载广告失败，则至少停留 minSplashTimeWhenNoAD 后再跳转 */
		long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;
		long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD
				- alreadyDelayMills;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Marks the ad as finished. If neither user-info flag is set, nothing navigates
				// here and the delayed post from initData decides.
				bAdEnd = true;
				if (bUserInfoEnd) {
					if (isback == 0)
						goToMainActivity();
					else
						finish();
				}
				if (isbUserInfoError) {
					if (isback == 0)
						goToRegisterAndLoginActivity();
					else
						finish();
				}

			}
		}, shouldDelayMills);
	}

	// 第一次调用只置 canJump，之后才真正跳转，这样从广告落地页返回后才进入自己的页面
	private void next() {
		// The first call only arms canJump. After the user clicks the ad, onPause clears canJump,
		// the dismissal re-arms it, and onResume then calls next to move on.
		if (canJump) {
			bAdEnd = true;
			if (isback == 0) {
				if (bUserInfoEnd) {
					goToMainActivity();
				}
				if (isbUserInfoError) {
					if (isback == 0)
						goToRegisterAndLoginActivity();
					else
						finish();
				}

			} else {
				finish();
			}
		} else {
			canJump = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the gate makes a dismissal that happens while the app is in the background wait
		// for the return to the foreground.
		this.canJump = false;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Reaches next only if canJump was set while paused; the first resume just sets it to
		// true.
		if (this.canJump) {
			next();
		}
		this.canJump = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes all pending Runnables, so a delayed navigation cannot start after
		// the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home events are consumed so the splash cannot be dismissed with keys.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) { //拦截返回键和Home键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
