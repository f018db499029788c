/*
 * Playback events: duration in milliseconds, progress text, completion, and error text.
 */
package cn.com.milalix.prpen.record;

public interface PlaybackCallback {
    void onPrepared(int durationMs);

    void onProgress(String progress);

    void onComplete();

    void onError(String error);
}
