// Stand-in for DanmakuFlameMaster (not served): makes comments of a type (right-to-left scrolling only).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    /** A new comment of the type, or null for a type this factory can't make. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
