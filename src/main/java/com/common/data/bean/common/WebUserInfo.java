/*
 * Gathers what a web page needs to know about the user: phone, user id, token, channel, login
 * state and whether the device is a tablet. The full constructor cuts the token down to the part
 * before its first comma; the setter and the Parcel constructor store the token as given. The
 * Parcel methods carry all six fields in a fixed order and write the two flags as single bytes.
 */
package com.common.data.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextFormatter;

public class WebUserInfo implements Parcelable {
    public String phone;
    public String userId;
    public String token;
    public String channel;
    public boolean isLogin;
    // 平板
    public boolean isPad;

    public WebUserInfo() {
    }

    public WebUserInfo(String phone, String userId, String token, String channel, boolean isLogin, boolean isPad) {
        this.phone = phone;
        this.userId = userId;
        this.token = token;
        // Must run after token is assigned, because dealToken works on the field, not on the
        // argument.
        dealToken();
        this.channel = channel;
        this.isLogin = isLogin;
        this.isPad = isPad;
    }

    /**
     * Keeps only the text before the first comma, so abc,def becomes abc, and a token without
     * commas stays as it is.
     */
    public void dealToken() {
        try {
            // Leaves the token untouched when TextFormatter.isNotEmpty rejects it, which skips the
            // split for missing tokens.
            if (TextFormatter.isNotEmpty(token)) {
                // A token made only of commas splits into an empty array, so index 0 throws and
                // the catch leaves the token unchanged: a single comma stays a comma.
                token = token.split(",")[0];
            }
        } catch (Exception e) {
        }
    }

    public String getChannel() {
        return channel;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the value as given; call dealToken afterwards if only the part before the comma is
     * wanted.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeString(this.channel);
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(isLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(isPad ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them and does not call dealToken, so
     * the token keeps whatever form it was written in.
     */
    public WebUserInfo(Parcel in) {
        this.phone = in.readString();
        this.userId = in.readString();
        this.token = in.readString();
        this.channel = in.readString();
        this.isLogin = in.readByte() != 0;
        this.isPad = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WebUserInfo> CREATOR = new Parcelable.Creator<WebUserInfo>() {
        @Override
        public WebUserInfo createFromParcel(Parcel source) {
            return new WebUserInfo(source);
        }

        @Override
        public WebUserInfo[] newArray(int size) {
            return new WebUserInfo[size];
        }
    };
}
