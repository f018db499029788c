package cn.com.milalix.prpen.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** One area of the backend replacement's API. */
public interface Api {
    /**
     * Answers a request whose path (no leading slash, no query) belongs to this area, or returns null.
     * Query values arrive decoded in q; user is null without a valid session.
     */
    JsonObject handle(BackendServer server, String method, String path, Map<String, String> q, JsonObject body, JsonObject user);
}
