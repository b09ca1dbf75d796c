package torvoza.mi.tplayer.data;

public class PlayStatusData {

    /**
     * If never assigned this reads 0, which matches none of the listed status values.
     */
    public int status;
    /*
    *status为1 开始播放
    *status为2 暂停播放
    *status为3 拖动播放
    */
    public int playstatus;
    /*
     * 当status为1 与 2 时
     * @playstatus status的类型
     * 当status为3 时
     * @playstatus status拖动的时间(毫秒)
     * 说明情况：
     * @status为1 从暂停点开始播放
     */
    public int roomId;
}
