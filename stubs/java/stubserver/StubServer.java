// Stand-in for the app's backend server (NOT the real server, which cannot be had). It is written
// from the app's callers (app/net/ApiService, app/security/CryptoHelper, app/data/api/*Repository,
// the beans in com/common/data/bean) and does the real work on a store in its data folder.
//
// HTTP endpoints (plain JDK HttpServer; paths may carry a prefix, e.g. /x/v2/api):
//   POST /v2/api        the app's API. Headers: token, userId, pwd = Base64(RSA/ECB/PKCS1Padding(aesKey)) with
//                       this server's public key, sign = hex MD5(body + aesKey). Body: the plain JSON envelope
//                       {"cmd":N,"data":"<JSON text of the params>","time":..,"sign":..} (an AES-encrypted Base64
//                       body is accepted too). Answer: Base64(AES/CBC/PKCS5Padding, key = IV = aesKey) of
//                       {"code":int,"msg":String,"data":...}; code 0 = success.
//   POST /uploadtxt     multipart upload (headers token, userId); files kept in <data>/files; answer NOT
//                       encrypted: {"code":0,"msg":"success","data":"http://host/files/<name>"}. /upload is an alias.
//   GET  /files/<name>  serves an uploaded file back, and the default room covers default_room_1..4.jpg.
//   POST /sms/send      the SMS code service used by the app's SMSSDK stand-in. Body JSON {"phone":"138..","zone":"86"}
//                       or form phone=..&zone=.. (query string works too). Issues a 4-digit code valid 10 minutes,
//                       keeps it in the store and prints it to stdout like an SMS arriving. Answer (plain):
//                       {"code":0,"msg":"success","data":{"phone":..,"zone":..,"expiresIn":600}}; bad phone: code 1001.
//                       Register (128), reset password (127) and bind phone (129) check and consume the code.
//   GET  /sms/inbox?phone=..   the last SMS sent to that phone (for test drivers acting as the phone).
//   GET  /public_key    this server's RSA public key, Base64 X.509 (also in <data>/server_public_key.txt).
//   POST /admin/version JSON with VersionBean fields (e.g. {"version":"120","must":1}) merged into the CODE_120 answer.
//   POST /im/...        the chat relay for the chat SDK stand-in (ChatRelay).
//   GET  /sns/...       WeChat's open API: log-in codes and their openids (WechatApi).
//   GET  /              a small JSON description (url, public key).
// Start: java stubserver.StubServer [port] [dataDir]   (or -Dstub.port / -Dstub.dir / -Dstub.host);
// defaults 8089 and target/stub-server. In-process: StubServer.start(port, dir), port(), publicKeyBase64(),
// setVersion(..), lastSmsCode(phone), stop().
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    // protocol error codes (business codes are listed in Commands)
    static final int BAD_REQUEST = 400001, BAD_SIGN = 400002, BAD_KEY = 400003, NOT_LOGGED_IN = 400008;

    private final File dataDir;
    private final KeyPair keys;
    private final Store store;
    private final Commands commands;
    private final ChatRelay chat;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> aesKeys = new LinkedHashMap<String, String>(64, 0.75f, true) {
        @Override protected boolean removeEldestEntry(Map.Entry<String, String> e) { return size() > 1000; }
    };

    private StubServer(String host, int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        new File(dataDir, "files").mkdirs();
        defaultCovers(new File(dataDir, "files"));
        this.keys = loadOrCreateKeys(dataDir);
        this.store = Store.load(dataDir);
        this.commands = new Commands(store);
        this.chat = new ChatRelay(dataDir);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        this.pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        Files.write(new File(dataDir, "server_public_key.txt").toPath(), publicKeyBase64().getBytes(StandardCharsets.US_ASCII));
    }

    // ------------------------------------------------------------------ public API
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8089"));
        File dir = new File(args.length > 1 ? args[1] : System.getProperty("stub.dir", "target/stub-server"));
        StubServer s = new StubServer(System.getProperty("stub.host", "127.0.0.1"), port, dir);
        s.banner();
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer s = new StubServer(System.getProperty("stub.host", "127.0.0.1"), port, dataDir);
        s.banner();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/"; }

    public String publicKeyBase64() { return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()); }

    public File dataDir() { return dataDir; }

    /** Sets what CODE_120 answers (the app shows an update dialog for a version number above 115). */
    public void setVersion(String version, int must) { setVersion(Util.o("version", version, "must", must)); }

    /** Merges any VersionBean fields (version, must, content, path, vivo, oppo, ...) into the stored answer. */
    public void setVersion(JsonObject fields) {
        synchronized (store) {
            JsonObject v = Util.GSON.toJsonTree(store.config.version).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) v.add(e.getKey(), e.getValue());
            store.config.version = Util.GSON.fromJson(v, Store.Version.class);
            store.config.version.updated_at = Util.date(Store.now());
            store.save();
        }
    }

    /** The last SMS code issued for a phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) { Store.Sms m = store.sms.get(phone); return m == null ? null : m.code; }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (store) { store.save(); }
    }

    private void banner() {
        System.out.println("[stub-server] stand-in for the app backend listening on " + url());
        System.out.println("[stub-server] data folder " + dataDir.getAbsolutePath());
        System.out.println("[stub-server] public key " + publicKeyBase64());
    }

    // ------------------------------------------------------------------ routing
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (method.equals("POST") && path.endsWith("/v2/api")) api(ex);
            else if (method.equals("POST") && (path.endsWith("/uploadtxt") || path.endsWith("/upload"))) upload(ex);
            else if (method.equals("POST") && path.startsWith("/im/")) plain(ex, chat.handle(path.substring(4), readAll(ex.getRequestBody()), base(ex)));
            else if (method.equals("POST") && path.equals("/sms/send")) smsSend(ex);
            else if (method.equals("GET") && path.equals("/sms/inbox")) smsInbox(ex);
            else if (path.startsWith("/sns/")) plain(ex, WechatApi.handle(store, path, params(ex)));
            else if (method.equals("GET") && path.startsWith("/files/")) file(ex, path.substring(7));
            else if (method.equals("GET") && path.equals("/public_key")) send(ex, 200, "text/plain", publicKeyBase64());
            else if (method.equals("POST") && path.equals("/admin/version")) {
                setVersion(JsonParser.parseString(body(ex)).getAsJsonObject());
                plain(ex, Commands.ok(Util.GSON.toJsonTree(store.config.version)));
            } else if (method.equals("GET") && path.equals("/"))
                plain(ex, Util.o("name", "stand-in backend (not the real server)", "url", base(ex), "publicKey", publicKeyBase64()));
            else send(ex, 404, "application/json", Commands.fail(404, "no such endpoint: " + method + " " + path).toString());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Commands.fail(500, String.valueOf(e)).toString());
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------ POST /v2/api
    private void api(HttpExchange ex) throws IOException {
        String body = body(ex);
        String pwd = ex.getRequestHeaders().getFirst("pwd"), sign = ex.getRequestHeaders().getFirst("sign");
        String token = ex.getRequestHeaders().getFirst("token");
        String key = aesKey(pwd);
        if (key == null) { plain(ex, Commands.fail(BAD_KEY, "cannot decrypt the pwd header with this server's key")); return; }
        JsonObject env;
        String json = body.trim();
        try {
            if (!json.startsWith("{")) json = aes(Cipher.DECRYPT_MODE, key, json);
            env = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            reply(ex, key, Commands.fail(BAD_REQUEST, "body is not the JSON request envelope"));
            return;
        }
        if (sign == null || !(sign.equalsIgnoreCase(Util.digest("MD5", json + key)) || sign.equalsIgnoreCase(Util.digest("MD5", body + key)))) {
            reply(ex, key, Commands.fail(BAD_SIGN, "签名错误"));
            return;
        }
        int cmd;
        JsonElement data;
        try {
            cmd = env.get("cmd").getAsInt();
            data = env.get("data");
            if (data != null && data.isJsonPrimitive()) {
                String d = data.getAsString().trim();
                data = d.isEmpty() ? new JsonObject() : JsonParser.parseString(d);
            }
        } catch (Exception e) {
            reply(ex, key, Commands.fail(BAD_REQUEST, "bad cmd or data"));
            return;
        }
        JsonObject answer = commands.run(cmd, data, token, base(ex));
        System.out.println("[stub-server] cmd " + cmd + " -> " + answer.get("code") + (answer.get("code").getAsInt() == 0 ? "" : " " + answer.get("msg")));
        reply(ex, key, answer);
    }

    private void reply(HttpExchange ex, String key, JsonObject answer) throws IOException {
        send(ex, 200, "text/plain", aes(Cipher.ENCRYPT_MODE, key, answer.toString()));
    }

    // ------------------------------------------------------------------ POST uploadtxt (multipart)
    private void upload(HttpExchange ex) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        String token = ex.getRequestHeaders().getFirst("token");
        if (commands.userByToken(token) == null) { plain(ex, Commands.fail(NOT_LOGGED_IN, "登录已失效，请重新登录")); return; }
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0) { plain(ex, Commands.fail(BAD_REQUEST, "multipart body expected")); return; }
        String boundary = ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String first = null;
        for (Part p : multipart(body, boundary)) {
            if (p.filename == null) continue;
            String name = System.currentTimeMillis() + "_" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(new File(new File(dataDir, "files"), name).toPath(), p.content);
            if (first == null) first = base(ex) + "files/" + name;
        }
        plain(ex, first == null ? Commands.fail(1001, "no file in the upload") : Commands.ok(Util.GSON.toJsonTree(first)));
    }

    private static final class Part { String name, filename; byte[] content; }

    private static java.util.List<Part> multipart(byte[] body, String boundary) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, crlf2, start);
            if (next < 0) break;
            if (hdrEnd >= 0 && hdrEnd < next) {
                Part p = new Part();
                String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
                for (String h : headers.split("\r\n")) {
                    if (!h.toLowerCase().startsWith("content-disposition")) continue;
                    for (String kv : h.split(";")) {
                        String t = kv.trim();
                        if (t.startsWith("name=")) p.name = t.substring(5).replace("\"", "");
                        if (t.startsWith("filename=")) p.filename = t.substring(9).replace("\"", "");
                    }
                }
                p.content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
                parts.add(p);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(new File(dataDir, "files"), name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "application/json", Commands.fail(1005, "no such file").toString());
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The default room covers (app/config/room/DefaultRoomImages): one plain colour each, served under /files/. */
    private static void defaultCovers(File files) throws IOException {
        int[] colours = {0x3F51B5, 0x009688, 0xE91E63, 0xFF9800};
        for (int i = 0; i < colours.length; i++) {
            File f = new File(files, "default_room_" + (i + 1) + ".jpg");
            if (f.isFile()) continue;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 180; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, colours[i]);
            javax.imageio.ImageIO.write(img, "jpg", f);
        }
    }

    // ------------------------------------------------------------------ SMS code service
    private void smsSend(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String phone = p.getOrDefault("phone", "").replace(" ", ""), zone = p.getOrDefault("zone", "86");
        if (!phone.matches("\\+?[0-9]{5,20}")) { plain(ex, Commands.fail(1001, "手机号不正确")); return; }
        Store.Sms m = new Store.Sms();
        m.phone = phone; m.code = Util.randomDigits(4); m.sentAt = Store.now(); m.expiresAt = m.sentAt + 600;
        synchronized (store) { store.sms.put(phone, m); store.save(); }
        System.out.println("[SMS] to +" + zone + " " + phone + ": 您的验证码是 " + m.code + "，10分钟内有效。");
        plain(ex, Commands.ok(Util.o("phone", phone, "zone", zone, "expiresIn", 600)));
    }

    private void smsInbox(HttpExchange ex) throws IOException {
        String phone = params(ex).getOrDefault("phone", "");
        Store.Sms m;
        synchronized (store) { m = store.sms.get(phone); }
        plain(ex, m == null ? Commands.fail(1005, "no SMS for this phone")
                : Commands.ok(Util.o("phone", m.phone, "code", m.code, "text", "您的验证码是 " + m.code + "，10分钟内有效。",
                "sentAt", m.sentAt, "expiresAt", m.expiresAt)));
    }

    /** Query string, then a JSON object or form-urlencoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = body(ex).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        } else form(body, p);
        return p;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ crypto
    private static KeyPair loadOrCreateKeys(File dir) throws IOException {
        File pub = new File(dir, "server_public_key.txt"), priv = new File(dir, "server_private_key.txt");
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            if (pub.isFile() && priv.isFile()) {
                PublicKey pk = kf.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(Files.readAllBytes(pub.toPath()))));
                PrivateKey sk = kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(Files.readAllBytes(priv.toPath()))));
                return new KeyPair(pk, sk);
            }
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            Files.write(priv.toPath(), Base64.getEncoder().encodeToString(kp.getPrivate().getEncoded()).getBytes(StandardCharsets.US_ASCII));
            return kp;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("RSA key setup failed", e);
        }
    }

    /** The client's AES key from the pwd header: RSA/ECB/PKCS1Padding, blocks of the key size (app: RsaCipher). */
    private String aesKey(String pwd) {
        if (pwd == null || pwd.isEmpty()) return null;
        synchronized (aesKeys) { String k = aesKeys.get(pwd); if (k != null) return k; }
        try {
            byte[] in = Base64.getMimeDecoder().decode(pwd);
            int block = (((RSAKey) keys.getPrivate()).getModulus().bitLength() + 7) / 8;
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += block) out.write(c.doFinal(in, i, Math.min(block, in.length - i)));
            String key = new String(out.toByteArray(), StandardCharsets.US_ASCII);
            if (key.length() != 16) return null;            // AES-128 with IV = key needs 16 bytes
            synchronized (aesKeys) { aesKeys.put(pwd, key); }
            return key;
        } catch (Exception e) {
            return null;
        }
    }

    /** AES/CBC/PKCS5Padding with key = IV = the client's key; text in and out (Base64 on the cipher side). */
    static String aes(int mode, String key, String text) {
        try {
            byte[] k = key.getBytes(StandardCharsets.US_ASCII);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES failed", e);
        }
    }

    // ------------------------------------------------------------------ HTTP helpers
    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort() : host) + "/";
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException { return in.readAllBytes(); }

    private static void plain(HttpExchange ex, JsonObject o) throws IOException { send(ex, 200, "application/json", o.toString()); }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
