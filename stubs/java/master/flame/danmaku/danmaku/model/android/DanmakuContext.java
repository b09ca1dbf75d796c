// Stand-in for DanmakuFlameMaster (not served): the settings a DanmakuView runs with, and the factory
// of its comments.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
    public DanmakuFactory mDanmakuFactory = DanmakuFactory.create();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
