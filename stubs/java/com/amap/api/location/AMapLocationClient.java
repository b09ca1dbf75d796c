// Stand-in for the AMap location SDK (served, but it needs AMap's servers, which can't be reached here):
// a location request is answered with the device's own fix from Android's LocationManager (the last
// known one, else the next one within 30 s) and its address from Android's Geocoder. Error codes as
// AMap's: 0 a fix, 12 no location permission, 13 no fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Geocoder geocoder;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        main.post(() -> {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                Location last = null;
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                }
                if (last != null) { locate(last); return; }
                LocationListener once = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location fix) {
                        lm.removeUpdates(this);
                        main.removeCallbacksAndMessages(this);
                        locate(fix);
                    }
                };
                for (String provider : lm.getProviders(true)) lm.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
                main.postAtTime(() -> { lm.removeUpdates(once); deliver(new AMapLocation(13)); }, once, android.os.SystemClock.uptimeMillis() + 30000);
            } catch (SecurityException e) {
                deliver(new AMapLocation(12));
            }
        });
    }

    /** The address is looked up off the main thread, as Geocoder blocks. */
    private void locate(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress || !Geocoder.isPresent()) { deliver(location); return; }
        new Thread(() -> {
            try {
                List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                    location.city = a.getLocality() == null ? "" : a.getLocality();
                    location.aoiName = a.getFeatureName() == null ? "" : a.getFeatureName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            deliver(location);
        }, "amap-geocoder").start();
    }

    private void deliver(AMapLocation location) {
        main.post(() -> { if (listener != null) listener.onLocationChanged(location); });
    }
}
