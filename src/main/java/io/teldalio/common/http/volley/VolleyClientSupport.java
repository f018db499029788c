/*
 * Holds the converter and queue that the converter-based clients share, and chooses which request
 * class carries a given body. The blocking and future clients both build their requests here.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import io.teldalio.common.http.Converter;

import java.lang.reflect.Type;
import java.util.Map;

abstract class VolleyClientSupport {
    protected Converter converter;
    protected RequestQueue queue;

    VolleyClientSupport(Converter converter, RequestQueue queue){
        this.converter = converter;
        this.queue = queue;
    }

    /**
     * Any FormBody body goes to FormBodyRequest. Everything else goes to JsonBodyRequest,
     * including a null body for GET, DELETE and HEAD. The same listener pair is passed straight
     * through.
     */
    protected <T> Request<T> createRequest(int method, String url, Map<String, String> headers, Object bodyObject,
                                           Type responseType, Response.Listener<T> listener, Response.ErrorListener errorListener){
        if(bodyObject instanceof FormBody){
            return new FormBodyRequest<T>(method, url, headers, (FormBody)bodyObject, listener, errorListener, responseType, converter);
        } else {
            return new JsonBodyRequest<T>(method, url, headers, bodyObject, listener, errorListener, responseType, converter);
        }
    }

}
