/*
 * One entry in a weekly sign-in list: date text, name, amount and status code.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class SignWeekBean implements AdapterItem, Serializable {

    public String date;
    public String name;
    public int amount;
    public int status;

    @Override
    public String toString() {
        return "SignWeekBean{" +
                "date='" + date + '\'' +
                ", name='" + name + '\'' +
                ", amount=" + amount +
                ", status=" + status +
                '}';
    }

    /**
     * The adapter type is fixed at 0.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
