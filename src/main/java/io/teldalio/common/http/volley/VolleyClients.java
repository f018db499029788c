/*
 * Factory that builds each kind of Volley-backed client. Subclasses supply the converter, the
 * request queue and the bitmap cache. The getters are called again for each new client, so a
 * subclass decides whether clients share one queue or converter. A process-wide cookie store is
 * installed the first time the class loads, so HTTP connections that consult the default
 * CookieHandler keep cookies between requests.
 */
package io.teldalio.common.http.volley;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import io.teldalio.common.http.BlockingClient;
import io.teldalio.common.http.ClientCreator;
import io.teldalio.common.http.Converter;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.FutureClient;
import io.teldalio.common.http.ImageClient;
import io.teldalio.common.http.ListenerClient;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

public abstract class VolleyClients implements ClientCreator{
    /**
     * Five minutes expressed in milliseconds, which is 300000.
     */
    public static final long DEFAULT_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

    static {
        // Only installs a CookieManager when none is present, so a handler the app has already set
        // is left alone.
        if(CookieHandler.getDefault() == null){
            CookieHandler.setDefault(new CookieManager());
        }
    }

    protected abstract Converter getDataConverter();
    protected abstract LruCache<String, Bitmap> getBitmapCache();
    protected abstract RequestQueue getRequestQueue();

    /**
     * Override to change how long blocking calls wait. Only the blocking client uses this value.
     */
    protected long getTimeout(){
        return DEFAULT_TIMEOUT;
    }

    @Override
    public BlockingClient newBlockingClient() {
        return new VolleyBlockingClient(getDataConverter(), getRequestQueue(), getTimeout());
    }

    @Override
    public FileClient newFileClient() {
        // File downloads write raw bytes, so this client gets only the queue and no converter.
        return new VolleyFileClient(getRequestQueue());
    }

    @Override
    public FutureClient newFutureClient() {
        return new VolleyFutureClient(getDataConverter(), getRequestQueue());
    }

    @Override
    public ImageClient newImageClient() {
        return new VolleyImageClient(getRequestQueue(), getBitmapCache());
    }

    @Override
    public ListenerClient newListenerClient() {
        return new VolleyListenerClient(getDataConverter(), getRequestQueue());
    }

    @Override
    public ListenerClient newListenerClientNoRetry() {
        // Zero retries with Volley's default timeout and backoff, so a failed attempt is reported
        // at once rather than resent.
        return new VolleyListenerClient(getDataConverter(), getRequestQueue(),
                new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

}
