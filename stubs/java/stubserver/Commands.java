// Stand-in for the app's backend server (NOT the real server): the command table behind POST /v2/api.
// Handlers live in UserCommands, SocialCommands, RoomCommands and FeedCommands; this file holds the
// dispatch, the request accessors and the response views, whose field names are those of the app's beans
// (com.common.data.bean.*: UserBean, RoomInfoBean, RoomListBean, DynamicBean, CommBean, ...).
//
// Error codes (envelope "code"; the app shows "msg (code)"):
//   400001 bad request envelope   400002 wrong sign   400003 pwd header not decryptable   400004 unknown command
//   400008 unknown/missing token on a command that needs a logged-in user (the app logs out)
//   1001 invalid parameter   1002 wrong phone or password   1003 wrong/expired SMS code   1004 already taken
//   1005 not found (user, room, post, film, ...)   1006 wrong room password   1007 room full   1008 not allowed
//   500 server error
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Util.err;
import static stubserver.Util.nz;
import static stubserver.Util.o;

final class Commands {
    static final int INVALID = 1001, WRONG_PASSWORD = 1002, WRONG_SMS = 1003, TAKEN = 1004, NOT_FOUND = 1005,
            ROOM_PWD = 1006, ROOM_FULL = 1007, FORBIDDEN = 1008, UNKNOWN_CMD = 400004;
    /** Handler flags: PUBLIC = no login needed (an unknown token then means "anonymous"); WRITE = save the store after. */
    static final int PUBLIC = 1, WRITE = 2;
    /** vip_mode of a VIP (the app's UserManager.isVip). */
    static final int VIP = 4;

    interface Handler { Object run(Req r); }

    private static final class Entry { final int flags; final Handler h; Entry(int f, Handler h) { flags = f; this.h = h; } }

    final Store s;
    private final Map<Integer, Entry> table = new TreeMap<>();

    Commands(Store s) {
        this.s = s;
        new UserCommands(this);
        new SocialCommands(this);
        new RoomCommands(this);
        new FeedCommands(this);
    }

    void on(int code, int flags, Handler h) { table.put(code, new Entry(flags, h)); }

    java.util.Set<Integer> codes() { return table.keySet(); }

    JsonObject run(int cmd, JsonElement data, String token, String base) {
        synchronized (s) {
            Entry e = table.get(cmd);
            if (e == null) return fail(UNKNOWN_CMD, "未知命令 " + cmd);
            Store.User me = userByToken(token);
            if (me == null && (e.flags & PUBLIC) == 0) return fail(StubServer.NOT_LOGGED_IN, "登录已失效，请重新登录");
            if (me != null) me.lastSeen = System.currentTimeMillis();
            try {
                Object out = e.h.run(new Req(this, data, me, token, base));
                return ok(out instanceof JsonElement ? (JsonElement) out : Util.GSON.toJsonTree(out));
            } catch (Util.ApiError x) {
                return fail(x.code, x.getMessage());
            } catch (RuntimeException x) {
                x.printStackTrace();
                return fail(500, "服务器错误: " + x);
            } finally {
                if ((e.flags & WRITE) != 0) s.save();
            }
        }
    }

    static JsonObject ok(JsonElement data) { return o("code", 0, "msg", "success", "data", data == null ? new JsonObject() : data); }

    static JsonObject fail(int code, String msg) { return o("code", code, "msg", msg, "data", null); }

    Store.User userByToken(String token) {
        synchronized (s) {
            Integer id = token == null || token.isEmpty() ? null : s.tokens.get(token);
            return id == null ? null : s.user(id);
        }
    }

    // ------------------------------------------------------------------ request accessors
    static final class Req {
        final Commands c;
        final Store s;
        final JsonElement data;
        final Store.User viewer;   // null when anonymous
        final String token, base;

        Req(Commands c, JsonElement data, Store.User viewer, String token, String base) {
            this.c = c; this.s = c.s; this.data = data; this.viewer = viewer; this.token = token; this.base = base;
        }

