/*
 * Sends typed HTTP requests through a Volley RequestQueue and delivers results to a Listener
 * callback instead of blocking. Every verb method and send funnel into doRequest. doRequest wraps
 * the listener in a ListenerAdapter, builds the request with createRequest inherited from
 * VolleyClientSupport, applies the optional retry policy and queues the request. The verb
 * overloads differ only in the Volley method code and in whether headers and body are passed as
 * null. send first maps the request's own method enum to a Volley code.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Converter;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ListenerClient;

import java.lang.reflect.Type;
import java.util.Map;

class VolleyListenerClient extends VolleyClientSupport implements ListenerClient {

    /**
     * Null unless set, and then requests keep the retry policy createRequest gave them. Read on
     * each call, so a later setRetryPolicy changes only requests issued afterwards.
     */
    private RetryPolicy retryPolicy;

    VolleyListenerClient(Converter converter, RequestQueue volleyQueue) {
        super(converter, volleyQueue);
    }

    /**
     * Chains to the two-argument constructor, then stores the policy, which may be null.
     */
    VolleyListenerClient(Converter converter, RequestQueue volleyQueue, RetryPolicy retryPolicy) {
        this(converter, volleyQueue);
        this.retryPolicy = retryPolicy;
    }

    private <T> Cancelable doRequest(int method, String url,
                                     final Map<String, String> headers,
                                     Object requestBody,
                                     Type clazz,
                                     Listener<T> listener) {
        // One adapter serves as both the success and the error listener, so the caller's Listener
        // receives either the parsed value or an InvocationError.
        final CombinedListener<T> combinedListener = new ListenerAdapter<T>(listener);
        final Request<T> request =
                createRequest(method, url, headers, requestBody, clazz, combinedListener, combinedListener);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        queue.add(request);
        // cancel always returns true, whether or not the request was still pending.
        return new Cancelable() {
            @Override
            public boolean cancel() {
                request.cancel();
                return true;
            }
        };
    }

    /**
     * Returns null for any method not listed, and send reports that as invalid.
     */
    private Integer toVolleyMethod(io.teldalio.common.http.Request.Method method) {
        switch (method) {
            case HEAD:
                return com.android.volley.Request.Method.HEAD;
            case GET:
                return com.android.volley.Request.Method.GET;
            case DELETE:
                return com.android.volley.Request.Method.DELETE;
            case POST:
                return com.android.volley.Request.Method.POST;
            case PUT:
                return com.android.volley.Request.Method.PUT;
            case PATCH:
                return com.android.volley.Request.Method.PATCH;
        }
        return null;
    }

    @Override
    public <T> Cancelable delete(String url, Type clazz, Listener<T> listener) {
        // Forms without headers or body hand null for them to createRequest.
        return doRequest(com.android.volley.Request.Method.DELETE, url, null, null, clazz, listener);
    }

    @Override
    public <T> Cancelable delete(String url, Map<String, String> headers, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.DELETE, url, headers, null, clazz, listener);
    }

    @Override
    public <T> Cancelable get(String url, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.GET, url, null, null, clazz, listener);
    }

    @Override
    public <T> Cancelable get(String url, Map<String, String> headers, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.GET, url, headers, null, clazz, listener);
    }

    @Override
    public <T> Cancelable head(String url, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.HEAD, url, null, null, clazz, listener);
    }

    @Override
    public <T> Cancelable head(String url, Map<String, String> headers, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.HEAD, url, headers, null, clazz, listener);
    }

    /**
     * Verbs that carry a body pass requestBody unchanged to createRequest.
     */
    @Override
    public <T> Cancelable patch(String url, Object requestBody, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.PATCH, url, null, requestBody, clazz, listener);
    }

    @Override
    public <T> Cancelable patch(String url, Map<String, String> headers, Object requestBody, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.PATCH, url, headers, requestBody, clazz, listener);
    }

    @Override
    public <T> Cancelable post(String url, Object requestBody, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.POST, url, null, requestBody, clazz, listener);
    }

    @Override
    public <T> Cancelable post(String url, Map<String, String> headers, Object requestBody, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.POST, url, headers, requestBody, clazz, listener);
    }

    @Override
    public <T> Cancelable put(String url, Object requestBody, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.PUT, url, null, requestBody, clazz, listener);
    }

    @Override
    public <T> Cancelable put(String url, Map<String, String> headers, Object requestBody, Type clazz, Listener<T> listener) {
        return doRequest(com.android.volley.Request.Method.PUT, url, headers, requestBody, clazz, listener);
    }

    @Override
    public Cancelable send(io.teldalio.common.http.Request request) {
        // A null method is rejected before mapping, because switching on a null enum would throw a
        // NullPointerException with no message.
        if (request.getMethod() == null) {
            throw new NullPointerException("method of request must not be null!");
        }
        Integer volleyMethod = toVolleyMethod(request.getMethod());
        if (volleyMethod == null) {
            throw new RuntimeException("method of request is not valid!");
        }
        // Headers, body, response type and listener are taken from the request as they are.
        return doRequest(volleyMethod, request.getUrl(), request.getHeaders(), request.getRequestBody(),
                request.getResponseType(), request.getListener());
    }

    @Override
    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /**
     * Bridges Volley's callbacks to the library's Listener, converting VolleyError to
     * InvocationError through ErrorUtils.
     */
    static class ListenerAdapter<T> implements CombinedListener<T> {
        private Listener<T> adaptee;

        public ListenerAdapter(Listener<T> adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            adaptee.onErrorResponse(ErrorUtils.toInvocationError(error));
        }

        @Override
        public void onResponse(T response) {
            // Success values pass through unchanged.
            adaptee.onResponse(response);
        }
    }
}
