/*
 * Adapts the FileClient interface onto the download and upload tasks. Each call builds a task with
 * the client's temp directory, default headers and converter, then wraps it in a
 * TaskControllerImpl bound to the shared executor, and either returns that controller or starts
 * it. The Listener overloads wrap the caller's listener in a ProgressListener that ignores start
 * and progress events and forwards only the result or the error.
 */
package io.teldalio.common.http.download;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Converter;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.http.TaskController;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class HttpUrlFileClient implements FileClient {

    /** 临时文件目录 */
    private File tmpDir;
    /** 执行任务的线程池 */
    private ExecutorService executor;
    /** 默认的头部信息 */
    private Map<String, String> headers;
    /** 响应数据转换器 */
    private Converter converter;

    /**
     * The same headers map goes to every task; if it is null, each task sends only its own
     * headers. The converter is used only to turn upload responses into objects.
     */
    public HttpUrlFileClient(final File tmpDir, final ExecutorService executor,
                             final Converter converter, final Map<String, String> headers) {
        this.tmpDir = tmpDir;
        this.executor = executor;
        this.converter = converter;
        this.headers = headers;
    }

    /**
     * Returns the controller without starting it, so the caller must call start. A malformed URL
     * fails here as a bad request before anything is queued.
     */
    @Override
    public TaskController download(final String url, final File destFile,
                                   final ProgressListener<File> listener) throws InvocationError {
        try {
            final DownloadTask task = new DownloadTask(tmpDir, url, destFile, headers, listener);
            return new TaskControllerImpl(executor, task);
        } catch (final MalformedURLException e) {
            throw new InvocationError(ErrorType.BAD_REQUEST_ERROR, e);
        }
    }

    @Override
    public void download(final String url, final File destFile, final Listener<File> listener) {
        try {
            // This overload starts the download at once and drops the controller, so the transfer
            // cannot be paused or stopped through it. A malformed URL is reported to the listener
            // instead of thrown.
            this.download(url, destFile, new ProgressListener<File>() {
                @Override
                public void onError(final InvocationError error) {
                    listener.onErrorResponse(error);
                }

                @Override
                public void onFinished(final File file) {
                    listener.onResponse(file);
                }

                @Override
                public void onProgress(final long current, final long total) {
                }

                @Override
                public void onStarted() {
                }
            }).start();
        } catch (final InvocationError e) {
            listener.onErrorResponse(e);
        }
    }

    @Override
    public <T> Cancelable upload(final String url, final String name, final File file,
                                 final Type type, final ProgressListener<T> listener)
                                                                                     throws InvocationError {
        try {
            UploadTask<T> task = new UploadTask<T>(url, name, file, headers, converter, type,
                                                   listener);
            final TaskControllerImpl taskController = new TaskControllerImpl(executor, task);
            taskController.start();
            // The upload is already running. The returned handle only stops the controller, which
            // sets the cancel flag that the upload loops poll.
            return new Cancelable() {

                @Override
                public boolean cancel() {
                    taskController.stop();
                    return true;
                }
            };
        } catch (final MalformedURLException e) {
            throw new InvocationError(ErrorType.BAD_REQUEST_ERROR, e);
        }
    }

    @Override
    public <T> void upload(final String url, final String name, final File file, final Type type,
                           final Listener<T> listener) throws InvocationError {
        // A malformed URL still reaches the caller as a thrown InvocationError here, not through
        // the listener.
        this.upload(url, name, file, type, new ProgressListener<T>() {
            @Override
            public void onError(final InvocationError error) {
                listener.onErrorResponse(error);
            }

            @Override
            public void onFinished(final T t) {
                listener.onResponse(t);
            }

            @Override
            public void onProgress(final long current, final long total) {
            }

            @Override
            public void onStarted() {
            }
        });
    }
}
