/*
 * Chat message item whose adapter type comes from its type field.
 */
package com.common.data.bean;

import com.google.gson.annotations.SerializedName;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class MessageAutoInfo implements Serializable, AdapterItem {
    /**
     * Read from the JSON key "val".
     */
    @SerializedName("val")
    public String content;
    public int type;
    public UserBean userBean;

    @Override
    public int getAdapterType() {
        return type;
    }

}
