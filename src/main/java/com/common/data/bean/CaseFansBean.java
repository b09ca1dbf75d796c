/*
 * One row in a follow list: the user id, the followed user's id, profile fields, level and VIP
 * mode. It is serializable and serves as a list adapter item.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class CaseFansBean implements AdapterItem, Serializable {

    public int lv;
    public int userId;//用户Id
    public int attentionUserId;//关注用户ID
    public String nickname;//用户昵称
    public String headImg;//用户头像
    public String sex;//用户性别
    public int vipMode;
    public int age;

    @Override
    public String toString() {
        return "CaseFansBean{" +
                "userId=" + userId +
                ", attentionUserId=" + attentionUserId +
                ", nickname=" + nickname +
                ", headImg=" + headImg +
                ", sex=" + sex +
                ", vipMode=" + vipMode +
                ", lv=" + lv +
                ", age=" + age +
                '}';
    }

    /**
     * Always reports adapter type 0, so every row of this kind shares one view type.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }

}
