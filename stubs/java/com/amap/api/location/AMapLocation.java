// Stand-in for the AMap location SDK (see AMapLocationClient): a fix with its address; error code 0 is a fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String address = "", city = "", aoiName = "";
    int errorCode;

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getAoiName() {
        return aoiName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
