// Stand-in for the app's backend server (NOT the real server): the persistent store.
// Everything the stand-in answers lives here and is written as one JSON file (Gson) in the data
// folder after every command that changes something, so it survives restarts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    // ---------------------------------------------------------------- records
    static final class User {
        int userId, age, stature, weight, emotion, vip_mode, lv = 1, expandDisturb, cuteId, amount;
        String phone, passwordHash, salt, openid, nickname, sex = "", headImg = "", signature = "",
                tags = "", provinceName = "", cityName = "", areaName = "", cid = "", mac = "";
        long createTime, appliesSeenAt;
        double lat, lng;
        int currentRoomId;
        List<String> featureWall = new ArrayList<>();
        RoomSetting roomSetting = new RoomSetting();
        List<String> signDays = new ArrayList<>();        // "yyyy-MM-dd" of each daily sign-in
        List<String> rewardedTasks = new ArrayList<>();   // "key" (once) or "key@yyyy-MM-dd" (daily)
        transient long lastSeen;                          // for online status, not persisted
    }

    static final class RoomSetting { String room_name = "", pwd = "", img = ""; int playspeed = 10; long createTime; }

    static final class Room {
        int roomId, ownerId, peoplenum, playspeed = 10, mindex, fId, isShow = 1;
        String roomName = "", pwd = "", img = "", groupid = "0", resource = "", desc = "", payDuration = "0", voiceId = "";
        long createTime;
        List<Film> films = new ArrayList<>();
        List<Integer> members = new ArrayList<>();        // join order, owner first when present
    }

    static final class Film {
        int fId, progress;
        String name = "", resource = "", oresource = "", img = "", duration = "", speed = "";
        long createTime;
    }

    static final class Post {
        int cId, userId, videoWidth, videoHeight;
        String content = "", topicName = "", address = "", videoPath = "";
        List<String> imgPath = new ArrayList<>(), smallImgPath = new ArrayList<>();
        double lat, lng;
        long createTime;
        boolean hidden;                                   // private post (437), public again with 436
        List<Like> likes = new ArrayList<>();
    }

    /** A comment on a post (parentId 0) or a reply to a comment (parentId = that comment's ccId). */
    static final class Comment {
        int ccId, cId, parentId, userId;
        String content = "";
        long createTime;
        List<Like> likes = new ArrayList<>();
    }

    static final class Like { int userId; long time; Like() {} Like(int u, long t) { userId = u; time = t; } }

    static final class Link { int from, to; long time; Link() {} Link(int f, int t, long tm) { from = f; to = t; time = tm; } }

    static final class FriendRequest { int id, from, to, status; String content = ""; long time; } // 0 pending 1 ok 2 no

    /** kind: praise | comment | reply | system. typ: 1 post, 3 comment/reply (praise/comment), free for system. */
    static final class Notice {
        int id, toUserId, fromUserId, typ, cId, ccId;
        String kind, title = "", content = "";
        long createTime;
        boolean read;
    }

    static final class Sms { String phone, code; long sentAt, expiresAt; }

    static final class WebNav { int id, userId; String url = "", web_name = "", iconimg_url = ""; long createTime; }

    static final class Topic { int id, userId, readNum; String topicName = "", img = ""; long createTime; }

    static final class Report { int id, userId, idtyp, typ, targetId; long time; }

    static final class Share { int id, userId, roomId; String roomName = "", url = ""; long time; }

    // ---------------------------------------------------------------- configuration (also data)
    /** Field names are those of the app's VersionBean (yingyongbao/vivo/baidu/oppo included). */
    static final class Version {
        String version = "115", status = "1", content = "", created_at = "", updated_at = "", path = "", typ = "1",
                review_version = "115", publish_at = "", mimcId = "", endpoint = "", appSecret = "", appKey = "",
                accessKeySecret = "", accessKeyId = "", bucketName = "";
        int must, yingyongbao, vivo, baidu, oppo, xiaomi, huawei;
    }

    static final class AdConfig { String adId = "stub-ad-app", splashPosId = "stub-splash", mainPosId = "stub-main", moviePosId = "stub-movie"; }

    static final class AutoReply { String keyword, reply; AutoReply() {} AutoReply(String k, String r) { keyword = k; reply = r; } }

    static final class Task {
        int id, amount, typ;                              // typ 1 daily, 2 once
        String key, name, desc, icon = "";
        Task() {}
        Task(int id, int typ, String key, String name, String desc, int amount) {
            this.id = id; this.typ = typ; this.key = key; this.name = name; this.desc = desc; this.amount = amount;
        }
    }

    static final class Config {
        Version version = new Version();
        AdConfig ad = new AdConfig();
        Map<String, String> appSettings = new LinkedHashMap<>();
        List<String> tags = new ArrayList<>();
        List<AutoReply> autoReplies = new ArrayList<>();
        List<Integer> signRewards = new ArrayList<>();    // Monday .. Sunday
        List<Task> tasks = new ArrayList<>();
        int serviceUserId = 28;                           // sender of system notices and auto replies
        int onlineSeconds = 300;
    }

    // ---------------------------------------------------------------- tables
    int nextUserId = 1000, nextRoomId = 100000, nextId = 1;
    Config config;
    List<User> users = new ArrayList<>();
    Map<String, Integer> tokens = new LinkedHashMap<>();
    Map<String, Sms> sms = new LinkedHashMap<>();
    List<Room> rooms = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Link> follows = new ArrayList<>();
    List<Link> friends = new ArrayList<>();               // one link per pair, from < to
    List<Link> blocks = new ArrayList<>();
    List<FriendRequest> friendRequests = new ArrayList<>();
    Map<String, String> notes = new LinkedHashMap<>();    // "me:other" -> my remark on other
    List<Notice> notices = new ArrayList<>();
    List<WebNav> webNavs = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<Report> reports = new ArrayList<>();
    List<Share> shares = new ArrayList<>();
    Map<String, String> wechatCodes = new LinkedHashMap<>(); // WeChat log-in code -> WeChat user

    transient File file;

    // ---------------------------------------------------------------- load / save
    static Store load(File dir) throws IOException {
        File f = new File(dir, "store.json");
        Store s = f.isFile() ? GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Store.class) : null;
        if (s == null) s = new Store();
        s.file = f;
        if (s.config == null) { s.config = new Config(); s.seed(); s.save(); }
        return s;
    }

    /** First start: the defaults a fresh backend would be set up with. */
    private void seed() throws IOException {
        long now = now();
        String day = Util.date(now);
        config.version.created_at = config.version.updated_at = config.version.publish_at = day;
        config.version.content = "当前已是最新版本";
        config.appSettings.put("customerServiceId", "28");
        config.appSettings.put("signInEnabled", "1");
        config.appSettings.put("maxRoomPeople", "8");
        config.tags.addAll(Arrays.asList("电影", "美剧", "动漫", "综艺", "纪录片", "音乐", "游戏", "旅行", "美食", "运动"));
        config.autoReplies.add(new AutoReply("你好", "你好，我是客服，有什么可以帮您？"));
        config.autoReplies.add(new AutoReply("会员", "会员相关问题请在设置-意见反馈中留言，我们会尽快处理。"));
        config.autoReplies.add(new AutoReply("", "已收到您的消息：「{key}」，客服稍后回复您。"));
        config.signRewards.addAll(Arrays.asList(10, 10, 20, 10, 10, 20, 50));
        config.tasks.add(new Task(1, 1, "sign", "每日签到", "每天签到一次", 10));
        config.tasks.add(new Task(2, 1, "post", "发布动态", "每天发布一条动态", 20));
        config.tasks.add(new Task(3, 1, "comment", "评论动态", "每天评论一次", 5));
        config.tasks.add(new Task(4, 1, "room", "创建房间", "每天创建一个放映厅", 10));
        config.tasks.add(new Task(5, 2, "avatar", "设置头像", "上传一张头像", 20));
        config.tasks.add(new Task(6, 2, "phone", "绑定手机", "绑定手机号", 30));
        config.tasks.add(new Task(7, 2, "signature", "个性签名", "填写个性签名", 10));
        // user 28: the app's admin (UserManager.isAdmin) and the auto-reply chat (HxChatActivity.launch)
        User service = new User();
        service.userId = 28; service.cuteId = 28; service.nickname = "官方客服"; service.sex = "女";
        service.vip_mode = Commands.VIP; service.createTime = now; service.phone = "13800000028";
        String pw = Util.randomHex(4);
        Commands.setPassword(service, pw);
        users.add(service);
        Files.write(new File(file.getParentFile(), "admin_account.txt").toPath(), ("13800000028 " + pw + "\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("[stub-server] admin account 28: phone 13800000028, password " + pw);
    }

    synchronized void save() {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new RuntimeException("cannot write " + file, e);
        }
    }

    // ---------------------------------------------------------------- lookups
    static long now() { return System.currentTimeMillis() / 1000; }

    int newId() { return nextId++; }

    User user(int id) { for (User u : users) if (u.userId == id) return u; return null; }

    User userByPhone(String phone) { for (User u : users) if (phone != null && phone.equals(u.phone)) return u; return null; }

    User userByOpenid(String openid) { for (User u : users) if (openid != null && openid.equals(u.openid)) return u; return null; }

    Room room(int id) { for (Room r : rooms) if (r.roomId == id) return r; return null; }

    Post post(int id) { for (Post p : posts) if (p.cId == id) return p; return null; }

    Comment comment(int id) { for (Comment c : comments) if (c.ccId == id) return c; return null; }

    Topic topic(String name) { for (Topic t : topics) if (t.topicName.equals(name)) return t; return null; }

    boolean follows(int from, int to) { for (Link l : follows) if (l.from == from && l.to == to) return true; return false; }

    boolean blocked(int by, int who) { for (Link l : blocks) if (l.from == by && l.to == who) return true; return false; }

    boolean friends(int a, int b) {
        for (Link l : friends) if ((l.from == a && l.to == b) || (l.from == b && l.to == a)) return true;
        return false;
    }

    Notice notify(int to, int from, String kind, int typ, int cId, int ccId, String title, String content) {
        Notice n = new Notice();
        n.id = newId(); n.toUserId = to; n.fromUserId = from; n.kind = kind; n.typ = typ; n.cId = cId; n.ccId = ccId;
        n.title = title; n.content = content; n.createTime = now();
        notices.add(n);
        return n;
    }

    Notice system(int to, String title, String content) { return notify(to, config.serviceUserId, "system", 0, 0, 0, title, content); }
}
