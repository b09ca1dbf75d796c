/*
 * Request from a user, holding profile fields, message content and a time stamp. It is
 * serializable and uses a fixed adapter type.
 */
package com.common.data.bean;

import com.google.gson.annotations.SerializedName;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class UserApplyBean implements AdapterItem, Serializable {

    public int userId=0;
    public String headImg;
    public String sex;
    public String nickname;
    /**
     * Gson fills temp from the JSON key "dCreateTime".
     */
    @SerializedName("dCreateTime")
    public long temp;
    public int vip_mode;
    public String content;

    @Override
    public int getAdapterType() {
        return 0;
    }

    /**
     * headImg and nickname are not printed.
     */
    @Override
    public String toString() {
        return "UserApplyBean{" +
                "userId=" + userId +
                ", sex='" + sex + '\'' +
                ", vip_mode=" + vip_mode +
                ", temp=" + temp +
                ", content='" + content + '\'' +
                '}';
    }
}
