/*
 * Wraps one AMap location client that is set up for a single high-accuracy fix with address, and
 * passes the result to every caller waiting on it. requestLocation queues a soft-referenced
 * listener and starts the client. The client's callback goes to notifySuccess or notifyFailure,
 * which hand the whole batch to each listener still reachable and then drop it. The last
 * successful fix is kept in location for later reads.
 */
package app.chat;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.common.data.BaseApp;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    /**
     * 位置
     */
    public AMapLocation location;

    /**
     * 定位客户机
     */
    public com.amap.api.location.AMapLocationClient locationClient;

    /**
     * 定位客户端选项
     */
    public AMapLocationClientOption clientOption;

    /**
     * 监听定位
     */
    public com.amap.api.location.AMapLocationListener listener;

    /**
     * 监听状态
     */
    public List<SoftReference<LocationListener>> listeners;

    /**
     * Created eagerly when the class loads, so the client is built with the application context
     * before any request.
     */
    public static LocationHelper instance = new LocationHelper();

    public static LocationHelper getInstance() {
        return instance;
    }

    /**
     * 位置帮助程序
     */
    public LocationHelper() {
        listener = new com.amap.api.location.AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored, and queued listeners stay pending until a later
                // callback.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        notifySuccess(aMapLocation);
                    } else {
                        notifyFailure();
                    }
                }
            }
        };

        locationClient = new com.amap.api.location.AMapLocationClient(BaseApp.getInstance());
        locationClient.setLocationListener(listener);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        // Once mode stops after one fix, so each request calls startLocation again.
        clientOption.setOnceLocation(true);
        clientOption.setMockEnable(false);
        locationClient.setLocationOption(clientOption);
    }

    /**
     * 获取位置
     *
     * @return {@link AMapLocation}
     */
    public AMapLocation getLocation() {
        // Holds the last fix passed to notifySuccess. It is null until the first successful
        // callback and is not cleared by a failure.
        return location;
    }

    /**
     * 定位是否可用
     *
     * @return 是否可用
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) BaseApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either the GPS or the network provider is on. With both off, requestLocation
        // fails at once without starting the client.
        return gpsProvider || netWorkProvider;
    }

    /**
     * 通知失败
     */
    public void notifyFailure() {
        if (listeners != null) {
            // The batch is detached before the callbacks run. A listener that calls
            // requestLocation again from its callback goes into a new list and waits for the next
            // fix instead of being notified now.
            List<SoftReference<LocationListener>> pending = listeners;
            listeners = null;
            for (SoftReference<LocationListener> item : pending) {
                if (item.get() != null) {
                    item.get().onFailure();
                }
                // Each queued entry is notified once, then its reference and the list are cleared.
                item.clear();
            }
            pending.clear();
        }
    }

    /**
     * 通知成功
     *
     * @param location 位置
     */
    public void notifySuccess(AMapLocation location) {
        // Cached before listeners run, so getLocation called inside a callback already returns
        // this fix.
        this.location = location;
        if (listeners != null) {
            List<SoftReference<LocationListener>> pending = listeners;
            listeners = null;
            for (SoftReference<LocationListener> item : pending) {
                if (item.get() != null) {
                    item.get().onSuccess(location);
                }
                item.clear();
            }
            pending.clear();
        }
    }

    /**
     * 请求位置
     *
     * @param listener 监听客户端
     */
    public void requestLocation(LocationListener listener) {
        if (listener == null) {
            return;
        }
        if (!isLocationEnabled()) {
            listener.onFailure();
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // A listener with no other strong reference may be collected before the fix arrives, and
        // then it gets no callback. Requests made before a result share one fix: if listeners A
        // and B are queued, one success calls both.
        listeners.add(new SoftReference(listener));
        locationClient.startLocation();
    }

    public interface LocationListener {
        void onSuccess(AMapLocation location);

        void onFailure();
    }
}
