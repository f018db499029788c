/*
 * Callback that openTaobaoLink notifies just before starting an app for a link.
 */
package cn.com.milalix.prpen.util;

public interface OpenListener {
    void onOpen();
}
