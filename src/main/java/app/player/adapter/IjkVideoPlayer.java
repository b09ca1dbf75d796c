/*
 * Adds nothing to ExoVideoPlayer; the same ExoPlayer code plays these streams.
 */
package app.player.adapter;

import app.player.PlayerManager.PlayerListener;

/**
 * flv直播流的播放内核：ExoPlayer的普通数据源带flv解析，走同一套播放逻辑
 */
public class IjkVideoPlayer extends ExoVideoPlayer {

    public IjkVideoPlayer(PlayerListener listener) {
        super(listener);
    }
}
