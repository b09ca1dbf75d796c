// Stand-in for the Tencent GDT ads SDK (not served): a splash ad request that never has an ad, so
// the listener hears onNoAD and the app goes on without one.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    // The older SDK's form: fetches and shows in adContainer at once.
    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        AdError.postNoAd(listener::onNoAD);
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError.postNoAd(listener::onNoAD);
    }
}