        Store.User me() {
            if (viewer == null) throw err(StubServer.NOT_LOGGED_IN, "登录已失效，请重新登录");
            return viewer;
        }

        JsonObject obj() { return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(); }

        JsonElement get(String k) { JsonElement e = obj().get(k); return e == null || e.isJsonNull() ? null : e; }

        boolean has(String k) { return get(k) != null; }

        String str(String k) { JsonElement e = get(k); return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

        int i(String k, int def) { double d = d(k, Double.NaN); return Double.isNaN(d) ? def : (int) Math.round(d); }

        double d(String k, double def) {
            JsonElement e = get(k);
            try { return e == null ? def : Double.parseDouble(e.getAsString().trim()); } catch (Exception x) { return def; }
        }

        /** A list of strings from a JSON array, a string holding a JSON array, or a single non-empty string. */
        List<String> strs(String k) {
            JsonElement e = get(k);
            List<String> out = new ArrayList<>();
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = JsonParser.parseString(e.getAsString());
            if (e == null) return out;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { if (!x.isJsonNull()) out.add(x.getAsString()); }
            else if (!e.getAsString().isEmpty()) out.add(e.getAsString());
            return out;
        }

        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<>();
            for (String x : strs(k)) for (String y : x.split(",")) if (!y.trim().isEmpty()) out.add((int) Double.parseDouble(y.trim()));
            return out;
        }

        int page() { return Math.max(1, i("page", 1)); }

        int size() { int n = i("pageSize", i("size", 20)); return n <= 0 ? 20 : Math.min(n, 200); }

        Store.User user(String k) {
            Store.User u = s.user(i(k, 0));
            if (u == null) throw err(NOT_FOUND, "用户不存在");
            return u;
        }
    }

    // ------------------------------------------------------------------ shared operations
    String issueToken(Store.User u) {
        String t = Util.randomHex(16);
        s.tokens.put(t, u.userId);
        u.lastSeen = System.currentTimeMillis();
        return t;
    }

    Store.User newUser() {
        Store.User u = new Store.User();
        u.userId = s.nextUserId++;
        u.cuteId = u.userId;
        u.createTime = u.roomSetting.createTime = Store.now();
        s.users.add(u);
        return u;
    }

    static void setPassword(Store.User u, String pw) {
        u.salt = Util.randomHex(8);
        u.passwordHash = Util.digest("SHA-256", u.salt + pw);
    }

    static boolean passwordOk(Store.User u, String pw) {
        return u.passwordHash != null && u.passwordHash.equals(Util.digest("SHA-256", u.salt + pw));
    }

    /** Checks the code issued by POST /sms/send for this phone and consumes it. Call it after the other checks. */
    void useSms(String phone, String code) {
        Store.Sms m = s.sms.get(phone);
        if (m == null || Store.now() > m.expiresAt || !m.code.equals(nz(code).trim())) throw err(WRONG_SMS, "验证码错误或已过期");
        s.sms.remove(phone);
    }

    boolean online(Store.User u) {
        return u.userId == s.config.serviceUserId || System.currentTimeMillis() - u.lastSeen < s.config.onlineSeconds * 1000L;
    }

    /** The author of something; a deleted account shows as a placeholder. */
    Store.User author(int id) {
        Store.User u = s.user(id);
        if (u != null) return u;
        u = new Store.User();
        u.userId = id; u.nickname = "已注销用户";
        return u;
    }

    static boolean ageSexOk(Store.User u, int minAge, int maxAge, String sex) {
        if (maxAge > 0 && (u.age < minAge || u.age > maxAge)) return false;
        return Util.empty(sex) || sex.equals(u.sex);
    }

    void leaveRoom(Store.User u) {
        Store.Room r = s.room(u.currentRoomId);
        if (r != null) r.members.remove(Integer.valueOf(u.userId));
        u.currentRoomId = 0;
    }

