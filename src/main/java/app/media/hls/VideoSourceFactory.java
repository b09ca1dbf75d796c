/*
 * Builds, once at class load, one disk cache under the app's cache directory and two ExoPlayer
 * media-source factories that both read through it. createHlsSource and createDefaultSource turn a
 * URL string into an HLS or a progressive MediaSource. Network reads go through an HTTP data
 * source, cached reads through a file data source, and new data is written back through a cache
 * sink, so replays can be served from disk. BaseApp.instance must be set before this class is
 * first touched, because the static initializer reads its cache directory.
 */
package app.media.hls;

import android.app.Application;
import android.net.Uri;

import java.io.File;

import com.common.data.BaseApp;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class VideoSourceFactory {

    public static final ProgressiveMediaSource.Factory defaultMediaSourceFactory;
    public static final HlsMediaSource.Factory hlsMediaSourceFactory;

    static {
        Application app = BaseApp.instance;
        DefaultHttpDataSourceFactory defaultDataSource = new DefaultHttpDataSourceFactory(Util.getUserAgent(app, app.getPackageName()));
        // The evictor drops least recently used content once the cache passes the given byte
        // limit. ExoPlayer lets only one SimpleCache use a folder at a time, and the static block
        // creates it exactly once.
        SimpleCache simpleCache = new SimpleCache(new File(app.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(314572800L));
        // Long.MAX_VALUE as the fragment size means cached data is not split into size-bounded
        // fragment files.
        CacheDataSinkFactory cacheSink = new CacheDataSinkFactory(simpleCache, Long.MAX_VALUE);
        // Reads try the cache first and fall back to the HTTP source; cache hits are read by the
        // file data source and misses are written through cacheSink.
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, defaultDataSource, new com.google.android.exoplayer2.upstream.FileDataSourceFactory(), cacheSink, 3, null);
        defaultMediaSourceFactory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
        hlsMediaSourceFactory = new HlsMediaSource.Factory(cacheDataSourceFactory);
    }

    /**
     * Uri.parse does not validate, so a malformed url only fails when the player prepares the
     * returned source.
     */
    public static MediaSource createHlsSource(String url) {
        return hlsMediaSourceFactory.createMediaSource(Uri.parse(url));
    }

    public static MediaSource createDefaultSource(String url) {
        return defaultMediaSourceFactory.createMediaSource(Uri.parse(url));
    }
}
