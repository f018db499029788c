/*
 * Adapts a Jackson ObjectMapper to the Converter interface. Jackson's checked exceptions are
 * wrapped as runtime exceptions, so callers see the same failure style as with the Gson converter.
 */
package io.teldalio.common.http.volley;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import io.teldalio.common.http.Converter;

import java.lang.reflect.Type;

public class JacksonConverter implements Converter {
    private ObjectMapper mapper;

    public JacksonConverter(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public <T> T convertToObject(String json, Type type) {
        try {
            // Converts the reflection Type into a Jackson JavaType so that generic parameters,
            // such as the element of List<Foo>, are kept during binding.
            final JavaType javaType = TypeFactory.defaultInstance().constructType(type);
            return mapper.readValue(json, javaType);
        } catch (Exception e) {
            // Wrapping keeps the interface free of checked exceptions. Inside a request,
            // ConverterRequest still reports the failure as a ParseError.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String convertToString(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
