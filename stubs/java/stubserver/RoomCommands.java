// Stand-in for the app's backend server (NOT the real server): screening rooms. A user is in at most
// one room at a time (CODE_308 answers that room, roomId 0 when none); the room keeps its films, the
// current film (fId / mindex), speed and play position (payDuration), and its members in join order.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Commands.FORBIDDEN;
import static stubserver.Commands.INVALID;
import static stubserver.Commands.NOT_FOUND;
import static stubserver.Commands.PUBLIC;
import static stubserver.Commands.ROOM_FULL;
import static stubserver.Commands.ROOM_PWD;
import static stubserver.Commands.WRITE;
import static stubserver.Util.empty;
import static stubserver.Util.err;
import static stubserver.Util.o;

final class RoomCommands {
    private final Commands c;
    private final Store s;

    RoomCommands(Commands c) {
        this.c = c;
        this.s = c.s;
        c.on(306, WRITE, this::create);
        c.on(307, WRITE, this::enter);
        c.on(308, 0, r -> { Store.Room room = s.room(r.me().currentRoomId); return room == null ? Commands.noRoom() : c.roomInfo(room, r.me()); });
        c.on(309, WRITE, r -> { int id = r.me().currentRoomId; c.leaveRoom(r.me()); return o("roomId", id); });
        c.on(315, 0, this::members);
        c.on(316, PUBLIC, r -> list(r, false));
        c.on(360, PUBLIC, r -> list(r, true));
        c.on(319, WRITE, this::addFilmsOrSwitch);
        c.on(320, WRITE, this::removeFilm);
        c.on(322, WRITE, this::update);
        c.on(330, 0, r -> settings(r.me(), r.base));
        c.on(331, WRITE, this::updateSettings);
        c.on(349, WRITE, this::close);
        c.on(350, WRITE, this::kick);
        c.on(434, WRITE, this::share);
    }

    private Store.Room room(Commands.Req r, String key) {
        Store.Room room = s.room(r.i(key, r.viewer == null ? 0 : r.viewer.currentRoomId));
        if (room == null) throw err(NOT_FOUND, "房间不存在");
        return room;
    }

    private static void mustBeMember(Store.Room room, Store.User me) {
        if (room.ownerId != me.userId && !room.members.contains(me.userId)) throw err(FORBIDDEN, "你不在这个房间");
    }

    private static void join(Commands c, Store.Room room, Store.User u) {
        if (u.currentRoomId != room.roomId) c.leaveRoom(u);
        if (!room.members.contains(u.userId)) {
            if (u.userId == room.ownerId) room.members.add(0, u.userId); else room.members.add(u.userId);
        }
        u.currentRoomId = room.roomId;
    }

    // ------------------------------------------------------------------ create / enter / members / lists
    private Object create(Commands.Req r) {
        Store.User me = r.me();
        String name = r.str("roomName").trim();
        if (name.isEmpty()) name = defaultName(me);
        int people = r.i("peoplenum", 0);
        if (people < 0) throw err(INVALID, "房间人数不正确");
        Store.Room room = new Store.Room();
        room.roomId = s.nextRoomId++;
        room.ownerId = me.userId;
        room.roomName = name;
        room.pwd = r.str("roomPwd");
        room.img = r.str("img");
        room.resource = r.str("resource");
        room.peoplenum = people;
        room.groupid = r.has("groupid") ? r.str("groupid") : "0";
        room.playspeed = r.i("playspeed", 10);
        room.createTime = Store.now();
        s.rooms.add(room);
        join(c, room, me);
        me.roomSetting.room_name = room.roomName;
        me.roomSetting.pwd = room.pwd;
        me.roomSetting.img = room.img;
        me.roomSetting.playspeed = room.playspeed;
        return c.roomInfo(room, me);
    }

    /** Owner and members enter freely; others need the password (when set) and a free place (peoplenum > 0 limits). */
    private Object enter(Commands.Req r) {
        Store.User me = r.me();
        Store.Room room = room(r, "roomId");
        if (room.ownerId != me.userId && !room.members.contains(me.userId)) {
            if (!empty(room.pwd) && !room.pwd.equals(r.str("roomPwd"))) throw err(ROOM_PWD, "房间密码错误");
            if (room.peoplenum > 0 && room.members.size() >= room.peoplenum) throw err(ROOM_FULL, "房间人数已满");
        }
        join(c, room, me);
        return c.roomInfo(room, me);
    }

    private Object members(Commands.Req r) {
        Store.Room room = s.room(r.me().currentRoomId);
        JsonArray out = new JsonArray();
        if (room != null) for (int id : room.members) if (s.user(id) != null) out.add(c.user(s.user(id), r.me(), null));
        return out;
    }

