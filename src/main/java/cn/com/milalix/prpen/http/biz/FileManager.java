/*
 * Uploads one file with progress callbacks. Every call builds a new single-threaded file client
 * from the given Context and returns the upload's Cancelable.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.http.AsyncRequest;
import cn.com.milalix.prpen.http.FileClientFactory;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;

public class FileManager {

    public static Cancelable upload(Context context, String path,
                                    String name, File src,
                                    ProgressListener<Response<String>> listener) {
        // Nothing caches the client, so concurrent uploads each get their own.
        return AsyncRequest.upload(FileClientFactory.createSingleThreadFileClient(context), path, name, src, true, listener);
    }

}
