/*
 * Serves the api/classes/ routes from an in-memory array of classes, read once from classes.json
 * in the folder of the prpen.seed file; changes are kept in memory and not written back. It
 * returns null for paths outside api/classes/ and requires a logged-in user for everything else.
 * Each path segment is URL-decoded, and the method plus segments choose the operation. Creator and
 * member checks come before any change, and each class view is filled with user names and phones
 * from the server's users data.
 */
package cn.com.milalix.prpen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/** The backend replacement's API for the classes (超级班牌), seeded by stubs/data/classes.json. */
public class ClassesApi implements Api {
    private final JsonArray classes;
    private final Random random = new Random();

    public ClassesApi() {
        File seed = new File(new File(System.getProperty("prpen.seed", "stubs/data/backend.json")).getParentFile(), "classes.json");
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            classes = new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("classes");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user) {
        if (!path.startsWith("api/classes/")) return null;
        if (user == null) return server.notLoggedIn();
        long uid = user.get("id").getAsLong();
        String[] seg = path.substring("api/classes/".length()).split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i]);
        String op = method + " " + seg[0] + (seg.length > 1 && !seg[0].equals("my") ? "/" : " " + (seg.length > 1 ? seg[1] : ""));
        switch (op) {
            case "GET my create": return page(server, q, c -> owner(c) == uid, uid);
            case "GET my join": return page(server, q, c -> member(c, uid) != null, uid);
            case "GET search ": return page(server, q, c -> str(c, "name").contains(q.getOrDefault("filter", "")), uid);
            case "POST add ": {
                JsonObject c = new JsonObject();
                long id = 0;
                for (JsonElement e : classes) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
                c.addProperty("id", id + 1);
                c.addProperty("createUserId", uid);
                c.add("members", new JsonArray());
                c.addProperty("password", newPassword());
                edit(c, body);
                if (str(c, "name").isEmpty()) return BackendServer.envelope(1301, "请输入班级名", JsonNull.INSTANCE);
                classes.add(c);
                return server.ok(JsonNull.INSTANCE);
            }
            case "POST join ": {
                JsonObject c = find(str(body, "classId"));
                if (c == null) return BackendServer.envelope(1302, "班级不存在", JsonNull.INSTANCE);
                if (owner(c) == uid || member(c, uid) != null) return BackendServer.envelope(1303, "你已在该班级中", JsonNull.INSTANCE);
                if (c.get("addMode").getAsInt() != 0 && !str(c, "password").equals(str(body, "password"))) {
                    return BackendServer.envelope(1304, "班级密码错误", JsonNull.INSTANCE);
                }
                JsonObject m = new JsonObject();
                m.addProperty("userId", uid);
                m.addProperty("joinTime", LocalDate.now().toString());
                c.getAsJsonArray("members").add(m);
                return server.ok(JsonNull.INSTANCE);
            }
            default:
                break;
        }
        boolean my = seg[0].equals("my");
        JsonObject c = find(seg[seg.length - (seg.length == 3 && !my ? 2 : 1)]);
        if (c == null) return BackendServer.envelope(1302, "班级不存在", JsonNull.INSTANCE);
        boolean owns = owner(c) == uid;
        if (method.equals("GET") && seg.length == 1) return server.ok(view(server, c, uid, false));
        if (method.equals("DELETE") && seg.length == 3) {
            JsonObject m = member(c, Long.parseLong(seg[2]));
            if (m == null) return BackendServer.envelope(1305, "该用户不在班级中", JsonNull.INSTANCE);
            if (!owns && m.get("userId").getAsLong() != uid) return BackendServer.envelope(1306, "只有班主任可以操作", JsonNull.INSTANCE);
            c.getAsJsonArray("members").remove(m);
            return server.ok(JsonNull.INSTANCE);
        }
        if (!owns) return BackendServer.envelope(1306, "只有班主任可以操作", JsonNull.INSTANCE);
        switch (method + " " + seg[0]) {
            case "GET my": return server.ok(view(server, c, uid, true));
            case "PUT my": edit(c, body); return server.ok(JsonNull.INSTANCE);
            case "GET password": c.addProperty("password", newPassword()); return server.ok(c.get("password"));
            case "DELETE delete": classes.remove(c); return server.ok(JsonNull.INSTANCE);
            default: return BackendServer.envelope(404, "未知接口: " + method + " " + path, JsonNull.INSTANCE);
        }
    }

    private JsonObject page(BackendServer server, Map<String, String> q, Predicate<JsonObject> keep, long uid) {
        JsonArray content = new JsonArray();
        int from = Integer.parseInt(q.getOrDefault("from", "0")), max = Integer.parseInt(q.getOrDefault("max", "20")), total = 0;
        for (JsonElement e : classes) {
            if (!keep.test(e.getAsJsonObject())) continue;
            if (total >= from && total < from + max) content.add(view(server, e.getAsJsonObject(), uid, false));
            total++;
        }
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("total", total);
        return server.ok(p);
    }

    /** The class as ClassInfo; the owner's view also carries the password. */
    private JsonObject view(BackendServer server, JsonObject c, long uid, boolean full) {
        JsonObject v = new JsonObject();
        for (String k : new String[] {"id", "name", "brief", "thumbnail", "addMode"}) v.add(k, c.get(k));
        JsonObject owner = userById(server, owner(c));
        v.addProperty("createUser", str(owner, "name"));
        v.addProperty("createUserMobile", str(owner, "phone"));
        v.addProperty("ismember", member(c, uid) != null ? 1 : 0);
        JsonArray users = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy(), u = userById(server, m.get("userId").getAsLong());
            m.addProperty("userName", str(u, "name"));
            m.addProperty("phone", str(u, "phone"));
            users.add(m);
        }
        v.addProperty("totalUser", users.size());
        v.add("classUsers", users);
        if (full) v.add("password", c.get("password"));
        return server.absolute(v, "thumbnail");
    }

    private static void edit(JsonObject c, JsonObject body) {
        for (String k : new String[] {"name", "brief", "thumbnail"}) c.addProperty(k, str(body, k));
        c.addProperty("addMode", body.has("addMode") ? body.get("addMode").getAsInt() : 0);
    }

    private String newPassword() {
        return String.format("%04d", random.nextInt(10000));
    }

    JsonObject find(String id) {
        for (JsonElement e : classes) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static long owner(JsonObject c) {
        return c.get("createUserId").getAsLong();
    }

    static JsonObject member(JsonObject c, long uid) {
        for (JsonElement e : c.getAsJsonArray("members")) if (e.getAsJsonObject().get("userId").getAsLong() == uid) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject userById(BackendServer server, long id) {
        for (JsonElement e : server.data().getAsJsonArray("users")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return BackendServer.str(o, key);
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(URLDecoder.decode(v, "UTF-8"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