    // ------------------------------------------------------------------ views (field names of the app's beans)
    /** UserBean. The token is only given to its owner at login/profile time. */
    JsonObject user(Store.User u, Store.User viewer, String token) {
        boolean self = viewer != null && viewer.userId == u.userId;
        int friends = 0, fans = 0, attention = 0;
        for (Store.Link l : s.friends) if (l.from == u.userId || l.to == u.userId) friends++;
        for (Store.Link l : s.follows) { if (l.to == u.userId) fans++; if (l.from == u.userId) attention++; }
        String note = viewer == null ? "" : nz(s.notes.get(viewer.userId + ":" + u.userId));
        JsonObject o = o("id", u.userId, "userId", u.userId, "sex", u.sex, "nickname", u.nickname, "headImg", u.headImg,
                "createTime", Util.dateTime(u.createTime), "provinceName", u.provinceName, "cityName", u.cityName,
                "areaName", u.areaName, "signature", u.signature, "stature", u.stature, "weight", u.weight, "emotion", u.emotion,
                "age", u.age, "friendNum", friends, "fanNum", fans, "attentionNum", attention, "vip_mode", u.vip_mode, "lv", u.lv,
                "expandDisturb", u.expandDisturb, "cuteId", u.cuteId, "featureWall", u.featureWall, "onLine", online(u),
                "tags", u.tags, "attention", viewer != null && s.follows(viewer.userId, u.userId) ? 1 : 0,
                "isFirend", viewer != null && s.friends(viewer.userId, u.userId) ? 1 : 0, "note", note, "currentNote", note);
        if (self) {
            o.addProperty("phone", nz(u.phone));
            o.addProperty("openid", nz(u.openid));
            o.addProperty("cid", u.cid);
            o.addProperty("amount", u.amount);
            if (token != null) o.addProperty("token", token);
        }
        return o;
    }

    static JsonObject film(Store.Film f) {
        return o("fId", f.fId, "createTime", (int) f.createTime, "duration", f.duration, "img", f.img, "name", f.name,
                "resource", f.resource, "speed", f.speed, "progress", f.progress, "origin_resource", f.oresource);
    }

    /** Members and the owner see the room password; others only learn that there is one. */
    static String roomPwd(Store.Room r, Store.User viewer) {
        if (Util.empty(r.pwd)) return "";
        return viewer != null && (viewer.userId == r.ownerId || r.members.contains(viewer.userId)) ? r.pwd : "******";
    }

    /** RoomInfoBean. */
    JsonObject roomInfo(Store.Room r, Store.User viewer) {
        return o("roomId", r.roomId, "roomName", r.roomName, "pwd", roomPwd(r, viewer), "img", r.img, "resource", r.resource,
                "peoplenum", r.peoplenum, "groupid", r.groupid, "mindex", r.mindex, "playspeed", r.playspeed, "fId", r.fId,
                "payDuration", r.payDuration, "isShow", r.isShow, "createTime", (int) r.createTime, "desc", r.desc,
                "voiceId", r.voiceId, "aUserId", r.ownerId, "headImg", author(r.ownerId).headImg, "list", Util.arr(r.films, Commands::film));
    }

    /** The RoomInfoBean of "no room": roomId 0 is how the app's RoomManager reads it. */
    static JsonObject noRoom() { return o("roomId", 0, "roomName", "", "pwd", "", "img", "", "groupid", "0", "payDuration", "0", "list", new JsonArray()); }

    /** RoomListBean. */
    JsonObject roomListItem(Store.Room r, Store.User viewer) {
        Store.User owner = author(r.ownerId);
        List<String> heads = new ArrayList<>();
        for (int id : r.members) heads.add(author(id).headImg);
        return o("roomId", r.roomId, "roomName", r.roomName, "pwd", roomPwd(r, viewer), "img", r.img, "peoplenum", r.peoplenum,
                "aUserId", r.ownerId, "username", owner.nickname, "headImg", owner.headImg, "sex", owner.sex, "age", owner.age,
                "vipMode", owner.vip_mode, "createTime", (int) r.createTime, "headImgs", heads, "fId", r.fId, "mindex", r.mindex,
                "groupid", r.groupid, "list", Util.arr(r.films, Commands::film));
    }

