/*
 * Each download call claims the address in a shared set under a fresh token and starts a worker
 * thread. The worker reads the remote playlist line by line, saves each segment as a numbered .ts
 * file and writes a rewritten local.m3u8 only after the loop ends. pause takes the token away, and
 * before each segment the worker checks that it still owns the address. Both collections are
 * guarded by locking on running.
 */
package torvoza.mi.tplayer.m3u8downloader;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.m3u8downloader.utils.MD5Utils;

/**
 * Downloads an m3u8 video (its playlist and every segment) into XiaoqiApplication.dirPath, one
 * folder per video named by the MD5 of its address, for the room's local player. A paused video
 * stops after the segment being fetched.
 */
public class M3U8Downloader {
    private static final String TAG = "M3U8Downloader";
    private static M3U8Downloader instance;
    /**
     * Addresses with a download in progress; this set is also the lock for owners.
     */
    private final Set<String> running = new HashSet<>();
    /**
     * Maps each address to the token of the one worker allowed to continue it.
     */
    private final Map<String, Object> owners = new HashMap<>();

    public static M3U8Downloader getInstance() {
        if (instance == null) instance = new M3U8Downloader();
        return instance;
    }

    /** Path of the downloaded playlist, relative to dirPath (the local server's root). */
    public String getM3U8Path(String url) {
        return "/" + MD5Utils.encode(url) + "/local.m3u8";
    }

    public void download(final String url, final String name) {
        // A fresh token per call tells this run apart from a later run of the same address.
        final Object token = new Object();
        synchronized (running) {
            // add returns false when the address is already running, so a second call for it is
            // ignored.
            if (!running.add(url)) return;
            owners.put(url, token);
        }
        new Thread(() -> {
            try {
                File dir = new File(XiaoqiApplication.dirPath, MD5Utils.encode(url));
                dir.mkdirs();
                StringBuilder local = new StringBuilder();
                int index = 0;
                URL base = new URL(url);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(base)))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (line.isEmpty() || line.startsWith("#")) {
                            local.append(line).append('\n');
                            continue;
                        }
                        synchronized (running) {
                            // A pause or a newer run replaced the token, so the worker stops
                            // before fetching another segment. Returning here closes the reader,
                            // runs finally and skips writing local.m3u8.
                            if (owners.get(url) != token) return;
                        }
                        // Segments are renamed in playlist order: 0.ts, 1.ts and so on.
                        String ts = (index++) + ".ts";
                        save(open(new URL(base, line)), new File(dir, ts));
                        local.append(ts).append('\n');
                    }
                }
                // This point is reached only after every segment line has been saved.
                OutputStream out = new FileOutputStream(new File(dir, "local.m3u8"));
                out.write(local.toString().getBytes());
                out.close();
                Log.d(TAG, "downloaded " + name);
            } catch (IOException e) {
                // Segments saved before the error stay on disk.
                Log.e(TAG, "download of " + name + " failed", e);
            } finally {
                synchronized (running) {
                    // Only the run that still owns the address clears it, so a stopped worker
                    // cannot clear a later download of the same address.
                    if (owners.get(url) == token) {
                        running.remove(url);
                        owners.remove(url);
                    }
                }
            }
        }).start();
    }

    /**
     * The worker notices this only at its next check, so a segment already being fetched still
     * finishes.
     */
    public void pause(String url) {
        synchronized (running) {
            running.remove(url);
            owners.remove(url);
        }
    }

    public void pause(List<String> urls) {
        for (String url : urls) pause(url);
    }

    private static InputStream open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Only the connect timeout is set here, at 10 000 ms.
        connection.setConnectTimeout(10000);
        return connection.getInputStream();
    }

    private static void save(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks, and try-with-resources closes both streams even on failure.
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
