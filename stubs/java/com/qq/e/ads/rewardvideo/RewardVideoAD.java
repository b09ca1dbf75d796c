// Stand-in for the Tencent GDT ads SDK (not served): a reward video that never loads; the
// listener hears onError.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.postNoAd(listener::onError);
    }

    public boolean hasShown() {
        return false;
    }

    public long getExpireTimestamp() {
        return 0L;
    }

    public void showAD() {
    }
}
