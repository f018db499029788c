// Stand-in for Glide 3's volley-integration VolleyUrlLoader: Glide loads URLs through a Volley request queue.
package com.bumptech.glide.integration.volley;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class VolleyUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final RequestQueue requestQueue;

    public VolleyUrlLoader(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
        return new Fetcher(requestQueue, url);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final RequestQueue requestQueue;

        /**
         * Each Factory built here starts its own Volley queue, whereas the library's
         * Factory(Context) shares one static internal queue across factories.
         */
        public Factory(Context context) {
            requestQueue = Volley.newRequestQueue(context);
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new VolleyUrlLoader(requestQueue);
        }

        @Override
        public void teardown() {
        }
    }

    static class Fetcher implements DataFetcher<InputStream> {
        final RequestQueue queue;
        final GlideUrl url;
        volatile Request<byte[]> request;

        Fetcher(RequestQueue queue, GlideUrl url) {
            this.queue = queue;
            this.url = url;
        }

        @Override
        public InputStream loadData(final Priority priority) throws Exception {
            final RequestFuture<byte[]> future = RequestFuture.newFuture();
            request = new Request<byte[]>(Request.Method.GET, url.toStringUrl(), future) {
                @Override public Map<String, String> getHeaders() {
                    return url.getHeaders();
                }

                @Override public Request.Priority getPriority() {
                    switch (priority) {
                        case IMMEDIATE: return Request.Priority.IMMEDIATE;
                        case HIGH: return Request.Priority.HIGH;
                        case LOW: return Request.Priority.LOW;
                        default: return Request.Priority.NORMAL;
                    }
                }

                @Override protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                    return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                }

                @Override protected void deliverResponse(byte[] response) {
                    future.onResponse(response);
                }
            };
            future.setRequest(queue.add(request));
            return new ByteArrayInputStream(future.get());
        }

        @Override
        public void cleanup() {
        }

        @Override
        public String getId() {
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            Request<byte[]> r = request;
            if (r != null) r.cancel();
        }
    }
}
