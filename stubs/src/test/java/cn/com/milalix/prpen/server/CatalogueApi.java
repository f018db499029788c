package cn.com.milalix.prpen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend replacement's API for the read and play catalogue (categories, resources, banners, albums, podcasters, comments, favourites, search). */
public class CatalogueApi implements Api {
    private static final Pattern RESOURCE = Pattern.compile("api/resource/(\\d+)/(comment|favorite|unfavorite|praise|-?\\d+)");
    private static final Pattern PODCAST = Pattern.compile("api/podcast/(\\d+)/resource(/album)?");
    private final JsonObject data;
    /** Per user id: the resource ids favourited ("f") and praised ("p"). */
    private final Map<String, Set<Long>> marks = new java.util.HashMap<>();

    public CatalogueApi() {
        File seed = new File(new File(System.getProperty("prpen.seed", "stubs/data/backend.json")).getAbsoluteFile().getParentFile(), "catalogue.json");
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user) {
        switch (path) {
            case "api/classify": {
                JsonArray out = new JsonArray();
                for (JsonObject c : list("categories")) if (BackendServer.str(c, "type").equals(q.get("type"))) out.add(c);
                return server.ok(out);
            }
            case "api/resource/classify": {
                String code = q.getOrDefault("code", "");
                return resources(server, q, user, r -> r.getAsJsonArray("classify").toString().contains("\"" + code + "\"")
                        || BackendServer.str(r, "publisherId").equals(code));
            }
            case "api/resource/read/ranking":
                return resources(server, q, user, r -> r.get("type").getAsInt() / 100 == 1);
            case "api/resource/search": {
                String code = q.getOrDefault("code", ""), filter = q.getOrDefault("filter", "");
                return resources(server, q, user, r -> String.valueOf(r.get("type").getAsInt() / 100).equals(code)
                        && (BackendServer.str(r, "name") + BackendServer.str(r, "author") + BackendServer.str(r, "publisher")).contains(filter));
            }
            case "api/podcast": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : list("podcasters")) {
                    if (!BackendServer.str(p, "name").contains(q.getOrDefault("filter", ""))) continue;
                    JsonObject c = absolute(server, p.deepCopy());
                    c.addProperty("resourceCount", count(r -> r.get("publisherId").getAsLong() == p.get("id").getAsLong()));
                    out.add(c);
                }
                return page(server, out, q);
            }
            case "api/album/qry/app":
                return albums(server, q, a -> a.get("parentId").getAsLong() == 0 && BackendServer.str(a, "name").contains(q.getOrDefault("filter", ""))
                        && (num(q, "userId", 0) == 0 || a.get("publisherId").getAsLong() == num(q, "userId", 0)));
            case "api/user/favorite":
                if (user == null) return server.notLoggedIn();
                if ("DELETE".equals(method)) {
                    for (long id : marks(user, "f")) find(id).addProperty("favoriteCount", find(id).get("favoriteCount").getAsLong() - 1);
                    marks(user, "f").clear();
                    return server.ok(JsonNull.INSTANCE);
                }
                return resources(server, q, user, r -> marks(user, "f").contains(r.get("id").getAsLong()) && r.get("type").getAsInt() / 100 == num(q, "type", 0));
            default:
                break;
        }
        if (path.startsWith("api/recommend/")) return recommend(server, Long.parseLong(path.substring(14)), user);
        if (path.startsWith("api/album/qry/app/son/")) {
            long id = Long.parseLong(path.substring(22));
            return albums(server, q, a -> a.get("parentId").getAsLong() == id);
        }
        Matcher m = PODCAST.matcher(path);
        if (m.matches()) {
            long id = Long.parseLong(m.group(1));
            boolean album = m.group(2) != null;
            Set<Long> ids = albumIds(id);
            return resources(server, q, user, r -> album ? r.has("albumInfo") && ids.contains(r.getAsJsonObject("albumInfo").get("id").getAsLong())
                    : r.get("publisherId").getAsLong() == id);
        }
        m = RESOURCE.matcher(path);
        if (!m.matches()) return null;
        long id = Long.parseLong(m.group(1));
        JsonObject r = find(id) != null ? find(id) : server.api(NotesApi.class).asResource(server, id);
        if (r == null) return BackendServer.envelope(404, "资源不存在", JsonNull.INSTANCE);
        switch (m.group(2)) {
            case "comment": {
                if ("GET".equals(method)) {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject c : list("comments")) if (c.get("resourceId").getAsLong() == id) out.add(0, server.absolute(c.deepCopy(), "userAvatar"));
                    return page(server, out, q);
                }
                if (user == null) return server.notLoggedIn();
                JsonObject c = new JsonObject();
                c.addProperty("resourceId", id);
                c.addProperty("content", BackendServer.str(body, "content"));
                c.addProperty("score", body.has("score") ? body.get("score").getAsInt() : 0);
                c.addProperty("userName", BackendServer.str(user, "name"));
                c.addProperty("userAvatar", BackendServer.str(user, "avatar"));
                c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                data.getAsJsonArray("comments").add(c);
                int all = 0, good = 0;
                for (JsonObject o : list("comments")) if (o.get("resourceId").getAsLong() == id) { all++; if (o.get("score").getAsInt() >= 4) good++; }
                r.addProperty("commentCount", all);
                r.addProperty("goodCommentPercent", good * 100 / all);
                return server.ok(JsonNull.INSTANCE);
            }
            case "favorite":
            case "unfavorite":
            case "praise": {
                if (user == null) return server.notLoggedIn();
                boolean praise = m.group(2).equals("praise"), add = !m.group(2).equals("unfavorite");
                Set<Long> set = marks(user, praise ? "p" : "f");
                String key = praise ? "praiseCount" : "favoriteCount";
                if (add ? set.add(id) : set.remove(id)) r.addProperty(key, r.get(key).getAsLong() + (add ? 1 : -1));
                return server.ok(JsonNull.INSTANCE);
            }
            default:
                return server.ok(onPen(server, resource(server, r, user), Long.parseLong(m.group(2)), user));
        }
    }

    /** A seeded banner (backend.json) with its pictures and resources, as the session user sees them. */
    private JsonObject recommend(BackendServer server, long id, JsonObject user) {
        for (JsonElement e : server.data().getAsJsonArray("recommend")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsLong() != id) continue;
            JsonObject c = server.absolute(b.deepCopy(), "banner");
            JsonArray pics = new JsonArray(), res = new JsonArray();
            for (JsonElement p : c.has("pictures") ? c.getAsJsonArray("pictures") : new JsonArray()) {
                JsonObject o = new JsonObject();
                o.add("p", p);
                pics.add(server.absolute(o, "p").get("p"));
            }
            for (JsonElement r : c.has("resourceIds") ? c.getAsJsonArray("resourceIds") : new JsonArray()) res.add(resource(server, find(r.getAsLong()), user));
            c.add("pictures", pics);
            c.add("resources", res);
            return server.ok(c);
        }
        return BackendServer.envelope(404, "推荐不存在", JsonNull.INSTANCE);
    }

    /**
     * Resource info c with the download state on the user's pen tid, from the pen's contents and download queue that PenApi
     * keeps: 1 on the pen, the queued task's status (0 waiting, 6 downloading) and size, else 7 (can be sent).
     */
    private static JsonObject onPen(BackendServer server, JsonObject c, long tid, JsonObject user) {
        long rid = c.get("id").getAsLong();
        c.addProperty("status", 7);
        c.addProperty("downloadedSize", 0);
        for (JsonElement e : server.api(PenApi.class).data().getAsJsonArray("pens")) {
            JsonObject pen = e.getAsJsonObject();
            if (pen.get("id").getAsLong() != tid || user == null || pen.get("owner").getAsLong() != user.get("id").getAsLong()) continue;
            for (JsonElement id : pen.getAsJsonArray("resources")) if (id.getAsLong() == rid) c.addProperty("status", 1);
            for (JsonElement d : pen.getAsJsonArray("downloads")) {
                if (d.getAsJsonObject().get("resourceId").getAsLong() != rid) continue;
                c.add("status", d.getAsJsonObject().get("status"));
                c.add("downloadedSize", d.getAsJsonObject().get("downloadedSize"));
            }
        }
        return c;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The catalogue's resources as held (NotesApi lists them as the stickers' audio library). */
    public List<JsonObject> stored() {
        return list("resources");
    }

    JsonObject find(long id) {
        for (JsonObject r : list("resources")) if (r.get("id").getAsLong() == id) return r;
        return null;
    }

    private Set<Long> marks(JsonObject user, String kind) {
        return marks.computeIfAbsent(kind + user.get("id").getAsLong(), k -> new HashSet<>());
    }

    /** The album id and its sub-albums' ids. */
    private Set<Long> albumIds(long id) {
        Set<Long> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject a : list("albums")) if (a.get("parentId").getAsLong() == id) ids.add(a.get("id").getAsLong());
        return ids;
    }

    private long count(Predicate<JsonObject> p) {
        return list("resources").stream().filter(p).count();
    }

    private static long num(Map<String, String> q, String key, long def) {
        try {
            return Long.parseLong(q.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject absolute(BackendServer server, JsonObject o) {
        return server.absolute(server.absolute(o, "avatar"), "thumbnail");
    }

    /** A resource as the session user sees it, with absolute URLs. */
    private JsonObject resource(BackendServer server, JsonObject r, JsonObject user) {
        JsonObject c = absolute(server, r.deepCopy());
        server.absolute(c, "audition");
        JsonArray pics = new JsonArray();
        for (JsonElement p : r.getAsJsonArray("pictures")) {
            JsonObject o = new JsonObject();
            o.add("p", p);
            pics.add(server.absolute(o, "p").get("p"));
        }
        c.add("pictures", pics);
        c.addProperty("hasFavorite", user != null && marks(user, "f").contains(r.get("id").getAsLong()) ? 1 : 0);
        c.addProperty("hasPraise", user != null && marks(user, "p").contains(r.get("id").getAsLong()) ? 1 : 0);
        return c;
    }

    /** Resources matching p and the age range, ordered by sortType (1 newest, 2 hottest, 3 downloads, 4 comments, 5 name), one page. */
    private JsonObject resources(BackendServer server, Map<String, String> q, JsonObject user, Predicate<JsonObject> p) {
        long from = num(q, "fromAge", 0), to = num(q, "toAge", 99);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list("resources")) {
            String[] ages = BackendServer.str(r, "ages").split("-");
            if (p.test(r) && (ages.length < 2 || Long.parseLong(ages[0]) <= to && Long.parseLong(ages[1]) >= from)) out.add(resource(server, r, user));
        }
        int sort = (int) num(q, "sortType", 1);
        Comparator<JsonObject> by = sort == 5 ? Comparator.comparing(r -> BackendServer.str(r, "name"))
                : Comparator.comparing(r -> sort == 1 ? BackendServer.str(r, "publishTime")
                : String.format("%012d", r.get(sort == 3 ? "downloadCount" : sort == 4 ? "commentCount" : "praiseCount").getAsLong()), Comparator.reverseOrder());
        out.sort(by);
        return page(server, out, q);
    }

    private JsonObject albums(BackendServer server, Map<String, String> q, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("albums")) {
            if (!p.test(a)) continue;
            JsonObject c = absolute(server, a.deepCopy());
            Set<Long> ids = albumIds(a.get("id").getAsLong());
            c.addProperty("resourceCount", count(r -> r.has("albumInfo") && ids.contains(r.getAsJsonObject("albumInfo").get("id").getAsLong())));
            out.add(c);
        }
        return page(server, out, q);
    }

    private static JsonObject page(BackendServer server, List<JsonObject> all, Map<String, String> q) {
        int from = (int) Math.max(0, Math.min(num(q, "from", 0), all.size()));
        int max = (int) Math.max(0, Math.min(num(q, "max", 20), all.size() - from));
        JsonArray content = new JsonArray();
        for (JsonObject o : all.subList(from, from + max)) content.add(o);
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("total", all.size());
        return server.ok(o);
    }
}
