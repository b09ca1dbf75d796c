// Stand-in for the Tencent GDT ads SDK (not served): an ad error with its code and message.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** What every stand-in ad request answers: there is no ad to show. */
    static AdError noAd() {
        return new AdError(5004, "no ad (stand-in SDK)");
    }

    /** Posts the "no ad" answer to the main thread, as the SDK answers asynchronously. */
    public static void postNoAd(java.util.function.Consumer<AdError> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.accept(noAd()));
    }
}
