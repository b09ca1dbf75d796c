/*
 * Serializable room settings: name, password, image, play speed and owner, with id starting at 0.
 */
package com.common.data.bean;

import java.io.Serializable;

public class RoomSettingBean implements Serializable {
    public int id = 0;
    public int createTime;
    public String img;
    public int playspeed;
    public String pwd;
    public String room_name;
    public int userId;
}