    /**
     * 316 lists rooms by name, 360 searches name, owner nickname and room id. ispwd 0 = open rooms only,
     * 1 = rooms with a password only, other = all; num > 0 = that room size; minage/maxage/sex filter on the owner.
     */
    private Object list(Commands.Req r, boolean search) {
        String key = r.str("key").trim(), sex = r.str("sex");
        int ispwd = r.i("ispwd", 2), num = r.i("num", 0), min = r.i("minage", 0), max = r.i("maxage", 0);
        List<Store.Room> out = new ArrayList<>();
        for (Store.Room room : s.rooms) {
            Store.User owner = c.author(room.ownerId);
            boolean hit = key.isEmpty() || Util.contains(room.roomName, key)
                    || (search && (Util.contains(owner.nickname, key) || key.equals(String.valueOf(room.roomId))));
            if (!hit || (ispwd == 0 && !empty(room.pwd)) || (ispwd == 1 && empty(room.pwd))) continue;
            if ((num > 0 && room.peoplenum != num) || !Commands.ageSexOk(owner, min, max, sex)) continue;
            out.add(room);
        }
        out.sort((a, b) -> a.members.size() != b.members.size() ? b.members.size() - a.members.size() : Long.compare(b.createTime, a.createTime));
        return Util.arr(Util.page(out, r.page(), r.size()), room -> c.roomListItem(room, r.viewer));
    }

    // ------------------------------------------------------------------ films and playback
    /** 319 carries either a JSON array of films [{roomId,name,resource,oresource}] or {status} (the expandDisturb switch). */
    private Object addFilmsOrSwitch(Commands.Req r) {
        Store.User me = r.me();
        if (r.data != null && r.data.isJsonObject() && r.has("status")) {
            me.expandDisturb = r.i("status", 0);
            return o("expandDisturb", me.expandDisturb);
        }
        JsonArray films = r.data != null && r.data.isJsonArray() ? r.data.getAsJsonArray() : new JsonArray();
        if (r.data != null && r.data.isJsonObject()) films.add(r.data);
        if (films.size() == 0) throw err(INVALID, "没有要添加的影片");
        Store.Room room = null;
        for (JsonElement e : films) {
            Commands.Req f = new Commands.Req(c, e, me, r.token, r.base);
            Store.Room target = room(f, "roomId");
            mustBeMember(target, me);
            if (empty(f.str("resource"))) throw err(INVALID, "影片地址不能为空");
            room = target;
        }
        for (JsonElement e : films) {
            Commands.Req f = new Commands.Req(c, e, me, r.token, r.base);
            Store.Room target = room(f, "roomId");
            Store.Film film = new Store.Film();
            film.fId = s.newId();
            film.name = empty(f.str("name")) ? "影片" + (target.films.size() + 1) : f.str("name");
            film.resource = f.str("resource");
            film.oresource = f.str("oresource");
            film.img = f.str("img");
            film.duration = f.str("duration");
            film.createTime = Store.now();
            target.films.add(film);
            if (target.fId == 0) current(target, film);
        }
        return c.roomInfo(room, me);
    }

    private static void current(Store.Room room, Store.Film f) {
        room.fId = f == null ? 0 : f.fId;
        room.mindex = f == null ? 0 : room.films.indexOf(f);
        room.resource = f == null ? "" : f.resource;
        room.payDuration = "0";
    }

    private static Store.Film film(Store.Room room, int fId) {
        for (Store.Film f : room.films) if (f.fId == fId) return f;
        return null;
    }

    private Object removeFilm(Commands.Req r) {
        Store.Room room = room(r, "roomId");
        mustBeMember(room, r.me());
        Store.Film f = film(room, r.i("fId", 0));
        if (f == null) throw err(NOT_FOUND, "影片不存在");
        int at = room.films.indexOf(f);
        room.films.remove(f);
        if (room.fId == f.fId) current(room, room.films.isEmpty() ? null : room.films.get(Math.min(at, room.films.size() - 1)));
        else room.mindex = Math.max(0, room.films.indexOf(film(room, room.fId)));
        return c.roomInfo(room, r.me());
    }

    /**
     * 322: members change playback (fId or mindex switches the film, playspeed, payDuration = play position);
     * the owner may also change name, image, password, size and chat group.
     */
    private Object update(Commands.Req r) {
        Store.User me = r.me();
        Store.Room room = room(r, "roomId");
        mustBeMember(room, me);
        if (room.ownerId == me.userId) {
            if (r.has("roomName") && !r.str("roomName").trim().isEmpty()) room.roomName = r.str("roomName").trim();
            if (r.has("img")) room.img = r.str("img");
            if (r.has("roomPwd")) room.pwd = r.str("roomPwd");
            if (r.has("peoplenum")) room.peoplenum = Math.max(0, r.i("peoplenum", room.peoplenum));
            if (r.has("groupid")) room.groupid = r.str("groupid");
        }
        if (r.has("fId") && r.i("fId", 0) != room.fId) {
            Store.Film f = film(room, r.i("fId", 0));
            if (f == null) throw err(NOT_FOUND, "影片不存在");
            current(room, f);
        } else if (r.has("mindex") && r.i("mindex", 0) != room.mindex) {
            int i = r.i("mindex", 0);
            if (i < 0 || i >= room.films.size()) throw err(INVALID, "影片序号不正确");
            current(room, room.films.get(i));
        }
        if (r.has("playspeed")) room.playspeed = r.i("playspeed", room.playspeed);
        if (r.has("payDuration")) room.payDuration = String.valueOf(Math.max(0, (long) r.d("payDuration", 0)));
        return c.roomInfo(room, me);
    }

