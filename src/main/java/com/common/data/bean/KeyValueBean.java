/*
 * Serializable key/value pair with an optional id, shown in lists under a single adapter type.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class KeyValueBean implements Serializable, AdapterItem {

    /**
     * Leaves id, key and value null.
     */
    public KeyValueBean() {
    }

    /**
     * Sets only key and value; id stays null until it is assigned.
     */
    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String id;
    public String key;
    public String value;

    @Override
    public String toString() {
        return "KeyValueBean{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
