/*
 * A record of one like on a post: the post id, the liking user's profile, a type code and the
 * time.
 */
package com.common.data.bean;

import com.google.gson.annotations.SerializedName;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class PraiseBean implements Serializable, AdapterItem {

    public int id;
    public int userId;
    public int cId;
    public int typ;
    public long createTime;
    public String sex;
    public int age;
    public int lv;
    public String nickname;
    public String headImg;
    /**
     * Gson maps the JSON key "vipMode" into vip_mode. A "vip_mode" key is not read, because no
     * alternate names are listed.
     */
    @SerializedName("vipMode")
    public int vip_mode;

    /**
     * createTime is printed inside quotes even though it is a long.
     */
    @Override
    public String toString() {
        return "PraiseBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", cId=" + cId +
                ", typ=" + typ +
                ", createTime='" + createTime + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", lv=" + lv +
                ", nickname='" + nickname + '\'' +
                ", headImg='" + headImg + '\'' +
                ", vip_mode=" + vip_mode +
                '}';
    }

    /**
     * Fixed adapter type 0.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }

}
