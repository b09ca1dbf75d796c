// Stand-in for the chat cloud of the Hyphenate (Easemob) SDK (NOT the real service, which cannot be had): a small
// relay that the SDK stand-in in stubs/java/com/hyphenate talks to over HTTP, so that two users of the app can chat.
// Routed by StubServer: POST /im/<path>, JSON body, plain JSON answer {"code":0,"msg":"success","data":...}; error
// codes are the SDK's (202 wrong password, 203 user exists, 204 no such user, 201 not logged in, 600 no such group,
// 601 already in it, 602 not in it, 603 not allowed, 604 full).
//   register {username,password}      an IM account          login {username,password} -> {token,seq}
//   logout {token}                    send {token,message} -> {msgId,time}: to a user (unless that user blocks the
//                                     sender) or to the members of a group (not those who block it); the sender keeps
//                                     a copy (not of cmd messages)
//   poll {token,since}                -> {messages} stored after seq `since`, which now count as received
//   history {token,until}             -> {messages} stored up to seq `until`, and all this user sent
//   delete {token,conversation[,msgId]}  drops one message or a whole conversation from this user's copies
//   update {token,message}            replaces this user's copy of a message
//   group/create {token,name,desc,members,maxUsers,style} -> {groupId} (the creator owns it); group/join, group/leave
//   (not the owner), group/block {token,groupId}; group/add {token,groupId,members}; group/remove {token,groupId,
//   username} (owner only)
//   blacklist {token,op:add|remove|list,username} -> {users}
//   file/<name>  raw bytes -> {url}, served back by StubServer under /files/
// Everything is kept in <data>/chat.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRelay {

    static final class Group {
        String groupId, name = "", desc = "", owner, style = "";
        int maxUsers = 200;
        List<String> members = new ArrayList<>(), blocked = new ArrayList<>();
    }

    static final class Data {
        long seq, groupSeq;
        Map<String, String> passwords = new LinkedHashMap<>();      // username -> SHA-256 of the password
        Map<String, String> tokens = new LinkedHashMap<>();         // token -> username
        Map<String, Long> received = new LinkedHashMap<>();         // username -> last seq fetched
        Map<String, List<JsonObject>> boxes = new LinkedHashMap<>(); // username -> its copies of messages (with "seq")
        Map<String, Group> groups = new LinkedHashMap<>();
        Map<String, List<String>> blacklists = new LinkedHashMap<>();
    }

    private final File file, filesDir;
    private Data d;
    private boolean readOnly;   // the request changed nothing to save

    ChatRelay(File dataDir) throws IOException {
        file = new File(dataDir, "chat.json");
        filesDir = new File(dataDir, "files");
        d = file.isFile() ? Store.GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Data.class) : new Data();
    }

    synchronized JsonObject handle(String path, byte[] body, String base) throws IOException {
        try {
            if (path.startsWith("file/")) {
                String name = System.currentTimeMillis() + "_" + path.substring(5).replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(filesDir, name).toPath(), body);
                return Commands.ok(Util.o("url", base + "files/" + name));
            }
            JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            readOnly = false;
            JsonObject out = run(path, in);
            if (!readOnly) save();
            return Commands.ok(out);
        } catch (Util.ApiError e) {
            return Commands.fail(e.code, e.getMessage());
        }
    }

    private JsonObject run(String path, JsonObject in) {
        if (path.equals("register")) {
            String user = str(in, "username");
            if (user.isEmpty() || d.passwords.containsKey(user)) throw Util.err(203, "user already exist");
            d.passwords.put(user, Util.digest("SHA-256", str(in, "password")));
            return new JsonObject();
        }
        if (path.equals("login")) {
            String user = str(in, "username"), hash = d.passwords.get(user);
            if (hash == null) throw Util.err(204, "user not found");
            if (!hash.equals(Util.digest("SHA-256", str(in, "password")))) throw Util.err(202, "invalid password");
            String token = Util.randomHex(16);
            d.tokens.put(token, user);
            return Util.o("token", token, "seq", d.received.getOrDefault(user, 0L));
        }
        String me = d.tokens.get(str(in, "token"));
        if (me == null) throw Util.err(201, "user not login");
        switch (path) {
            case "logout":
                d.tokens.remove(str(in, "token"));
                return new JsonObject();
            case "send":
                return send(me, in.getAsJsonObject("message"));
            case "poll": {
                long since = in.get("since").getAsLong(), last = d.received.getOrDefault(me, 0L);
                JsonArray a = new JsonArray();
                for (JsonObject m : box(me)) if (seq(m) > since) { a.add(m); since = seq(m); }
                readOnly = since <= last;
                if (!readOnly) d.received.put(me, since);
                return Util.o("messages", a);
            }
            case "history": {
                long until = in.get("until").getAsLong();
                readOnly = true;
                JsonArray a = new JsonArray();
                for (JsonObject m : box(me)) if (seq(m) <= until || me.equals(str(m, "from"))) a.add(m);
                return Util.o("messages", a);
            }
            case "delete":
                box(me).removeIf(m -> conversationOf(me, m).equals(str(in, "conversation"))
                        && (!in.has("msgId") || str(m, "msgId").equals(str(in, "msgId"))));
                return new JsonObject();
            case "update": {
                JsonObject msg = in.getAsJsonObject("message");
                List<JsonObject> box = box(me);
                for (int i = 0; i < box.size(); i++)
                    if (str(box.get(i), "msgId").equals(str(msg, "msgId"))) { msg.addProperty("seq", seq(box.get(i))); box.set(i, msg); }
                return new JsonObject();
            }
            case "group/create": {
                Group g = new Group();
                g.groupId = String.valueOf(100000000000L + ++d.groupSeq);
                g.name = str(in, "name"); g.desc = str(in, "desc"); g.style = str(in, "style"); g.owner = me;
                g.maxUsers = in.has("maxUsers") ? in.get("maxUsers").getAsInt() : 200;
                g.members.add(me);
                for (JsonElement e : in.getAsJsonArray("members")) if (!g.members.contains(e.getAsString())) g.members.add(e.getAsString());
                d.groups.put(g.groupId, g);
                return Util.o("groupId", g.groupId);
            }
            case "group/join": {
                Group g = group(in);
                if (g.members.contains(me)) throw Util.err(601, "already in the group");
                if (g.members.size() >= g.maxUsers) throw Util.err(604, "the group is full");
                g.members.add(me);
                return new JsonObject();
            }
            case "group/leave": {
                Group g = member(group(in), me);
                if (me.equals(g.owner)) throw Util.err(603, "the owner cannot leave the group");
                g.members.remove(me);
                g.blocked.remove(me);
                return new JsonObject();
            }
            case "group/block": {
                Group g = member(group(in), me);
                if (!g.blocked.contains(me)) g.blocked.add(me);
                return new JsonObject();
            }
            case "group/add": {
                Group g = member(group(in), me);
                for (JsonElement e : in.getAsJsonArray("members")) {
                    if (g.members.size() >= g.maxUsers) throw Util.err(604, "the group is full");
                    if (!g.members.contains(e.getAsString())) g.members.add(e.getAsString());
                }
                return new JsonObject();
            }
            case "group/remove": {
                Group g = group(in);
                if (!me.equals(g.owner)) throw Util.err(603, "only the owner removes members");
                g.members.remove(str(in, "username"));
                return new JsonObject();
            }
            case "blacklist": {
                List<String> list = d.blacklists.computeIfAbsent(me, k -> new ArrayList<>());
                String user = str(in, "username"), op = str(in, "op");
                if (op.equals("add") && !list.contains(user)) list.add(user);
                if (op.equals("remove")) list.remove(user);
                return Util.o("users", list);
            }
            default:
                throw Util.err(404, "no such chat endpoint: " + path);
        }
    }

    private JsonObject send(String me, JsonObject msg) {
        long time = System.currentTimeMillis();
        msg.addProperty("from", me);
        msg.addProperty("time", time);
        String to = str(msg, "to");
        List<String> receivers = new ArrayList<>();
        if ("GroupChat".equals(str(msg, "chatType"))) {
            Group g = member(d.groups.get(to), me);
            for (String u : g.members) if (!u.equals(me) && !g.blocked.contains(u)) receivers.add(u);
        } else if (!d.blacklists.getOrDefault(to, new ArrayList<>()).contains(me)) {
            receivers.add(to);
        }
        if (!"CMD".equals(str(msg, "type"))) receivers.add(me);
        for (String u : receivers) {
            JsonObject copy = msg.deepCopy();
            copy.addProperty("seq", ++d.seq);
            box(u).add(copy);
        }
        return Util.o("msgId", str(msg, "msgId"), "time", time);
    }

    private Group group(JsonObject in) {
        Group g = d.groups.get(str(in, "groupId"));
        if (g == null) throw Util.err(600, "no such group");
        return g;
    }

    private static Group member(Group g, String me) {
        if (g == null) throw Util.err(600, "no such group");
        if (!g.members.contains(me)) throw Util.err(602, "not in the group");
        return g;
    }

    private List<JsonObject> box(String user) { return d.boxes.computeIfAbsent(user, k -> new ArrayList<>()); }

    /** The conversation a copy belongs to for its owner: the group, or the other user. */
    private static String conversationOf(String me, JsonObject m) {
        if ("GroupChat".equals(str(m, "chatType")) || !me.equals(str(m, "to"))) return str(m, "to");
        return str(m, "from");
    }

    private static long seq(JsonObject m) { return m.get("seq").getAsLong(); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void save() throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), Store.GSON.toJson(d).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
