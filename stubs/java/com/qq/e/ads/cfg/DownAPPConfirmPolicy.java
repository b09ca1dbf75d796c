// Stand-in for the Tencent GDT ads SDK (not served): whether an ad's app download asks first.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default
}
