/*
 * Generic response envelope whose JSON keys code, msg and data fill errorCode, error and a payload
 * of type T.
 */
package com.common.data.bean.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {

    @SerializedName("code")
    public int errorCode;

    @SerializedName("msg")
    public String error;

    @SerializedName("data")
    public T data;
}
