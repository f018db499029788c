package io.teldalio.common.json;

/**
 * Captures the generic type of an anonymous subclass, as Gson's TypeToken does.
 */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
}
