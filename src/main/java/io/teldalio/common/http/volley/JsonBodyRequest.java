/*
 * Volley request that serialises an arbitrary object with the converter inherited from
 * ConverterRequest and sends it as a UTF-8 JSON body; headers, listeners and conversion of the
 * reply into the target Type are left to that superclass.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Response;

import io.teldalio.common.http.Converter;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Request whose body is the given object converted to JSON and sent as UTF-8.
 */
class JsonBodyRequest<T> extends ConverterRequest<T> {

    private Object mRequestBody;

    JsonBodyRequest(int method, String url, Map<String, String> headers, Object body, Response.Listener<T> listener, Response.ErrorListener errorListener, Type type, Converter converter) {
        super(method, url, errorListener, headers, converter, listener, type);
        this.mRequestBody = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body yields no payload bytes at all rather than the JSON text null.
        if (mRequestBody == null) {
            return null;
        }
        return converter.convertToString(mRequestBody).getBytes(Charset.forName("UTF-8"));
    }
}
