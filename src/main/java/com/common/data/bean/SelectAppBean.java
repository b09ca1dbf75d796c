/*
 * A pickable app entry holding a name, a package name and an icon typed as Object.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class SelectAppBean implements AdapterItem, Serializable {

    public String name;
    public Object icon;
    public String packageName;

    @Override
    public int getAdapterType() {
        return 0;
    }

    /**
     * Prints icon through its own toString.
     */
    @Override
    public String toString() {
        return "SelectAppBean{" +
                "name='" + name + '\'' +
                ", icon=" + icon +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
