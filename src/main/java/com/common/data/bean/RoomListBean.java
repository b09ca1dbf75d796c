/*
 * Summary of a room for a room list, holding the owner's profile, member avatars, the current film
 * index and the playlist. Gson annotations map JSON keys whose names differ from the Java field
 * names.
 */
package com.common.data.bean;

import com.google.gson.annotations.SerializedName;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.List;

public class RoomListBean implements AdapterItem, Serializable {

    public String roomName;
    public int roomId;
    public String pwd;
    public String img;
    public int peoplenum;
    /**
     * Gson reads the JSON key "aUserId" into UserId; RoomInfoBean keeps the same key under a field
     * named aUserId.
     */
    @SerializedName("aUserId")
    public int UserId;
    public String username;
    public String headImg;
    public String sex;
    public int age;
    public int vipMode;
    public int createTime;
    public List<String> headImgs;
    public int fId;
    public int mindex;
    /**
     * Filled from the JSON key "groupid".
     */
    @SerializedName("groupid")
    public String groupId;
    /**
     * Filled from the JSON key "list" as RoomInfoBean.MovieClass entries, so a list entry and a
     * room's full info share one film type.
     */
    @SerializedName("list")
    public List<RoomInfoBean.MovieClass> movieClassList;

    @Override
    public String toString() {
        return "RoomListBean{" +
                "roomName='" + roomName + '\'' +
                ", roomId=" + roomId +
                ", pwd='" + pwd + '\'' +
                ", img='" + img + '\'' +
                ", peoplenum=" + peoplenum +
                ", UserId=" + UserId +
                ", username='" + username + '\'' +
                ", headImg='" + headImg + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", vipMode=" + vipMode +
                ", createTime=" + createTime +
                ", headImgs=" + headImgs +
                ", fId=" + fId +
                ", mindex=" + mindex +
                ", groupId='" + groupId + '\'' +
                ", movieClassList=" + movieClassList +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
