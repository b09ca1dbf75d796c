/*
 * One chat conversation row holding the peer's profile, the last message text, the unread count
 * and the send time. Its natural ordering puts the largest sendTemp first, so sorting a list of
 * these gives most-recent-first conversations.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class ChatConversationBean implements AdapterItem, Serializable, Comparable<ChatConversationBean> {

    public int unReadCount;
    public String name;
    public String meNote;
    public int userId;
    public String headImg;
    public String message;
    public String temp;
    public int vipType;
    public long sendTemp;
    public String chatUserName;
    public boolean isFromKuoLie;
    public boolean isTxt;

    @Override
    public String toString() {
        return "ChatConversationBean{" +
                "unReadCount=" + unReadCount +
                ", name='" + name + '\'' +
                ", meNote='" + meNote + '\'' +
                ", userId=" + userId +
                ", headImg='" + headImg + '\'' +
                ", message='" + message + '\'' +
                ", temp='" + temp + '\'' +
                ", vipType=" + vipType +
                ", sendTemp=" + sendTemp +
                ", chatUserName='" + chatUserName + '\'' +
                ", isFromKuoLie=" + isFromKuoLie +
                ", isTxt=" + isTxt +
                '}';
    }

    /**
     * The adapter type is fixed at 0.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }

    @Override
    public int compareTo(ChatConversationBean o) {
        // The arguments are swapped to sort in descending order. With this at 200 and o at 100,
        // Long.compare(100, 200) is negative, so the 200 entry sorts first. Equal times compare as
        // 0, and Long.compare avoids the overflow that subtraction could cause.
        return Long.compare(o.sendTemp, sendTemp);
    }
}
