/*
 * Keeps a single AsyncRequest.Builder and forwards each setter to it, returning that builder so
 * calls can be chained on it directly. getAsyncRequest builds from whatever the builder holds at
 * that moment, so every setting meant for a request must be made before it is called.
 */
package cn.com.milalix.prpen.beans;

import cn.com.milalix.prpen.http.AsyncRequest;

import io.teldalio.common.http.Listener;

import java.lang.reflect.Type;
import java.util.Map;

public class MRequest {

    /**
     * The builder is package-private and created once per MRequest, so all settings made through
     * this wrapper or through the returned builder accumulate on the same object.
     */
    AsyncRequest.Builder builder = new AsyncRequest.Builder();

    public AsyncRequest.Builder addQueryParameter(String name, int value) {
        return builder.addQueryParameter(name, value);
    }

    public AsyncRequest.Builder addQueryParameter(String name, String value) {
        return builder.addQueryParameter(name, value);
    }

    public AsyncRequest.Builder addRequestHeaders(Map<String, String> map) {
        return builder.addRequestHeaders(map);
    }

    public AsyncRequest getAsyncRequest() {
        return builder.build();
    }

    public AsyncRequest.Builder setQueryParameters(Map<String, String> map) {
        return builder.setQueryParameters(map);
    }

    public AsyncRequest.Builder setRequestBody(Object body) {
        return builder.setRequestBody(body);
    }

    public AsyncRequest.Builder setRequestHeaders(Map<String, String> map) {
        return builder.setRequestHeaders(map);
    }

    public AsyncRequest.Builder setResponseListener(Listener<?> listener) {
        return builder.setResponseListener(listener);
    }

    public AsyncRequest.Builder setResponseType(Type type) {
        return builder.setResponseType(type);
    }

    public AsyncRequest.Builder setUrl(String url) {
        return builder.setUrl(url);
    }

}
