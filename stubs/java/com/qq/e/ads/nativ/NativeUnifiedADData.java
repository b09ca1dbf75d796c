// Stand-in for the Tencent GDT ads SDK (not served): a self-rendered native ad (none is ever delivered).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    void resume();
}
