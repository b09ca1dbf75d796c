/*
 * Starts the player view's danmaku drawing as soon as the danmaku engine reports it is prepared.
 * The other engine callbacks are left empty.
 */
package app.player.adapter;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

import torvoza.mi.tplayer.ui.player.WjPlayerView;

/**
 * 弹幕视图准备好后开始绘制
 */
public class PlayerViewCallback implements DrawHandler.Callback {

    public final WjPlayerView playerView;

    public PlayerViewCallback(WjPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void prepared() {
        // When the view has no danmaku view, the start is skipped.
        if (playerView.danmakuView != null) {
            playerView.danmakuView.start();
        }
    }

    @Override
    public void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public void danmakuShown(BaseDanmaku danmaku) {
    }

    @Override
    public void drawingFinished() {
    }
}
