/*
 * Holds a string code and message plus a url and delete string pair.
 */
package torvoza.mi.tplayer.data;

public class JsonBean {

    public String code;
    public String msg;
    public Data   data;

    public class Data {
        public String url;//播放地址
        public String delete; //是否删除
    }

}
