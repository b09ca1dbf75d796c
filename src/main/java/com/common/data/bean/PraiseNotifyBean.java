/*
 * Notification about a like or a comment, holding the acting user's profile, the text, a type code
 * and lists of the related posts and comments. Nothing in this class interprets typ.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.List;

public class PraiseNotifyBean implements AdapterItem, Serializable {

    public String nickname;
    public String headImg;
    public int vip_mode;
    public int userId;
    public int age;
    public int lv;
    public String sex;
    public long createTime;
    public String content;/**内容**/
    public int typ;/**点赞或者评论类型**/
    /**
     * The posts tied to the notification, each stored as a full DynamicBean.
     */
    public List<DynamicBean> contentList;//动态信息
    public List<CommBean> commentList;

    /**
     * Prints both lists in full, including the comments nested inside them.
     */
    @Override
    public String toString() {
        return "PraiseNotifyBean{" +
                "nickname='" + nickname + '\'' +
                ", headImg='" + headImg + '\'' +
                ", vip_mode=" + vip_mode +
                ", userId=" + userId +
                ", age=" + age +
                ", lv=" + lv +
                ", sex='" + sex + '\'' +
                ", createTime=" + createTime +
                ", content='" + content + '\'' +
                ", typ=" + typ +
                ", contentList=" + contentList +
                ", commentList=" + commentList +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
