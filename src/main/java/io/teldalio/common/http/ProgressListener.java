/*
 * Transfer callbacks: start, progress as current of total, then result or error.
 */
package io.teldalio.common.http;

public interface ProgressListener<T> {
    void onStarted();

    void onProgress(long current, long total);

    void onFinished(T result);

    void onError(InvocationError error);
}
