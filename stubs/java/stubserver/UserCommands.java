// Stand-in for the app's backend server (NOT the real server): account, profile, configuration,
// auto messages, web navigation entries, daily sign-in and rewards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Commands.FORBIDDEN;
import static stubserver.Commands.INVALID;
import static stubserver.Commands.NOT_FOUND;
import static stubserver.Commands.PUBLIC;
import static stubserver.Commands.TAKEN;
import static stubserver.Commands.WRITE;
import static stubserver.Commands.WRONG_PASSWORD;
import static stubserver.Util.empty;
import static stubserver.Util.err;
import static stubserver.Util.o;

final class UserCommands {
    private final Commands c;
    private final Store s;

    UserCommands(Commands c) {
        this.c = c;
        this.s = c.s;
        // account
        c.on(128, PUBLIC | WRITE, this::register);
        c.on(104, PUBLIC | WRITE, this::login);
        c.on(105, PUBLIC | WRITE, this::wechatLogin);
        c.on(127, PUBLIC | WRITE, this::resetPassword);
        c.on(129, WRITE, this::bindPhone);
        c.on(131, WRITE, this::bindWechat);
        c.on(122, WRITE, this::resetToken);
        c.on(119, WRITE, this::deleteAccount);
        // profile
        c.on(106, 0, r -> c.user(r.me(), r.me(), r.token));
        c.on(407, PUBLIC, r -> c.user(r.user("userId"), r.viewer, null));
        c.on(107, WRITE, this::updateFields);
        c.on(401, WRITE, this::featureWall);
        c.on(438, WRITE, this::clearPhoto);
        c.on(405, WRITE, r -> { r.me().lat = r.d("lat", 0); r.me().lng = r.d("lng", 0); return o("lat", r.me().lat, "lng", r.me().lng); });
        // configuration kept in the store
        c.on(120, PUBLIC, r -> s.config.version);
        c.on(313, PUBLIC, r -> s.config.ad);
        c.on(403, PUBLIC, r -> s.config.appSettings);
        c.on(404, PUBLIC, r -> Util.arr(s.config.tags, t -> o("name", t)));
        c.on(801, 0, this::autoMessage);
        // web navigation entries
        c.on(327, WRITE, this::addWebNav);
        c.on(321, 0, this::webNavs);
        c.on(328, WRITE, this::deleteWebNav);
        // sign-in and rewards
        c.on(430, WRITE, this::signWeek);
        c.on(431, WRITE, this::rewards);
    }

    // ------------------------------------------------------------------ account
    private static String phone(Commands.Req r) {
        String p = r.str("phone").trim();
        if (!p.matches("\\+?[0-9]{5,20}")) throw err(INVALID, "手机号不正确");
        return p;
    }

    private static String password(Commands.Req r) {
        String pw = r.str("password");
        if (pw.length() < 4 || pw.length() > 128) throw err(INVALID, "密码为4-128位字符");
        return pw;
    }

    private Object register(Commands.Req r) {
        String phone = phone(r), pw = password(r);
        if (s.userByPhone(phone) != null) throw err(TAKEN, "该手机号已注册");
        c.useSms(phone, r.str("code"));
        Store.User u = c.newUser();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.mac = r.str("mac");
        Commands.setPassword(u, pw);
        s.system(u.userId, "欢迎加入", "注册成功！完善资料可以让更多人认识你。");
        return c.user(u, u, c.issueToken(u));
    }

    private Object login(Commands.Req r) {
        Store.User u = s.userByPhone(r.str("phone").trim());
        if (u == null || !Commands.passwordOk(u, r.str("password"))) throw err(WRONG_PASSWORD, "手机号或密码错误");
        u.mac = r.str("mac");
        return c.user(u, u, c.issueToken(u));
    }

    /** WeChat login: the openid the app got from WeChat identifies the account; a new openid makes a new account. */
    private Object wechatLogin(Commands.Req r) {
        String openid = r.str("openid").trim();
        if (openid.isEmpty()) throw err(INVALID, "缺少openid");
        Store.User u = s.userByOpenid(openid);
        if (u == null) {
            u = c.newUser();
            u.openid = openid;
            u.nickname = "微信用户" + (openid.length() > 4 ? openid.substring(openid.length() - 4) : openid);
            s.system(u.userId, "欢迎加入", "微信登录成功！绑定手机号后也可以用密码登录。");
        }
        u.mac = r.str("mac");
        return c.user(u, u, c.issueToken(u));
    }

    private Object resetPassword(Commands.Req r) {
        String phone = phone(r), pw = password(r);
        Store.User u = s.userByPhone(phone);
        if (u == null) throw err(NOT_FOUND, "该手机号未注册");
        c.useSms(phone, r.str("code"));
        Commands.setPassword(u, pw);
        s.tokens.values().removeIf(id -> id == u.userId);
        return o("userId", u.userId);
    }

    private Object bindPhone(Commands.Req r) {
        Store.User me = r.me();
        String phone = phone(r);
        Store.User other = s.userByPhone(phone);
        if (other != null && other != me) throw err(TAKEN, "该手机号已被其他账号绑定");
        c.useSms(phone, r.str("code"));
        me.phone = phone;
        return o("phone", phone);
    }

