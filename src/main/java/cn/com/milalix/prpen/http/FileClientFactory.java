/*
 * Builds an HttpUrlFileClient over the app's cache directory, a single-thread executor and the
 * shared Gson converter.
 */
package cn.com.milalix.prpen.http;

import android.content.Context;

import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.download.HttpUrlFileClient;
import io.teldalio.common.http.volley.GsonConverter;

import java.util.concurrent.Executors;

public class FileClientFactory {

    public static FileClient createSingleThreadFileClient(Context context) {
        // Each call makes its own executor, so separate clients never share a thread.
        return new HttpUrlFileClient(context.getCacheDir(), Executors.newSingleThreadExecutor(),
                new GsonConverter(GsonHolder.getInstance().getGson()), null);
    }
}
