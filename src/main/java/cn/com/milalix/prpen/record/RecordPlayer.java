/*
 * Wraps one MediaPlayer that starts preparing the given path in the constructor. MediaPlayer's
 * prepared, completion and error events go to the PlaybackCallback. A load failure is kept so it
 * can be reported once a callback is set.
 */
package cn.com.milalix.prpen.record;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one recorded file and reports to a PlaybackCallback.
 */
public class RecordPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private PlaybackCallback callback;
    /**
     * Set when setDataSource throws IOException; play then does nothing.
     */
    private String loadError;

    public RecordPlayer(String path) {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            loadError = "播放出错(" + e.getMessage() + ")";
        }
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
        // A load error happens in the constructor, before any callback exists, so it is reported
        // here instead.
        if (callback != null && loadError != null) callback.onError(loadError);
    }

    public void play() {
        if (loadError != null) return;
        mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void stop() {
        pause();
        // Rewinds to the start while staying prepared, so the next play begins at 0.
        mediaPlayer.seekTo(0);
    }

    /**
     * Frees the media player; the player cannot be used after this.
     */
    public void release() {
        mediaPlayer.release();
    }

    /**
     * @param seconds position in seconds, as the progress bar counts
     */
    public void seekTo(int seconds) {
        // Converts to the milliseconds MediaPlayer expects; for example, 90 becomes 90000.
        mediaPlayer.seekTo(seconds * 1000);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (callback != null) callback.onPrepared(mp.getDuration());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (callback != null) callback.onComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (callback != null) callback.onError("播放出错(" + what + "," + extra + ")");
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
}
