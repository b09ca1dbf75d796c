/*
 * Serializable film entry for a room, with room id, film id and resource strings.
 */
package com.common.data.bean;

import java.io.Serializable;

public class AddRoomFilmData implements Serializable {
    public String img;
    public String duration;
    public String name;
    public String resource;
    public String oresource;
    public int roomId;
    public int fId;

}
