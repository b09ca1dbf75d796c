// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.*), which needs its cloud service and Android native
// libraries, neither of which runs here. It has only the members the app calls and keeps accounts, conversations,
// groups and messages for real on the chat relay of the app's stand-in server (stubs/java/stubserver/ChatRelay),
// reached over HTTP at the system property tplayer.server (default http://127.0.0.1:8089/) under im/.
// Calls run on one SDK thread in order; after login a daemon thread polls the relay for new messages and hands
// them to the message listeners. Its log lines also go to the file the SDK keeps on a device,
// /sdcard/Android/data/<package>/<app key>/core_log/easemob.log (app key: the manifest's EASEMOB_APPKEY).
package com.hyphenate.chat;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    static final int SERVER_NOT_REACHABLE = 300, USER_ALREADY_LOGIN = 200;
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMPushManager pushManager = new EMPushManager();
    private final EMCallManager callManager = new EMCallManager(this);
    private final CopyOnWriteArrayList<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService sdkThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "chat-sdk");
        t.setDaemon(true);
        return t;
    });
    EMOptions options = new EMOptions();
    Context appContext;
    private boolean debug;
    volatile String currentUser, token;
    private volatile Thread poller;
    private File logFile;

    public static EMClient getInstance() {
        return instance;
    }

    /** Keeps the context for the call broadcasts and the log file: everything else is kept on the relay. */
    public void init(Context context, EMOptions options) {
        appContext = context.getApplicationContext();
        if (options != null) this.options = options;
        try {
            String appKey = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("EASEMOB_APPKEY");
            logFile = new File("/sdcard/Android/data/" + appContext.getPackageName() + "/" + appKey + "/core_log/easemob.log");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    public void createAccount(String username, String password) throws HyphenateException {
        post("register", obj("username", username, "password", password));
    }

    /** Logs in on the SDK thread; a second login of the user already logged in succeeds at once. */
    public void login(String username, String password, EMCallBack callBack) {
        sdkThread.execute(() -> {
            if (token != null && !username.equals(currentUser)) {
                callBack.onError(USER_ALREADY_LOGIN, "another user is logged in");
                return;
            }
            if (token == null) {
                try {
                    JsonObject data = post("login", obj("username", username, "password", password));
                    currentUser = username;
                    token = data.get("token").getAsString();
                    chatManager.lastSeq = data.get("seq").getAsLong();
                    log("login " + username);
                } catch (HyphenateException e) {
                    callBack.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
            }
            callBack.onSuccess();
            startPolling();
        });
    }

    /** Logs out after every call queued before it has run. */
    public int logout(boolean unbindToken) {
        if (Thread.currentThread().getName().equals("chat-sdk")) {
            endSession();
        } else {
            try {
                sdkThread.submit(this::endSession).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        sdkThread.execute(() -> {
            endSession();
            callBack.onSuccess();
        });
    }

    private void endSession() {
        Thread p = poller;
        poller = null;
        if (p != null) p.interrupt();
        if (token != null) {
            try {
                post("logout", obj());
            } catch (HyphenateException e) {
                log("logout: " + e.getMessage());
            }
        }
        token = null;
        currentUser = null;
        chatManager.clear();
        callManager.clear();
    }

    private void startPolling() {
        if (poller != null) return;
        Thread t = new Thread(() -> {
            boolean connected = false;
            while (poller == Thread.currentThread()) {
                try {
                    List<EMMessage> fresh = chatManager.poll();
                    if (poller != Thread.currentThread()) return;
                    if (!connected) {
                        connected = true;
                        for (EMConnectionListener l : connectionListeners) l.onConnected();
                    }
                    chatManager.deliver(fresh);
                } catch (HyphenateException e) {
                    if (connected) {
                        connected = false;
                        for (EMConnectionListener l : connectionListeners) l.onDisconnected(e.getErrorCode());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "chat-sdk-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    void runOnSdkThread(Runnable r) {
        sdkThread.execute(r);
    }

    /** As post, after every call queued before it has run (a message sent before goes out first). */
    JsonObject postAfterQueued(String path, JsonObject body) throws HyphenateException {
        if (Thread.currentThread().getName().equals("chat-sdk")) return post(path, body);
        try {
            return sdkThread.submit(() -> post(path, body)).get();
        } catch (ExecutionException e) {
            throw (HyphenateException) e.getCause();
        } catch (InterruptedException e) {
            throw new HyphenateException(SERVER_NOT_REACHABLE, "interrupted");
        }
    }

    // ------------------------------------------------------------------ HTTP to the chat relay
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    /** POSTs JSON (with this session's token) to im/<path>; the answer's data, or the relay's error. */
    JsonObject post(String path, JsonObject body) throws HyphenateException {
        if (token != null && !body.has("token")) body.addProperty("token", token);
        return call("im/" + path, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    JsonObject upload(String name, byte[] bytes) throws HyphenateException {
        return call("im/file/" + name, bytes, "application/octet-stream");
    }

    private JsonObject call(String path, byte[] body, String type) throws HyphenateException {
        String base = System.getProperty("tplayer.server", "http://127.0.0.1:8089/");
        if (debug) log("-> " + path);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JsonObject answer = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            if (code != 0) throw new HyphenateException(code, answer.get("msg").getAsString());
            JsonElement data = answer.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        } catch (IOException | RuntimeException e) {
            throw new HyphenateException(SERVER_NOT_REACHABLE, "chat relay not reachable: " + e);
        }
    }

    /** Prints the line and appends it to the log file; where its folder can't be made, there is no file. */
    static synchronized void log(String s) {
        System.out.println("[chat-sdk] " + s);
        File file = instance.logFile;
        if (file == null) return;
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), (new Date() + " " + s + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("[chat-sdk] log file not written: " + e);
        }
    }
}
