// Stand-in for the Xiaomi MIMC SDK (not served; plain): the SDK's log settings; the stand-in SDK
// writes no log, so they are not kept.
package com.xiaomi.msg.logger;

public class MIMCLog {
    public static void setLogger(Logger logger) {
    }

    public static void setLogSaveLevel(int level) {
    }

    public static void setLogPrintLevel(int level) {
    }
}
