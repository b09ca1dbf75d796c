// Stand-in for the Tencent GDT ads SDK (not served): splash ad callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    // Newer SDKs only; the older screens' listeners don't have it.
    default void onADLoaded(long expireTimestamp) {
    }
}
