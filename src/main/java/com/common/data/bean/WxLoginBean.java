/*
 * Wraps a single token string so it can be passed as one serializable object.
 */
package com.common.data.bean;

import java.io.Serializable;

public class WxLoginBean implements Serializable {

    public String token;

    public WxLoginBean(String token) {
        this.token = token;
    }

}
