/*
 * A group of reward tasks under one type name, with a count, a type code and its tasks as
 * RewardItemBean entries.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.List;

public class RewardBean implements Serializable, AdapterItem {

    public String typeName;
    /**
     * num is stored separately and is not derived from the size of list.
     */
    public int num;
    public int typ;
    public List<RewardItemBean> list;

    @Override
    public String toString() {
        return "RewardBean{" +
                "typeName='" + typeName + '\'' +
                ", num=" + num +
                ", typ=" + typ +
                ", list=" + list +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
