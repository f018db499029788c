/*
 * Downloads a URL into a temp file in the cache directory, named by MD5Utils.md5 of the URL, then
 * copies it to the destination file. Each request asks only for the bytes after those the temp
 * file already holds. A pause, which sets the cancel flag, stops the transfer, and a resume runs
 * call again, which continues with a Range request. Progress, completion and errors go to the
 * listener, and on success the task stops its own controller.
 */
package io.teldalio.common.http.download;

import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.utils.IOUtils;
import io.teldalio.common.utils.MD5Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

class DownloadTask extends CallableTask<Boolean> {

    /** 下载的网络URL地址 */
    private URL url;
    /** 临时文件 */
    private File tmpFile;
    /** 最终的下载文件 */
    private File destFile;
    /** 请求的头部信息 */
    private Map<String, String> headers = Collections.emptyMap();
    /** 监听器 */
    private ProgressListener<File> listener;

    /**
     * 构造器
     * 
     * @param cacheDir
     * @param url
     * @param destFile
     * @param headers
     * @param listener
     */
    public DownloadTask(final File cacheDir, final String url, final File destFile,
                        final Map<String, String> headers, final ProgressListener<File> listener)
                                                                                                 throws MalformedURLException {
        this.url = new URL(url);
        this.destFile = destFile;
        if (null != headers) {
            this.headers = headers;
        }
        this.listener = listener;
        this.tmpFile = new File(cacheDir, MD5Utils.md5(url.toString()));
        // 如果该文件存在，将其删除
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
    }

    private void fetchData(final File cacheFile) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // 从临时文件起始发送下载请求
            final long from = cacheFile.length();
            connection.setRequestProperty("Range", "bytes=" + from + "-");
            // 设置头部信息
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (isCanceled()) {
                return;
            }

            connection.connect();
            // 从网络获取数据的大小
            final int netLength = connection.getContentLength();
            // 200表示服务端返回全部数据，206表示服务端返回部分数据，416表示请求的范围无效
            final int resCode = connection.getResponseCode();
            // A known length counts the bytes already cached: with 500 bytes cached and a
            // Content-Length of 1500 on a 206 reply, progress runs against 2000. An unknown length
            // (-1) gives Integer.MAX_VALUE.
            final long totalLength = (netLength >= 0) ? (netLength + from) : Integer.MAX_VALUE;
            // A 416 whose content length differs from the cached size discards the cache and
            // repeats the request from byte 0. Any other status, or a 416 with a matching length,
            // writes nothing, and call goes on to copy the temp file as it stands.
            if (resCode == 416 && from != netLength) {
                // 服务端文件数据已被修改，需要重新下载
                connection.disconnect();
                cacheFile.delete();
                fetchData(cacheFile);
            } else if (resCode == 200) {
                // 使用写入模式下载数据
                saveToFile(connection, cacheFile, false, totalLength);
            } else if (resCode == 206) {
                // 使用追加模式下载数据
                saveToFile(connection, cacheFile, true, totalLength);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void saveToFile(final HttpURLConnection connection, final File cacheFile,
                            final boolean isSeekEnd, final long totalLength) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(connection.getInputStream());
            out = new BufferedOutputStream(new FileOutputStream(cacheFile, isSeekEnd));
            byte[] buff = new byte[1024];
            int length = -1;
            // In append mode the count starts at the cached length, so progress covers the whole
            // file and not just this response.
            long offset = (true == isSeekEnd ? cacheFile.length() : 0);
            while ((length = in.read(buff)) != -1) {
                // The chunk read when cancellation is seen is dropped, so the file ends at the
                // last written chunk, which is where the next Range request begins.
                if (isCanceled()) {
                    break;
                }
                offset += length;
                out.write(buff, 0, length);
                listener.onProgress(offset, totalLength);
            }
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    @Override
    public Boolean call() {
        try {
            listener.onStarted();
            fetchData(tmpFile);
            // The copy and the finish callback are each skipped when the task was paused or
            // stopped meanwhile. A paused download keeps its partial data in the temp file.
            if (!isCanceled()) {
                IOUtils.copy(tmpFile, destFile);
            }
            if (!isCanceled()) {
                listener.onFinished(destFile);
                this.getTaskController().stop();
            }
        } catch (final Throwable t) {
            // A failure of the request, the file writes or the copy is reported as an unknown
            // error and leaves the controller running. The result is true either way.
            listener.onError(new InvocationError(ErrorType.UNKNOWN_ERROR, t));
        }
        return true;
    }

}
