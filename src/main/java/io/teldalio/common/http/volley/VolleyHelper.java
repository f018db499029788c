/*
 * Builds and starts a Volley RequestQueue with a disk cache in the given directory. When no HTTP
 * stack is passed, an HttpURLConnection-based one is used on API level 9 and above.
 */
package io.teldalio.common.http.volley;

import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyHelper {

    /**
     * Convenience overload that leaves the choice of stack to the rules in the two-argument
     * version.
     */
    public static RequestQueue newRequestQueue(File diskCacheDir) {
        return newRequestQueue(diskCacheDir, null);
    }

    public static RequestQueue newRequestQueue(File diskCacheDir, HttpStack httpStack){
        if(httpStack == null){
            if (Build.VERSION.SDK_INT >= 9) {
                httpStack = new HurlStack();
            }
        }
        BasicNetwork network = new BasicNetwork(httpStack);
        // DiskBasedCache uses Volley's default size limit within diskCacheDir.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(diskCacheDir), network);
        // Starting the queue launches its dispatcher threads, so the returned queue is ready for
        // add calls at once.
        queue.start();
        return queue;
    }


}
