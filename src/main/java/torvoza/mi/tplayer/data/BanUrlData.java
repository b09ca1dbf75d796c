/*
 * Response holder for a list of URL entries, each with id, address, icon image, site name,
 * account, creation time and a user id kept as a string.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BanUrlData {

    public int           code;
    public String        token;
    public String        msg;
    /**
     * Starts as an empty list, so it is not null when nothing assigns it.
     */
    public List<DataClass> data       = new ArrayList<>();

    public static class DataClass implements Serializable{
        public int id;
        public String url;
        public String iconimg_url;
        public String web_name;
        public String account	;
        public String createTime	;
        public String  userId	;
    }


}
