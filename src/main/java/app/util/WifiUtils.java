/*
 * Asks the system for the active network's capabilities and reports whether that network uses
 * Wi-Fi transport.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.common.data.BaseApp;

/**
 * 是否连着WIFI
 */
public class WifiUtils {
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network yields null, which reads as not on Wi-Fi.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
