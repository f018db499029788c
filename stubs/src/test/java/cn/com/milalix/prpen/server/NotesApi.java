package cn.com.milalix.prpen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend replacement's API for the recordings and the stickers (录音贴), seeded by stubs/data/notes.json. */
public class NotesApi implements Api {
    private static final Pattern RECORD = Pattern.compile("api/record/(\\d+)(/info)?");
    private static final Pattern NOTES = Pattern.compile("api/record/recordnote/(used/)?(\\d+)/(\\d+/)?");
    private final JsonObject seed;
    private final JsonArray records, notes;

    public NotesApi() {
        File f = new File(new File(System.getProperty("prpen.seed", "stubs/data/backend.json")).getParentFile(), "notes.json");
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        records = seed.getAsJsonArray("records");
        notes = seed.getAsJsonArray("notes");
    }

    @Override
    public JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user) {
        long uid = user == null ? 0 : user.get("id").getAsLong();
        String filter = q.getOrDefault("filter", "");
        switch (method + " " + path) {
            case "GET api/resource/record/ranking": {
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("classify").entrySet()) {
                    JsonObject g = new JsonObject();
                    g.addProperty("code", c.getKey());
                    g.addProperty("title", c.getValue().getAsString());
                    g.add("records", page(server, q, r -> shared(r) && str(r, "type").equals(c.getKey()), null).getAsJsonArray("content"));
                    groups.add(g);
                }
                return server.ok(groups);
            }
            case "GET api/resource/record/classify": {
                String sort = q.getOrDefault("sortType", "1").equals("3") ? "downloadCount" : q.get("sortType").equals("4") ? "praiseCount" : "publishTime";
                return server.ok(page(server, q, r -> shared(r) && str(r, "type").equals(q.get("code")),
                        Comparator.comparing((JsonObject r) -> str(r, sort).isEmpty() ? "0" : str(r, sort), sort.equals("publishTime") ? Comparator.naturalOrder() : Comparator.comparingLong(Long::parseLong)).reversed()));
            }
            case "GET api/resource/record/search":
                return server.ok(page(server, q, r -> shared(r) && str(r, "name").contains(filter), null));
            default:
                break;
        }
        if (!path.startsWith("api/record") && !path.equals("api/user/record") && !path.equals("api/upload/record")) return null;
        Matcher m = RECORD.matcher(path), n = NOTES.matcher(path);
        if (user == null && !(m.matches() && method.equals("GET"))) return server.notLoggedIn();
        if (path.equals("api/user/record")) return server.ok(page(server, q, r -> owner(r) == uid, null));
        if (path.equals("api/upload/record")) return server.ok(new JsonPrimitive(server.baseUrl() + str(body, "file")));
        if (method.equals("POST") && path.equals("api/record")) {
            JsonObject r = body.deepCopy();
            long id = 0;
            for (JsonElement e : records) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            r.addProperty("id", id + 1);
            r.addProperty("userId", uid);
            r.addProperty("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            records.add(r);
            return server.ok(out(server, r));
        }
        if (m.matches()) {
            JsonObject r = find(records, Long.parseLong(m.group(1)));
            if (r == null) return BackendServer.envelope(1401, "录音不存在", JsonNull.INSTANCE);
            if (method.equals("GET")) return server.ok(out(server, r));
            if (owner(r) != uid) return BackendServer.envelope(1402, "不是你的录音", JsonNull.INSTANCE);
            if (method.equals("DELETE")) records.remove(r);
            else for (String k : new String[] {"name", "brief", "state"}) r.add(k, body.get(k));
            return server.ok(JsonNull.INSTANCE);
        }
        if (n.matches()) {
            long owner = Long.parseLong(n.group(2));
            if (n.group(3) != null) {
                JsonObject note = find(notes, Long.parseLong(n.group(3).replace("/", "")));
                return note == null || note.get("userId").getAsLong() != owner ? BackendServer.envelope(1403, "录音贴不存在", JsonNull.INSTANCE) : server.ok(note(server, note));
            }
            boolean used = n.group(1) != null;
            return server.ok(notes(server, q, e -> e.get("userId").getAsLong() == owner && (!used || e.has("bindResourceId"))));
        }
        switch (method + " " + path) {
            case "GET api/record/recordnoteuser/search":
                return server.ok(notes(server, q, e -> e.get("userId").getAsLong() == uid && e.has("bindResourceId")
                        && (str(e, "aliasname").contains(filter) || str(find(records, e.get("bindResourceId").getAsLong()), "name").contains(filter))));
            case "DELETE api/record/recordnote/delete": {
                JsonObject note = find(notes, Long.parseLong(q.get("id")));
                if (note == null || note.get("userId").getAsLong() != uid) return BackendServer.envelope(1403, "录音贴不存在", JsonNull.INSTANCE);
                for (String k : new String[] {"bindResourceId", "bindResourcetype", "bindUserId", "updateTime"}) note.remove(k);
                return server.ok(JsonNull.INSTANCE);
            }
            case "POST api/record/recordnote/resource/bind/batch": {
                for (JsonElement e : body.getAsJsonArray("array")) {
                    JsonObject b = e.getAsJsonObject(), r = find(records, b.get("bindResourceId").getAsLong());
                    long to = b.has("bindUserId") ? b.get("bindUserId").getAsLong() : -1;
                    JsonObject note = null;
                    for (JsonElement x : notes) {
                        if (x.getAsJsonObject().get("userId").getAsLong() == to && x.getAsJsonObject().get("oid").getAsInt() == b.get("oid").getAsInt()) note = x.getAsJsonObject();
                    }
                    if (note == null || r == null || to != uid) return BackendServer.envelope(1404, "无法绑定该录音贴", JsonNull.INSTANCE);
                    note.addProperty("bindResourceId", r.get("id").getAsLong());
                    note.addProperty("bindResourcetype", r.get("type").getAsInt());
                    note.addProperty("bindUserId", uid);
                    note.addProperty("updateTime", System.currentTimeMillis());
                }
                return server.ok(JsonNull.INSTANCE);
            }
            case "GET api/record/recordnote/resource/my":
            case "GET api/record/recordnote/resource/my/search": {
                JsonArray list = new JsonArray();
                for (JsonElement e : records) {
                    JsonObject r = e.getAsJsonObject(), o = new JsonObject();
                    if (owner(r) != uid || !str(r, "name").contains(filter)) continue;
                    o.addProperty("resourceId", r.get("id").getAsLong());
                    o.add("type", r.get("type"));
                    o.add("name", r.get("name"));
                    o.addProperty("userName", str(user, "name"));
                    try {
                        o.addProperty("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(r, "publishTime")).getTime());
                    } catch (java.text.ParseException x) {
                        throw new IllegalStateException(x);
                    }
                    list.add(o);
                }
                return server.ok(slice(list, q));
            }
            default:
                return null;
        }
    }

    private JsonObject notes(BackendServer server, Map<String, String> q, Predicate<JsonObject> keep) {
        JsonArray list = new JsonArray();
        for (JsonElement e : notes) if (keep.test(e.getAsJsonObject())) list.add(note(server, e.getAsJsonObject()));
        return slice(list, q);
    }

    private JsonObject note(BackendServer server, JsonObject note) {
        JsonObject o = note.deepCopy();
        if (o.has("bindResourceId")) {
            o.addProperty("bindResourceName", str(find(records, o.get("bindResourceId").getAsLong()), "name"));
            o.addProperty("bindUserName", str(userById(server, o.get("bindUserId").getAsLong()), "name"));
        }
        return o;
    }

    private JsonObject page(BackendServer server, Map<String, String> q, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : records) if (keep.test(e.getAsJsonObject())) hits.add(e.getAsJsonObject());
        hits.sort(order != null ? order : Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : hits) list.add(out(server, r));
        return slice(list, q);
    }

    private static JsonObject slice(JsonArray list, Map<String, String> q) {
        int from = Integer.parseInt(q.getOrDefault("from", "0")), max = Integer.parseInt(q.getOrDefault("max", "100"));
        JsonArray content = new JsonArray();
        for (int i = from; i < list.size() && i - from < max; i++) content.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("total", list.size());
        return o;
    }

    private JsonObject out(BackendServer server, JsonObject r) {
        JsonObject o = r.deepCopy(), u = userById(server, owner(r));
        server.absolute(o, "record");
        o.addProperty("audition", str(o, "record"));
        o.addProperty("userName", str(u, "name"));
        o.addProperty("publisher", str(u, "name"));
        o.addProperty("userAvatar", str(u, "avatar"));
        return server.absolute(o, "userAvatar");
    }

    private static JsonObject userById(BackendServer server, long id) {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static long owner(JsonObject r) {
        return r.get("userId").getAsLong();
    }

    private static boolean shared(JsonObject r) {
        return str(r, "state").equals("1");
    }

    private static String str(JsonObject o, String key) {
        return o == null ? "" : BackendServer.str(o, key);
    }
}
