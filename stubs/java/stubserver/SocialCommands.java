// Stand-in for the app's backend server (NOT the real server): follows, fans, friends and friend
// requests, remarks, blocking, user search, online status, and notifications with unread counts.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Commands.FORBIDDEN;
import static stubserver.Commands.INVALID;
import static stubserver.Commands.NOT_FOUND;
import static stubserver.Commands.PUBLIC;
import static stubserver.Commands.WRITE;
import static stubserver.Util.err;
import static stubserver.Util.o;

final class SocialCommands {
    private final Commands c;
    private final Store s;

    SocialCommands(Commands c) {
        this.c = c;
        this.s = c.s;
        c.on(203, WRITE, r -> follow(r, r.i("status", 1)));
        c.on(435, WRITE, r -> follow(r, 1));
        c.on(110, PUBLIC, r -> followList(r, true));
        c.on(111, PUBLIC, r -> followList(r, false));
        c.on(301, WRITE, this::friendRequest);
        c.on(305, 0, this::applies);
        c.on(304, WRITE, this::answerRequest);
        c.on(433, WRITE, r -> { r.me().appliesSeenAt = Store.now(); return counts(r.me()); });
        c.on(302, 0, this::friends);
        c.on(303, WRITE, this::block);
        c.on(130, WRITE, this::note);
        c.on(116, PUBLIC, this::searchUsers);
        c.on(450, PUBLIC, this::online);
        // notifications
        c.on(220, 0, r -> counts(r.me()));
        c.on(432, 0, r -> counts(r.me()));
        c.on(221, WRITE, this::clearCounts);
        c.on(224, 0, r -> Util.arr(Util.page(notices(r.me(), "praise"), r.page(), r.size()), n -> c.praiseNotice(n, r.viewer)));
        c.on(427, 0, this::systemNotices);
    }

    // ------------------------------------------------------------------ follows
    /** status 1 follows, 0 unfollows; following sends the target a system notice. */
    private Object follow(Commands.Req r, int status) {
        Store.User me = r.me(), u = r.user("userId");
        if (u == me) throw err(INVALID, "不能关注自己");
        if (status == 1 && !s.follows(me.userId, u.userId)) {
            s.follows.add(new Store.Link(me.userId, u.userId, Store.now()));
            s.notify(u.userId, me.userId, "system", 2, 0, 0, "新粉丝", me.nickname + " 关注了你");
        } else if (status != 1) {
            s.follows.removeIf(l -> l.from == me.userId && l.to == u.userId);
        }
        return o("userId", u.userId, "attention", s.follows(me.userId, u.userId) ? 1 : 0);
    }

    /** attention = the users userId follows (110); otherwise the users following userId (111). Newest first. */
    private Object followList(Commands.Req r, boolean attention) {
        int uid = r.i("userId", r.viewer == null ? 0 : r.viewer.userId);
        if (s.user(uid) == null) throw err(NOT_FOUND, "用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Link l : s.follows) {
            if (attention && l.from == uid) out.add(0, c.caseFans(c.author(l.to), uid, l.to));
            if (!attention && l.to == uid) out.add(0, c.caseFans(c.author(l.from), l.from, uid));
        }
        return Util.arr(Util.page(out, r.page(), r.size()), x -> x);
    }

    // ------------------------------------------------------------------ friends
    private Object friendRequest(Commands.Req r) {
        Store.User me = r.me(), u = r.user("userId");
        if (u == me) throw err(INVALID, "不能添加自己");
        if (s.friends(me.userId, u.userId)) throw err(INVALID, "你们已经是好友了");
        if (s.blocked(u.userId, me.userId)) throw err(FORBIDDEN, "对方拒绝了你的好友申请");
        for (Store.FriendRequest q : s.friendRequests)      // they asked me first: this makes us friends
            if (q.from == u.userId && q.to == me.userId && q.status == 0) { accept(q); return o("id", q.id, "status", 1); }
        Store.FriendRequest q = null;
        for (Store.FriendRequest x : s.friendRequests) if (x.from == me.userId && x.to == u.userId && x.status == 0) q = x;
        if (q == null) { q = new Store.FriendRequest(); q.id = s.newId(); q.from = me.userId; q.to = u.userId; s.friendRequests.add(q); }
        q.content = r.str("content");
        q.time = Store.now();
        return o("id", q.id, "status", 0);
    }

    private void accept(Store.FriendRequest q) {
        q.status = 1;
        if (!s.friends(q.from, q.to)) s.friends.add(new Store.Link(Math.min(q.from, q.to), Math.max(q.from, q.to), Store.now()));
        Store.Notice n = s.system(q.from, "好友申请", c.author(q.to).nickname + " 通过了你的好友申请");
        n.fromUserId = q.to;
    }

