/*
 * Gives two device identifiers: the ANDROID_ID secure setting, or an empty string when it is null,
 * and the wlan0 hardware address as colon-separated hex.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * What the login requests send to tell devices apart.
 */
public class DeviceInfo {
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon, e.g. bytes 0x0A and 0xFF
                // give "0A:FF:" before the trailing colon is removed.
                for (byte b : mac) sb.append(String.format("%02X:", b));
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no wlan0 interface has a hardware address or the lookup throws.
        return "02:00:00:00:00:00";
    }
}
