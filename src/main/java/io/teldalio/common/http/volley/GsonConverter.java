/*
 * Adapts a Gson instance to the Converter interface. Passing the full Type lets generic targets
 * such as lists decode with their element type.
 */
package io.teldalio.common.http.volley;

import com.google.gson.Gson;

import io.teldalio.common.http.Converter;

import java.lang.reflect.Type;

public class GsonConverter implements Converter {
    private Gson gson;

    public GsonConverter(Gson gson){
        this.gson = gson;
    }

    @Override
    public <T> T convertToObject(String json, Type type) {
        // Gson's parse exceptions are unchecked and pass straight through. ConverterRequest turns
        // them into a ParseError.
        return gson.fromJson(json, type);
    }

    @Override
    public String convertToString(Object object) {
        return gson.toJson(object);
    }
}
