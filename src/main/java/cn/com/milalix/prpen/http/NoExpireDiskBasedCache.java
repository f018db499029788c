package cn.com.milalix.prpen.http;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * 只使用本地缓存，不管缓存是否过期
 * @see com.android.volley.toolbox.DiskBasedCache
 */
public class NoExpireDiskBasedCache extends DiskBasedCache{
    /**
     * Constructs an instance of the DiskBasedCache at the specified directory.
     * @param rootDirectory The root directory of the cache.
     */
    public NoExpireDiskBasedCache(File rootDirectory) {
        super(rootDirectory);
    }

    public NoExpireDiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }

    /**
     * Retrieves an entry from the cache.
     * @param key Cache key.
     * @return An {@link Cache.Entry} instance for the specified key or null.
     */
    @Override
    public synchronized Cache.Entry get(String key) {
        // A miss from the disk cache stays null, so callers still see a cache miss.
        Cache.Entry entry = super.get(key);
        if (entry == null) {
            return null;
        }

        // Wraps the stored entry so that Volley treats any hit as fresh and never goes back to the
        // network for it.
        return new NoExipreCacheEntry(entry);
    }

    /**
     * Copies every field of the source entry; ttl and softTtl are kept but have no effect, because
     * both checks below are overridden.
     */
    class NoExipreCacheEntry extends Cache.Entry {

        public NoExipreCacheEntry(Cache.Entry entry) {
            super();

            this.data = entry.data;
            this.etag = entry.etag;
            this.serverDate = entry.serverDate;
            this.lastModified = entry.lastModified;
            this.ttl = entry.ttl;
            this.softTtl = entry.softTtl;
            this.responseHeaders = entry.responseHeaders;
        }

        @Override
        public boolean isExpired() {
            // Always false, so the entry is served however old it is.
            return false;
        }

        @Override
        public boolean refreshNeeded() {
            // Always false, so no background refresh request follows the cached response.
            return false;
        }
    }
}
