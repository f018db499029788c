/*
 * Downloads to a local file and uploads a file under a form field name, each with either plain
 * completion callbacks or progress callbacks; the progress download returns a TaskController to
 * start, pause, resume or stop the transfer.
 */
package io.teldalio.common.http;

import io.teldalio.common.Cancelable;

import java.io.File;
import java.lang.reflect.Type;

public interface FileClient {
    void download(String url, File destFile, Listener<File> listener);

    TaskController download(String url, File destFile, ProgressListener<File> listener) throws InvocationError;

    <T> Cancelable upload(String url, String name, File file, Type responseType, ProgressListener<T> listener) throws InvocationError;

    <T> void upload(String url, String name, File file, Type responseType, Listener<T> listener) throws InvocationError;
}
