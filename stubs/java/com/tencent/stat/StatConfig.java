// Stand-in for Tencent MTA analytics (not served; plain): nothing is recorded.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean debug) {
    }
}
