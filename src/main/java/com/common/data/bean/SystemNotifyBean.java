/*
 * System notice with a title, content, sender id, icon, type code and time. Its getters substitute
 * defaults when sUserId is 0, while toString and the public fields show the raw stored values.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class SystemNotifyBean implements AdapterItem, Serializable {

    public String title;//通知内容标题
    public String content;//通知内容
    public String icon;//图标
    public int sUserId;//用户id
    public int vip_mode;
    public int typ;
    public long createTime;

    /**
     * When sUserId is 0, returns a fixed default icon URL and ignores icon. Any other id returns
     * icon as stored, which may be null.
     */
    public String getIcon() {
        return sUserId==0?"http://cdn.example/default_manager_head_2.jpg":icon;
    }

    /**
     * Maps 0 to 28, so a stored 0 reads as 28 and a stored 5 reads as 5. The field itself keeps 0.
     */
    public int getsUserId() {
        return sUserId==0?28:sUserId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setsUserId(int sUserId) {
        this.sUserId = sUserId;
    }

    @Override
    public String toString() {
        return "SystemNotifyBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", icon='" + icon + '\'' +
                ", sUserId=" + sUserId +
                ", vip_mode=" + vip_mode +
                ", typ=" + typ +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