    /** Pending requests to me, newest first (UserApplyBean). */
    private Object applies(Commands.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.FriendRequest q : s.friendRequests) {
            if (q.to != r.me().userId || q.status != 0) continue;
            Store.User u = c.author(q.from);
            out.add(0, o("userId", u.userId, "headImg", u.headImg, "sex", u.sex, "nickname", u.nickname, "dCreateTime", q.time,
                    "vip_mode", u.vip_mode, "content", q.content));
        }
        return Util.arr(Util.page(out, r.page(), r.size()), x -> x);
    }

    /** status 1 accepts the pending request from userId, anything else refuses it. */
    private Object answerRequest(Commands.Req r) {
        int from = r.i("userId", 0), status = r.i("status", 0);
        for (Store.FriendRequest q : s.friendRequests) {
            if (q.from != from || q.to != r.me().userId || q.status != 0) continue;
            if (status == 1) accept(q); else q.status = 2;
            return o("userId", from, "status", q.status);
        }
        throw err(NOT_FOUND, "好友申请不存在");
    }

    private Object friends(Commands.Req r) {
        Store.User me = r.me();
        List<Store.User> out = new ArrayList<>();
        for (Store.Link l : s.friends) {
            int other = l.from == me.userId ? l.to : l.to == me.userId ? l.from : 0;
            if (other != 0 && s.user(other) != null) out.add(s.user(other));
        }
        return Util.arr(Util.page(out, r.page(), r.size()), u -> c.user(u, me, null));
    }

    /** Removes the friendship and blocks further requests from that user. */
    private Object block(Commands.Req r) {
        Store.User me = r.me(), u = r.user("userId");
        s.friends.removeIf(l -> (l.from == me.userId && l.to == u.userId) || (l.from == u.userId && l.to == me.userId));
        s.friendRequests.removeIf(q -> (q.from == me.userId && q.to == u.userId) || (q.from == u.userId && q.to == me.userId));
        if (!s.blocked(me.userId, u.userId)) s.blocks.add(new Store.Link(me.userId, u.userId, Store.now()));
        return o("userId", u.userId);
    }

    /** My remark on another user (UserBean.note / currentNote); empty removes it. */
    private Object note(Commands.Req r) {
        Store.User me = r.me(), u = r.user("id");
        String note = r.str("note").trim();
        if (note.isEmpty()) s.notes.remove(me.userId + ":" + u.userId);
        else s.notes.put(me.userId + ":" + u.userId, note);
        return o("userId", u.userId, "note", note);
    }

    /** Key matches nickname, user id or phone; age and sex filters apply when given. */
    private Object searchUsers(Commands.Req r) {
        String key = r.str("key").trim();
        int min = r.i("minage", 0), max = r.i("maxage", 0);
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : s.users) {
            if (r.viewer != null && u.userId == r.viewer.userId) continue;
            boolean hit = key.isEmpty() || Util.contains(u.nickname, key) || key.equals(String.valueOf(u.userId))
                    || key.equals(String.valueOf(u.cuteId)) || key.equals(u.phone);
            if (hit && Commands.ageSexOk(u, min, max, r.str("sex"))) out.add(0, u);
        }
        return Util.arr(Util.page(out, r.page(), r.size()), u -> c.user(u, r.viewer, null));
    }

    /** {"weiju<userId>": "online"|"offline"}: the chat user names the app looks up. */
    private Object online(Commands.Req r) {
        JsonObject map = new JsonObject();
        for (int id : r.ints("userIds")) {
            Store.User u = s.user(id);
            map.addProperty("weiju" + id, u != null && c.online(u) ? "online" : "offline");
        }
        return map;
    }

    // ------------------------------------------------------------------ notifications
    List<Store.Notice> notices(Store.User me, String... kinds) {
        List<Store.Notice> out = new ArrayList<>();
        for (Store.Notice n : s.notices)
            for (String k : kinds) if (n.toUserId == me.userId && n.kind.equals(k)) out.add(0, n);
        return out;
    }

    private int unread(Store.User me, String... kinds) {
        int n = 0;
        for (Store.Notice x : notices(me, kinds)) if (!x.read) n++;
        return n;
    }

    /** LikeCountBean: likeCount (praise), playCount (comments and replies), sysCount (system); plus applyCount. */
    private JsonObject counts(Store.User me) {
        int like = unread(me, "praise"), comment = unread(me, "comment", "reply"), sys = unread(me, "system"), apply = 0;
        for (Store.FriendRequest q : s.friendRequests) if (q.to == me.userId && q.status == 0 && q.time > me.appliesSeenAt) apply++;
        return o("likeCount", like, "playCount", comment, "commentCount", comment, "sysCount", sys, "applyCount", apply,
                "count", like + comment + sys + apply);
    }

    /** Keys likecount / commentCount / sysCount (value -1) mark those notices read. */
    private Object clearCounts(Commands.Req r) {
        Store.User me = r.me();
        if (r.has("likecount") || r.has("likeCount")) for (Store.Notice n : notices(me, "praise")) n.read = true;
        if (r.has("commentCount")) for (Store.Notice n : notices(me, "comment", "reply")) n.read = true;
        if (r.has("sysCount")) for (Store.Notice n : notices(me, "system")) n.read = true;
        return counts(me);
    }

    /** SystemNotifyBean list, newest first. */
    private Object systemNotices(Commands.Req r) {
        return Util.arr(Util.page(notices(r.me(), "system"), r.page(), r.size()), n -> {
            Store.User from = c.author(n.fromUserId);
            return o("id", n.id, "title", n.title, "content", n.content, "icon", from.headImg, "sUserId", n.fromUserId,
                    "vip_mode", from.vip_mode, "typ", n.typ, "createTime", n.createTime, "read", n.read);
        });
    }
}
