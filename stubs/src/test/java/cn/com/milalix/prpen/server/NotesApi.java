/*
 * Serves recording, sticker and shared-resource routes from the records and notes arrays, read
 * once from notes.json in the folder of the prpen.seed file; changes are kept in memory. The
 * shared-resource ranking, classify and search routes need no login. Other routes under
 * api/record, plus api/user/record and api/upload/record, need a user, except a GET of one
 * recording. Class roles are looked up through ClassesApi, bindings may point at CatalogueApi
 * resources, and user names come from the server's data. Lists are paged by from and max (default
 * 100) and report the full total.
 */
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

/**
 * The backend replacement's API for the recordings and the stickers (录音贴), seeded by stubs/data/notes.json.
 * A sticker belongs to a user ("userId") or to a class ("classId": bound by its creator, seen by its members);
 * its id is its number within its owner's run. Any recording or catalogue resource can be bound to it.
 */
public class NotesApi implements Api {
    private static final Pattern RECORD = Pattern.compile("api/record/(\\d+)(/info)?");
    private static final Pattern NOTES = Pattern.compile("api/record/(?:recordnote/(used/)?(classes/)?|(class)recordnote/)(\\d+)/(\\d+/?)?");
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
            byte[] file = server.upload(str(r, "record")); // the server knows the size of a file it holds
            if (file != null) r.addProperty("size", file.length);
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
            long owner = Long.parseLong(n.group(4));
            String key = n.group(2) != null || n.group(3) != null ? "classId" : "userId";
            if (key.equals("classId") && role(server, owner, uid) < 0) return BackendServer.envelope(1306, "不是该班级成员", JsonNull.INSTANCE);
            if (n.group(5) != null) {
                JsonObject note = note(Long.parseLong(n.group(5).replace("/", "")), key, owner);
                return note == null ? BackendServer.envelope(1403, "录音贴不存在", JsonNull.INSTANCE) : server.ok(note(server, note));
            }
            boolean used = n.group(1) != null;
            return server.ok(notes(server, q, e -> str(e, key).equals(String.valueOf(owner)) && (!used || e.has("bindResourceId"))));
        }
        switch (method + " " + path) {
            case "GET api/record/recordnoteuser/search":
                return server.ok(notes(server, q, e -> str(e, "userId").equals(String.valueOf(uid)) && e.has("bindResourceId")
                        && (str(e, "aliasname").contains(filter) || str(held(server, e.get("bindResourceId").getAsLong()), "name").contains(filter))));
            case "DELETE api/record/recordnote/delete": {
                boolean forClass = q.containsKey("classId");
                JsonObject note = note(Long.parseLong(q.get("id")), forClass ? "classId" : "userId", forClass ? Long.parseLong(q.get("classId")) : uid);
                if (note == null || forClass && role(server, note.get("classId").getAsLong(), uid) != 1) return BackendServer.envelope(1403, "录音贴不存在", JsonNull.INSTANCE);
                for (String k : new String[] {"bindResourceId", "bindResourcetype", "bindUserId", "updateTime"}) note.remove(k);
                return server.ok(JsonNull.INSTANCE);
            }
            case "POST api/record/recordnote/resource/bind/batch": {
                for (JsonElement e : body.getAsJsonArray("array")) {
                    JsonObject b = e.getAsJsonObject(), r = held(server, b.get("bindResourceId").getAsLong());
                    String key = b.has("classId") ? "classId" : "userId";
                    long to = b.has("classId") ? b.get("classId").getAsLong() : b.has("bindUserId") ? b.get("bindUserId").getAsLong() : -1;
                    JsonObject note = null;
                    for (JsonElement x : notes) {
                        if (str(x.getAsJsonObject(), key).equals(String.valueOf(to)) && x.getAsJsonObject().get("oid").getAsInt() == b.get("oid").getAsInt()) note = x.getAsJsonObject();
                    }
                    if (note == null || r == null || (key.equals("classId") ? role(server, to, uid) != 1 : to != uid)) return BackendServer.envelope(1404, "无法绑定该录音贴", JsonNull.INSTANCE);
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
            case "GET api/record/recordnote/resource/searchbylabel": {
                String code = q.getOrDefault("code", "");
                JsonArray list = new JsonArray();
                for (JsonObject r : server.api(CatalogueApi.class).stored()) {
                    if (r.get("type").getAsInt() / 100 != 2 || !str(r, "name").contains(filter)
                            || !r.getAsJsonArray("classify").toString().contains("\"" + code + "\"") && !code.isEmpty()) continue;
                    JsonObject o = new JsonObject();
                    o.add("resourceId", r.get("id"));
                    o.add("type", r.get("type"));
                    o.add("name", r.get("name"));
                    o.add("userName", r.get("publisher"));
                    o.addProperty("publishTime", java.time.LocalDate.parse(str(r, "publishTime")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                    list.add(o);
                }
                return server.ok(slice(list, q));
            }
            default:
                return null;
        }
    }

    /** The recording with this id as a resource (the app opens and comments on recordings as resources), or null. */
    public JsonObject asResource(BackendServer server, long id) {
        JsonObject r = find(records, id);
        if (r == null) return null;
        for (String k : new String[] {"commentCount", "favoriteCount", "praiseCount", "goodCommentPercent"}) if (!r.has(k)) r.addProperty(k, 0);
        if (!r.has("pictures")) r.add("pictures", new JsonArray());
        r.addProperty("audition", str(r, "record"));
        r.addProperty("publisher", str(userById(server, owner(r)), "name"));
        return r;
    }

    /** The recording or catalogue resource with this id, or null. */
    private JsonObject held(BackendServer server, long id) {
        JsonObject r = find(records, id);
        return r != null ? r : server.api(CatalogueApi.class).find(id);
    }

    /** The sticker numbered id in the run of the user or class (key "userId" or "classId") owner, or null. */
    private JsonObject note(long id, String key, long owner) {
        for (JsonElement e : notes) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() == id && str(o, key).equals(String.valueOf(owner))) return o;
        }
        return null;
    }

    /** 1 for the class's creator, 0 for a member, -1 for anyone else or no such class. */
    private static int role(BackendServer server, long cid, long uid) {
        JsonObject c = server.api(ClassesApi.class).find(String.valueOf(cid));
        return c == null ? -1 : c.get("createUserId").getAsLong() == uid ? 1 : ClassesApi.member(c, uid) != null ? 0 : -1;
    }

    private JsonObject notes(BackendServer server, Map<String, String> q, Predicate<JsonObject> keep) {
        JsonArray list = new JsonArray();
        for (JsonElement e : notes) if (keep.test(e.getAsJsonObject())) list.add(note(server, e.getAsJsonObject()));
        return slice(list, q);
    }

    private JsonObject note(BackendServer server, JsonObject note) {
        JsonObject o = note.deepCopy();
        if (o.has("bindResourceId")) {
            o.addProperty("bindResourceName", str(held(server, o.get("bindResourceId").getAsLong()), "name"));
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
