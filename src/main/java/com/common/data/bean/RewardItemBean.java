/*
 * One reward task: id, amount, icon, key, status code, name and description. create_time is held
 * as a string, not a number.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class RewardItemBean implements Serializable, AdapterItem {
    public int system_task_id;
    public int amount;
    public String create_time;
    public String icon;
    public String key;
    /**
     * A plain int code; this class gives its values no meaning.
     */
    public int status;
    public String task_desc;
    public String task_name;

    @Override
    public String toString() {
        return "RewardItemBean{" +
                "system_task_id=" + system_task_id +
                ", amount=" + amount +
                ", create_time='" + create_time + '\'' +
                ", icon='" + icon + '\'' +
                ", key='" + key + '\'' +
                ", status=" + status +
                ", task_desc='" + task_desc + '\'' +
                ", task_name='" + task_name + '\'' +
                '}';
    }

    /**
     * Always returns 0, so every task row uses the same view type.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
