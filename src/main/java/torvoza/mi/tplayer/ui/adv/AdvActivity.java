/*
 * Hosts one rewarded video ad. The ad is created and loaded in onCreate, then shown from onADLoad
 * only when it has not been shown and is not about to expire. The activity finishes when the ad is
 * closed, fails, or cannot be shown, and the other callbacks only log.
 */
package torvoza.mi.tplayer.ui.adv;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.util.AppLog;

import java.util.Locale;
import java.util.Map;

// 激励视频广告
public class AdvActivity extends AppCompatActivity implements RewardVideoADListener
{
	/**
	 * 广告对象
	 */
	public RewardVideoAD rewardVideoAd;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rewardVideoAd = new RewardVideoAD(this, "YOUR_APP_ID", "YOUR_POS_ID", this);
		rewardVideoAd.loadAD();
	}
	@Override
	public void onADLoad() {
		if (!rewardVideoAd.hasShown()) { //广告展示检查1：广告尚未展示过
			long currentTime = SystemClock.elapsedRealtime();
			// Treats the ad as expired one second early. For example, with an expiry of 50000 ms
			// and a current time of 49000 ms, the ad counts as expired because 49000 >= 49000.
			boolean isExpired = currentTime >= (rewardVideoAd.getExpireTimestamp() - 1000L); //广告展示检查2：当前广告数据还没有过期
			if (!isExpired) {
				rewardVideoAd.showAD();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onVideoCached() {
		AppLog.log("AdvActivity onVideoCached");
	}

	@Override
	public void onADShow() {
		AppLog.log("AdvActivity onADShow");
	}

	@Override
	public void onADExpose() {
		AppLog.log("AdvActivity onADExpose");
	}

	@Override
	public void onReward(Map<String, Object> map) {
		AppLog.log("AdvActivity onReward");
	}

	@Override
	public void onADClick() {
		AppLog.log("AdvActivity onADClick");
	}

	@Override
	public void onVideoComplete() {
		AppLog.log("AdvActivity onVideoComplete");
	}

	@Override
	public void onADClose() {
		AppLog.log("AdvActivity onADClose");
		finish();
	}

	@Override
	public void onError(AdError adError) {
		AppLog.log("AdvActivity " + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",adError.getErrorCode(),adError.getErrorMsg()));
		// Errors also finish the activity, so a failed load does not leave an empty screen.
		finish();
	}
}
