/*
 * Holds one user's profile as loaded from JSON through Gson, with counters, location, tags and two
 * note fields, and serves as a list item whose adapter type is fixed. It extends BaseObservable,
 * but nothing in this class calls a notify method, so assigning a field directly does not by
 * itself refresh bound views. Instances can be passed around whole through Java serialization.
 */
package com.common.data.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBean extends BaseObservable implements Serializable, AdapterItem {

    public int id;
    /**
     * Starts at 0 on a new instance, so code that reads it before any data is loaded sees 0 rather
     * than an unset value.
     */
    public int userId = 0;
    public String phone;
    public String openid;
    public String sex;
    public String nickname;
    public String headImg;
    public String createTime;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String token;
    public String signature;
    public int attention;
    public int stature;
    public int weight;
    public int emotion;
    public int age;
    public int friendNum;//好友数
    public int fanNum;//粉丝数
    public int attentionNum;//关注数
    //用来标识是否是好友的关系
    public int isFirend;
    public int vip_mode;
    public int lv;
    public int expandDisturb;
    public String cid;
    public int cuteId;
    /**
     * Starts as an empty list, so a freshly built bean can be iterated without a null check.
     */
    public List<String> featureWall = new ArrayList<>();
    public boolean onLine;
    public String tags;
    public int amount;

    public String note;

    @Override
    public int getAdapterType() {
        return 0;
    }

    /**
     * Filled from the JSON key currentNote, not meNote, so renaming the field keeps the mapping
     * but changing the annotation value breaks it.
     */
    @SerializedName("currentNote")
    public String meNote;// 我对别人的备注

    @Override
    public String toString() {
        // Prints every field, token and phone included, in an order that differs from the
        // declarations in places.
        return "UserBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", phone='" + phone + '\'' +
                ", openid='" + openid + '\'' +
                ", sex='" + sex + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImg='" + headImg + '\'' +
                ", createTime='" + createTime + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", token='" + token + '\'' +
                ", attention=" + attention +
                ", signature='" + signature + '\'' +
                ", stature=" + stature +
                ", weight=" + weight +
                ", emotion=" + emotion +
                ", friendNum=" + friendNum +
                ", fanNum=" + fanNum +
                ", attentionNum=" + attentionNum +
                ", age=" + age +
                ", cuteId=" + cuteId +
                ", isFirend=" + isFirend +
                ", vip_mode=" + vip_mode +
                ", lv=" + lv +
                ", expandDisturb=" + expandDisturb +
                ", cid='" + cid + '\'' +
                ", featureWall=" + featureWall +
                ", onLine=" + onLine +
                ", tags='" + tags + '\'' +
                ", amount=" + amount +
                ", note='" + note + '\'' +
                ", meNote='" + meNote +
                '\'' +
                '}';
    }
}
