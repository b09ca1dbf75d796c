/*
 * Fixed latitude and longitude with mutable address, province and city text, passed between
 * Android components as a Parcelable. A Parcel stores no field names, so writeToParcel and the
 * Parcel constructor must handle the same fields in the same order.
 */
package com.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationPoint implements Parcelable {
    public final double latitude;
    public final double longitude;
    public String address;
    public String province;
    public String city;

    /**
     * The address, province and city fields stay null until they are set.
     */
    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LocationPoint{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is latitude, longitude, address, province, city. The Parcel constructor
     * reads them back in exactly this order, so adding a field means changing both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
    }

    /**
     * Used by the platform to rebuild instances from a Parcel. newArray only allocates the array,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<LocationPoint> CREATOR = new Parcelable.Creator<LocationPoint>() {
        public LocationPoint createFromParcel(Parcel in) {
            return new LocationPoint(in);
        }

        public LocationPoint[] newArray(int size) {
            return new LocationPoint[size];
        }
    };

    /**
     * Reads the fields in the order they were written. The final coordinates must be assigned here
     * because no other constructor runs on this path.
     */
    public LocationPoint(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        province = in.readString();
        city = in.readString();
    }
}
