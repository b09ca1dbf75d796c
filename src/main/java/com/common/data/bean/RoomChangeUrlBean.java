/*
 * Serializable message carrying a new source string; name stays null unless set.
 */
package com.common.data.bean;

import java.io.Serializable;

public class RoomChangeUrlBean implements Serializable {
    public RoomChangeUrlBean(String source) {
        this.source = source;
    }

    public String name;
    public String source;
}
