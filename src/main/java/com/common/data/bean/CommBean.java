/*
 * A comment on a post, holding the author's profile, the content, like and reply counts, and
 * nested replies of the same type. It extends BaseObservable for data binding and is read from
 * JSON through Gson annotations.
 */
package com.common.data.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.List;

public class CommBean extends BaseObservable implements AdapterItem, Serializable {
    public int ccId; //评论id
    public int cId;//动态id
    public int userId;//评论用户id
    public String nickname;//用户昵称
    public String sex;
    public int age;
    public int lv;
    /**
     * Gson fills vip from the key "vip", and also accepts "vip_mode" or "vipMode" when reading. If
     * more than one of these keys is present, the last one read wins. Writing always uses "vip".
     */
    @SerializedName(alternate = {"vip_mode", "vipMode"}, value = "vip")
    public int vip;
    public String headImg;//用户头像
    public int contentTyp;//评论内容类型
    public String content;//评论内容
    public int replyCount;//回复数量
    public int likeNum;//点赞数量
    public int isLike;//用户是否点赞
    public long createTime;//创建时间

    /**
     * Replies are nested as CommBean, so a reply can carry its own replyList. The list is null
     * when the JSON has none.
     */
    public List<CommBean> replyList;

    /**
     * replyList is left out, so printing a comment does not print its replies.
     */
    @Override
    public String toString() {
        return "CommBean{" +
                "ccId=" + ccId +
                ", cId=" + cId +
                ", userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", lv=" + lv +
                ", vip=" + vip +
                ", headImg='" + headImg + '\'' +
                ", contentTyp=" + contentTyp +
                ", content='" + content + '\'' +
                ", replyCount=" + replyCount +
                ", likeNum=" + likeNum +
                ", isLike=" + isLike +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
