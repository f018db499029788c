/*
 * Builds Volley request queues that send HTTP through a BasicNetwork over HurlStack. The only
 * public entry returns one shared queue with no cache, created and started when the class loads.
 * The private cached variant puts a disk cache in a given directory and, once started, queues a
 * request that clears that cache.
 */
package cn.com.milalix.prpen.http;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.io.File;

public class RequestQueueFactory {

    private static final String USER_AGENT = "";

    private static final RequestQueue noCacheQueue = newNoCacheQueue();


    public static RequestQueue noCacheQueue() {
        return noCacheQueue;
    }


    private static RequestQueue cacheQueue(String cacheName, int diskCacheCapacity){
        return newCacheQueue(cacheName ,diskCacheCapacity);
    }

    private static Network getNetwork() {
        return new BasicNetwork(new HurlStack());
    }

    private static RequestQueue newCacheQueue(File cacheDir, int capacity) {
        // Creates the directory tree when absent so the disk cache has a place to write; the
        // result of mkdirs is not checked.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, capacity), getNetwork());
        queue.start();
        // A second DiskBasedCache on the same directory, with the default size, is handed to a
        // ClearCacheRequest queued right after start, so entries already stored there are wiped
        // when that request runs.
        DiskBasedCache diskCache = new DiskBasedCache(cacheDir);
        queue.add(new ClearCacheRequest(diskCache, null));
        return queue;
    }

    private static RequestQueue newCacheQueue(String cacheDir, int capacity) {
        return newCacheQueue(new File(cacheDir), capacity);
    }

    /**
     * Uses NoCache, so every request on this queue goes to the network and nothing is stored.
     */
    private static RequestQueue newNoCacheQueue() {

        RequestQueue queue = new RequestQueue(new NoCache(), getNetwork());
        queue.start();
        return queue;
    }
}
