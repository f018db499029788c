/*
 * Downloads a response body into a destination file as a Volley request. The error side is adapted
 * so the caller's Listener receives an InvocationError instead of a VolleyError. The write happens
 * in parseNetworkResponse, on Volley's network thread. Only the finished File is handed to
 * deliverResponse.
 */
package io.teldalio.common.http.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.teldalio.common.http.Listener;
import io.teldalio.common.utils.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadRequest extends Request<File> {
    private File destFile;
    private Listener<File> listener;

    public DownloadRequest(int method, String url, final Listener<File> listener, File destFile){
        // Wraps the caller's listener so that Volley errors are translated by ErrorUtils before
        // the caller sees them.
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(ErrorUtils.toInvocationError(error));
            }
        });
        this.destFile = destFile;
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(File response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        // Deletes any earlier file first, so the result never mixes old and new content.
        if(destFile.exists()){
            destFile.delete();
        }
        // Creates missing parent directories so that opening the stream does not fail on a fresh
        // path.
        destFile.getParentFile().mkdirs();

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(destFile);
            // Volley has already buffered the whole body in memory, so it is written in a single
            // call.
            os.write(response.data);
            // A null cache entry means Volley stores nothing for this response.
            return Response.success(destFile, null);
        } catch (FileNotFoundException e) {
            return Response.error(new ParseError(e));
        } catch (IOException e){
            return Response.error(new ParseError(e));
        } finally {
            // Runs on success and on failure, so the stream is closed on both paths.
            IOUtils.closeQuietly(os);
        }
    }
}
