/*
 * Base Volley request that parses each response body with a pluggable Converter. Subclasses supply
 * the request body. This class handles the headers, delivery and parsing that they share.
 */
package io.teldalio.common.http.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import io.teldalio.common.http.Converter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * Takes the target Type at construction and decodes into it off the delivery thread, handing the
 * result to the success listener.
 */
abstract class ConverterRequest<T> extends Request<T> {
    private static final String KEY_OF_RESPONSE_CHARSET = "teldalio-response-charset";

    protected final Response.Listener<T> mListener;
    protected final Type responseType;
    protected final Converter converter;
    /**
     * Starts as an immutable empty map, so getHeaders and the charset lookup never see null when
     * the caller passes none.
     */
    protected Map<String, String> headers = Collections.emptyMap();


    public ConverterRequest(int method, String url, Response.ErrorListener errorListener, Map<String, String> headers,
                            Converter converter, Response.Listener<T> listener, Type responseType) {
        super(method, url, errorListener);
        // The converter is used on every response, so a missing one fails here at construction
        // rather than later on the network thread.
        if (converter == null) {
            throw new NullPointerException("converter is null");
        }
        if (headers != null) {
            this.headers = headers;
        }
        this.converter = converter;
        this.mListener = listener;
        this.responseType = responseType;
        // Turns off Volley's response cache for every converter-based request.
        setShouldCache(false);
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> parsedResponse;
        try {
            // The charset override is read from the request's own header map, so a caller can
            // force a decoding charset; the same map is what getHeaders returns.
            String charset = headers.get(KEY_OF_RESPONSE_CHARSET);
            if (charset == null) {
                // With no override, the charset comes from the response Content-Type, and Volley
                // falls back to its default when none is given.
                charset = HttpHeaderParser.parseCharset(response.headers);
            }
            String json = new String(response.data, charset);
            parsedResponse = Response.success(converter.<T>convertToObject(json, responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            parsedResponse = Response.error(new ParseError(e));
        }
        return parsedResponse;
    }
}
