/*
 * Callback pair receiving either the converted reply or an InvocationError.
 */
package io.teldalio.common.http;

public interface Listener<T> {
    void onResponse(T response);

    void onErrorResponse(InvocationError error);
}
