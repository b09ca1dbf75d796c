/*
 * Serializable wrapper carrying a single url, set through the constructor.
 */
package com.common.data.bean;

import java.io.Serializable;

public class DemotionBean implements Serializable {

    public DemotionBean(String url) {
        this.url = url;
    }

    public String url;
}
