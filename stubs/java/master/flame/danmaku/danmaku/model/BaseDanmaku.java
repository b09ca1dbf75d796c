// Stand-in for DanmakuFlameMaster (not served): one comment text that flies across the video.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    /** Time (ms on the view's clock) at which it enters on the right. */
    private long time;
    public CharSequence text;
    public int textColor = -1;
    public float textSize = -1;
    public int padding = 0;
    /** How long (ms) it takes to cross the view. */
    public long duration = 3800;

    private final int type;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
