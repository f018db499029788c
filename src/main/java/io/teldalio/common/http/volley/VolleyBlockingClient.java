/*
 * Gives callers synchronous HTTP calls on top of an asynchronous Volley queue. Each verb method
 * queues a converter-based request and then blocks the calling thread on a RequestFuture until a
 * result arrives or the timeout ends. Every failure is raised as an InvocationError. Interruption,
 * timeout and request errors each map to their own ErrorType.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;

import io.teldalio.common.http.BlockingClient;
import io.teldalio.common.http.Converter;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.InvocationError;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class VolleyBlockingClient extends VolleyClientSupport implements BlockingClient{
    /**
     * Timeout in milliseconds for each call. VolleyClients supplies it, by default 300000 ms (five
     * minutes).
     */
    private long timeout;

    VolleyBlockingClient(Converter converter, RequestQueue queue, long timeout){
        super(converter, queue);
        this.timeout = timeout;
    }

    @Override
    public <T> T get(String url, Type type) throws InvocationError {
        // Each overload passes a Volley method code and nulls for the missing headers or body to
        // doRequest, which does all the work.
        return doRequest(Request.Method.GET, url, null, null, type);
    }

    @Override
    public <T> T get(String url, Map<String, String> headers, Type type) throws InvocationError {
        return doRequest(Request.Method.GET, url, headers, null, type);
    }

    @Override
    public <T> T post(String url, Object object, Type type) throws InvocationError {
        return doRequest(Request.Method.POST, url, null, object, type);
    }

    @Override
    public <T> T post(String url, Map<String, String> headers, Object object, Type type) throws InvocationError {
        return doRequest(Request.Method.POST, url, headers, object, type);
    }

    @Override
    public <T> T put(String url, Object object, Type type) throws InvocationError{
        return doRequest(Request.Method.PUT, url, null, object, type);
    }

    @Override
    public <T> T put(String url, Map<String, String> headers, Object object, Type type) throws InvocationError{
        return doRequest(Request.Method.PUT, url, headers, object, type);
    }

    @Override
    public <T> T delete(String url, Type type) throws InvocationError{
        return doRequest(Request.Method.DELETE, url, null, null, type);
    }

    @Override
    public <T> T delete(String url, Map<String, String> headers, Type type) throws InvocationError{
        return doRequest(Request.Method.DELETE, url, headers, null, type);
    }

    @Override
    public <T> T head(String url, Type type) throws InvocationError{
        return doRequest(Request.Method.HEAD, url, null, null, type);
    }

    @Override
    public <T> T head(String url, Map<String, String> headers, Type type) throws InvocationError{
        return doRequest(Request.Method.HEAD, url, headers, null, type);
    }

    @Override
    public <T> T patch(String url, Object object, Type type) throws InvocationError{
        return doRequest(Request.Method.PATCH, url, null, object, type);
    }

    @Override
    public <T> T patch(String url, Map<String, String> headers, Object object, Type type) throws InvocationError{
        return doRequest(Request.Method.PATCH, url, headers, object, type);
    }


    /**
     * Don't call this on the thread the queue delivers responses on. That thread would be blocked
     * waiting for its own delivery, so the call only ends when the timeout runs out.
     */
    private <T> T doRequest(int method, String url, Map<String, String> headers, Object requestBody, Type responseType) throws InvocationError {
        RequestFuture<T> future = RequestFuture.newFuture();
        // The future serves as both success and error listener, so whichever outcome Volley
        // delivers completes it.
        Request request = createRequest(method, url, headers, requestBody, responseType, future, future);
        // Linking the request before queueing lets a cancel on the future also cancel the Volley
        // request.
        future.setRequest(request);
        queue.add(request);

        try {
            // Waits at most timeout ms. A request still running after that is reported as
            // TIMEOUT_ERROR.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new InvocationError(ErrorType.INTERRUPTED_ERROR, e);
        } catch (TimeoutException e){
            throw new InvocationError(ErrorType.TIMEOUT_ERROR, e);
        } catch (ExecutionException e) {
            // Request failures come wrapped in ExecutionException, and ErrorUtils unwraps them to
            // classify the underlying VolleyError.
            throw ErrorUtils.toInvocationError(e);
        }
    }

}
