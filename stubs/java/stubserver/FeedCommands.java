// Stand-in for the app's backend server (NOT the real server): posts ("dynamics"), their feeds and
// search, comments and replies, praise, topics, and reports. Feeds are newest first; private posts
// are shown to their author and the admin (user 28) only.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.Commands.FORBIDDEN;
import static stubserver.Commands.INVALID;
import static stubserver.Commands.NOT_FOUND;
import static stubserver.Commands.PUBLIC;
import static stubserver.Commands.WRITE;
import static stubserver.Util.empty;
import static stubserver.Util.err;
import static stubserver.Util.o;

final class FeedCommands {
    private final Commands c;
    private final Store s;

    FeedCommands(Commands c) {
        this.c = c;
        this.s = c.s;
        c.on(202, WRITE, this::publish);
        c.on(201, PUBLIC, r -> feed(r, p -> true));
        c.on(214, 0, r -> feed(r, p -> p.userId == r.me().userId || s.follows(r.me().userId, p.userId)));
        c.on(114, PUBLIC, r -> feed(r, p -> p.userId == r.i("userId", 0)));
        c.on(215, PUBLIC, r -> feed(r, p -> matches(p, r.str("searchContent"))));
        c.on(414, PUBLIC | WRITE, this::topicFeed);
        c.on(226, PUBLIC, r -> c.dynamic(visiblePost(r, "cId"), r.viewer, true));
        c.on(437, WRITE, r -> visibility(r, true));
        c.on(436, WRITE, r -> visibility(r, false));
        c.on(211, WRITE, this::deletePost);
        c.on(205, WRITE, this::praisePost);
        c.on(210, PUBLIC, this::praiseList);
        c.on(206, WRITE, this::comment);
        c.on(207, WRITE, this::deleteComment);
        c.on(209, PUBLIC, this::commentList);
        c.on(222, WRITE, this::praiseComment);
        c.on(412, PUBLIC, this::topics);
        c.on(901, WRITE, this::report);
    }

    private boolean visible(Store.Post p, Store.User viewer) { return !p.hidden || (viewer != null && (viewer.userId == p.userId || admin(viewer))); }

    private boolean admin(Store.User u) { return u.userId == s.config.serviceUserId; }

    private Store.Post visiblePost(Commands.Req r, String key) {
        Store.Post p = s.post(r.i(key, 0));
        if (p == null || !visible(p, r.viewer)) throw err(NOT_FOUND, "动态不存在或已删除");
        return p;
    }

    private Store.Post ownPost(Commands.Req r, String key) {
        Store.Post p = visiblePost(r, key);
        if (p.userId != r.me().userId && !admin(r.me())) throw err(FORBIDDEN, "只能操作自己的动态");
        return p;
    }

    // ------------------------------------------------------------------ posts and feeds
    /** 202: content, topicName, address, lat, lng, imgPath, smallImgPath, videoPath, videoWidth, videoHeight. */
    private Object publish(Commands.Req r) {
        Store.User me = r.me();
        Store.Post p = new Store.Post();
        p.content = r.str("content");
        p.imgPath = r.strs("imgPath");
        p.smallImgPath = r.has("smallImgPath") ? r.strs("smallImgPath") : new ArrayList<>(p.imgPath);
        p.videoPath = r.str("videoPath");
        if (p.content.trim().isEmpty() && p.imgPath.isEmpty() && p.videoPath.isEmpty()) throw err(INVALID, "发布内容不能为空");
        p.cId = s.newId();
        p.userId = me.userId;
        p.topicName = r.str("topicName").trim();
        p.address = r.str("address");
        p.lat = r.d("lat", 0);
        p.lng = r.d("lng", 0);
        p.videoWidth = r.i("videoWidth", 0);
        p.videoHeight = r.i("videoHeight", 0);
        p.createTime = Store.now();
        s.posts.add(p);
        if (!p.topicName.isEmpty() && s.topic(p.topicName) == null) {
            Store.Topic t = new Store.Topic();
            t.id = s.newId(); t.userId = me.userId; t.topicName = p.topicName; t.createTime = p.createTime;
            t.img = p.imgPath.isEmpty() ? "" : p.imgPath.get(0);
            s.topics.add(t);
        }
        return c.dynamic(p, me, false);
    }