    /** DynamicBean; private posts are only listed for their author by the callers. */
    JsonObject dynamic(Store.Post p, Store.User viewer, boolean withComments) {
        Store.User a = author(p.userId);
        int comments = 0;
        List<Store.Comment> top = new ArrayList<>();
        for (Store.Comment c : s.comments) if (c.cId == p.cId) { comments++; if (c.parentId == 0) top.add(0, c); }
        return o("cId", p.cId, "userId", p.userId, "topicName", p.topicName, "content", p.content, "nickname", a.nickname,
                "headImg", a.headImg, "vip_mode", a.vip_mode, "age", a.age, "sex", a.sex, "lv", a.lv, "imgPath", p.imgPath,
                "smallImgPath", p.smallImgPath, "createTime", p.createTime, "address", p.address, "likeNum", p.likes.size(),
                "isLike", liked(p.likes, viewer), "commentNum", comments,
                "attention", viewer != null && s.follows(viewer.userId, p.userId) ? 1 : 0, "lat", p.lat, "lng", p.lng,
                "videoPath", p.videoPath, "videoWidth", p.videoWidth, "videoHeight", p.videoHeight, "isPrivate", p.hidden ? 1 : 0,
                "commList", Util.arr(withComments ? Util.page(top, 1, 3) : new ArrayList<Store.Comment>(), c -> comm(c, viewer, false)));
    }

    /** CommBean: for a comment cId is the post, for a reply cId is the comment it answers (as the app builds it). */
    JsonObject comm(Store.Comment c, Store.User viewer, boolean withReplies) {
        Store.User a = author(c.userId);
        List<Store.Comment> replies = replies(c.ccId);
        return o("ccId", c.ccId, "cId", c.parentId == 0 ? c.cId : c.parentId, "userId", c.userId, "nickname", a.nickname,
                "sex", a.sex, "age", a.age, "lv", a.lv, "vip", a.vip_mode, "headImg", a.headImg, "contentTyp", 0,
                "content", c.content, "replyCount", replies.size(), "likeNum", c.likes.size(), "isLike", liked(c.likes, viewer),
                "createTime", c.createTime,
                "replyList", Util.arr(withReplies ? Util.page(replies, 1, 2) : new ArrayList<Store.Comment>(), x -> comm(x, viewer, false)));
    }

    /** Replies to a comment, newest first. */
    List<Store.Comment> replies(int ccId) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment c : s.comments) if (c.parentId == ccId) out.add(0, c);
        return out;
    }

    static int liked(List<Store.Like> likes, Store.User viewer) {
        if (viewer != null) for (Store.Like l : likes) if (l.userId == viewer.userId) return 1;
        return 0;
    }

    /** PraiseNotifyBean for praise, comment and reply notices. */
    JsonObject praiseNotice(Store.Notice n, Store.User viewer) {
        Store.User a = author(n.fromUserId);
        Store.Post p = s.post(n.cId);
        Store.Comment c = s.comment(n.ccId);
        JsonArray posts = new JsonArray(), comms = new JsonArray();
        if (p != null) posts.add(dynamic(p, viewer, false));
        if (c != null) comms.add(comm(c, viewer, false));
        return o("id", n.id, "nickname", a.nickname, "headImg", a.headImg, "vip_mode", a.vip_mode, "userId", a.userId,
                "age", a.age, "lv", a.lv, "sex", a.sex, "createTime", n.createTime, "content", n.content, "typ", n.typ,
                "contentList", posts, "commentList", comms);
    }

    /** CaseFansBean (attention/fans lists): userId follows attentionUserId; names and image are those of u, the listed user. */
    JsonObject caseFans(Store.User u, int userId, int attentionUserId) {
        return o("userId", userId, "attentionUserId", attentionUserId, "nickname", u.nickname, "headImg", u.headImg, "sex", u.sex,
                "vipMode", u.vip_mode, "lv", u.lv, "age", u.age);
    }
}
