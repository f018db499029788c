/*
 * Maps between JSON text and objects of a reflective Type.
 */
package io.teldalio.common.http;

import java.lang.reflect.Type;

public interface Converter {
    <T> T convertToObject(String json, Type type);

    String convertToString(Object object);
}
