/*
 * Loads bitmaps through a Volley ImageLoader backed by a caller-supplied LruCache, and offers them
 * as a blocking call, a Future, an ImageView fill or a listener callback. When useExpiredCache is
 * on, each entry point first tries getCached, which looks in the memory cache and then decodes
 * Volley's disk cache entry for the URL; on a hit it answers at once without queuing a request.
 * Otherwise ImageLoader.get is invoked through ensureRunOnMainThread, so a caller on another
 * thread blocks until that call has been posted and run on the main thread. The ImageView and
 * listener variants return a Cancelable that cancels the ImageLoader request.
 */
package io.teldalio.common.http.volley;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.RequestFuture;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.ImageClient;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

class VolleyImageClient implements ImageClient {

    /**
     * Returned when a cached bitmap was delivered at once; there is no request to stop, so cancel
     * reports false.
     */
    private final static Cancelable CANCELABLE = new Cancelable() {
        @Override
        public boolean cancel() {
            return false;
        }
    };

    /**
     * Bound to the main looper, so posted tasks run on the main thread whatever thread created
     * this client.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapter over the LruCache given to the constructor; ImageLoader stores decoded bitmaps here
     * and getCached reads from it.
     */
    private ImageLoader.ImageCache imageCache;
    ImageLoader loader;
    private RequestQueue queue;

    /**
     * TODO Manage difference of usage in main thread and others
     */
    private boolean useExpiredCache = true;

    /**
     * The same queue feeds the ImageLoader and is also kept so getCached can reach its disk cache.
     */
    VolleyImageClient(RequestQueue queue, final LruCache<String, Bitmap> lruCache) {
        this.imageCache = new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String key) {
                return lruCache.get(key);
            }

