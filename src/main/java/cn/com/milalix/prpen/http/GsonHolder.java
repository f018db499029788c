/*
 * Holds one shared Gson instance, built when the class loads, that every caller reaches through
 * getInstance().getGson(). The Gson has a custom rule for java.util.Date values.
 */
package cn.com.milalix.prpen.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonHolder {
    private static GsonHolder instance = new GsonHolder();
    private Gson gson = createGson();

    private GsonHolder() {

    }

    private Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // The Date adapter ignores the JSON element and returns null, so every Date field in
        // objects parsed by this Gson comes out null, whatever the JSON holds.
        builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
                return null;
            }
        });
        return builder.create();
    }

    public static GsonHolder getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
