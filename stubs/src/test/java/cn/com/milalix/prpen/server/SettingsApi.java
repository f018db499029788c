package cn.com.milalix.prpen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.Map;

/** The backend replacement's API for the account settings and babies. */
public class SettingsApi implements Api {
    /** Each user's babies, keyed by user id (seeded by stubs/data/settings.json); kept in the server's data as "babies". */
    private final JsonObject babies;

    public SettingsApi() {
        File seed = new File(new File(System.getProperty("prpen.seed", "stubs/data/backend.json")).getParentFile(), "settings.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            babies = new JsonParser().parse(r).getAsJsonObject().getAsJsonObject("babies");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user) {
        String[] seg = path.split("/");
        boolean child = path.startsWith("api/child");
        if (!child && !path.matches("api/user/(name|password|address|avatar|child)|api/upload/avatar")) return null;
        if (user == null) return server.notLoggedIn();
        if (!server.data().has("babies")) server.data().add("babies", babies);
        String uid = user.get("id").getAsString();
        if (!babies.has(uid)) babies.add(uid, new JsonArray());
        JsonArray mine = babies.getAsJsonArray(uid);
        if (path.equals("api/user/password")) {
            if (!BackendServer.str(body, "oldpwd").equals(BackendServer.str(user, "password"))) {
                return BackendServer.envelope(1006, "原密码错误", JsonNull.INSTANCE);
            }
            user.addProperty("password", BackendServer.str(body, "newpwd"));
            return server.ok(JsonNull.INSTANCE);
        }
        if (path.equals("api/user/name") || path.equals("api/user/address")) {
            for (String k : path.endsWith("name") ? new String[] {"name"} : new String[] {"district", "address", "postcode", "parentName"}) {
                user.addProperty(k, BackendServer.str(body, k));
            }
            JsonObject u = user.deepCopy();
            u.remove("password");
            return server.ok(server.absolute(u, "avatar"));
        }
        if (path.equals("api/user/avatar")) user.add("avatar", body.get("file"));
        if (path.endsWith("/avatar") && !child) return server.ok(server.absolute(body.deepCopy(), "file").get("file"));
        if (path.equals("api/user/child")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine) list.add(shown(server, e.getAsJsonObject()));
            return server.ok(list);
        }
        if (path.equals("api/child") && method.equals("POST")) {
            long id = 0;
            for (Map.Entry<String, JsonElement> e : babies.entrySet()) {
                for (JsonElement b : e.getValue().getAsJsonArray()) id = Math.max(id, b.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", id + 1);
            for (String k : new String[] {"name", "sex", "birth", "avatar"}) b.add(k, body.get(k));
            mine.add(b);
            return server.ok(shown(server, b));
        }
        long id = Long.parseLong(decode(seg[2]));
        for (int i = 0; i < mine.size(); i++) {
            JsonObject b = mine.get(i).getAsJsonObject();
            if (b.get("id").getAsLong() != id) continue;
            if (seg.length == 3) {
                mine.remove(i);
                return server.ok(JsonNull.INSTANCE);
            }
            b.add(seg[3], body.get(seg[3].equals("avatar") ? "file" : seg[3]));
            return server.ok(seg[3].equals("avatar") ? shown(server, b).get("avatar") : shown(server, b));
        }
        return BackendServer.envelope(1007, "宝贝不存在", JsonNull.INSTANCE);
    }

    /** A baby as the app shows it: absolute avatar URL and the age in years. */
    private static JsonObject shown(BackendServer server, JsonObject b) {
        JsonObject o = b.deepCopy();
        int[] d = new int[3];
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(BackendServer.str(b, "birth"));
        for (int i = 0; i < 3 && m.find(); i++) d[i] = Integer.parseInt(m.group());
        if (d[0] > 0) o.addProperty("age", Period.between(LocalDate.of(d[0], d[1], d[2]), LocalDate.now()).getYears() + "岁");
        return server.absolute(o, "avatar");
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(URLDecoder.decode(v, "UTF-8"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
