/*
 * Callback that openInBrowser runs when its browser launch throws.
 */
package cn.com.milalix.prpen.util;

public interface FallbackCallback {
    void onFallback();
}
