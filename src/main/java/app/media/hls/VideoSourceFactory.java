package app.media.hls;

import android.app.Application;
import android.net.Uri;

import com.common.data.BaseApp;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import d.e.a.a.d1.o_2;
import d.e.a.a.d1.y.b;
import d.e.a.a.d1.y.c_2;
import d.e.a.a.d1.y.p_2;
import d.e.a.a.d1.y.q;
import d.e.a.a.e1.h0;
import d.e.a.a.z0.t;
import d.e.a.a.z0.w;

public class VideoSourceFactory {

    public static final w.a defaultMediaSourceFactory;
    public static final HlsMediaSource.Factory hlsMediaSourceFactory;

    static {
        Application app = BaseApp.instance;
        o_2 defaultDataSource = new o_2(h0.R(app, app.getPackageName()));
        // 314572800 bytes is 300 MiB (300 × 1024 × 1024).
        q simpleCache = new q(app.getCacheDir(), new p_2(314572800L));
        b cacheSink = new b(simpleCache, Long.MAX_VALUE);
        c_2 cacheDataSourceFactory = new c_2(simpleCache, defaultDataSource, new d.e.a.a.d1.q(), cacheSink, 3, null);
        // Both factories share cacheDataSourceFactory, so HLS and other sources go through the
        // same cache.
        defaultMediaSourceFactory = new w.a(cacheDataSourceFactory);
        hlsMediaSourceFactory = new HlsMediaSource.Factory(cacheDataSourceFactory);
    }

    public static t createHlsSource(String url) {
        return hlsMediaSourceFactory.createMediaSource(Uri.parse(url));
    }

    public static t createDefaultSource(String url) {
        return defaultMediaSourceFactory.a(Uri.parse(url));
    }
}