    // ------------------------------------------------------------------ settings, closing, kicking, sharing
    private Store.Room ownedRoom(Store.User me) {
        Store.Room cur = s.room(me.currentRoomId), last = null;
        if (cur != null && cur.ownerId == me.userId) return cur;
        for (Store.Room x : s.rooms) if (x.ownerId == me.userId) last = x;
        return last;
    }

    /** A user who never named a room gets one after the nickname. */
    private static String defaultName(Store.User me) { return me.nickname + "的放映厅"; }

    /**
     * RoomSettingBean: the caller's own room, or the defaults kept for the next room; a user who never
     * saved settings has the default name and one of the default covers this server serves.
     */
    private JsonObject settings(Store.User me, String base) {
        Store.Room room = ownedRoom(me);
        if (room != null) return o("id", room.roomId, "createTime", (int) room.createTime, "img", room.img, "playspeed", room.playspeed,
                "pwd", room.pwd, "room_name", room.roomName, "userId", me.userId);
        Store.RoomSetting d = me.roomSetting;
        String img = empty(d.img) ? base + "files/default_room_" + (me.userId % 4 + 1) + ".jpg" : d.img;
        return o("id", 0, "createTime", (int) d.createTime, "img", img, "playspeed", d.playspeed, "pwd", d.pwd,
                "room_name", empty(d.room_name) ? defaultName(me) : d.room_name, "userId", me.userId);
    }

    /** 331 (room_name, pwd, img, playspeed): updates the defaults and the caller's own room. */
    private Object updateSettings(Commands.Req r) {
        Store.User me = r.me();
        if (r.has("userId") && r.i("userId", 0) != me.userId) throw err(FORBIDDEN, "只能修改自己的房间");
        Store.RoomSetting d = me.roomSetting;
        if (r.has("room_name")) d.room_name = r.str("room_name").trim();
        if (r.has("pwd")) d.pwd = r.str("pwd");
        if (r.has("img")) d.img = r.str("img");
        if (r.has("playspeed")) d.playspeed = r.i("playspeed", d.playspeed);
        Store.Room room = ownedRoom(me);
        if (room != null) {
            if (!d.room_name.isEmpty()) room.roomName = d.room_name;
            room.pwd = d.pwd;
            room.img = d.img;
            room.playspeed = d.playspeed;
        }
        return settings(me, r.base);
    }

    static void close(Commands c, Store.Room room) {
        for (int id : room.members) {
            Store.User u = c.s.user(id);
            if (u != null && u.currentRoomId == room.roomId) u.currentRoomId = 0;
        }
        c.s.rooms.remove(room);
    }

    private Object close(Commands.Req r) {
        Store.Room room = room(r, "roomId");
        if (room.ownerId != r.me().userId && r.me().vip_mode != Commands.VIP) throw err(FORBIDDEN, "只有房主或会员可以关闭房间");
        close(c, room);
        return o("roomId", room.roomId);
    }

    /** 350: the owner removes a user from the room (the app's removeUserFromRoom). */
    private Object kick(Commands.Req r) {
        Store.Room room = room(r, "roomId");
        Store.User me = r.me(), u = r.user("userId");
        if (room.ownerId != me.userId) throw err(FORBIDDEN, "只有房主可以移出成员");
        if (u == me) throw err(INVALID, "不能移出自己");
        if (!room.members.remove(Integer.valueOf(u.userId))) throw err(NOT_FOUND, "该用户不在房间里");
        if (u.currentRoomId == room.roomId) u.currentRoomId = 0;
        s.system(u.userId, "房间通知", "你已被移出房间「" + room.roomName + "」");
        return o("roomId", room.roomId, "userId", u.userId);
    }

    private Object share(Commands.Req r) {
        Store.Room room = room(r, "roomId");
        if (empty(r.str("url"))) throw err(INVALID, "分享地址不能为空");
        Store.Share sh = new Store.Share();
        sh.id = s.newId(); sh.userId = r.me().userId; sh.roomId = room.roomId;
        sh.roomName = empty(r.str("roomName")) ? room.roomName : r.str("roomName");
        sh.url = r.str("url"); sh.time = Store.now();
        s.shares.add(sh);
        return o("id", sh.id, "roomId", sh.roomId, "url", sh.url);
    }
}
