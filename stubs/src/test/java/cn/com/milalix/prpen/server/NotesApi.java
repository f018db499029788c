package cn.com.milalix.prpen.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** The backend replacement's API for the recordings and the stickers (录音贴). */
public class NotesApi implements Api {
    @Override
    public JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user) {
        return null;
    }
}
