// Replacement for the app's backend (which cannot be had here): serves its HTTP API on 127.0.0.1 from
// in-memory state seeded by stubs/data/backend.json. The SMS gateway is not rebuilt: verify codes are printed.
package cn.com.milalix.prpen.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {
    public static final int NOT_LOGGED_IN = 2001;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Long> sessions = new HashMap<>();
    /** Sessions end after this much idle time, as a servlet container's do (30 min unless PRPEN_SESSION_SECONDS says). */
    private final long sessionMillis = Long.parseLong(System.getenv().getOrDefault("PRPEN_SESSION_SECONDS", "1800")) * 1000;
    private final Map<String, Long> lastSeen = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private DatagramSocket pens;
    /** The areas of the API beyond the account core, each answering its own paths. */
    private final Api[] apis = {new CatalogueApi(), new SettingsApi(), new ClassesApi(), new PenApi(), new NotesApi()};

    public BackendServer(Reader seed) {
        data = new JsonParser().parse(seed).getAsJsonObject();
    }

    public static BackendServer start(int port) throws IOException {
        File seed = new File(System.getProperty("prpen.seed", "stubs/data/backend.json"));
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            BackendServer s = new BackendServer(r);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            // the pens' Cooee listener: the same port number, over UDP
            s.pens = new DatagramSocket(new InetSocketAddress("127.0.0.1", s.http.getAddress().getPort()));
            s.api(PenApi.class).listen(s.pens);
            return s;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pens.close();
    }

    /** The code last "sent" by SMS to phone. */
    public String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    /** Forgets every session, as a server restart would. */
    public void dropSessions() {
        sessions.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(kv.substring(0, eq), decode(kv.substring(eq + 1)));
            }
        }
        byte[] bodyBytes = readAll(ex.getRequestBody());
        JsonObject body = null;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (bodyBytes.length > 0 && (ct == null || !ct.startsWith("multipart"))) {
            JsonElement e = new JsonParser().parse(new String(bodyBytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
            if (e.isJsonArray()) (body = new JsonObject()).add("array", e); // a list body arrives as "array"
        }
        if (bodyBytes.length > 0 && ct != null && ct.startsWith("multipart")) body = store(bodyBytes);
        if (path.startsWith("files/")) {
            // a seeded page or audio (every .mp3 is the one short tune) is served from the seed's files/ folder
            File own = new File(new File(System.getProperty("prpen.seed", "stubs/data/backend.json")).getParentFile(), path.endsWith(".mp3") ? "files/audio.mp3" : path);
            boolean seeded = !uploads.containsKey(path) && own.isFile();
            byte[] png = seeded ? Files.readAllBytes(own.toPath()) : uploads.containsKey(path) ? uploads.get(path) : placeholderPng();
            ex.getResponseHeaders().set("Content-Type", !seeded ? "image/png" : path.endsWith(".mp3") ? "audio/mpeg" : "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(png); }
            return;
        }
        JsonObject reply;
        try {
            reply = route(ex, ex.getRequestMethod(), path, query, body == null ? new JsonObject() : body);
        } catch (RuntimeException e) {
            reply = envelope(500, "服务器错误: " + e.getMessage(), JsonNull.INSTANCE);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    private JsonObject route(HttpExchange ex, String method, String path, Map<String, String> q, JsonObject body) {
        switch (path) {
            case "api/login/signin/app": {
                JsonObject u = userByPhone(str(body, "phone"));
                if (u == null || !str(body, "password").equals(str(u, "password"))) {
                    return envelope(1001, "手机号或密码错误", JsonNull.INSTANCE);
                }
                String sid = UUID.randomUUID().toString();
                sessions.put(sid, u.get("id").getAsLong());
                lastSeen.put(sid, System.currentTimeMillis());
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
                return ok(publicUser(u));
            }
            case "api/login/vericode": {
                String phone = str(body, "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                verifyCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": verify code " + code);
                return ok(JsonNull.INSTANCE);
            }
            case "api/login/register":
            case "api/login/password": {
                String phone = str(body, "phone");
                if (!str(body, "vericode").equals(verifyCodes.get(phone))) {
                    return envelope(1002, "验证码错误", JsonNull.INSTANCE);
                }
                JsonObject u = userByPhone(phone);
                boolean register = path.endsWith("register");
                if (register && u != null) return envelope(1003, "该手机号已注册", JsonNull.INSTANCE);
                if (!register && u == null) return envelope(1004, "该手机号未注册", JsonNull.INSTANCE);
                if (register) {
                    u = new JsonObject();
                    u.addProperty("id", nextId("users"));
                    u.addProperty("phone", phone);
                    u.addProperty("name", str(body, "name"));
                    data.getAsJsonArray("users").add(u);
                }
                u.addProperty("password", str(body, "password"));
                verifyCodes.remove(phone);
                return ok(JsonNull.INSTANCE);
            }
            case "api/recommend": {
                JsonArray list = data.getAsJsonArray("recommend").deepCopy();
                for (JsonElement e : list) absolute(absolute(e.getAsJsonObject(), "banner"), "url");
                return ok(list);
            }
            case "api/software/compare": {
                JsonObject info = data.getAsJsonObject("update").deepCopy();
                absolute(info, "document");
                info.addProperty("hasNew", info.get("newver").getAsString().equals(q.get("nowver")) ? 0 : 1);
                return ok(info);
            }
            default:
                break;
        }
        JsonObject user = sessionUser(ex);
        for (Api api : apis) {
            JsonObject reply = api.handle(this, method, path, q, body, user);
            if (reply != null) return reply;
        }
        if (user == null) return notLoggedIn();
        switch (path) {
            case "api/login/signout/app":
                sessions.remove(sessionId(ex));
                return ok(JsonNull.INSTANCE);
            case "api/user/detail":
                return ok(publicUser(user));
            case "api/feedback": {
                String content = str(body, "content");
                if (content.isEmpty()) return envelope(1005, "反馈内容不能为空", JsonNull.INSTANCE);
                JsonObject f = new JsonObject();
                f.addProperty("userId", user.get("id").getAsLong());
                f.addProperty("content", content);
                data.getAsJsonArray("feedback").add(f);
                return ok(JsonNull.INSTANCE);
            }
            default:
                return envelope(404, "未知接口: " + method + " " + path, JsonNull.INSTANCE);
        }
    }

    /** Keeps an upload's one file part; handlers find the path it is served under as "file" in the body. */
    private JsonObject store(byte[] multipart) {
        String s = new String(multipart, StandardCharsets.ISO_8859_1), path = "files/upload" + (uploads.size() + 1);
        uploads.put(path, java.util.Arrays.copyOfRange(multipart, s.indexOf("\r\n\r\n") + 4, s.lastIndexOf("\r\n--")));
        JsonObject o = new JsonObject();
        o.addProperty("file", path);
        return o;
    }

    /** The area handler of class c, for tests to read its state. */
    public <T extends Api> T api(Class<T> c) {
        for (Api a : apis) if (c.isInstance(a)) return c.cast(a);
        return null;
    }

    public JsonArray feedback() {
        return data.getAsJsonArray("feedback");
    }

    private JsonObject sessionUser(HttpExchange ex) {
        String sid = sessionId(ex);
        Long seen = lastSeen.put(sid, System.currentTimeMillis());
        if (seen != null && System.currentTimeMillis() - seen > sessionMillis && sessions.remove(sid) != null) {
            System.out.println("session " + sid + " expired");
        }
        Long id = sessions.get(sid);
        if (id == null) return null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String sessionId(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) return "";
        for (String c : cookies.split(";\\s*")) {
            if (c.startsWith("JSESSIONID=")) return c.substring("JSESSIONID=".length());
        }
        return "";
    }

    public JsonObject userByPhone(String phone) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (phone.equals(str(e.getAsJsonObject(), "phone"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject publicUser(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("password");
        return absolute(p, "avatar");
    }

    /** Images and files the server hands out are its own placeholders, as absolute URLs. */
    /** The bytes of the upload that this server keeps at url, or null. */
    public byte[] upload(String url) {
        return uploads.get(url.replace(baseUrl(), ""));
    }

    public JsonObject absolute(JsonObject o, String key) {
        String v = str(o, key);
        if (v.startsWith("files/")) o.addProperty(key, baseUrl() + v);
        return o;
    }

    private long nextId(String table) {
        long max = 0;
        for (JsonElement e : data.getAsJsonArray(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public JsonObject notLoggedIn() {
        return envelope(NOT_LOGGED_IN, "请先登录", JsonNull.INSTANCE);
    }

    /** The seeded state, changed in place as requests arrive. */
    public JsonObject data() {
        return data;
    }

    public JsonObject ok(JsonElement payload) {
        return envelope(0, "ok", payload);
    }

    public static JsonObject envelope(int code, String description, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("description", description);
        o.add("payload", payload);
        return o;
    }

    /** The client encodes every value twice (UrlFormatter), so it is decoded twice. */
    private static String decode(String v) {
        try {
            return URLDecoder.decode(URLDecoder.decode(v, "UTF-8"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static byte[] placeholderPng() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x2E9BD6));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
