// Stand-in for the Walle channel reader (not served): reads the channel that Walle writes into the
// APK signing block. A build made here carries none, so the given default is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