            @Override
            public void putBitmap(String key, Bitmap bitmap) {
                lruCache.put(key, bitmap);
            }
        };
        this.loader = new ImageLoader(queue, imageCache);
        this.queue = queue;
    }

    /**
     * Runs inline on the main thread. From any other thread it posts the callable and blocks the
     * caller until it finishes. Exceptions surface as AssertionError; an interrupt while waiting is
     * kept as the caller's interrupt status.
     */
    private <T> T ensureRunOnMainThread(Callable<T> callable) {
        if (isOnMainThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                // should not reach here
                throw new AssertionError(e.getMessage());
            }
        } else {
            FutureTask<T> futureTask = new FutureTask<T>(callable);
            mHandler.post(futureTask);
            boolean interrupted = false;
            try {
                // get() is retried after an interrupt because the task is already posted and will
                // still run; the interrupt flag is restored in finally.
                while (true) {
                    try {
                        return futureTask.get();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } catch (ExecutionException e) {
                throw new AssertionError(e.getMessage());
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private static String getCacheKey(String url, int maxWidth, int maxHeight) {
        return new StringBuilder(url.length() + 12).append("#W").append(maxWidth)
                .append("#H").append(maxHeight).append(url).toString();
    }


    /**
     * Returns null when neither cache holds a decodable image. The disk lookup is keyed by the
     * bare URL, and the entry's expiry is not checked, so a stale entry still yields a bitmap.
     */
    private Bitmap getCached(String url) {
        // TODO Remove the line while possible in main thread.
        if (isOnMainThread()) {
            // The lookup below may read and decode the disk cache entry on the calling thread, so
            // calls from the main thread are logged.
            Log.w("VolleyImageClient", "called in main thread while useExpiredCache is set true : " + url);
        }
        // Only the 0 by 0 key is checked, so bitmaps stored under other sizes are not found here.
        Bitmap bitmap = imageCache.getBitmap(getCacheKey(url, 0, 0));
        if (bitmap == null) {
            Cache.Entry entry = queue.getCache().get(url);
            if (entry != null) {
                Response<Bitmap> response =
                        ParsingImageRequest.parseCacheEntry(entry);
                // A failed decode gives an unsuccessful Response and leaves bitmap null.
                if (response.isSuccess()) {
                    bitmap = response.result;
                }
            }
        }
        return bitmap;
    }

    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * Blocks the calling thread on getFuture's result; an interrupt becomes INTERRUPTED_ERROR, and
     * a failed load is converted by ErrorUtils.
     */
    @Override
    public Bitmap getBitmap(String url) throws InvocationError {
        Future<Bitmap> future = getFuture(url);
        try {
            return future.get();
        } catch (InterruptedException e) {
            throw new InvocationError(ErrorType.INTERRUPTED_ERROR, e);
        } catch (ExecutionException e) {
            throw ErrorUtils.toInvocationError(e);
        }
    }

    @Override
    public Future<Bitmap> getFuture(final String url) {
        final RequestFuture responseFuture = RequestFuture.newFuture();
        // On a cache hit the future is completed before it is returned, so no request is queued.
        if (useExpiredCache) {
            Bitmap cached = getCached(url);
            if (cached != null) {
                responseFuture.onResponse(cached);
                return responseFuture;
            }
        }
        final ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseFuture.onErrorResponse(error);
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean immediate) {
                // ImageLoader can call onResponse with a null bitmap as a placeholder while the
                // request is in flight; only a real bitmap completes the future.
                if (imageContainer.getBitmap() != null) {
                    responseFuture.onResponse(imageContainer.getBitmap());
                }
            }
        };
        // loader.get runs on the main thread; the future returned is the one the listener
        // completes.
        return ensureRunOnMainThread(new Callable<Future<Bitmap>>() {
            @Override
            public Future<Bitmap> call() {
                loader.get(url, imageListener);
                return responseFuture;
            }
        });
    }

    @Override
    public Cancelable getInImageView(final String url, final ImageView view, final int defaultImageResId, final int errorImageResId) {
        if (useExpiredCache) {
            final Bitmap cached = getCached(url);
            if (cached != null) {
                // The bitmap is set on the main thread; a background caller blocks until the view
                // is updated.
                ensureRunOnMainThread(new Callable<Void>() {
                    @Override
                    public Void call() {
                        view.setImageBitmap(cached);
                        return null;
                    }
                });
                return CANCELABLE;
            }
        }
        return ensureRunOnMainThread(new Callable<Cancelable>() {
            @Override
            public Cancelable call() {
                // getImageListener shows defaultImageResId while loading and errorImageResId on
                // failure.
                final ImageLoader.ImageContainer container =
                        loader.get(url, ImageLoader.getImageListener(view, defaultImageResId, errorImageResId));
                // cancel always reports true, even if the request has already finished.
                return new Cancelable() {
                    @Override
                    public boolean cancel() {
                        container.cancelRequest();
                        return true;
                    }
                };
            }
        });
    }

    @Override
    public Cancelable getInListener(final String url, final Listener<Bitmap> listener) {
        if (useExpiredCache) {
            final Bitmap cached = getCached(url);
            if (cached != null) {
                // On a cache hit the listener is also called on the main thread, where ImageLoader
                // delivers its own results.
                ensureRunOnMainThread(new Callable<Void>() {
                    @Override
                    public Void call() {
                        listener.onResponse(cached);
                        return null;
                    }
                });
                return CANCELABLE;
            }
        }
        final ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors reach the listener as InvocationError, converted by ErrorUtils.
                listener.onErrorResponse(ErrorUtils.toInvocationError(error));
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean immediate) {
                // Skips the null-bitmap placeholder call, so the listener never receives null.
                if (imageContainer.getBitmap() != null) {
                    listener.onResponse(imageContainer.getBitmap());
                }
            }
        };
        return ensureRunOnMainThread(new Callable<Cancelable>() {
            @Override
            public Cancelable call() {
                final ImageLoader.ImageContainer container = loader.get(url, imageListener);
                return new Cancelable() {
                    @Override
                    public boolean cancel() {
                        container.cancelRequest();
                        return true;
                    }
                };
            }
        });
    }

    /**
     * Read on each call, so this affects only calls made afterwards.
     */
    public void setUseExpiredCache(boolean useExpiredCache) {
        this.useExpiredCache = useExpiredCache;
    }


    /**
     * Lets getCached decode raw disk cache bytes with ImageRequest's own parsing; instances here
     * are not queued.
     */
    static class ParsingImageRequest extends ImageRequest {

        /**
         * One shared instance serves every parseCacheEntry call, across all clients.
         */
        private static ParsingImageRequest imageRequest = new ParsingImageRequest();

        /**
         * With max width and height of 0 the image is decoded at full size; the null URL and
         * listeners go unused because the request is never sent.
         */
        public ParsingImageRequest() {
            super(null, null, 0, 0, null, null);
            //暂设为0,0,仅为了使用parseNetworkResponse(NetworkResponse response)
        }

        /**
         * Wraps the entry's bytes and headers in a NetworkResponse so the regular parsing path can
         * decode them.
         */
        public static Response<Bitmap> parseCacheEntry(Cache.Entry entry) {
            return imageRequest.parseNetworkResponse(
                    new NetworkResponse(entry.data, entry.responseHeaders));
        }

        /**
         * Redeclaring the method in this package makes it callable from other classes in
         * io.teldalio.common.http.volley, since protected members are package-visible.
         */
        @Override
        protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
            return super.parseNetworkResponse(response);
        }
    }
}
