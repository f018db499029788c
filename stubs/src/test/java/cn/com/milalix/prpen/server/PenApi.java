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
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.TreeSet;

/** The backend replacement's API for the pens, their content, player and downloads. */
public class PenApi implements Api {
    private static final String[] PRIVATE = {"owner", "joined", "bootSound", "resources", "playlist", "player", "downloads", "usage"};
    private final JsonObject data = load("pens.json"), catalogue = load("catalogue.json");
    private BackendServer server;

    private static JsonObject load(String name) {
        File f = new File(new File(System.getProperty("prpen.seed", "stubs/data/backend.json")).getParentFile(), name);
        if (!f.exists()) return null;
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pens' state: each pen with its owner (0 = waiting to be bound), content, player and downloads. */
    public JsonObject data() {
        return data;
    }

    @Override
    public synchronized JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user) {
        this.server = server;
        String[] s = path.split("/");
        boolean terminal = s.length > 2 && s[1].equals("terminal");
        if (!terminal && !path.equals("api/user/terminal") && !path.startsWith("api/useRecord/")) return null;
        if (user == null) return server.notLoggedIn();
        long uid = user.get("id").getAsLong();
        if (path.equals("api/user/terminal")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("pens")) if (owner(e) == uid) list.add(info(e.getAsJsonObject()));
            return server.ok(list);
        }
        if (path.startsWith("api/useRecord/")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("messages")) if (e.getAsJsonObject().get("userId").getAsLong() == uid) list.add(e);
            return server.ok(list);
        }
        if (path.equals("api/terminal/check")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("pens")) if (owner(e) == 0 && joined(e) == uid) list.add(info(e.getAsJsonObject()));
            return server.ok(list);
        }
        JsonArray items = body.has("array") ? body.getAsJsonArray("array") : null;
        JsonObject item = items != null && items.size() > 0 ? items.get(0).getAsJsonObject() : body;
        long id = s[2].matches("\\d+") ? Long.parseLong(s[2]) : path.startsWith("api/terminal/control/delete/boot/")
                ? Long.parseLong(decode(s[5])) : item.has("terminalId") ? item.get("terminalId").getAsLong() : -1;
        JsonObject pen = null;
        for (JsonElement e : data.getAsJsonArray("pens")) if (e.getAsJsonObject().get("id").getAsLong() == id) pen = e.getAsJsonObject();
        if (pen == null || owner(pen) != uid && !(owner(pen) == 0 && path.endsWith("/bind"))) {
            return BackendServer.envelope(3001, "点读笔不存在或未绑定", JsonNull.INSTANCE);
        }
        String tail = path.substring(path.indexOf('/', 4) + 1).replaceFirst("^\\d+(/|$)", "{id}$1").replaceFirst("/\\d+$", "");
        JsonObject player = pen.getAsJsonObject("player");
        JsonArray playlist = pen.getAsJsonArray("playlist"), resources = pen.getAsJsonArray("resources"), downloads = pen.getAsJsonArray("downloads");
        long rid = item.has("resourceId") ? item.get("resourceId").getAsLong() : 0;
        switch (tail) {
            case "{id}/bind":
                pen.addProperty("owner", uid);
                pen.addProperty("alias", BackendServer.str(body, "alias"));
                pen.addProperty("bindTime", LocalDate.now().toString());
                pen.addProperty("status", 1);
                return server.ok(info(pen));
            case "{id}/unbind":
                pen.addProperty("owner", 0);
                return server.ok(JsonNull.INSTANCE);
            case "{id}":
                return server.ok(info(pen));
            case "{id}/alias":
                pen.addProperty("alias", BackendServer.str(body, "alias"));
                return server.ok(JsonNull.INSTANCE);
            case "{id}/link/on":
            case "{id}/link/off":
                pen.addProperty("link", path.endsWith("on") ? 1 : 0);
                return server.ok(JsonNull.INSTANCE);
            case "control/delete/boot":
                pen.addProperty("bootSound", "default");
                return server.ok(JsonNull.INSTANCE);
            case "{id}/firm": {
                JsonObject latest = data.getAsJsonObject("latestFirm"), firm = new JsonObject();
                firm.addProperty("isNew", latest.get("version").getAsString().equals(BackendServer.str(pen, "firm")) ? 0 : 1);
                firm.addProperty("newVersion", BackendServer.str(latest, "version"));
                firm.addProperty("newContent", BackendServer.str(latest, "content"));
                return server.ok(firm);
            }
            case "control/upgrade":
                pen.addProperty("firm", data.getAsJsonObject("latestFirm").get("version").getAsString());
                return server.ok(JsonNull.INSTANCE);
            case "{id}/wifi":
                return server.ok(pen.get("wifi"));
            case "{id}/usage": {
                long before = Long.parseLong(q.get("timestamp"));
                int type = Integer.parseInt(q.get("type")), more = Integer.parseInt(q.get("more"));
                TreeSet<String> days = new TreeSet<>();
                for (JsonElement e : pen.getAsJsonArray("usage")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("type").getAsInt() == type && millis(u.get("date").getAsString()) < before) days.add(u.get("date").getAsString());
                }
                while (days.size() > more) days.pollFirst();
                JsonArray dates = new JsonArray();
                for (String day : days.descendingSet()) {
                    JsonObject d = new JsonObject();
                    JsonArray usages = new JsonArray();
                    for (JsonElement e : pen.getAsJsonArray("usage")) {
                        JsonObject u = e.getAsJsonObject();
                        if (u.get("type").getAsInt() == type && u.get("date").getAsString().equals(day)) usages.add(u);
                    }
                    d.addProperty("date", day);
                    d.add("usages", usages);
                    dates.add(d);
                }
                JsonObject usage = new JsonObject();
                usage.addProperty("timestamp", days.isEmpty() ? 0 : millis(days.first()));
                usage.add("dates", dates);
                return server.ok(usage);
            }
            case "{id}/resource": {
                String filter = q.getOrDefault("filter", "");
                JsonArray list = new JsonArray();
                for (JsonElement e : resources) {
                    JsonObject r = resource(pen, e.getAsLong(), 1);
                    if (r.get("type").getAsInt() / 100 == Integer.parseInt(q.get("type")) && r.get("name").getAsString().contains(filter)) list.add(r);
                }
                return server.ok(page(list, q));
            }
            case "control/delete": {
                JsonArray gone = new JsonArray();
                for (JsonElement e : items) {
                    long r = e.getAsJsonObject().get("resourceId").getAsLong();
                    if (indexOf(resources, r) >= 0) gone.add(resource(pen, resources.remove(indexOf(resources, r)).getAsLong(), 3));
                    if (indexOf(playlist, r) >= 0) playlist.remove(indexOf(playlist, r));
                }
                return server.ok(gone);
            }
            case "control/play":
            case "playlist/play":
                player.addProperty("resourceId", rid);
                player.addProperty("status", 1);
                return server.ok(JsonNull.INSTANCE);
            case "control/player": {
                String op = BackendServer.str(body, "operate");
                int at = indexOf(playlist, player.get("resourceId").getAsLong()), n = playlist.size();
                if (op.equals("next") || op.equals("previous")) {
                    int to = player.get("model").getAsInt() == 2 ? (int) (Math.random() * n) : (at + (op.equals("next") ? 1 : n - 1)) % n;
                    player.add("resourceId", playlist.get(to));
                }
                player.addProperty("status", op.equals("pause") ? 2 : 1);
                return server.ok(JsonNull.INSTANCE);
            }
            case "control/player/model":
                player.addProperty("model", body.get("model").getAsInt());
                return server.ok(JsonNull.INSTANCE);
            case "{id}/player/playing": {
                JsonObject r = resource(pen, player.get("resourceId").getAsLong(), player.get("status").getAsInt());
                r.add("model", player.get("model"));
                return server.ok(r);
            }
            case "{id}/playlist/query": {
                JsonArray list = new JsonArray();
                for (JsonElement e : playlist) {
                    list.add(resource(pen, e.getAsLong(), e.getAsLong() == player.get("resourceId").getAsLong() ? player.get("status").getAsInt() : 0));
                }
                return server.ok(page(list, null));
            }
            case "playlist/add":
                if (indexOf(playlist, rid) < 0) playlist.add(rid);
                return server.ok(JsonNull.INSTANCE);
            case "control/player/delete":
                playlist.remove(indexOf(playlist, rid));
                return server.ok(JsonNull.INSTANCE);
            case "control/player/first": {
                JsonArray moved = new JsonArray();
                moved.add(playlist.remove(indexOf(playlist, rid)));
                moved.addAll(playlist);
                pen.add("playlist", moved);
                return server.ok(JsonNull.INSTANCE);
            }
            case "control/download": {
                JsonArray added = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject d = e.getAsJsonObject();
                    long r = d.get("resourceId").getAsLong();
                    if (indexOf(resources, r) >= 0 || download(downloads, r) != null) {
                        return BackendServer.envelope(3002, "该资源已下载到笔中", JsonNull.INSTANCE);
                    }
                    JsonObject task = new JsonObject();
                    task.addProperty("resourceId", r);
                    task.add("oid", d.get("oid"));
                    task.add("type", d.get("type"));
                    task.addProperty("downloadedSize", 0);
                    task.addProperty("status", 0);
                    downloads.add(task);
                    added.add(resource(pen, r, 0));
                }
                return server.ok(added);
            }
            case "{id}/resource/download": {
                JsonArray list = new JsonArray();
                for (JsonElement e : downloads) list.add(task(pen, e.getAsJsonObject()));
                return server.ok(page(list, q));
            }
            case "{id}/progress/download": { // the pen fetches a quarter of the file each time its progress is asked for
                JsonObject d = download(downloads, Long.parseLong(q.get("resourceId")));
                if (d == null) return BackendServer.envelope(3003, "下载任务不存在", JsonNull.INSTANCE);
                long size = resource(pen, d.get("resourceId").getAsLong(), 0).get("size").getAsLong();
                d.addProperty("downloadedSize", Math.min(size, d.get("downloadedSize").getAsLong() + size / 4));
                d.addProperty("status", d.get("downloadedSize").getAsLong() < size ? 6 : 1);
                if (d.get("status").getAsInt() == 1) {
                    downloads.remove(d);
                    resources.add(d.get("resourceId"));
                }
                JsonObject p = task(pen, d);
                p.remove("name");
                p.remove("thumbnail");
                p.remove("type");
                return server.ok(p);
            }
            case "cancel/download":
            case "first/download": {
                JsonObject d = download(downloads, rid);
                if (d == null) return BackendServer.envelope(3003, "下载任务不存在", JsonNull.INSTANCE);
                downloads.remove(d);
                if (tail.startsWith("first")) {
                    JsonArray moved = new JsonArray();
                    moved.add(d);
                    moved.addAll(downloads);
                    pen.add("downloads", moved);
                }
                return server.ok(resource(pen, rid, tail.startsWith("first") ? d.get("status").getAsInt() : 3));
            }
            default:
                return BackendServer.envelope(404, "未知接口: " + method + " " + path, JsonNull.INSTANCE);
        }
    }

    /**
     * The pens on the phone's network: each Cooee datagram (ssid, password, userId) from the app's Wi-Fi set-up brings up a
     * new pen on that network, which then answers that user's check until it is bound.
     */
    public void listen(DatagramSocket socket) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (!socket.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(p);
                } catch (IOException e) {
                    return;
                }
                join(new JsonParser().parse(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private synchronized void join(JsonObject sent) {
        long uid = sent.get("userId").getAsLong(), id = 0;
        String ssid = BackendServer.str(sent, "ssid");
        for (JsonElement e : data.getAsJsonArray("pens")) {
            if (owner(e) == 0 && joined(e) == uid && ssid.equals(BackendServer.str(e.getAsJsonObject(), "alias"))) return;
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject pen = data.getAsJsonObject("newPen").deepCopy();
        pen.addProperty("id", ++id);
        pen.addProperty("joined", uid);
        pen.addProperty("sn", String.format("PR2026A%04d", id));
        pen.addProperty("alias", ssid);
        pen.addProperty("mac", String.format("A0:11:22:33:%02X:%02X", id / 256 % 256, id % 256));
        pen.addProperty("createTime", LocalDate.now().toString());
        data.getAsJsonArray("pens").add(pen);
        System.out.println("pen " + pen.get("sn").getAsString() + " joined Wi-Fi " + ssid + " for user " + uid);
    }

    private static long joined(JsonElement pen) {
        return pen.getAsJsonObject().has("joined") ? pen.getAsJsonObject().get("joined").getAsLong() : 0;
    }

    private static long owner(JsonElement pen) {
        return pen.getAsJsonObject().get("owner").getAsLong();
    }

    private static JsonObject info(JsonObject pen) {
        JsonObject o = pen.deepCopy();
        for (String k : PRIVATE) o.remove(k);
        return o;
    }

    /** A resource as the pen holds it (TerminalResourceInfo), named from the catalogue. */
    private JsonObject resource(JsonObject pen, long rid, int status) {
        JsonObject r = new JsonObject();
        if (catalogue != null && catalogue.has("resources")) {
            for (JsonElement e : catalogue.getAsJsonArray("resources")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsLong() != rid) continue;
                for (String k : new String[] {"type", "name", "size", "thumbnail"}) if (c.has(k)) r.add(k, c.get(k));
            }
        }
        r.addProperty("resourceId", rid);
        r.add("terminalId", pen.get("id"));
        r.addProperty("status", status);
        return server.absolute(r, "thumbnail");
    }

    /** A download task (DownloadInfo). */
    private JsonObject task(JsonObject pen, JsonObject d) {
        JsonObject t = resource(pen, d.get("resourceId").getAsLong(), d.get("status").getAsInt());
        t.add("oid", d.get("oid"));
        t.add("downloadedSize", d.get("downloadedSize"));
        return t;
    }

    private static JsonObject download(JsonArray downloads, long rid) {
        for (JsonElement e : downloads) if (e.getAsJsonObject().get("resourceId").getAsLong() == rid) return e.getAsJsonObject();
        return null;
    }

    private static int indexOf(JsonArray ids, long id) {
        for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsLong() == id) return i;
        return -1;
    }

    private static JsonObject page(JsonArray all, Map<String, String> q) {
        int from = q == null ? 0 : Integer.parseInt(q.get("from")), max = q == null ? all.size() : Integer.parseInt(q.get("max"));
        JsonArray content = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + max); i++) content.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("total", all.size());
        return o;
    }

    private static long millis(String day) {
        return LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(URLDecoder.decode(v, "UTF-8"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
