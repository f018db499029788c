/*
 * Singleton that supplies the Volley client base with its parts: one Gson converter, a bitmap
 * cache of 32 entries and the queue from RequestQueueFactory.noCacheQueue, which is fetched again
 * on each call.
 */
package cn.com.milalix.prpen.http;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;

import io.teldalio.common.http.ClientCreator;
import io.teldalio.common.http.Converter;
import io.teldalio.common.http.volley.GsonConverter;
import io.teldalio.common.http.volley.VolleyClients;

public class HttpClientCreator extends VolleyClients {

    private static final HttpClientCreator creator = new HttpClientCreator();

    private final Converter converter = new GsonConverter(GsonHolder.getInstance().getGson());
    /**
     * sizeOf is not overridden, so LruCache counts entries and the limit is 32 bitmaps whatever
     * their byte size.
     */
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(32);

    public static ClientCreator getClientCreator() {
        return creator;
    }

    @Override
    protected Converter getDataConverter() {
        return converter;
    }

    @Override
    protected LruCache<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    @Override
    protected RequestQueue getRequestQueue() {
        return RequestQueueFactory.noCacheQueue();
    }
}
