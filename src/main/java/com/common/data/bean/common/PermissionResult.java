package com.common.data.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Carries the outcome of a permission request: an integer result code and a list of explanation
 * strings for denied permissions. It can be built empty, from both values or from a Parcel, and
 * the Parcel round trip keeps both values.
 */
public class PermissionResult implements Parcelable {

    public int resultCode;
    /**
     * May be null when built through the no-argument constructor or when a null list was written
     * to the Parcel.
     */
    public ArrayList<String> deniedPermissionExplain;

    public PermissionResult() {
    }

    public PermissionResult(int resultCode, ArrayList<String> deniedPermissionExplain) {
        this.resultCode = resultCode;
        // Keeps the caller's list rather than a copy, so later changes to that list show through
        // this object.
        this.deniedPermissionExplain = deniedPermissionExplain;
    }

    public ArrayList<String> getDeniedPermissionExplain() {
        return deniedPermissionExplain;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setDeniedPermissionExplain(ArrayList<String> deniedPermissionExplain) {
        this.deniedPermissionExplain = deniedPermissionExplain;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here, the code first and then the list, must match the order read in
        // the Parcel constructor, or the code would be read from the list's data.
        dest.writeInt(this.resultCode);
        // A null list is written as a null marker and comes back as null from
        // createStringArrayList, so readers must still check for null.
        dest.writeStringList(this.deniedPermissionExplain);
    }

    public PermissionResult(Parcel in) {
        this.resultCode = in.readInt();
        // Builds a new ArrayList from the Parcel, so the restored object never shares a list with
        // the sender.
        this.deniedPermissionExplain = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PermissionResult> CREATOR = new Parcelable.Creator<PermissionResult>() {
        @Override
        public PermissionResult createFromParcel(Parcel source) {
            return new PermissionResult(source);
        }

        @Override
        public PermissionResult[] newArray(int size) {
            return new PermissionResult[size];
        }
    };
}
