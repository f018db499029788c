/*
 * Gives callers asynchronous HTTP calls that return a Future. Each verb method builds a
 * converter-based request through VolleyClientSupport, links it to a RequestFuture and queues it.
 * The future is then returned without waiting. Unlike the blocking client, this applies no timeout
 * of its own, so callers choose how long to wait in Future.get. Failures come out of get as an
 * ExecutionException wrapping the VolleyError, and ErrorUtils.toInvocationError can translate them
 * into an InvocationError. Cancelling the returned future also cancels the linked request.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;

import io.teldalio.common.http.Converter;
import io.teldalio.common.http.FutureClient;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Future;

class VolleyFutureClient extends VolleyClientSupport implements FutureClient {

    VolleyFutureClient(Converter converter, RequestQueue queue){
        super(converter, queue);
    }

    @Override
    public <T> Future<T> get(String url, Type type) {
        return doRequest(Request.Method.GET, url, null, null, type);
    }

    @Override
    public <T> Future<T> get(String url, Map<String, String> headers, Type type) {
        return doRequest(Request.Method.GET, url, headers, null, type);
    }

    @Override
    public <T> Future<T> post(String url, Object object, Type type) {
        return doRequest(Request.Method.POST, url, null, object, type);
    }

    @Override
    public <T> Future<T> post(String url, Map<String, String> headers, Object object, Type type) {
        return doRequest(Request.Method.POST, url, headers, object, type);
    }

    @Override
    public <T> Future<T> put(String url, Object object, Type type) {
        return doRequest(Request.Method.PUT, url, null, object, type);
    }

    @Override
    public <T> Future<T> put(String url, Map<String, String> headers, Object object, Type type) {
        return doRequest(Request.Method.PUT, url, headers, object, type);
    }

    @Override
    public <T> Future<T> delete(String url, Type type) {
        return doRequest(Request.Method.DELETE, url, null, null, type);
    }

    @Override
    public <T> Future<T> delete(String url, Map<String, String> headers, Type type) {
        return doRequest(Request.Method.DELETE, url, headers, null, type);
    }

    @Override
    public <T> Future<T> head(String url, Type type) {
        return doRequest(Request.Method.HEAD, url, null, null, type);
    }

    @Override
    public <T> Future<T> head(String url, Map<String, String> headers, Type type) {
        return doRequest(Request.Method.HEAD, url, headers, null, type);
    }

    @Override
    public <T> Future<T> patch(String url, Object object, Type type) {
        return doRequest(Request.Method.PATCH, url, null, object, type);
    }

    @Override
    public <T> Future<T> patch(String url, Map<String, String> headers, Object object, Type type) {
        return doRequest(Request.Method.PATCH, url, headers, object, type);
    }


    /**
     * The future acts as both listeners, so either outcome completes it.
     */
    private <T> Future<T> doRequest(int method, String url, Map<String, String> headers, Object requestBody, Type responseType){
        RequestFuture<T> future = RequestFuture.newFuture();
        Request request = createRequest(method, url, headers, requestBody, responseType, future, future);
        // Set before queueing, so a cancel issued right after the call returns can still reach the
        // request.
        future.setRequest(request);
        queue.add(request);
        return future;
    }

}
