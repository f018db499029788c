/*
 * When the audition MediaPlayer finishes, pauses the audition and resets the timer on the activity
 * reached through the load task that created the player.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  final AuditionLoadTask task;

  PlaybackCompletionListener(AuditionLoadTask task) {
    this.task = task;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    task.activity.pauseAudition();
    task.activity.resetTimer();
  }
}