    /** A feed of visible posts, newest first, with the author age (minAge/maxAge) and sex filters. */
    private Object feed(Commands.Req r, Predicate<Store.Post> keep) {
        int min = r.i("minAge", 0), max = r.i("maxAge", 0);
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : s.posts)
            if (visible(p, r.viewer) && keep.test(p) && Commands.ageSexOk(c.author(p.userId), min, max, r.str("sex"))) out.add(0, p);
        return Util.arr(Util.page(out, r.page(), r.size()), p -> c.dynamic(p, r.viewer, true));
    }

    private boolean matches(Store.Post p, String key) {
        return empty(key) || Util.contains(p.content, key) || Util.contains(p.topicName, key) || Util.contains(p.address, key)
                || Util.contains(c.author(p.userId).nickname, key);
    }

    private Object topicFeed(Commands.Req r) {
        String name = r.str("topicName").trim();
        Store.Topic t = s.topic(name);
        if (t == null) throw err(NOT_FOUND, "话题不存在");
        if (r.page() == 1) t.readNum++;
        return feed(r, p -> name.equals(p.topicName));
    }

    private Object visibility(Commands.Req r, boolean hidden) {
        Store.Post p = ownPost(r, "cid");
        p.hidden = hidden;
        return o("cId", p.cId, "isPrivate", hidden ? 1 : 0);
    }

    private Object deletePost(Commands.Req r) {
        Store.Post p = ownPost(r, "cId");
        s.posts.remove(p);
        s.comments.removeIf(x -> x.cId == p.cId);
        s.notices.removeIf(n -> n.cId == p.cId);
        return o("cId", p.cId);
    }

    // ------------------------------------------------------------------ praise
    /** 205: status 1 praises the post cId, 0 takes it back (typ 1 = post). */
    private Object praisePost(Commands.Req r) {
        Store.User me = r.me();
        Store.Post p = visiblePost(r, "cId");
        boolean on = r.i("status", 1) == 1;
        toggle(p.likes, me, on, p.userId, p.cId, 0, "赞了你的动态");
        return o("cId", p.cId, "likeNum", p.likes.size(), "isLike", on ? 1 : 0);
    }

    /** 222: status 1 praises the comment or reply ccId (typ 3). */
    private Object praiseComment(Commands.Req r) {
        Store.Comment x = s.comment(r.i("ccId", 0));
        if (x == null) throw err(NOT_FOUND, "评论不存在");
        boolean on = r.i("status", 1) == 1;
        toggle(x.likes, r.me(), on, x.userId, x.cId, x.ccId, "赞了你的评论");
        return o("ccId", x.ccId, "likeNum", x.likes.size(), "isLike", on ? 1 : 0);
    }

    private void toggle(List<Store.Like> likes, Store.User me, boolean on, int owner, int cId, int ccId, String text) {
        boolean had = likes.removeIf(l -> l.userId == me.userId);
        if (on) {
            likes.add(new Store.Like(me.userId, Store.now()));
            if (!had && owner != me.userId) s.notify(owner, me.userId, "praise", ccId == 0 ? 1 : 3, cId, ccId, "", text);
        } else {
            s.notices.removeIf(n -> n.kind.equals("praise") && n.fromUserId == me.userId && n.cId == cId && n.ccId == ccId);
        }
    }

    /** PraiseBean list of a post, newest first. */
    private Object praiseList(Commands.Req r) {
        Store.Post p = visiblePost(r, "cId");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Like l : p.likes) {
            Store.User u = c.author(l.userId);
            out.add(0, o("id", l.userId, "userId", u.userId, "cId", p.cId, "typ", 1, "createTime", l.time, "sex", u.sex,
                    "age", u.age, "lv", u.lv, "nickname", u.nickname, "headImg", u.headImg, "vipMode", u.vip_mode));
        }
        return Util.arr(Util.page(out, r.page(), r.size()), x -> x);
    }

    // ------------------------------------------------------------------ comments and replies
    /** 206: typ 1 comments on post cId, typ 3 replies to comment cId. Answers the new id (ccId). */
    private Object comment(Commands.Req r) {
        Store.User me = r.me();
        String text = r.str("content");
        if (text.trim().isEmpty()) throw err(INVALID, "评论内容不能为空");
        Store.Comment x = new Store.Comment();
        x.ccId = s.newId();
        if (r.i("typ", 1) == 3) {
            Store.Comment parent = s.comment(r.i("cId", 0));
            if (parent == null) throw err(NOT_FOUND, "评论不存在");
            if (parent.parentId != 0) parent = s.comment(parent.parentId);
            x.parentId = parent.ccId;
            x.cId = parent.cId;
            if (parent.userId != me.userId) s.notify(parent.userId, me.userId, "reply", 3, parent.cId, x.ccId, "", text);
        } else {
            Store.Post p = visiblePost(r, "cId");
            x.cId = p.cId;
            if (p.userId != me.userId) s.notify(p.userId, me.userId, "comment", 1, p.cId, x.ccId, "", text);
        }
        x.userId = me.userId;
        x.content = text;
        x.createTime = Store.now();
        s.comments.add(x);
        return x.ccId;
    }

    /** 207: the comment's author or the post's author deletes a comment or reply (with its replies). */
    private Object deleteComment(Commands.Req r) {
        Store.Comment x = s.comment(r.i("ccId", 0));
        if (x == null) throw err(NOT_FOUND, "评论不存在");
        Store.Post p = s.post(x.cId);
        if (x.userId != r.me().userId && (p == null || p.userId != r.me().userId)) throw err(FORBIDDEN, "只能删除自己的评论");
        s.comments.removeIf(y -> y.ccId == x.ccId || y.parentId == x.ccId);
        s.notices.removeIf(n -> n.ccId == x.ccId);
        return o("ccId", x.ccId);
    }

    /** 209: typ 1 = comments of post cId, typ 3 = replies to comment cId, typ 0 = my comment/reply notices. */
    private Object commentList(Commands.Req r) {
        int typ = r.i("typ", 1);
        if (typ == 0) {
            List<Store.Notice> mine = new ArrayList<>();
            for (Store.Notice n : s.notices)
                if (n.toUserId == r.me().userId && (n.kind.equals("comment") || n.kind.equals("reply"))) mine.add(0, n);
            return Util.arr(Util.page(mine, r.page(), r.size()), n -> c.praiseNotice(n, r.viewer));
        }
        List<Store.Comment> out;
        if (typ == 3) {
            if (s.comment(r.i("cId", 0)) == null) throw err(NOT_FOUND, "评论不存在");
            out = c.replies(r.i("cId", 0));
        } else {
            Store.Post p = visiblePost(r, "cId");
            out = new ArrayList<>();
            for (Store.Comment x : s.comments) if (x.cId == p.cId && x.parentId == 0) out.add(0, x);
        }
        return Util.arr(Util.page(out, r.page(), r.size()), x -> c.comm(x, r.viewer, typ != 3));
    }

    // ------------------------------------------------------------------ topics and reports
    /** TopicBean list; discussNum counts the public posts of the topic; isNew = created in the last 3 days. */
    private Object topics(Commands.Req r) {
        String key = r.str("key").trim();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Topic t : s.topics) {
            if (!key.isEmpty() && !Util.contains(t.topicName, key)) continue;
            int n = 0;
            for (Store.Post p : s.posts) if (!p.hidden && t.topicName.equals(p.topicName)) n++;
            out.add(o("id", t.id, "userId", t.userId, "topicName", t.topicName, "discussNum", n, "readNum", t.readNum, "img", t.img,
                    "isNew", Store.now() - t.createTime < 3 * 86400));
        }
        out.sort((a, b) -> b.get("discussNum").getAsInt() - a.get("discussNum").getAsInt());
        return Util.arr(Util.page(out, r.page(), r.size()), x -> x);
    }

    /** 901: idtyp 0 reports room "id", idtyp 1 user "id", idtyp 2 post "cId". */
    private Object report(Commands.Req r) {
        Store.User me = r.me();
        int idtyp = r.i("idtyp", 0), target;
        if (idtyp == 0) {
            target = r.i("id", 0);
            if (s.room(target) == null) throw err(NOT_FOUND, "房间不存在");
        } else if (idtyp == 1) {
            target = r.i("id", 0);
            if (s.user(target) == null) throw err(NOT_FOUND, "用户不存在");
        } else {
            target = r.i("cId", r.i("id", 0));
            if (s.post(target) == null) throw err(NOT_FOUND, "动态不存在或已删除");
        }
        Store.Report rep = new Store.Report();
        rep.id = s.newId(); rep.userId = me.userId; rep.idtyp = idtyp; rep.typ = r.i("typ", 0); rep.targetId = target; rep.time = Store.now();
        s.reports.add(rep);
        s.system(me.userId, "举报已收到", "感谢你的举报，我们会尽快核实处理。");
        return o("id", rep.id);
    }
}
