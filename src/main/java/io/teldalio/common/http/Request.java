/*
 * One HTTP call described whole for ListenerClient.send: the verb, URL, optional headers and body,
 * the Type to convert the reply into, and the listener for the outcome. All fields are final and
 * set only in the constructor, but the headers map and body are kept by reference, so later
 * changes the caller makes to them stay visible.
 */
package io.teldalio.common.http;

import java.lang.reflect.Type;
import java.util.Map;

public class Request<T> {
    public enum Method {
        HEAD, GET, DELETE, POST, PUT, PATCH
    }

    private final Method method;
    private final String url;
    private final Map<String, String> headers;
    private final Object requestBody;
    private final Type responseType;
    private final Listener<T> listener;

    public Request(Method method, String url, Map<String, String> headers, Object requestBody,
                   Type responseType, Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.requestBody = requestBody;
        this.responseType = responseType;
        this.listener = listener;
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getRequestBody() {
        return requestBody;
    }

    public Type getResponseType() {
        return responseType;
    }

    public Listener<T> getListener() {
        return listener;
    }
}
