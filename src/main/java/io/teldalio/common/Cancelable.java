/*
 * Handle returned by asynchronous clients so callers can cancel the work.
 */
package io.teldalio.common;

public interface Cancelable {
    boolean cancel();
}
