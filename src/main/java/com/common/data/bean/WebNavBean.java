/*
 * Describes one web link with an icon, a target URL and a display name, and serves as a list item.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class WebNavBean implements Serializable, AdapterItem {

    public int id;
    public String iconimg_url;
    public String url;
    public String web_name;

    @Override
    public String toString() {
        return "WebNavBean{" +
                "id=" + id +
                ", iconimg_url='" + iconimg_url + '\'' +
                ", url='" + url + '\'' +
                ", web_name='" + web_name + '\'' +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
