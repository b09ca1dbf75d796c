/*
 * Full state of a watch room: owner, description, name, password, group id, playlist, current
 * index and play speed. Several fields start with defaults so a fresh instance needs no null
 * checks: an empty list, "0" for payDuration and groupid, and empty strings for img and voiceId.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomInfoBean implements Serializable {

    public String desc;
    public int fId;
    public String headImg;
    public int aUserId = 0;
    /**
     * Starts as an empty list rather than null, so callers can iterate or add to it on a fresh
     * object.
     */
    public ArrayList<MovieClass> list = new ArrayList<>();
    public int isShow;
    public String payDuration = "0";
    public int createTime;
    public String img = "";
    public String resource;
    public int peoplenum;
    public String roomName;
    public String pwd;
    public String groupid = "0";
    public int roomId;
    public int mindex = 0;
    public int playspeed = 0;

    public String voiceId = "";

    /**
     * One film in a room's playlist. RoomListBean reuses this type for its movie list.
     */
    public static class MovieClass implements AdapterItem, Serializable {
        public int createTime;
        public String duration;
        public int fId;
        public String img;
        public String name;
        public String resource;
        /**
         * speed is a string here, while the room-level playspeed is an int.
         */
        public String speed;
        public int progress;
        public String origin_resource;

        @Override
        public String toString() {
            return "MovieClass{" +
                    "createTime=" + createTime +
                    ", duration='" + duration + '\'' +
                    ", fId=" + fId +
                    ", img='" + img + '\'' +
                    ", name='" + name + '\'' +
                    ", resource='" + resource + '\'' +
                    ", speed='" + speed + '\'' +
                    ", progress=" + progress +
                    ", origin_resource='" + origin_resource + '\'' +
                    '}';
        }

        @Override
        public int getAdapterType() {
            return 0;
        }
    }
}
