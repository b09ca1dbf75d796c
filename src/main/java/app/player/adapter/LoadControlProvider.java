/*
 * A danmaku parser that starts each danmaku view empty. parse returns a new empty Danmakus, so
 * every comment must be added while playing. The player view it holds is never read here.
 */
package app.player.adapter;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import torvoza.mi.tplayer.ui.player.WjPlayerView;

/**
 * 弹幕解析器：房间弹幕都是实时添加的，开始时没有弹幕
 */
public class LoadControlProvider extends BaseDanmakuParser {

    public final WjPlayerView playerView;

    public LoadControlProvider(WjPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    protected IDanmakus parse() {
        return new Danmakus();
    }
}
