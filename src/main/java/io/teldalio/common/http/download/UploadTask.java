/*
 * Uploads one file as a multipart/form-data POST and turns the response body into an object of the
 * requested type. upload builds the header and footer parts, opens the connection, and streams the
 * head, the file bytes and the footer while reporting byte progress. call then reads the response
 * through convertResponse and hands the result to the listener. The shared cancel flag is polled
 * before the body is sent, between chunks and while reading the response, and a completed upload
 * stops its own controller.
 */
package io.teldalio.common.http.download;

import io.teldalio.common.http.Converter;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.utils.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public class UploadTask<T> extends CallableTask<Boolean> {

    public final static String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * The part separators in the body and the boundary in the Content-Type header are all built
     * from this one value, so they always agree.
     */
    public final static String BOUNDARY = "7cd4a6d158c";

    /** multipart/form-data 分割行 */
    public final static String MP_BOUNDARY = "--" + BOUNDARY;

    /** multipart/form-data 结束行 */
    public final static String END_MP_BOUNDARY = "--" + BOUNDARY + "--";

    /** 上传URL地址 */
    private URL url;

    /** 上传文件 */
    private File uploadFile;

    /** 上传文件的name */
    private String uploadName;

    /** 请求的头部信息 */
    private Map<String, String> headers = Collections.emptyMap();

    /** 响应数据转换器 */
    private Converter responseConverter;

    /** 响应数据的类型 */
    private Type type;

    /** 监听器 */
    private ProgressListener<T> listener;

    public UploadTask(final String url, final String uploadName, final File uploadFile,
                      final Map<String, String> headers, final Converter responseConverter,
                      final Type type, final ProgressListener<T> listener)
                                                                          throws MalformedURLException {
        this.url = new URL(url);
        this.uploadName = uploadName;
        this.uploadFile = uploadFile;
        if (null != headers) {
            this.headers = headers;
        }
        this.responseConverter = responseConverter;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Reads the whole response body into memory, decodes it as UTF-8 and passes it to the
     * converter with the target type; without a converter the result is null. A cancel stops the
     * reading early, and what was buffered is still converted.
     */
    private T convertResponse(final HttpURLConnection connection, final Type type)
                                                                                  throws IOException {
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = connection.getInputStream();
            out = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int length = -1;
            while ((length = in.read(buff)) != -1) {
                if (isCanceled()) {
                    break;
                }
                out.write(buff, 0, length);
            }
            if (responseConverter != null) {
                final byte[] data = out.toByteArray();
                return (T) responseConverter.convertToObject(new String(data, "utf-8"), type);
            }
            return null;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Returns null when canceled before the body is sent. Otherwise the request has been written
     * and the connection is returned for reading the response.
     */
    private HttpURLConnection upload() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // 设置头部信息
        connection.setRequestProperty("Content-Type", MULTIPART_FORM_DATA + "; boundary="
                                                      + BOUNDARY);
        // These are set after the multipart Content-Type, so a default header with the same name
        // replaces it.
        for (final Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.setRequestMethod("POST");

        // ============ 建立input2
        // head===================================================================
        // --7cd4a6d158c\r\n
        // Content-Disposition: form-data; name="file"; filename="test.html"\r\n
        // Content-Type: application/octet-stream\r\n
        // \r\n
        final String name = "file"; // 字段名
        // input2头部
        StringBuilder sb2 = new StringBuilder();
        sb2.append(MP_BOUNDARY).append("\r\n");// ----BOUNDARY\r\n
        sb2.append("Content-Disposition: form-data; name=\"").append(name).append("\"");
        sb2.append("; filename=\"").append(uploadName).append("\"").append("\r\n");
        sb2.append("Content-Type: application/octet-stream").append("\r\n");
        sb2.append("\r\n");
        // input2尾部
        StringBuilder sb3 = new StringBuilder();
        sb3.append("\r\n");
        sb3.append(END_MP_BOUNDARY).append("\r\n");
        // 开始输入数据
        FileInputStream input = null;
        OutputStream output = null;
        try {
            if (isCanceled()) {
                return null;
            }
            connection.setDoOutput(true);
            output = connection.getOutputStream();
            input = new FileInputStream(uploadFile);
            // Head and foot are encoded with the platform default charset, which also applies to
            // uploadName in the filename attribute.
            uploadFile(output, input, sb2.toString().getBytes(), sb3.toString().getBytes(),
                       uploadFile.length());
            return connection;
        } finally {
            IOUtils.closeQuietly(input);
            IOUtils.closeQuietly(output);
        }
    }

    private void uploadFile(final OutputStream output, final FileInputStream input,
                            final byte[] headBytes, final byte[] footBytes, final long buffLength)
                                                                                                  throws IOException {
        int nRead = -1;
        long progress = 0;
        // Progress counts every body byte. For example, a 120-byte head, a 1000-byte file and a
        // 20-byte foot give a total of 1140, reported first as 0, then 120, then per chunk up to
        // 1120, and finally 1140.
        final long totalLength = headBytes.length + buffLength + footBytes.length;
        listener.onProgress(progress, totalLength);
        output.write(headBytes);
        progress += headBytes.length;
        listener.onProgress(progress, totalLength);
        // If the task is canceled once the head is written, neither file data nor the footer is
        // sent. A cancel inside the loop still writes the footer after the bytes sent so far.
        if (!isCanceled()) {
            byte buff[] = new byte[1024];
            while (((nRead = input.read(buff)) != -1)) {
                if (isCanceled()) {
                    break;
                }
                progress += nRead;
                output.write(buff, 0, nRead);
                listener.onProgress(progress, totalLength);
            }
            output.write(footBytes);
            listener.onProgress(progress += footBytes.length, totalLength);
        }
    }

    @Override
    public Boolean call() {
        try {
            listener.onStarted();
            final HttpURLConnection connection = upload();
            // The connection is null only when upload saw the cancel flag before sending. The
            // listener may receive null when no converter is set.
            if (null != connection && !isCanceled()) {
                final T response = convertResponse(connection, type);
                listener.onFinished(response);
            }
            // This is skipped after a cancel, which has already stopped the task. It does not run
            // after an exception.
            if (!isCanceled()) {
                getTaskController().stop();
            }
        } catch (final Throwable t) {
            // Failures are reported as unknown errors, and the result is true either way.
            listener.onError(new InvocationError(ErrorType.UNKNOWN_ERROR, t));
        }
        return true;
    }
}