    private Object bindWechat(Commands.Req r) {
        Store.User me = r.me();
        String openid = r.str("openid").trim();
        if (openid.isEmpty()) throw err(INVALID, "缺少openid");
        Store.User other = s.userByOpenid(openid);
        if (other != null && other != me) throw err(TAKEN, "该微信已绑定其他账号");
        me.openid = openid;
        return o("openid", openid);
    }

    /** Ends every session of the caller (the app sends its own userId). */
    private Object resetToken(Commands.Req r) {
        Store.User me = r.me();
        int id = r.i("userId", me.userId);
        if (id != me.userId) throw err(FORBIDDEN, "只能重置自己的登录状态");
        s.tokens.values().removeIf(x -> x == me.userId);
        return o("userId", me.userId);
    }

    /** Deletes the account and everything that belongs to it. */
    private Object deleteAccount(Commands.Req r) {
        Store.User me = r.me();
        int id = me.userId;
        c.leaveRoom(me);
        for (Store.Room room : new ArrayList<>(s.rooms)) if (room.ownerId == id) RoomCommands.close(c, room);
        List<Integer> postIds = new ArrayList<>();
        for (Store.Post p : s.posts) if (p.userId == id) postIds.add(p.cId);
        s.posts.removeIf(p -> p.userId == id);
        List<Integer> gone = new ArrayList<>();
        for (Store.Comment x : s.comments) if (x.userId == id || postIds.contains(x.cId)) gone.add(x.ccId);
        s.comments.removeIf(x -> gone.contains(x.ccId) || gone.contains(x.parentId));
        for (Store.Post p : s.posts) p.likes.removeIf(l -> l.userId == id);
        for (Store.Comment x : s.comments) x.likes.removeIf(l -> l.userId == id);
        s.follows.removeIf(l -> l.from == id || l.to == id);
        s.friends.removeIf(l -> l.from == id || l.to == id);
        s.blocks.removeIf(l -> l.from == id || l.to == id);
        s.friendRequests.removeIf(q -> q.from == id || q.to == id);
        s.notes.keySet().removeIf(k -> k.startsWith(id + ":") || k.endsWith(":" + id));
        s.notices.removeIf(n -> n.toUserId == id || n.fromUserId == id);
        s.webNavs.removeIf(w -> w.userId == id);
        s.tokens.values().removeIf(x -> x == id);
        s.users.remove(me);
        return o("userId", id);
    }

