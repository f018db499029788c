/*
 * Implements file downloads as a Volley GET whose body is written straight to a destination file.
 * The caller's Listener receives the File, or an InvocationError translated by ErrorUtils.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.http.TaskController;

import java.io.File;
import java.lang.reflect.Type;

class VolleyFileClient implements FileClient {
    private RequestQueue queue;

    VolleyFileClient(RequestQueue queue){
        this.queue = queue;
    }

    @Override
    public void download(String url, File destFile, Listener<File> listener) {
        DownloadRequest request = new DownloadRequest(Request.Method.GET, url, listener, destFile);
        queue.add(request);
    }

    @Override
    public TaskController download(String downloadUrl, File destFilePath, ProgressListener<File> progressListener) {
        throw new UnsupportedOperationException("this method is not implemented yet!");
    }

    @Override
    public <T>Cancelable upload(String url, String fileParamName, File file, Type responseType, ProgressListener<T> progressListener){
        throw new UnsupportedOperationException("this method is not implemented yet!");
    }

    @Override
    public <T> void upload(String url, String fileParamName, File file, Type responseType, Listener<T> listener){
        throw new UnsupportedOperationException("this method is not implemented yet!");
    }

}
