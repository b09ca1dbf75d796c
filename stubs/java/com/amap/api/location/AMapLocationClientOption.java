// Stand-in for the AMap location SDK (see AMapLocationClient): what a location request asks for.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    /**
     * Only needAddress takes effect in this stub; AMap also honours the mode and once-location
     * settings.
     */
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true, onceLocation, mockEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }
}
