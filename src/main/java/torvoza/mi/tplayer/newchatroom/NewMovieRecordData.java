/*
 * Holds a parsed server reply: a status code, a message, a token and a list of Serializable
 * records, each with ids, an image, a resource, a name and time strings.
 */
package torvoza.mi.tplayer.newchatroom;

import java.io.Serializable;
import java.util.List;

public class NewMovieRecordData {

    public int code;
    public String msg;
    public String token;
    public List<NewMovieRecordDataClass> data;

    public static class NewMovieRecordDataClass implements Serializable {

        public int id;
        public int userId;
        public String img;
        public String resource;
        public String name;
        public String time;
        public String createTime;
    }
}
