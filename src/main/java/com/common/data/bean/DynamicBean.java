/*
 * A feed post holding the author's profile, title, text, image and video paths, location, like and
 * comment counts, follow state and a list of comments. It has only public fields, a toString and a
 * fixed adapter type.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.List;

public class DynamicBean implements AdapterItem, Serializable {
    public int cId;//动态id
    public int userId;//用户id
    public String topicName;//动态标题
    public String content;//动态内容
    public String nickname;//用户名称
    public String headImg;//用户头像
    public int vip_mode;//用户是否是VIP
    public int age;//用户年龄
    public String sex;//性别
    public int lv;//等级
    /**
     * Holds the full image paths, with smallImgPath as a separate list beside it. Nothing here
     * ties the lengths of the two lists together.
     */
    public List<String> imgPath;//图片地址
    public List<String> smallImgPath;
    public long createTime;//动态创建时间
    public String address;//动态地址
    public int likeNum;//点赞数量
    public int isLike;//是否点赞
    public int commentNum;//评论数量
    public int attention;//添加关注状态
    /**
     * Stored as float, which keeps about seven significant digits. A longitude such as 116.397
     * therefore resolves only to about 0.00001.
     */
    public float lat;/**位置纬度**/
    public float lng;/**位置经度**/
    /**
     * Comments attached to the post; each one may hold its own replyList.
     */
    public List<CommBean> commList;
    public String videoPath;

    /**
     * Prints imgPath, smallImgPath and commList in full, so the output grows with the lists and
     * their nested comments.
     */
    @Override
    public String toString() {
        return "DynamicBean{" +
                "cId=" + cId +
                ", userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", headImg='" + headImg + '\'' +
                ", vip_mode=" + vip_mode +
                ", age=" + age +
                ", sex='" + sex + '\'' +
                ", lv=" + lv +
                ", content='" + content + '\'' +
                ", topicName='" + topicName + '\'' +
                ", imgPath=" + imgPath +
                ", smallImgPath=" + smallImgPath +
                ", createTime=" + createTime +
                ", address='" + address + '\'' +
                ", likeNum=" + likeNum +
                ", isLike=" + isLike +
                ", commentNum=" + commentNum +
                ", attention=" + attention +
                ", lat=" + lat +
                ", lng=" + lng +
                ", commList=" + commList +
                ", videoPath='" + videoPath + '\'' +
                '}';
    }

    /**
     * Always 0.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
