/*
 * Callback-style HTTP contract: each verb call starts a request, hands the reply converted into
 * the given Type, or an InvocationError, to the Listener, and returns a Cancelable to abort it.
 * The verbs mirror the other clients, each with an overload adding headers, and only PATCH, POST
 * and PUT take a body. send accepts a prebuilt Request that carries its own method, URL, headers,
 * body, type and listener, and setRetryPolicy installs a Volley RetryPolicy on the client.
 */
package io.teldalio.common.http;

import com.android.volley.RetryPolicy;

import io.teldalio.common.Cancelable;

import java.lang.reflect.Type;
import java.util.Map;

public interface ListenerClient {
    <T> Cancelable delete(String url, Type type, Listener<T> listener);

    <T> Cancelable delete(String url, Map<String, String> headers, Type type, Listener<T> listener);

    <T> Cancelable get(String url, Type type, Listener<T> listener);

    <T> Cancelable get(String url, Map<String, String> headers, Type type, Listener<T> listener);

    <T> Cancelable head(String url, Type type, Listener<T> listener);

    <T> Cancelable head(String url, Map<String, String> headers, Type type, Listener<T> listener);

    <T> Cancelable patch(String url, Object body, Type type, Listener<T> listener);

    <T> Cancelable patch(String url, Map<String, String> headers, Object body, Type type, Listener<T> listener);

    <T> Cancelable post(String url, Object body, Type type, Listener<T> listener);

    <T> Cancelable post(String url, Map<String, String> headers, Object body, Type type, Listener<T> listener);

    <T> Cancelable put(String url, Object body, Type type, Listener<T> listener);

    <T> Cancelable put(String url, Map<String, String> headers, Object body, Type type, Listener<T> listener);

    Cancelable send(Request request);

    void setRetryPolicy(RetryPolicy retryPolicy);
}