    // ------------------------------------------------------------------ profile
    private Object updateFields(Commands.Req r) {
        Store.User me = r.me();
        if (r.obj().size() == 0) throw err(INVALID, "没有要修改的资料");
        for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
            String k = e.getKey(), v = r.str(k);
            switch (k) {
                case "nickname":
                    if (v.trim().isEmpty() || v.length() > 30) throw err(INVALID, "昵称为1-30个字符");
                    me.nickname = v.trim(); break;
                case "headImg": me.headImg = v; break;
                case "sex": me.sex = v; break;
                case "signature": me.signature = v; break;
                case "tags": me.tags = v; break;
                case "provinceName": me.provinceName = v; break;
                case "cityName": me.cityName = v; break;
                case "areaName": me.areaName = v; break;
                case "cid": me.cid = v; break;
                case "age": me.age = r.i(k, me.age); break;
                case "stature": me.stature = r.i(k, me.stature); break;
                case "weight": me.weight = r.i(k, me.weight); break;
                case "emotion": me.emotion = r.i(k, me.emotion); break;
                case "expandDisturb": me.expandDisturb = r.i(k, me.expandDisturb); break;
                case "featureWall": me.featureWall = r.strs(k); break;
                default: throw err(INVALID, "不能修改的字段: " + k);
            }
        }
        return c.user(me, me, r.token);
    }

    private Object featureWall(Commands.Req r) {
        List<String> urls = r.strs("featureWall");
        if (urls.size() > 20) throw err(INVALID, "照片墙最多20张");
        r.me().featureWall = urls;
        return c.user(r.me(), r.me(), r.token);
    }

    /** Empty url: clears the avatar; otherwise removes that photo from the photo wall. */
    private Object clearPhoto(Commands.Req r) {
        Store.User me = r.me();
        if (r.i("userId", me.userId) != me.userId) throw err(FORBIDDEN, "只能修改自己的照片");
        String url = r.str("url");
        if (url.isEmpty()) me.headImg = "";
        else if (!me.featureWall.remove(url)) throw err(NOT_FOUND, "照片不存在");
        return c.user(me, me, r.token);
    }

    // ------------------------------------------------------------------ auto messages (801)
    /** Answers with the first reply rule whose keyword occurs in the message; the rule with an empty keyword is the fallback. */
    private Object autoMessage(Commands.Req r) {
        String key = r.str("key");
        Store.AutoReply hit = null, fallback = null;
        for (Store.AutoReply a : s.config.autoReplies) {
            if (empty(a.keyword)) { if (fallback == null) fallback = a; }
            else if (key.contains(a.keyword)) { hit = a; break; }
        }
        if (hit == null) hit = fallback;
        if (hit == null) throw err(NOT_FOUND, "暂无自动回复");
        return o("val", hit.reply.replace("{key}", key), "type", 1, "userBean", c.user(c.author(s.config.serviceUserId), r.me(), null));
    }

    // ------------------------------------------------------------------ web navigation entries
    private static JsonObject webNav(Store.WebNav w) { return o("id", w.id, "iconimg_url", w.iconimg_url, "url", w.url, "web_name", w.web_name); }

    private Object addWebNav(Commands.Req r) {
        String url = r.has("Url") ? r.str("Url") : r.str("url"), name = r.has("Web_name") ? r.str("Web_name") : r.str("web_name");
        if (empty(url)) throw err(INVALID, "请输入网址");
        Store.WebNav w = new Store.WebNav();
        w.id = s.newId(); w.userId = r.me().userId; w.url = url.trim(); w.createTime = Store.now();
        String host = "";
        try { URI u = URI.create(w.url); if (u.getHost() != null) { host = u.getHost(); w.iconimg_url = u.getScheme() + "://" + host + "/favicon.ico"; } }
        catch (Exception ignored) { }
        w.web_name = empty(name) ? (host.isEmpty() ? w.url : host) : name.trim();
        s.webNavs.add(w);
        return webNav(w);
    }

    private Object webNavs(Commands.Req r) {
        List<Store.WebNav> mine = new ArrayList<>();
        for (Store.WebNav w : s.webNavs) if (w.userId == r.me().userId) mine.add(w);
        return Util.arr(Util.page(mine, r.page(), r.size()), UserCommands::webNav);
    }

    private Object deleteWebNav(Commands.Req r) {
        int id = r.i("id", 0);
        if (!s.webNavs.removeIf(w -> w.id == id && w.userId == r.me().userId)) throw err(NOT_FOUND, "网址不存在");
        return o("id", id);
    }

    // ------------------------------------------------------------------ sign-in week and rewards
    /**
     * CODE_430: Monday..Sunday of this week with status 1 for the signed days; with sign=1 it first signs
     * the caller in for today (once a day, rewarded with that weekday's amount).
     */
    private Object signWeek(Commands.Req r) {
        Store.User me = r.me();
        LocalDate today = LocalDate.now();
        if (r.i("sign", 0) == 1) {
            if (me.signDays.contains(today.toString())) throw err(FORBIDDEN, "今天已经签到过了");
            me.signDays.add(today.toString());
            me.amount += reward(today.getDayOfWeek());
            me.rewardedTasks.add("sign@" + today);
        }
        JsonArray week = new JsonArray();
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            week.add(o("date", d.toString(), "name", names[i], "amount", reward(d.getDayOfWeek()), "status", me.signDays.contains(d.toString()) ? 1 : 0));
        }
        return week;
    }

    private int reward(DayOfWeek d) {
        List<Integer> a = s.config.signRewards;
        return a.size() >= 7 ? a.get(d.getValue() - 1) : 0;
    }

    /** CODE_431: task groups (daily, once) with each task's state computed from the store; newly done tasks pay out. */
    private Object rewards(Commands.Req r) {
        Store.User me = r.me();
        String today = LocalDate.now().toString();
        JsonArray groups = new JsonArray();
        for (int typ = 1; typ <= 2; typ++) {
            JsonArray items = new JsonArray();
            int done = 0;
            for (Store.Task t : s.config.tasks) {
                if (t.typ != typ) continue;
                boolean ok = taskDone(me, t.key, today);
                String mark = typ == 1 ? t.key + "@" + today : t.key;
                if (ok && !me.rewardedTasks.contains(mark)) { me.rewardedTasks.add(mark); me.amount += t.amount; }
                if (ok) done++;
                items.add(o("system_task_id", t.id, "amount", t.amount, "create_time", ok ? today : "", "icon", t.icon,
                        "key", t.key, "status", ok ? 1 : 0, "task_desc", t.desc, "task_name", t.name));
            }
            groups.add(o("typeName", typ == 1 ? "每日任务" : "新手任务", "num", done, "typ", typ, "list", items));
        }
        return groups;
    }

    private boolean taskDone(Store.User me, String key, String today) {
        switch (key) {
            case "sign": return me.signDays.contains(today);
            case "post": for (Store.Post p : s.posts) if (p.userId == me.userId && Util.date(p.createTime).equals(today)) return true; return false;
            case "comment": for (Store.Comment x : s.comments) if (x.userId == me.userId && Util.date(x.createTime).equals(today)) return true; return false;
            case "room": for (Store.Room x : s.rooms) if (x.ownerId == me.userId && Util.date(x.createTime).equals(today)) return true; return false;
            case "avatar": return !empty(me.headImg);
            case "phone": return !empty(me.phone);
            case "signature": return !empty(me.signature);
            default: return false;
        }
    }
}
