/*
 * Describes a bottom tab bar: the active and inactive colours, which tab starts selected, and one
 * Tab entry per tab.
 */
package com.common.data.bean.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class BottomBar implements Serializable {

    public String inActiveColor;
    public String activeColor;
    public int selectTab;
    public List<Tab> tabs;

    /**
     * Each tab names its icon, colour, target page, whether it is enabled and whether it is a
     * fragment.
     */
    public static class Tab implements Serializable {
        public int id;
        public int index;
        public String icon;
        public int size;
        public String tintColor;
        public String pageUrl;
        public boolean enable;
        public boolean isFragment;
        /**
         * Holds titles keyed by string, so one tab can carry several title texts.
         */
        public HashMap<String, String> title;
    }
}
