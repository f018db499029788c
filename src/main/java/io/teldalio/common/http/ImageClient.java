/*
 * Loads bitmaps by URL four ways: blocking, as a Future, straight into an ImageView with
 * placeholder and error resource ids, or through a Listener.
 */
package io.teldalio.common.http;

import android.graphics.Bitmap;
import android.widget.ImageView;

import io.teldalio.common.Cancelable;

import java.util.concurrent.Future;

public interface ImageClient {
    Bitmap getBitmap(String url) throws InvocationError;

    Future<Bitmap> getFuture(String url);

    Cancelable getInImageView(String url, ImageView view, int defaultImageResId, int errorImageResId);

    Cancelable getInListener(String url, Listener<Bitmap> listener);
}
